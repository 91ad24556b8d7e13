/*
 * Reads the instance-scope preference that decides whether metadata is loaded at startup, kept in
 * this bundle's own preference node.
 */
package de.dalrivex.erp.wb.metadata;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;

public class MetadataPreference {

    public static final String LOAD_METADATA_ON_START = "load.metadata.on.start";

    public static IEclipsePreferences getPreferenceStore() {
        return InstanceScope.INSTANCE.getNode("de.dalrivex.erp.wb.metadata");
    }

    public static boolean reloadMetadataOnStartup() {
        // Returns false when the key has never been set.
        return getPreferenceStore().getBoolean(LOAD_METADATA_ON_START, false);
    }

}
