package de.dalrivex.erp.wb.metadata.io;

import de.dalrivex.erp.wb.metadata.MetadataSetupHelper;
import de.dalrivex.erp.wb.metadata.model.IMetadata;
import de.dalrivex.erp.wb.metadata.model.ModelUtils;

import java.io.File;
import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Helper class for reading metadata from / writing metadata to files.
 * 
 */
public class MetadataFileIO
{

    /**
     * cache file extension.
     */
    private static final String CACHE_FILE_EXTENSION = "xmi";
    
    /**
     * Shared across instances; it keeps no state between calls, and each call creates its own
     * maps.
     */
    private static final MetadataSetupHelper SETUP_HELPER = new MetadataSetupHelper();
    

    /**
     * Loads and returns an IMetadata object graph from a XMI serialization of it at the given (String) location.
     * Returns empty metadata if no file exists there.
     *
     * @param metadataLocationURI
     *            location
     * @return deserialized IMetadata instance from resource.
     * @throws IOException
     */
    public IMetadata readMetadataFromFile(String metadataLocationURI) throws IOException
    {
        ResourceSetImpl resourceSet = new ResourceSetImpl();
        // Maps the xmi extension to the XMI factory for this resource set only, so no global EMF
        // registry is needed.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
                .put(CACHE_FILE_EXTENSION, new XMIResourceFactoryImpl());

        URI uri = URI.createFileURI(metadataLocationURI);

        File cachedFile = new File(uri.toFileString());
        // A missing cache file is not an error: it yields empty metadata with empty transient maps
        // and no indexes.
        if (!cachedFile.exists())
        {
            IMetadata rv = ModelUtils.emptyMetadataNoVersionKnown();
            SETUP_HELPER.initTransientStructures(rv);
            return rv;
        }

        Resource resource = resourceSet.createResource(uri);
        resource.load(null);
        // Assumes the file's first root object is the metadata; an empty resource throws
        // IndexOutOfBoundsException.
        IMetadata metadata = (IMetadata) resource.getContents().get(0);
        // The transient maps are not serialized, so after every load they are recreated first and
        // then filled.
        SETUP_HELPER.initTransientStructures(metadata);
        SETUP_HELPER.buildDatabaseNameIndex(metadata);
        SETUP_HELPER.buildInfosystemNameIndex(metadata);
        SETUP_HELPER.buildNameIndex(metadata);
        SETUP_HELPER.buildReferenceNameIndex(metadata);
        return metadata;
    }

    /**
     * Stores an IMetadata object graph to disk. Does not do any checks ahead.
     *
     * @param metadataLocationURI
     *            uri designating the location to store the data.
     * @param metadata
     *            the meta model root to store to disk
     * @throws IOException
     */
    public void saveMetadataToFile(final String metadataLocationURI, final IMetadata metadata) throws IOException
    {
        ResourceSetImpl resourceSet = new ResourceSetImpl();
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
                .put(CACHE_FILE_EXTENSION, new XMIResourceFactoryImpl());

        URI uri = URI.createFileURI(metadataLocationURI);
        Resource resource = resourceSet.createResource(uri);
        // Adding the root to a new resource moves it out of any resource that held it before, as
        // EMF containment allows one.
        resource.getContents().add(metadata);
        resource.save(null);
    }

}
