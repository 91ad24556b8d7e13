package de.dalrivex.erp.wb.metadata.model;

import de.dalrivex.erp.wb.metadata.model.impl.MetadataImpl;

/**
 * Helpers for the metadata model.
 */
public class ModelUtils
{
    /**
     * @return new metadata without content, for when no cache is known
     */
    public static IMetadata emptyMetadataNoVersionKnown()
    {
        // Its index maps are null, not empty, until something sets them.
        return new MetadataImpl();
    }
}
