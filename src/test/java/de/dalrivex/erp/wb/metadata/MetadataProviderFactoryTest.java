/*
 * Starts a throwaway Equinox from target/equinox/config.ini, installing a temporary copy of the
 * built example bundle. The copy's plugin.xml gains a provider contribution naming a class that
 * does not exist, and a workspace preference turns on load at start. Through reflection the test
 * then checks that the factory hands out the example provider holding the three groups of the test
 * cache, that the missing class is reported in the framework log, that the preference reads true,
 * and that a save which fails leaves the metadata dirty. Shutdown sits in finally so a failed
 * assertion does not leave the framework running.
 */
package de.dalrivex.erp.wb.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Stream;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.osgi.framework.log.FrameworkLog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Boots Equinox as the README's start does, with the example provider's bundle extended by a
 * contribution whose class does not exist. The plug-in's classes live in the host's class loaders:
 * they are reached by reflection.
 */
public class MetadataProviderFactoryTest
{
    private static final String PLUGIN = "de.dalrivex.erp.wb.metadata";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startCreatesContributedProviders() throws Exception
    {
        Path bundle = folder.newFolder("test-provider").toPath();
        Path example = Paths.get("target/example");
        // Files.walk yields the start directory first and each directory before its contents, so
        // the copy root and its subfolders exist before files are copied into them; the try closes
        // the stream.
        try (Stream<Path> files = Files.walk(example))
        {
            for (Path file : (Iterable<Path>) files::iterator)
            {
                Path copy = bundle.resolve(example.relativize(file));
                if (Files.isDirectory(file))
                {
                    Files.createDirectories(copy);
                }
                else
                {
                    Files.copy(file, copy);
                }
            }
        }
        Path pluginXml = bundle.resolve("plugin.xml");
        // Inserting before the closing tag puts the extra extension inside the plugin element,
        // next to the example's own contribution.
        Files.writeString(pluginXml, Files.readString(pluginXml).replace("</plugin>", "<extension point=\"" + PLUGIN
                + ".provider\"><provider clazz=\"no.such.Provider\"/></extension></plugin>"));
        File workspace = folder.newFolder("workspace");
        // Instance-scope preferences are read from this folder under the -data workspace, one file
        // per bundle.
        Path settings = workspace.toPath().resolve(".metadata/.plugins/org.eclipse.core.runtime/.settings");
        Files.createDirectories(settings);
        Files.writeString(settings.resolve(PLUGIN + ".prefs"), "load.metadata.on.start=true\n");

        Properties config = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get("target/equinox/config.ini")))
        {
            config.load(in);
        }
        Map<String, String> properties = new HashMap<>();
        config.forEach((key, value) -> properties.put((String) key, (String) value));
        // Swaps the example's relative location for the copy, so the framework installs the
        // modified bundle.
        properties.put("osgi.bundles", config.getProperty("osgi.bundles").replace("../example", bundle.toString()));
        properties.put("osgi.syspath", new File("target/dependency").getAbsolutePath());
        // Set before startup so a load at start already reads the test cache.
        System.setProperty("example.metadata.location", new File("src/test/resources/metadata.xmi").getAbsolutePath());
        EclipseStarter.setInitialProperties(properties);
        BundleContext context = EclipseStarter.startup(
                new String[] {"-configuration", folder.newFolder("configuration").getPath(), "-data", workspace.getPath()}, null);
        try
        {
            Bundle plugin = Stream.of(context.getBundles()).filter(b -> PLUGIN.equals(b.getSymbolicName())).findFirst().get();
            // Loading through the bundle gives the classes the framework uses, so getDefault
            // returns the running factory; copies from the test's own class path would be separate
            // types.
            Object factory = plugin.loadClass(PLUGIN + ".MetadataProviderFactory").getMethod("getDefault").invoke(null);
            Object provider = call(factory, "getMetaDataProvider");
            assertEquals(PLUGIN + ".example.CacheFileMetadataProvider", provider.getClass().getName());
            assertEquals(Set.of("2:1", "2:2", "1:0"), ((Map<?, ?>) call(call(provider, "getCachedMetadata"), "getGroupsById")).keySet());

            String log = Files.readString(context.getService(context.getServiceReference(FrameworkLog.class)).getFile().toPath());
            assertTrue(log, log.contains("1.0.0, Plug-in " + PLUGIN + ".example was unable to load class no.such.Provider"));

            assertEquals(true, plugin.loadClass(PLUGIN + ".MetadataPreference").getMethod("reloadMetadataOnStartup").invoke(null));

            // a save that fails leaves the metadata dirty
            Object metadata = call(provider, "getCachedMetadata");
            metadata.getClass().getMethod("setDirty", boolean.class).invoke(metadata, true);
            // A directory, so writing the cache there fails.
            System.setProperty("example.metadata.location", folder.getRoot().getPath());
            Class<?> saveJobClass = plugin.loadClass(PLUGIN + ".io.SaveJob");
            Object saveJob = saveJobClass.getConstructor(plugin.loadClass(PLUGIN + ".api.IMetadataProvider")).newInstance(provider);
            // Stops the job from rescheduling before run is invoked by hand with a null monitor.
            call(saveJob, "stop");
            Method run = saveJobClass.getDeclaredMethod("run", plugin.loadClass("org.eclipse.core.runtime.IProgressMonitor"));
            run.setAccessible(true);
            run.invoke(saveJob, (Object) null);
            assertEquals(true, call(metadata, "isDirty"));
        }
        finally
        {
            EclipseStarter.shutdown();
        }
    }

    private static Object call(final Object target, final String method) throws Exception
    {
        return target.getClass().getMethod(method).invoke(target);
    }
}
