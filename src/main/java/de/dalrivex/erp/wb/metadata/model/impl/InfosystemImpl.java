/*
 * Infosystem object with two string features, id and class name, read by name from the Infosystem
 * class; unlike a group it contains nothing.
 */
package de.dalrivex.erp.wb.metadata.model.impl;

import de.dalrivex.erp.wb.metadata.model.IInfosystem;
import de.dalrivex.erp.wb.metadata.model.MetadataPackage;

public class InfosystemImpl extends ModelObjectImpl implements IInfosystem
{
    public InfosystemImpl()
    {
        super(MetadataPackage.INFOSYSTEM);
    }

    @Override
    public String getId()
    {
        return get("id");
    }

    @Override
    public String getClassName()
    {
        return get("className");
    }
}
