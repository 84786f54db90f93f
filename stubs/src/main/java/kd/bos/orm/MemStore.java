// Stand-in for the host platform, written from this project's callers.
package kd.bos.orm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DataEntityCopier;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.servicehelper.DBServiceHelper;

/**
 * The in-memory data of all entities: per entity, the saved objects by primary key, in the order
 * they were first saved. Filled through SaveServiceHelper.save (or ORM); {@link #reset()} empties
 * it (tests call it between tests). Stored objects keep references as ids only, so a reference
 * read later sees the referenced object as it is stored then.
 */
public final class MemStore {
    /**
     * Saved objects live only in this static map for the life of the process, while the platform's
     * own save and query services work against its database.
     */
    private static final Map<String, LinkedHashMap<Object, DynamicObject>> DATA = new HashMap<>();

    private MemStore() {
    }

    /** Removes every stored object of every entity. */
    public static synchronized void reset() {
        DATA.clear();
    }

    /** Copies of the stored objects of an entity, in store order. */
    public static synchronized List<DynamicObject> all(String entityName) {
        EntityTypeRegistry.get(entityName);
        List<DynamicObject> list = new ArrayList<>();
        Map<Object, DynamicObject> map = DATA.get(entityName);
        if (map != null) {
            for (DynamicObject o : map.values()) {
                list.add(DataEntityCopier.copy(o, false, false));
            }
        }
        return list;
    }

    /** A copy of the stored object with this primary key, or null. */
    public static synchronized DynamicObject find(String entityName, Object pk) {
        MainEntityType type = EntityTypeRegistry.get(entityName);
        Object key = key(type, pk);
        Map<Object, DynamicObject> map = DATA.get(entityName);
        DynamicObject o = key == null || map == null ? null : map.get(key);
        return o == null ? null : DataEntityCopier.copy(o, false, false);
    }

    /** The object a reference holding this id points to (an object with only the id when none is stored). */
    public static DynamicObject resolveReference(String entityName, Object id) {
        DynamicObject o = find(entityName, id);
        return o != null ? o : new DynamicObject(EntityTypeRegistry.get(entityName), id);
    }

    private static Object key(DynamicObjectType type, Object pk) {
        if (pk instanceof DynamicObject) {
            pk = ((DynamicObject) pk).getPkValue();
        }
        if (pk == null) {
            return null;
        }
        try {
            return ((DynamicProperty) type.getPrimaryKey()).convert(pk);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Stores the objects (insert or replace by primary key); objects and entry rows whose primary
     * key is empty get a new one first. With onlyExisting, objects not stored yet are skipped.
     */
    public static synchronized DynamicObject[] save(Object[] dataEntities, boolean onlyExisting) {
        List<DynamicObject> saved = new ArrayList<>();
        for (Object e : dataEntities) {
            if (e == null) {
                continue;
            }
            if (!(e instanceof DynamicObject) || !(((DynamicObject) e).getDataEntityType() instanceof MainEntityType)) {
                throw new IllegalArgumentException("only objects of an entity declared in " + EntityTypeRegistry.RESOURCE
                        + " can be saved: " + e);
            }
            DynamicObject obj = (DynamicObject) e;
            String entity = obj.getDataEntityType().getName();
            Map<Object, DynamicObject> map = DATA.computeIfAbsent(entity, k -> new LinkedHashMap<>());
            if (onlyExisting && !map.containsKey(key(obj.getDataEntityType(), obj.getPkValue()))) {
                continue;
            }
            assignIds(obj);
            map.put(key(obj.getDataEntityType(), obj.getPkValue()), DataEntityCopier.copy(obj, false, true));
            saved.add(obj);
        }
        return saved.toArray(new DynamicObject[0]);
    }

    private static void assignIds(DynamicObject obj) {
        IDataEntityProperty pk = obj.getDataEntityType().getPrimaryKey();
        Object v = obj.get(pk);
        if (v == null || (v instanceof Number && ((Number) v).longValue() == 0L) || "".equals(v)) {
            obj.set(pk, DBServiceHelper.genGlobalLongId());
        }
        for (IDataEntityProperty p : obj.getDataEntityType().getProperties()) {
            if (p instanceof DynamicCollectionProperty) {
                for (DynamicObject row : (DynamicObjectCollection) obj.get(p)) {
                    assignIds(row);
                }
            }
        }
    }

    /** Removes the stored objects with these primary keys; returns how many were removed. */
    public static synchronized int delete(String entityName, Collection<?> pks) {
        MainEntityType type = EntityTypeRegistry.get(entityName);
        Map<Object, DynamicObject> map = DATA.get(entityName);
        int n = 0;
        if (map != null) {
            for (Object pk : pks) {
                Object key = key(type, pk);
                if (key != null && map.remove(key) != null) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Whether an object with this primary key is stored. */
    public static synchronized boolean exists(String entityName, Object pk) {
        Object key = key(EntityTypeRegistry.get(entityName), pk);
        Map<Object, DynamicObject> map = DATA.get(entityName);
        return key != null && map != null && map.containsKey(key);
    }
}
