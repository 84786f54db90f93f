// Stand-in for the host platform, written from this project's callers.
package kd.bos.orm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty.Kind;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.FilterContext;
import kd.bos.orm.query.QFilter;

/**
 * Queries on the in-memory store: filters, select lists ("a, b.c, d as e, entry.ref.*"), order by
 * ("a, b desc") and top. Paths naming an entry's fields give one row per entry row (a head without
 * entry rows gives one row with empty entry values). Query rows are plain objects whose properties
 * are the selected names or aliases; a reference gives its id, a multi-language text the text of
 * the request language, an empty value the default of its type (0, "", false).
 */
public final class MemQuery {
    private static final Map<String, DynamicProperty> PATHS = new ConcurrentHashMap<>();
    private static final Map<String, Select> SELECTS = new ConcurrentHashMap<>();

    private MemQuery() {
    }

    /** One column of a select list. */
    public static final class Column {
        private final String name;
        private final String path;
        private final DynamicProperty property;

        Column(String name, String path, DynamicProperty property) {
            this.name = name;
            this.path = path;
            this.property = property;
        }

        public String getName() {
            return name;
        }

        /** The Java type of the column's values. */
        public Class<?> getValueType() {
            switch (property.getKind()) {
                case LOCALESTRING: return String.class;
                case REF: return Long.class;
                case ENTRY: return Object.class;
                default: return property.getPropertyType();
            }
        }
    }

    /** A parsed select list with the type of its rows. */
    public static final class Select {
        private final List<Column> columns;
        private final DynamicObjectType rowType;

        Select(List<Column> columns, DynamicObjectType rowType) {
            this.columns = columns;
            this.rowType = rowType;
        }

        public List<Column> getColumns() {
            return columns;
        }
    }

    /** The property at the end of a path ("model.number", "entry.ref.id", "ref_id"); throws when there is none. */
    public static DynamicProperty property(MainEntityType type, String path) {
        String key = type.getName() + "|" + path;
        DynamicProperty p = PATHS.get(key);
        if (p == null) {
            p = resolve(type, path);
            PATHS.put(key, p);
        }
        return p;
    }

    private static DynamicProperty resolve(MainEntityType main, String path) {
        String[] segs = path.split("\\.");
        DynamicObjectType t = main;
        for (int i = 0; i < segs.length; i++) {
            IDataEntityProperty p = t.getProperty(segs[i]);
            if (p == null && segs[i].endsWith("_id") && i == segs.length - 1
                    && t.getProperty(segs[i].substring(0, segs[i].length() - 3)) instanceof DynamicComplexProperty) {
                return new DynamicProperty(segs[i], Kind.LONG);
            }
            if (p == null) {
                throw new IllegalArgumentException("entity " + t.getName() + " has no property " + segs[i]
                        + (segs.length > 1 ? " (in " + main.getName() + ": " + path + ")" : ""));
            }
            if (i == segs.length - 1) {
                return (DynamicProperty) p;
            }
            if (p instanceof DynamicComplexProperty && ((DynamicComplexProperty) p).isTargetByField()) {
                if (i == segs.length - 2 && "id".equals(segs[i + 1])) {
                    return new DynamicProperty("id", Kind.LONG);
                }
                throw new IllegalArgumentException("only the id can be read through " + t.getName() + "." + segs[i]
                        + ", whose entity varies per object (in " + main.getName() + ": " + path + ")");
            }
            if (p instanceof DynamicCollectionProperty) {
                t = ((DynamicCollectionProperty) p).getItemType();
            } else if (p instanceof DynamicComplexProperty) {
                t = ((DynamicComplexProperty) p).getComplexType();
            } else {
                throw new IllegalArgumentException("property " + t.getName() + "." + segs[i] + " is not a reference (in "
                        + main.getName() + ": " + path + ")");
            }
        }
        throw new IllegalArgumentException("empty property path in " + main.getName());
    }

    /** Parses a select list of an entity. */
    public static Select select(MainEntityType type, String selectFields) {
        String key = type.getName() + "|" + selectFields;
        Select s = SELECTS.get(key);
        if (s != null) {
            return s;
        }
        List<Column> columns = new ArrayList<>();
        Set<String> names = new LinkedHashSet<>();
        for (String item : (selectFields == null ? "" : selectFields).split(",")) {
            item = item.trim();
            if (item.isEmpty()) {
                continue;
            }
            String[] asParts = item.split("(?i)\\s+as\\s+");
            String path = asParts[0].trim();
            if (path.equals("*") || path.endsWith(".*")) {
                String prefix = path.substring(0, path.length() - 1);
                DynamicObjectType target = prefix.isEmpty() ? type : targetType(type, prefix.substring(0, prefix.length() - 1));
                for (IDataEntityProperty p : target.getProperties()) {
                    if (!(p instanceof DynamicCollectionProperty) && names.add(prefix + p.getName())) {
                        columns.add(new Column(prefix + p.getName(), prefix + p.getName(), property(type, prefix + p.getName())));
                    }
                }
                continue;
            }
            String name = asParts.length > 1 ? asParts[1].trim() : path;
            if (names.add(name)) {
                columns.add(new Column(name, path, property(type, path)));
            }
        }
        DynamicObjectType rowType = new DynamicObjectType(type.getName());
        for (Column c : columns) {
            rowType.addProperty(new DynamicProperty(c.name, Kind.ANY, false));
        }
        if (names.contains("id")) {
            rowType.setPrimaryKey("id");
        }
        s = new Select(Collections.unmodifiableList(columns), rowType);
        SELECTS.put(key, s);
        return s;
    }

