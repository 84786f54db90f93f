// Stand-in for the host platform, written from this project's callers.
package kd.bos.orm.impl;

import java.util.Iterator;

import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/** Helpers of the ORM; toDynamicObjectCollection is added by its caller's helper. */
public class ORMUtil {

    /**
     * The rows as plain objects of the entity (like query results): one property per column of
     * rowMeta, named as the column, holding the row's value; "id" is the primary key when it is a
     * column. Consumes the iterator.
     */
    public static DynamicObjectCollection toDynamicObjectCollection(Iterator<Row> rows, RowMeta rowMeta, String entityName) {
        DynamicObjectType rowType = new DynamicObjectType(entityName);
        String[] names = rowMeta.getFieldNames();
        for (String name : names) {
            rowType.addProperty(new DynamicProperty(name, DynamicProperty.Kind.ANY, false));
        }
        if (rowType.getProperty("id") != null) {
            rowType.setPrimaryKey("id");
        }
        DynamicObjectCollection result = new DynamicObjectCollection(rowType);
        while (rows.hasNext()) {
            Row row = rows.next();
            DynamicObject o = new DynamicObject(rowType);
            for (int i = 0; i < names.length; i++) {
                o.set(i, row.get(names[i]));
            }
            result.add(o);
        }
        return result;
    }
}
