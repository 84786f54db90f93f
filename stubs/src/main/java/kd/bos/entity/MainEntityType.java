// Stand-in for the host platform, written from this project's callers.
package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

/** The type of a main entity (one block of the metadata file). */
public class MainEntityType extends DynamicObjectType {
    private static final long serialVersionUID = 1L;

    public MainEntityType(String name) {
        super(name);
    }

    /** The head's fields by name (the entries are not fields). */
    public Map<String, IDataEntityProperty> getAllFields() {
        Map<String, IDataEntityProperty> map = new LinkedHashMap<>();
        for (IDataEntityProperty p : getProperties()) {
            if (!(p instanceof DynamicCollectionProperty)) {
                map.put(p.getName(), p);
            }
        }
        return map;
    }
}
