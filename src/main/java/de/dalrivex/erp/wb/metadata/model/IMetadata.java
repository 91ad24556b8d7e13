package de.dalrivex.erp.wb.metadata.model;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Root of the metadata model. The lookup indexes and the dirty flag are transient: they are never
 * serialized.
 */
public interface IMetadata extends EObject
{
    EList<IDatabase> getDatabases();

    EList<IInfosystem> getInfosystems();

    EList<IReference> getReferences();

    /**
     * The index getters return whatever their setter last stored. They are null until then and do
     * not follow later edits of the lists.
     */
    Map<String, IGroup> getGroupsById();

    void setGroupsById(Map<String, IGroup> groupsById);

    Map<String, IGroup> getGroupsByClassName();

    void setGroupsByClassName(Map<String, IGroup> groupsByClassName);

    Map<String, IInfosystem> getInfosystemsById();

    void setInfosystemsById(Map<String, IInfosystem> infosystemsById);

    Map<String, IInfosystem> getInfosystemsByClassName();

    void setInfosystemsByClassName(Map<String, IInfosystem> infosystemsByClassName);

    Map<String, IReference> getReferenceByIDIndex();

    void setReferenceByIDIndex(Map<String, IReference> referenceByIDIndex);

    /**
     * Field names repeat across groups, so each name maps to a list. In the test cache, "name"
     * maps to three fields.
     */
    Map<String, List<IDatabaseField>> getFieldsByName();

    void setFieldsByName(Map<String, List<IDatabaseField>> fieldsByName);

    /**
     * @return true if the metadata changed since it was last saved
     */
    boolean isDirty();

    void setDirty(boolean dirty);
}
