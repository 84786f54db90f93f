// Stand-in for the host platform, written from this project's callers.
package kd.bos.logorm;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.MemStore;

/**
 * ORM of the log store. The stand-in keeps log rows in the same in-memory store as the other
 * entities, so they are read back with the query helpers.
 */
public class LogORM {

    private LogORM() {
    }

    public static LogORM create() {
        return new LogORM();
    }

    /**
     * Inserts the objects as new rows: each gets a new primary key when it has none; inserting a
     * primary key that is already stored fails, as a duplicate key does.
     */
    public void insert(List<DynamicObject> dataEntities) {
        for (DynamicObject obj : dataEntities) {
            Object pk = obj.getPkValue();
            boolean hasPk = pk != null && !"".equals(pk) && !(pk instanceof Number && ((Number) pk).longValue() == 0L);
            if (hasPk && MemStore.exists(obj.getDataEntityType().getName(), pk)) {
                throw new IllegalStateException("duplicate key " + pk + " in " + obj.getDataEntityType().getName());
            }
        }
        MemStore.save(dataEntities.toArray(), false);
    }
}
