/*
 * Database field whose one value, the German name, is read by feature name from the dynamic
 * object's storage, as defined by the DatabaseField class.
 */
package de.dalrivex.erp.wb.metadata.model.impl;

import de.dalrivex.erp.wb.metadata.model.IDatabaseField;
import de.dalrivex.erp.wb.metadata.model.MetadataPackage;

public class DatabaseFieldImpl extends ModelObjectImpl implements IDatabaseField
{
    public DatabaseFieldImpl()
    {
        super(MetadataPackage.DATABASE_FIELD);
    }

    @Override
    public String getGermanName()
    {
        return get("germanName");
    }
}
