// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.entity;

import java.util.ArrayList;
import java.util.Collection;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

/** A list of dynamic objects: the rows of an entry, or the result of a query. */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
    private static final long serialVersionUID = 1L;
    private DynamicObjectType type;
    private Object parent;

    public DynamicObjectCollection() {
    }

    public DynamicObjectCollection(DynamicObjectType type, Object parent) {
        this.type = type;
        this.parent = parent;
    }

    public DynamicObjectCollection(DynamicObjectType type, Object parent, Collection<DynamicObject> items) {
        this(type, parent);
        addAll(items);
    }

    public DynamicObjectType getDynamicObjectType() {
        return type;
    }

    public Object getParent() {
        return parent;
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

    @Override
    public boolean add(DynamicObject o) {
        if (parent != null && o != null) {
            o.setParent(parent);
        }
        return super.add(o);
    }

    @Override
    public void add(int index, DynamicObject o) {
        if (parent != null && o != null) {
            o.setParent(parent);
        }
        super.add(index, o);
    }

    @Override
    public boolean addAll(Collection<? extends DynamicObject> c) {
        for (DynamicObject o : c) {
            add(o);
        }
        return !c.isEmpty();
    }
}
