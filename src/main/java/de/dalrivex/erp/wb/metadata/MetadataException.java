package de.dalrivex.erp.wb.metadata;

/**
 * Base of the exceptions of the metadata plug-in.
 */
public class MetadataException extends Exception
{

    /**
     * The fixed id keeps serialized instances of this exception compatible.
     */
    private static final long serialVersionUID = 1L;

}
