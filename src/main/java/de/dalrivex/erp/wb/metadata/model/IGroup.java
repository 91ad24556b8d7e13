package de.dalrivex.erp.wb.metadata.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A group of a database with its fields.
 */
public interface IGroup extends EObject
{
    /**
     * Key of IMetadata.getGroupsById, such as "1:0" in the test cache.
     */
    String getId();

    String getClassName();

    EList<IDatabaseField> getFields();
}
