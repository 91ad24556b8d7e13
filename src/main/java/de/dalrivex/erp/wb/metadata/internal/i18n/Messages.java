package de.dalrivex.erp.wb.metadata.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Accessor for externalized messages.
 * 
 */
public class Messages
{
    
    /**
     * The bundle name used as a prefix when looking up strings to be i18n'ed.
     */
    private static final String BUNDLE_NAME = "de.dalrivex.erp.wb.metadata.internal.i18n.messages";

    // messages
    public static String savejob_title;

    /**
     * Written by NLS from the messages bundle; holds no value before the static initializer runs.
     */
    public static String savejob_warning;

    /**
     * Fills the public static fields from the message bundle when the class first loads.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
