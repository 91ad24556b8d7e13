/*
 * Group object whose id, class name and contained field list all come from features of the Group
 * class, looked up by name on each call; a string that was never set reads as null.
 */
package de.dalrivex.erp.wb.metadata.model.impl;

import de.dalrivex.erp.wb.metadata.model.IDatabaseField;
import de.dalrivex.erp.wb.metadata.model.IGroup;
import de.dalrivex.erp.wb.metadata.model.MetadataPackage;

import org.eclipse.emf.common.util.EList;

public class GroupImpl extends ModelObjectImpl implements IGroup
{
    public GroupImpl()
    {
        super(MetadataPackage.GROUP);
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

    @Override
    public EList<IDatabaseField> getFields()
    {
        return get("fields");
    }
}
