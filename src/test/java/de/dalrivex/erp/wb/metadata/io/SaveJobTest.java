/*
 * Runs SaveJob once on the test thread against a proxy provider: dirty metadata is written to the
 * cache file and its flag cleared, while clean metadata writes no file.
 */
package de.dalrivex.erp.wb.metadata.io;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.dalrivex.erp.wb.metadata.api.IMetadataProvider;
import de.dalrivex.erp.wb.metadata.model.IMetadata;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SaveJobTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void registerPackage()
    {
        // Reuses the other test's setup, which initializes MetadataPackage and so registers the
        // model.
        MetadataFileIOTest.registerPackage();
    }

    @Test
    public void savesDirtyMetadataAndClearsTheFlag() throws IOException
    {
        IMetadata metadata = new MetadataFileIO().readMetadataFromFile(MetadataFileIOTest.CACHE);
        metadata.setDirty(true);
        File cache = new File(folder.getRoot(), "cache.xmi");

        runSaveJob(metadata, cache);

        assertFalse(metadata.isDirty());
        assertTrue(EcoreUtil.equals(metadata, new MetadataFileIO().readMetadataFromFile(cache.getPath())));
    }

    @Test
    public void cleanMetadataIsNotWritten() throws IOException
    {
        IMetadata metadata = new MetadataFileIO().readMetadataFromFile(MetadataFileIOTest.CACHE);
        File cache = new File(folder.getRoot(), "cache.xmi");

        runSaveJob(metadata, cache);

        // No file at all shows the job skips the write when the flag is false.
        assertFalse(cache.exists());
    }

    /** Runs the job once for a provider that holds the metadata and keeps it at the cache file. */
    private static void runSaveJob(final IMetadata metadata, final File cache)
    {
        // The proxy answers getCachedMetadata with the metadata and every other call with the
        // cache path, so it serves getMetadataLocation but returns that string for any other
        // method the job might call.
        IMetadataProvider provider = (IMetadataProvider) Proxy.newProxyInstance(
                IMetadataProvider.class.getClassLoader(), new Class<?>[] {IMetadataProvider.class},
                (proxy, method, args) -> "getCachedMetadata".equals(method.getName()) ? metadata : cache.getPath());
        SaveJob saveJob = new SaveJob(provider);
        // keeps the job from scheduling itself again
        saveJob.stop();
        // Runs the job body directly, with no progress monitor, rather than scheduling it.
        saveJob.run(null);
    }
}
