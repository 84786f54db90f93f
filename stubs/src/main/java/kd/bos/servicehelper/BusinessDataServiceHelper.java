// Stand-in for the host platform, written from this project's callers.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.orm.EntityTypeRegistry;
import kd.bos.orm.MemQuery;
import kd.bos.orm.MemStore;
import kd.bos.orm.query.QFilter;

/**
 * Loads whole objects of an entity from the in-memory store: every property of the entity is
 * loaded (the select list is checked against the metadata). Each call gives new copies; the
 * "FromCache" calls behave the same. Not found gives null (single) or an empty result.
 */
public class BusinessDataServiceHelper {

    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(EntityTypeRegistry.get(entityName));
    }

    private static List<DynamicObject> find(String entityName, String selectProperties, QFilter[] filters, String orderBy, int top) {
        if (selectProperties != null) {
            MemQuery.select(EntityTypeRegistry.get(entityName), selectProperties);
        }
        return MemQuery.load(entityName, filters, orderBy, top);
    }

    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return find(entityName, selectProperties, filters, null, -1).toArray(new DynamicObject[0]);
    }

    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters, String orderBy) {
        return find(entityName, selectProperties, filters, orderBy, -1).toArray(new DynamicObject[0]);
    }

    /** The stored objects with these primary keys, in the order of the keys (missing keys are skipped). */
    public static DynamicObject[] load(Object[] pks, IDataEntityType type) {
        List<DynamicObject> list = new ArrayList<>();
        for (Object pk : pks) {
            DynamicObject o = MemStore.find(type.getName(), pk);
            if (o != null) {
                list.add(o);
            }
        }
        return list.toArray(new DynamicObject[0]);
    }

    public static DynamicObject loadSingle(Object pk, String entityName) {
        return MemStore.find(entityName, pk);
    }

    public static DynamicObject loadSingle(Object pk, String entityName, String selectProperties) {
        MemQuery.select(EntityTypeRegistry.get(entityName), selectProperties);
        return MemStore.find(entityName, pk);
    }

    public static DynamicObject loadSingle(String entityName, String selectProperties, QFilter[] filters) {
        List<DynamicObject> list = find(entityName, selectProperties, filters, null, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entityName) {
        return loadSingle(pk, entityName);
    }

    public static DynamicObject loadSingleFromCache(Object pk, String entityName, String selectProperties) {
        return loadSingle(pk, entityName, selectProperties);
    }

    public static DynamicObject loadSingleFromCache(String entityName, QFilter[] filters) {
        return loadSingle(entityName, null, filters);
    }

    public static DynamicObject loadSingleFromCache(String entityName, String selectProperties, QFilter[] filters) {
        return loadSingle(entityName, selectProperties, filters);
    }

    /** The matching objects keyed by primary key, in order. */
    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties, QFilter[] filters) {
        return loadFromCache(entityName, selectProperties, filters, null);
    }

    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties, QFilter[] filters, String orderBy) {
        Map<Object, DynamicObject> map = new LinkedHashMap<>();
        for (DynamicObject o : find(entityName, selectProperties, filters, orderBy, -1)) {
            map.put(o.getPkValue(), o);
        }
        return map;
    }
}
