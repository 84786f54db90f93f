// Stand-in for the host platform, written from this project's callers.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * A primary-key property. A ref-id key holds the id of a referenced object (the "xxx_id" companion
 * of a reference field) rather than the object's own primary key.
 */
public class PKFieldProp extends DynamicProperty {

    private static final long serialVersionUID = 1L;

    private final boolean refId;

    public PKFieldProp(String name, boolean refId) {
        super(name, Kind.LONG);
        this.refId = refId;
    }

    public boolean isRefId() {
        return refId;
    }
}
