// Stand-in for the host platform, written from this project's callers.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.orm.MemStore;

/** Writes objects into the in-memory store; objects and entry rows without an id get a new one. */
public class SaveServiceHelper {

    public static DynamicObject[] save(DynamicObject[] dataEntities) {
        return MemStore.save(dataEntities, false);
    }

    public static Object[] save(IDataEntityType type, Object[] dataEntities) {
        return MemStore.save(dataEntities, false);
    }

    /** Rewrites objects that are stored already; others are left out. */
    public static void update(DynamicObject[] dataEntities) {
        MemStore.save(dataEntities, true);
    }
}
