// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.entity;

import java.util.ArrayList;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

/** A list of dynamic objects: the rows of an entry, or the result of a query. */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
    private static final long serialVersionUID = 1L;
    private DynamicObjectType type;

    public DynamicObjectCollection() {
    }

    public DynamicObjectCollection(DynamicObjectType type) {
        this.type = type;
    }

    public DynamicObjectType getDynamicObjectType() {
        return type;
    }

    /** Adds a new row of the collection's type (an entry row gets the next seq). */
    public DynamicObject addNew() {
        if (type == null) {
            throw new IllegalStateException("the collection has no item type");
        }
        DynamicObject row = new DynamicObject(type);
        if (type.getProperty("seq") != null) {
            row.set("seq", size() + 1);
        }
        add(row);
        return row;
    }
}
