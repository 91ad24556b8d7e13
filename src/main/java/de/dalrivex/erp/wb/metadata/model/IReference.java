package de.dalrivex.erp.wb.metadata.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A named reference of the metadata.
 */
public interface IReference extends EObject
{
    /**
     * The name string attribute; null when the file leaves it unset.
     */
    String getName();
}
