// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.metadata.dynamicobject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;

/** The properties of a type, in declaration order, also found by name. */
public class DataEntityPropertyCollection extends ArrayList<IDataEntityProperty> {
    private static final long serialVersionUID = 1L;
    private final Map<String, IDataEntityProperty> byName = new HashMap<>();
    private final Map<String, IDataEntityProperty> byLowerName = new HashMap<>();

    @Override
    public boolean add(IDataEntityProperty p) {
        if (byName.containsKey(p.getName())) {
            throw new IllegalArgumentException("duplicate property " + p.getName());
        }
        byName.put(p.getName(), p);
        byLowerName.putIfAbsent(p.getName().toLowerCase(Locale.ENGLISH), p);
        return super.add(p);
    }

    /** The property of this name (names are matched ignoring case when there is no exact match). */
    public IDataEntityProperty get(String name) {
        IDataEntityProperty p = byName.get(name);
        return p != null || name == null ? p : byLowerName.get(name.toLowerCase(Locale.ENGLISH));
    }
}
