/*
 * Read access to an infosystem's id and class name.
 */
package de.dalrivex.erp.wb.metadata.model;

import org.eclipse.emf.ecore.EObject;

/**
 * An ERP infosystem.
 */
public interface IInfosystem extends EObject
{
    String getId();

    String getClassName();
}
