// Stand-in for the host platform, written from this project's callers.
package kd.bos.orm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty.Kind;
import kd.bos.entity.MainEntityType;

/**
 * The entity types, read once from every {@code metadata/entities.txt} on the class path (the
 * format is described at the top of src/main/resources/metadata/entities.txt). A block naming an
 * entity that is already known adds the fields it does not have yet.
 */
public final class EntityTypeRegistry {
    static final String RESOURCE = "metadata/entities.txt";
    private static volatile Map<String, MainEntityType> types;

    private EntityTypeRegistry() {
    }

    /** The type of an entity; throws when the metadata file does not declare it. */
    public static MainEntityType get(String entityName) {
        MainEntityType t = all().get(entityName);
        if (t == null) {
            throw new IllegalArgumentException("entity " + entityName + " is not declared in " + RESOURCE);
        }
        return t;
    }

    public static Map<String, MainEntityType> all() {
        Map<String, MainEntityType> t = types;
        if (t == null) {
            synchronized (EntityTypeRegistry.class) {
                if (types == null) {
                    types = Collections.unmodifiableMap(load());
                }
                t = types;
            }
        }
        return t;
    }

    private static Map<String, MainEntityType> load() {
        Map<String, MainEntityType> map = new HashMap<>();
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) {
                cl = EntityTypeRegistry.class.getClassLoader();
            }
            Enumeration<URL> urls = cl.getResources(RESOURCE);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                try (BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    parse(r, url.toString(), map);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
        return map;
    }

    private static void parse(BufferedReader r, String source, Map<String, MainEntityType> map) throws IOException {
        MainEntityType entity = null;
        DynamicObjectType current = null;
        String line;
        int no = 0;
        while ((line = r.readLine()) != null) {
            no++;
            int hash = line.indexOf('#');
            if (hash >= 0) {
                line = line.substring(0, hash);
            }
            String[] t = line.trim().split("\\s+");
            if (t[0].isEmpty()) {
                continue;
            }
            String where = source + ":" + no;
            String key = t[0].toLowerCase(Locale.ENGLISH);
            if ("entity".equals(key) && t.length == 2) {
                entity = map.computeIfAbsent(t[1], n -> {
                    MainEntityType m = new MainEntityType(n);
                    m.addProperty(new DynamicProperty("id", Kind.LONG));
                    m.setPrimaryKey("id");
                    return m;
                });
                current = entity;
            } else if ("entry".equals(key) && t.length == 2 && entity != null && current == entity) {
                IDataEntityProperty p = entity.getProperty(t[1]);
                if (p == null) {
                    DynamicObjectType item = new DynamicObjectType(t[1]);
                    item.addProperty(new DynamicProperty("id", Kind.LONG));
                    item.setPrimaryKey("id");
                    item.addProperty(new DynamicProperty("seq", Kind.INT));
                    entity.addProperty(new DynamicCollectionProperty(t[1], item));
                    current = item;
                } else if (p instanceof DynamicCollectionProperty) {
                    current = ((DynamicCollectionProperty) p).getItemType();
                } else {
                    throw new IllegalStateException(where + ": " + t[1] + " is already a field of " + entity.getName());
                }
            } else if ("end".equals(key) && t.length == 1 && current != null && current != entity) {
                current = entity;
            } else if (current != null && (t.length == 2 || t.length == 3)) {
                DynamicProperty p = field(t, where);
                IDataEntityProperty old = current.getProperty(p.getName());
                if (old == null) {
                    current.addProperty(p);
                } else if (!sameField((DynamicProperty) old, p)) {
                    throw new IllegalStateException(where + ": field " + current.getName() + "." + p.getName()
                            + " is declared again with another type");
                }
            } else {
                throw new IllegalStateException(where + ": cannot read the line \"" + line.trim() + "\"");
            }
        }
    }

    private static boolean sameField(DynamicProperty a, DynamicProperty b) {
        if (a.getKind() != b.getKind()) {
            return false;
        }
        return !(a instanceof DynamicComplexProperty)
                || ((DynamicComplexProperty) a).getTargetEntityName().equals(((DynamicComplexProperty) b).getTargetEntityName());
    }

    private static DynamicProperty field(String[] t, String where) {
        String type = t[1].toLowerCase(Locale.ENGLISH);
        if ("ref".equals(type)) {
            if (t.length != 3) {
                throw new IllegalStateException(where + ": ref needs the target entity");
            }
            return new DynamicComplexProperty(t[0], t[2]);
        }
        if (t.length != 2) {
            throw new IllegalStateException(where + ": too many words");
        }
        switch (type) {
            case "string":
            case "text":
                return new DynamicProperty(t[0], Kind.STRING);
            case "localestring":
            case "multilang":
                return new DynamicProperty(t[0], Kind.LOCALESTRING);
            case "long":
                return new DynamicProperty(t[0], Kind.LONG);
            case "int":
                return new DynamicProperty(t[0], Kind.INT);
            case "boolean":
                return new DynamicProperty(t[0], Kind.BOOLEAN);
            case "decimal":
                return new DynamicProperty(t[0], Kind.DECIMAL);
            case "date":
                return new DynamicProperty(t[0], Kind.DATE);
            case "any":
                return new DynamicProperty(t[0], Kind.ANY);
            default:
                throw new IllegalStateException(where + ": unknown field type " + t[1]);
        }
    }
}
