// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.orm.MemStore;

/**
 * A data object of a dynamic type. Only the type's properties can be read or written; an unknown
 * name throws. A name with dots ("model.number") follows references; "ref_id" reads or writes the
 * id of the reference "ref". A reference can be set with an object or with its id; an id is
 * resolved from the in-memory store when the reference is first read.
 */
public class DynamicObject extends DataEntityBase implements Serializable {
    private static final long serialVersionUID = 1L;

    final DynamicObjectType type;
    final Object[] values;

    public DynamicObject(DynamicObjectType type) {
        this.type = type;
        this.values = new Object[type.getProperties().size()];
        for (IDataEntityProperty p : type.getProperties()) {
            DynamicProperty dp = (DynamicProperty) p;
            if (dp instanceof DynamicCollectionProperty) {
                values[dp.getOrdinal()] = new DynamicObjectCollection(((DynamicCollectionProperty) dp).getItemType());
            } else {
                values[dp.getOrdinal()] = dp.getDefaultValue();
            }
        }
    }

    public DynamicObject(DynamicObjectType type, Object pk) {
        this(type);
        if (type.getPrimaryKey() != null) {
            set(type.getPrimaryKey(), pk);
        }
    }

    public DynamicObjectType getDataEntityType() {
        return type;
    }

    public DynamicObjectType getDynamicObjectType() {
        return type;
    }

    @Override
    public Object getPkValue() {
        IDataEntityProperty pk = type.getPrimaryKey();
        return pk == null ? null : get(pk);
    }

    private DynamicProperty own(IDataEntityProperty p) {
        DynamicProperty dp = p instanceof DynamicProperty ? (DynamicProperty) p : null;
        if (dp != null && dp.getParent() == type) {
            return dp;
        }
        IDataEntityProperty mine = p == null ? null : type.getProperty(p.getName());
        if (mine == null) {
            throw noProperty(p == null ? null : p.getName());
        }
        return (DynamicProperty) mine;
    }

    private IllegalArgumentException noProperty(String name) {
        return new IllegalArgumentException("entity " + type.getName() + " has no property " + name);
    }

    public Object get(IDataEntityProperty property) {
        DynamicProperty p = own(property);
        Object v = values[p.getOrdinal()];
        if (v != null && p instanceof DynamicComplexProperty && !(v instanceof DynamicObject)) {
            DynamicComplexProperty ref = (DynamicComplexProperty) p;
            String target = ref.getTargetEntityName();
            if (ref.isTargetByField()) {
                target = getString(target.substring(1));
                if (target == null || target.isEmpty()) {
                    return null;
                }
            }
            v = MemStore.resolveReference(target, v);
            values[p.getOrdinal()] = v;
        }
        return v;
    }

    public Object get(int index) {
        return get(type.getProperties().get(index));
    }

    public Object get(String name) {
        IDataEntityProperty p = type.getProperty(name);
        if (p != null) {
            return get(p);
        }
        DynamicComplexProperty ref = refOfIdName(name);
        if (ref != null) {
            Object id = values[ref.getOrdinal()];
            if (id instanceof DynamicObject) {
                return ((DynamicObject) id).getPkValue();
            }
            return id == null ? 0L : id;
        }
        int dot = name == null ? -1 : name.indexOf('.');
        if (dot > 0) {
            Object head = get(name.substring(0, dot));
            if (head == null) {
                return null;
            }
            if (head instanceof DynamicObject) {
                return ((DynamicObject) head).get(name.substring(dot + 1));
            }
        }
        throw noProperty(name);
    }

    private DynamicComplexProperty refOfIdName(String name) {
        if (name != null && name.endsWith("_id")) {
            IDataEntityProperty p = type.getProperty(name.substring(0, name.length() - 3));
            if (p instanceof DynamicComplexProperty) {
                return (DynamicComplexProperty) p;
            }
        }
        return null;
    }

    public void set(IDataEntityProperty property, Object value) {
        DynamicProperty p = own(property);
        if (p instanceof DynamicComplexProperty) {
            values[p.getOrdinal()] = refValue(value);
        } else if (p instanceof DynamicCollectionProperty) {
            DynamicObjectCollection col = (DynamicObjectCollection) values[p.getOrdinal()];
            if (value != col) {
                col.clear();
                if (value != null) {
                    for (Object o : (Iterable<?>) value) {
                        col.add((DynamicObject) o);
                    }
                }
            }
        } else {
            values[p.getOrdinal()] = p.convert(value);
        }
    }

    private static Object refValue(Object value) {
        if (value == null || value instanceof DynamicObject) {
            return value;
        }
        if (value instanceof Number) {
            long id = ((Number) value).longValue();
            return id == 0L ? null : id;
        }
        String s = value.toString().trim();
        if (s.isEmpty() || "0".equals(s)) {
            return null;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return s;
        }
    }

    public void set(int index, Object value) {
        set(type.getProperties().get(index), value);
    }

    public void set(String name, Object value) {
        IDataEntityProperty p = type.getProperty(name);
        if (p != null) {
            set(p, value);
            return;
        }
        DynamicComplexProperty ref = refOfIdName(name);
        if (ref != null) {
            set(ref, value);
            return;
        }
        int dot = name == null ? -1 : name.indexOf('.');
        if (dot > 0) {
            Object head = get(name.substring(0, dot));
            if (head instanceof DynamicObject) {
                ((DynamicObject) head).set(name.substring(dot + 1), value);
                return;
            }
        }
        throw noProperty(name);
    }

    public String getString(String name) {
        Object v = get(name);
        if (v == null) {
            return null;
        }
        if (v instanceof LocaleString) {
            return ((LocaleString) v).getLocaleValue();
        }
        if (v instanceof DynamicObject) {
            Object pk = ((DynamicObject) v).getPkValue();
            return pk == null ? null : pk.toString();
        }
        return v.toString();
    }

    public long getLong(String name) {
        Object v = get(name);
        if (v instanceof DynamicObject) {
            v = ((DynamicObject) v).getPkValue();
        }
        if (v == null) {
            return 0L;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1L : 0L;
        }
        String s = v.toString().trim();
        return s.isEmpty() ? 0L : new BigDecimal(s).longValue();
    }

    public int getInt(String name) {
        return (int) getLong(name);
    }

    public boolean getBoolean(String name) {
        Object v = get(name);
        if (v == null) {
            return false;
        }
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue() != 0;
        }
        String s = v.toString().trim();
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    public BigDecimal getBigDecimal(String name) {
        Object v = get(name);
        if (v == null) {
            return BigDecimal.ZERO;
        }
        if (v instanceof BigDecimal) {
            return (BigDecimal) v;
        }
        if (v instanceof Number) {
            return new BigDecimal(v.toString());
        }
        String s = v.toString().trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    public Date getDate(String name) {
        Object v = get(name);
        if (v instanceof Long) {
            return new Date((Long) v);
        }
        return (Date) v;
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) get(name);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        return (DynamicObjectCollection) get(name);
    }

    public LocaleString getLocaleString(String name) {
        Object v = get(name);
        if (v == null || v instanceof LocaleString) {
            return (LocaleString) v;
        }
        return new LocaleString(v.toString());
    }

    @Override
    public String toString() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (IDataEntityProperty p : type.getProperties()) {
            Object v = values[((DynamicProperty) p).getOrdinal()];
            map.put(p.getName(), v instanceof DynamicObject ? "->" + ((DynamicObject) v).getPkValue() : v);
        }
        return type.getName() + map;
    }
}
