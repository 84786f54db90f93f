// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.metadata.dynamicobject;

/** An entry (a collection of rows of its own type) of an entity. */
public class DynamicCollectionProperty extends DynamicProperty {
    private static final long serialVersionUID = 1L;
    private final DynamicObjectType itemType;

    public DynamicCollectionProperty(String name, DynamicObjectType itemType) {
        super(name, Kind.ENTRY, false);
        this.itemType = itemType;
    }

    public DynamicObjectType getItemType() {
        return itemType;
    }
}
