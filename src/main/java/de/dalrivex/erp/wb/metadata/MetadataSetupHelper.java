/*
 * Fills the lookup maps of a metadata model from its databases, groups, fields, infosystems and
 * references. initTransientStructures installs fresh empty maps for groups, infosystems and
 * references, and the database, infosystem and reference index builders only put into those maps,
 * so it must run first; buildNameIndex creates its own map. Repeated keys overwrite earlier
 * entries in the id and class-name maps, while the field-name index keeps every field.
 */
package de.dalrivex.erp.wb.metadata;

import de.dalrivex.erp.wb.metadata.model.IDatabase;
import de.dalrivex.erp.wb.metadata.model.IDatabaseField;
import de.dalrivex.erp.wb.metadata.model.IGroup;
import de.dalrivex.erp.wb.metadata.model.IInfosystem;
import de.dalrivex.erp.wb.metadata.model.IMetadata;
import de.dalrivex.erp.wb.metadata.model.IReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the transient lookup indexes of a metadata model.
 * 
 */
public class MetadataSetupHelper
{
    /**
     * Indexes each infosystem by id and by class name; when two share an id, the later one in list
     * order wins.
     */
    public void buildInfosystemNameIndex(final IMetadata metadata)
    {
        for (IInfosystem system : metadata.getInfosystems())
        {
            metadata.getInfosystemsById().put(system.getId(), system);
            metadata.getInfosystemsByClassName().put(system.getClassName(), system);
        }
    }

    public void buildDatabaseNameIndex(final IMetadata metadata)
    {
        for (IDatabase database : metadata.getDatabases())
        {
            for (IGroup group : database.getGroups())
            {
                metadata.getGroupsById().put(group.getId(), group);
                metadata.getGroupsByClassName().put(group.getClassName(), group);
            }
        }
    }

    /**
     * Groups every field of every group by German name, so two fields both named Kunde in
     * different groups end up in one list in traversal order.
     */
    public void buildNameIndex(final IMetadata metadata)
    {
        // A new map on each call keeps a rebuild from appending duplicates to old buckets.
        metadata.setFieldsByName(new HashMap<String, List<IDatabaseField>>());
        for (IDatabase database : metadata.getDatabases())
        {
            for (IGroup group : database.getGroups())
            {
                for (IDatabaseField field : group.getFields())
                {
                    List<IDatabaseField> fieldsByName = metadata.getFieldsByName().get(field.getGermanName());
                    if (fieldsByName == null)
                    {
                        // field name has never been indexed before, create
                        // new bucket
                        fieldsByName = new ArrayList<>();
                        metadata.getFieldsByName().put(field.getGermanName(), fieldsByName);
                    }
                    fieldsByName.add(field);
                }
            }
        }
    }

    /**
     * setup transient information
     * 
     * @param metadata
     */
    public void initTransientStructures(final IMetadata metadata)
    {
        // Replaces any earlier maps with empty ones, dropping their entries; the field-name map is
        // not touched here.
        metadata.setGroupsById(new HashMap<String, IGroup>());
        metadata.setInfosystemsById(new HashMap<String, IInfosystem>());
        metadata.setReferenceByIDIndex(new HashMap<String, IReference>());
        metadata.setGroupsByClassName(new HashMap<String, IGroup>());
        metadata.setInfosystemsByClassName(new HashMap<String, IInfosystem>());
    }

    public void buildReferenceNameIndex(final IMetadata metadata)
    {
        for (IReference reference : metadata.getReferences())
        {
            // Keyed by the reference's name, not by an id.
            metadata.getReferenceByIDIndex().put(reference.getName(), reference);
        }

    }

}
