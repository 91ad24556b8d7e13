package de.dalrivex.erp.wb.metadata.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Base of the model's objects: their features are those of the EClass they are made with.
 */
public class ModelObjectImpl extends DynamicEObjectImpl
{
    public ModelObjectImpl(final EClass eClass)
    {
        super(eClass);
    }

    @SuppressWarnings("unchecked")
    protected <T> T get(final String featureName)
    {
        // Unchecked: asking for the wrong type fails with ClassCastException where the caller uses
        // the value.
        return (T) eGet(eClass().getEStructuralFeature(featureName));
    }
}
