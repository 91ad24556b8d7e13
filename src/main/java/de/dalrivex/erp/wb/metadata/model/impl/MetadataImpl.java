/*
 * Root object of the model: its three lists are features of the Metadata class and are saved,
 * while six lookup maps and the dirty flag are ordinary fields that EcoreUtil.equals and the XMI
 * file never see. The maps start null, and nothing here fills them or keeps them in step with the
 * lists, so whoever changes the content must build and set them again. Each setter stores the map
 * it is given.
 */
package de.dalrivex.erp.wb.metadata.model.impl;

import de.dalrivex.erp.wb.metadata.model.IDatabase;
import de.dalrivex.erp.wb.metadata.model.IDatabaseField;
import de.dalrivex.erp.wb.metadata.model.IGroup;
import de.dalrivex.erp.wb.metadata.model.IInfosystem;
import de.dalrivex.erp.wb.metadata.model.IMetadata;
import de.dalrivex.erp.wb.metadata.model.IReference;
import de.dalrivex.erp.wb.metadata.model.MetadataPackage;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * The indexes and the dirty flag are plain fields, outside the EPackage, so they are never
 * serialized.
 */
public class MetadataImpl extends ModelObjectImpl implements IMetadata
{
    /**
     * Keyed by group id; the test cache gives "2:1", "2:2" and "1:0".
     */
    private Map<String, IGroup> groupsById;

    /**
     * Keyed by class name; in the test cache "Part" finds group "1:0".
     */
    private Map<String, IGroup> groupsByClassName;

    private Map<String, IInfosystem> infosystemsById;

    private Map<String, IInfosystem> infosystemsByClassName;

    /**
     * Keyed by a string; the test cache's one reference gives the key "customerRef".
     */
    private Map<String, IReference> referenceByIDIndex;

    /**
     * A list per name because fields of different groups can share a name: "name" maps to three
     * fields in the test cache.
     */
    private Map<String, List<IDatabaseField>> fieldsByName;

    /**
     * False on creation; SaveJobTest shows a successful save clearing it and a failed save leaving
     * it set.
     */
    private boolean dirty;

    public MetadataImpl()
    {
        super(MetadataPackage.METADATA);
    }

    @Override
    public EList<IDatabase> getDatabases()
    {
        return get("databases");
    }

    @Override
    public EList<IInfosystem> getInfosystems()
    {
        return get("infosystems");
    }

    @Override
    public EList<IReference> getReferences()
    {
        return get("references");
    }

    @Override
    public Map<String, IGroup> getGroupsById()
    {
        return groupsById;
    }

    @Override
    public void setGroupsById(final Map<String, IGroup> groupsById)
    {
        this.groupsById = groupsById;
    }

    @Override
    public Map<String, IGroup> getGroupsByClassName()
    {
        return groupsByClassName;
    }

    @Override
    public void setGroupsByClassName(final Map<String, IGroup> groupsByClassName)
    {
        this.groupsByClassName = groupsByClassName;
    }

    @Override
    public Map<String, IInfosystem> getInfosystemsById()
    {
        return infosystemsById;
    }

    @Override
    public void setInfosystemsById(final Map<String, IInfosystem> infosystemsById)
    {
        this.infosystemsById = infosystemsById;
    }

    @Override
    public Map<String, IInfosystem> getInfosystemsByClassName()
    {
        return infosystemsByClassName;
    }

    @Override
    public void setInfosystemsByClassName(final Map<String, IInfosystem> infosystemsByClassName)
    {
        this.infosystemsByClassName = infosystemsByClassName;
    }

    @Override
    public Map<String, IReference> getReferenceByIDIndex()
    {
        return referenceByIDIndex;
    }

    @Override
    public void setReferenceByIDIndex(final Map<String, IReference> referenceByIDIndex)
    {
        this.referenceByIDIndex = referenceByIDIndex;
    }

    @Override
    public Map<String, List<IDatabaseField>> getFieldsByName()
    {
        return fieldsByName;
    }

    @Override
    public void setFieldsByName(final Map<String, List<IDatabaseField>> fieldsByName)
    {
        this.fieldsByName = fieldsByName;
    }

    @Override
    public boolean isDirty()
    {
        return dirty;
    }

    @Override
    public void setDirty(final boolean dirty)
    {
        this.dirty = dirty;
    }
}
