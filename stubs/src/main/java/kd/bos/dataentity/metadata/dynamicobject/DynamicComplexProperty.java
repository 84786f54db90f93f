// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.orm.EntityTypeRegistry;

/**
 * A reference to an object of another entity; the object holds the target entity's object. The
 * target is fixed ("ref bcm_model") or, written "ref @field", named by a text field of the same
 * object (a reference whose entity varies per row).
 */
public class DynamicComplexProperty extends DynamicProperty {
    private static final long serialVersionUID = 1L;
    private final String targetEntity;

    public DynamicComplexProperty(String name, String targetEntity) {
        super(name, Kind.REF);
        this.targetEntity = targetEntity;
    }

    /** The target entity name, or "@field" when a field of the object names it. */
    public String getTargetEntityName() {
        return targetEntity;
    }

    public boolean isTargetByField() {
        return targetEntity.startsWith("@");
    }

    public DynamicObjectType getComplexType() {
        if (isTargetByField()) {
            throw new IllegalArgumentException("the target entity of " + getParent() + "." + getName()
                    + " is named by the field " + targetEntity.substring(1) + " of each object");
        }
        return EntityTypeRegistry.get(targetEntity);
    }
}
