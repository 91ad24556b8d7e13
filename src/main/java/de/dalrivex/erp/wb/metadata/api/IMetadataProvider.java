package de.dalrivex.erp.wb.metadata.api;

import de.dalrivex.erp.wb.metadata.model.IMetadata;
import de.dalrivex.tools.connector.edp.exceptions.ConnectionException;

/**
 * Supplies metadata and notifies registered listeners about refreshes.
 */
public interface IMetadataProvider
{
    /**
     * Requests a refresh of the metadata from the cache.
     */
    void requestRefreshFromCache();

    /**
     * Requests a refresh of the metadata from the server.
     *
     * @throws ConnectionException if the server cannot be reached
     */
    void requestRefreshFromServer() throws ConnectionException;

    /**
     * @return local copy of metadata, may be null
     */
    IMetadata getCachedMetadata();

    /**
     * @return the location of the metadata cache file
     */
    String getMetadataLocation();

    /**
     * Register event receiver of refresh events.
     *
     * @param listener the client to notify
     */
    void registerRefreshListener(IMetadataRefreshListener listener);

    /**
     * Removes a registered event receiver of refresh events.
     *
     * @param listener the client to remove
     */
    void removeRefreshListener(IMetadataRefreshListener listener);

    /**
     * @param listener listener to check
     * @return true if the supplied client has the requested callback registered
     */
    boolean isRegistered(IMetadataRefreshListener listener);

}
