// Stand-in for the host platform, written from this project's callers.
package kd.bos.entity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/** Serialises entity types. */
public final class EntityItemTypes {

    private EntityItemTypes() {
    }

    /**
     * The type as JSON: its name, primary key and properties (name, alias, kind; references name
     * their target entity, entries list their own properties). A null type gives "null".
     */
    public static String toJsonString(DynamicObjectType type) {
        return type == null ? "null" : toJson(type).toJSONString();
    }

    private static JSONObject toJson(DynamicObjectType type) {
        JSONObject json = new JSONObject(true);
        json.put("name", type.getName());
        IDataEntityProperty pk = type.getPrimaryKey();
        json.put("primaryKey", pk == null ? null : pk.getName());
        JSONArray props = new JSONArray();
        for (IDataEntityProperty p : type.getProperties()) {
            JSONObject prop = new JSONObject(true);
            prop.put("name", p.getName());
            prop.put("alias", p.getAlias());
            if (p instanceof DynamicProperty) {
                prop.put("kind", ((DynamicProperty) p).getKind().name());
            }
            if (p instanceof DynamicComplexProperty) {
                prop.put("target", ((DynamicComplexProperty) p).getTargetEntityName());
            } else if (p instanceof DynamicCollectionProperty) {
                prop.put("item", toJson(((DynamicCollectionProperty) p).getItemType()));
            }
            props.add(prop);
        }
        json.put("properties", props);
        return json;
    }
}
