/*
 * Loads metadata from the XMI file whose path is read from a system property on every call, holds
 * the result, and tells the registered listeners after each successful load. A refresh replaces
 * the held metadata only when the read returns; on an IOException it logs, keeps the previous
 * metadata and notifies no one. Until the first successful refresh, getCachedMetadata returns
 * null.
 */
package de.dalrivex.erp.wb.metadata.example;

import de.dalrivex.erp.wb.metadata.MetadataProviderFactory;
import de.dalrivex.erp.wb.metadata.api.IMetadataProvider;
import de.dalrivex.erp.wb.metadata.api.IMetadataRefreshListener;
import de.dalrivex.erp.wb.metadata.io.MetadataFileIO;
import de.dalrivex.erp.wb.metadata.model.IMetadata;
import de.dalrivex.tools.connector.edp.exceptions.ConnectionException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Example provider: keeps its metadata in the XMI cache file named by the system property
 * example.metadata.location. It has no ERP server.
 */
public class CacheFileMetadataProvider implements IMetadataProvider
{
    /**
     * A plain list: registering the same listener twice makes it notified twice, and one remove
     * call takes out one occurrence.
     */
    private final List<IMetadataRefreshListener> listeners = new ArrayList<>();

    private IMetadata metadata;

    @Override
    public void requestRefreshFromCache()
    {
        try
        {
            metadata = new MetadataFileIO().readMetadataFromFile(getMetadataLocation());
        }
        catch (IOException e)
        {
            MetadataProviderFactory.logError(e.getMessage(), e);
            return;
        }
        MetadataProviderFactory.logInfo("Read " + metadata.getGroupsById().size() + " groups from " + getMetadataLocation());
        for (IMetadataRefreshListener listener : listeners)
        {
            listener.refreshed(this);
        }
    }

    @Override
    public void requestRefreshFromServer() throws ConnectionException
    {
        // Always throws, so a server refresh never changes the held metadata.
        throw new ConnectionException();
    }

    @Override
    public IMetadata getCachedMetadata()
    {
        return metadata;
    }

    @Override
    public String getMetadataLocation()
    {
        // Null when the property is unset; since it is read on each call, changing it redirects
        // every later read.
        return System.getProperty("example.metadata.location");
    }

    @Override
    public void registerRefreshListener(final IMetadataRefreshListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public void removeRefreshListener(final IMetadataRefreshListener listener)
    {
        listeners.remove(listener);
    }

    @Override
    public boolean isRegistered(final IMetadataRefreshListener listener)
    {
        return listeners.contains(listener);
    }
}
