/*
 * Reference object whose only value, its name, is read from the Reference class's name feature.
 */
package de.dalrivex.erp.wb.metadata.model.impl;

import de.dalrivex.erp.wb.metadata.model.IReference;
import de.dalrivex.erp.wb.metadata.model.MetadataPackage;

public class ReferenceImpl extends ModelObjectImpl implements IReference
{
    public ReferenceImpl()
    {
        super(MetadataPackage.REFERENCE);
    }

    @Override
    public String getName()
    {
        return get("name");
    }
}