    private static DynamicObjectType targetType(MainEntityType type, String path) {
        DynamicProperty p = property(type, path);
        if (p instanceof DynamicComplexProperty) {
            return ((DynamicComplexProperty) p).getComplexType();
        }
        if (p instanceof DynamicCollectionProperty) {
            return ((DynamicCollectionProperty) p).getItemType();
        }
        throw new IllegalArgumentException(type.getName() + ": " + path + " is not a reference");
    }

    /** The value a query gives for a stored value of the property. */
    public static Object queryValue(DynamicProperty p, Object raw) {
        if (raw instanceof DynamicObject) {
            return ((DynamicObject) raw).getPkValue();
        }
        if (raw instanceof LocaleString) {
            String v = ((LocaleString) raw).getLocaleValue();
            return v == null ? "" : v;
        }
        if (raw != null) {
            return raw;
        }
        switch (p.getKind()) {
            case LOCALESTRING:
                return "";
            case REF:
                return 0L;
            default:
                return p.getDefaultValue();
        }
    }

    /** A filter value converted to the property's type (a reference compares by id). */
    static Object paramValue(DynamicProperty p, Object v) {
        if (v instanceof DynamicObject) {
            v = ((DynamicObject) v).getPkValue();
        }
        if (v == null) {
            return null;
        }
        DynamicProperty target = p;
        if (p instanceof DynamicComplexProperty) {
            DynamicComplexProperty ref = (DynamicComplexProperty) p;
            target = ref.isTargetByField() ? new DynamicProperty("id", Kind.LONG)
                    : (DynamicProperty) ref.getComplexType().getPrimaryKey();
        }
        if (target.getKind() == Kind.LOCALESTRING) {
            return v.toString();
        }
        if (target.getKind() == Kind.ANY || target.getKind() == Kind.ENTRY) {
            return v;
        }
        try {
            return target.convert(v);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    /** One head object with, per expanded entry, its current entry row. */
    static final class RowCtx implements FilterContext {
        final MainEntityType type;
        final DynamicObject head;
        final Map<String, DynamicObject> entries;

        RowCtx(MainEntityType type, DynamicObject head, Map<String, DynamicObject> entries) {
            this.type = type;
            this.head = head;
            this.entries = entries;
        }

        Object raw(String path) {
            String[] segs = path.split("\\.");
            Object cur = head;
            int i = 0;
            if (segs.length > 1 && entries.containsKey(segs[0])) {
                cur = entries.get(segs[0]);
                i = 1;
            }
            for (; cur != null && i < segs.length - 1; i++) {
                cur = ((DynamicObject) cur).get(segs[i]);
                if (cur != null && !(cur instanceof DynamicObject)) {
                    throw new IllegalArgumentException(type.getName() + ": " + path + " goes through an entry that is not expanded");
                }
            }
            return cur == null ? null : ((DynamicObject) cur).get(segs[segs.length - 1]);
        }

        @Override
        public Object valueOf(String path) {
            return queryValue(property(type, path), raw(path));
        }

        @Override
        public Object convert(String path, Object value) {
            return paramValue(property(type, path), value);
        }
    }

    private static List<RowCtx> expand(MainEntityType type, DynamicObject head, Set<String> entryNames) {
        List<RowCtx> rows = new ArrayList<>();
        rows.add(new RowCtx(type, head, new HashMap<>()));
        for (String e : entryNames) {
            List<RowCtx> next = new ArrayList<>();
            for (RowCtx r : rows) {
                DynamicObjectCollection col = head.getDynamicObjectCollection(e);
                if (col.isEmpty()) {
                    Map<String, DynamicObject> m = new HashMap<>(r.entries);
                    m.put(e, null);
                    next.add(new RowCtx(type, head, m));
                }
                for (DynamicObject row : col) {
                    Map<String, DynamicObject> m = new HashMap<>(r.entries);
                    m.put(e, row);
                    next.add(new RowCtx(type, head, m));
                }
            }
            rows = next;
        }
        return rows;
    }

    private static Set<String> entryNames(MainEntityType type, List<String> paths) {
        Set<String> names = new LinkedHashSet<>();
        for (String path : paths) {
            int dot = path.indexOf('.');
            if (dot > 0 && type.getProperty(path.substring(0, dot)) instanceof DynamicCollectionProperty) {
                names.add(path.substring(0, dot));
            }
        }
        return names;
    }

    private static boolean matches(RowCtx row, QFilter[] filters) {
        if (filters != null) {
            for (QFilter f : filters) {
                if (f != null && !f.matches(row)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static List<String> filterPaths(MainEntityType type, QFilter[] filters) {
        List<String> paths = new ArrayList<>();
        if (filters != null) {
            for (QFilter f : filters) {
                if (f != null) {
                    f.collectProperties(paths);
                }
            }
        }
        for (String p : paths) {
            property(type, p);
        }
        return paths;
    }

    /** Parsed "a, b desc" items: path and descending flag; aliases of the select list are mapped back to their paths. */
    private static List<Object[]> orderItems(MainEntityType type, String orderBy, Select select) {
        List<Object[]> items = new ArrayList<>();
        if (orderBy == null) {
            return items;
        }
        for (String item : orderBy.split(",")) {
            String[] t = item.trim().split("\\s+");
            if (t[0].isEmpty()) {
                continue;
            }
            String path = t[0];
            if (select != null) {
                for (Column c : select.columns) {
                    if (c.name.equals(path)) {
                        path = c.path;
                        break;
                    }
                }
            }
            property(type, path);
            boolean desc = t.length > 1 && "desc".equals(t[1].toLowerCase(Locale.ENGLISH));
            items.add(new Object[]{path, desc});
        }
        return items;
    }

    private static void sort(List<RowCtx> rows, List<Object[]> order) {
        if (order.isEmpty()) {
            return;
        }
        Comparator<RowCtx> cmp = (a, b) -> {
            for (Object[] o : order) {
                String path = (String) o[0];
                int c = QFilter.compareValues(a.valueOf(path), b.valueOf(path));
                if (c != 0) {
                    return (Boolean) o[1] ? -c : c;
                }
            }
            return 0;
        };
        rows.sort(cmp);
    }

    private static List<RowCtx> rows(MainEntityType type, List<String> paths, QFilter[] filters, String orderBy, Select select, int top) {
        List<String> fpaths = filterPaths(type, filters);
        List<Object[]> order = orderItems(type, orderBy, select);
        List<String> all = new ArrayList<>(paths);
        all.addAll(fpaths);
        for (Object[] o : order) {
            all.add((String) o[0]);
        }
        Set<String> entries = entryNames(type, all);
        List<RowCtx> rows = new ArrayList<>();
        // Each query walks every stored object of the entity and tests the filters on it in
        // memory, while the platform's queries run against its database.
        for (DynamicObject head : MemStore.all(type.getName())) {
            for (RowCtx r : expand(type, head, entries)) {
                if (matches(r, filters)) {
                    rows.add(r);
                }
            }
        }
        sort(rows, order);
        return top > 0 && rows.size() > top ? new ArrayList<>(rows.subList(0, top)) : rows;
    }

    /** Query rows of an entity. top <= 0 means all rows. */
    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBy, int top) {
        MainEntityType type = EntityTypeRegistry.get(entityName);
        Select select = select(type, selectFields);
        List<String> paths = new ArrayList<>();
        for (Column c : select.columns) {
            paths.add(c.path);
        }
        DynamicObjectCollection result = new DynamicObjectCollection(select.rowType);
        for (RowCtx r : rows(type, paths, filters, orderBy, select, top)) {
            DynamicObject o = new DynamicObject(select.rowType);
            int i = 0;
            for (Column c : select.columns) {
                o.set(select.rowType.getProperties().get(i++), r.valueOf(c.path));
            }
            result.add(o);
        }
        return result;
    }

    /** The stored objects (copies, all properties) that match, each once, ordered by head properties. */
    public static List<DynamicObject> load(String entityName, QFilter[] filters, String orderBy, int top) {
        MainEntityType type = EntityTypeRegistry.get(entityName);
        Map<Object, DynamicObject> heads = new LinkedHashMap<>();
        for (RowCtx r : rows(type, Collections.emptyList(), filters, orderBy, null, 0)) {
            heads.putIfAbsent(r.head.getPkValue(), r.head);
        }
        List<DynamicObject> list = new ArrayList<>(heads.values());
        return top > 0 && list.size() > top ? new ArrayList<>(list.subList(0, top)) : list;
    }

    /** The primary keys of the matching objects. */
    public static List<Object> primaryKeys(String entityName, QFilter[] filters, String orderBy, int top) {
        List<Object> pks = new ArrayList<>();
        for (DynamicObject o : load(entityName, filters, orderBy, top)) {
            pks.add(o.getPkValue());
        }
        return pks;
    }
}
