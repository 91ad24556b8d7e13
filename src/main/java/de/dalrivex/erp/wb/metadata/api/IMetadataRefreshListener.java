package de.dalrivex.erp.wb.metadata.api;

/**
 * Receives metadata refresh events.
 *
 */
public interface IMetadataRefreshListener
{

    /**
     * @param source the provider whose metadata was refreshed
     */
    void refreshed(IMetadataProvider source);

}
