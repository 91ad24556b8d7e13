package de.dalrivex.erp.wb.metadata.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * An ERP database with its groups.
 */
public interface IDatabase extends EObject
{
    /**
     * A containment list: a group belongs to one database at a time.
     */
    EList<IGroup> getGroups();
}
