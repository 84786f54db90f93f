// Stand-in for the host platform, written from this project's callers.
package kd.bos.orm;

import kd.bos.dataentity.entity.DynamicObject;

/** Object access to the in-memory store. */
public class ORM {

    public static ORM create() {
        return new ORM();
    }

    public DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(EntityTypeRegistry.get(entityName));
    }
}
