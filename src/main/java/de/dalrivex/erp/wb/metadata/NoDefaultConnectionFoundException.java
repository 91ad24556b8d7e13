/*
 * A MetadataException subtype carrying no state beyond its serialization version.
 */
package de.dalrivex.erp.wb.metadata;

public class NoDefaultConnectionFoundException extends MetadataException
{

    private static final long serialVersionUID = 81165057627311797L;

}
