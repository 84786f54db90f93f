// Stand-in for the host platform, written from this project's callers.
package kd.bos.servicehelper.operation;

import java.util.Arrays;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.orm.MemQuery;
import kd.bos.orm.MemStore;
import kd.bos.orm.query.QFilter;

/** Removes objects from the in-memory store. */
public class DeleteServiceHelper {

    /** Deletes the objects matching the filters; returns how many were deleted. */
    public static int delete(String entityName, QFilter[] filters) {
        return MemStore.delete(entityName, MemQuery.primaryKeys(entityName, filters, null, -1));
    }

    public static int delete(IDataEntityType type, Object[] pks) {
        return MemStore.delete(type.getName(), Arrays.asList(pks));
    }
}
