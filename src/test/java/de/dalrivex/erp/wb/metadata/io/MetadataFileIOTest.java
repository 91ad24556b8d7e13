/*
 * Checks MetadataFileIO against the checked-in cache. A read fills every lookup index, a missing
 * file gives empty metadata whose index is empty rather than null, and a save followed by a read
 * gives structurally equal content. Reading eINSTANCE in the class setup initializes
 * MetadataPackage, which registers the EPackage the XMI reader needs; eNS_URI alone, being a
 * constant, would not.
 */
package de.dalrivex.erp.wb.metadata.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.dalrivex.erp.wb.metadata.model.IMetadata;
import de.dalrivex.erp.wb.metadata.model.MetadataPackage;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MetadataFileIOTest
{
    /** Two databases with groups and fields, two infosystems and a reference. */
    static final String CACHE = new File("src/test/resources/metadata.xmi").getAbsolutePath();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MetadataFileIO fileIO = new MetadataFileIO();

    @BeforeClass
    public static void registerPackage()
    {
        // outside the host no extension registers the model's EPackage: its class does when loaded
        assertEquals(MetadataPackage.eNS_URI, MetadataPackage.eINSTANCE.getNsURI());
    }

    @Test
    public void readBuildsEveryIndex() throws IOException
    {
        IMetadata metadata = fileIO.readMetadataFromFile(CACHE);

        assertEquals(Set.of("2:1", "2:2", "1:0"), metadata.getGroupsById().keySet());
        assertEquals("1:0", metadata.getGroupsByClassName().get("Part").getId());
        assertEquals(Set.of("Customer", "Supplier", "Part"), metadata.getGroupsByClassName().keySet());
        // "name" occurs in three fields across groups, "ort" in one.
        assertEquals(3, metadata.getFieldsByName().get("name").size());
        assertEquals(1, metadata.getFieldsByName().get("ort").size());
        // Infosystem ids are strings, so the leading zero of "02" is part of the key.
        assertEquals("Stock", metadata.getInfosystemsById().get("02").getClassName());
        assertEquals("01", metadata.getInfosystemsByClassName().get("PartList").getId());
        assertEquals(Set.of("customerRef"), metadata.getReferenceByIDIndex().keySet());
    }

    @Test
    public void missingFileGivesEmptyMetadata() throws IOException
    {
        // The file does not exist; the read still returns metadata instead of throwing.
        IMetadata metadata = fileIO.readMetadataFromFile(new File(folder.getRoot(), "none.xmi").getPath());

        assertTrue(metadata.getDatabases().isEmpty());
        assertTrue(metadata.getGroupsById().isEmpty());
    }

    @Test
    public void savedMetadataReadsBack() throws IOException
    {
        IMetadata metadata = fileIO.readMetadataFromFile(CACHE);
        String copy = new File(folder.getRoot(), "copy.xmi").getPath();

        fileIO.saveMetadataToFile(copy, metadata);

        IMetadata read = fileIO.readMetadataFromFile(copy);
        // EcoreUtil.equals compares only model features, so the rebuilt index is checked on its
        // own below.
        assertTrue(EcoreUtil.equals(metadata, read));
        assertEquals(metadata.getGroupsById().keySet(), read.getGroupsById().keySet());
    }
}
