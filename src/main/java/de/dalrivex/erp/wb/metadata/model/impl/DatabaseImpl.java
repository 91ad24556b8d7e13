/*
 * Database object; its groups list is the containment feature of the Database class, so groups
 * added there belong to this database and are saved with it.
 */
package de.dalrivex.erp.wb.metadata.model.impl;

import de.dalrivex.erp.wb.metadata.model.IDatabase;
import de.dalrivex.erp.wb.metadata.model.IGroup;
import de.dalrivex.erp.wb.metadata.model.MetadataPackage;

import org.eclipse.emf.common.util.EList;

public class DatabaseImpl extends ModelObjectImpl implements IDatabase
{
    public DatabaseImpl()
    {
        super(MetadataPackage.DATABASE);
    }

    @Override
    public EList<IGroup> getGroups()
    {
        return get("groups");
    }
}
