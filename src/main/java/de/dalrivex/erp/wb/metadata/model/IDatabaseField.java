package de.dalrivex.erp.wb.metadata.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A field of a database group.
 */
public interface IDatabaseField extends EObject
{
    /**
     * Unset in the file gives null, as for every string attribute here.
     */
    String getGermanName();
}
