// Stand-in for the host platform, written from this project's callers (copying used by CloneUtils and the in-memory store).
package kd.bos.dataentity.entity;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public final class DataEntityCopier {
    private DataEntityCopier() {
    }

    /**
     * A deep copy: entry rows are copied, references are shared (or, with refsAsIds, kept as the
     * referenced ids only, to be resolved again when read). LocaleStrings are copied.
     */
    public static DynamicObject copy(DynamicObject src, boolean clearPk, boolean refsAsIds) {
        DynamicObject dst = new DynamicObject(src.type);
        for (IDataEntityProperty ip : src.type.getProperties()) {
            DynamicProperty p = (DynamicProperty) ip;
            Object v = src.values[p.getOrdinal()];
            if (p instanceof DynamicCollectionProperty) {
                DynamicObjectCollection to = (DynamicObjectCollection) dst.values[p.getOrdinal()];
                for (DynamicObject row : (DynamicObjectCollection) v) {
                    to.add(copy(row, clearPk, refsAsIds));
                }
            } else if (p instanceof DynamicComplexProperty) {
                dst.values[p.getOrdinal()] = refsAsIds && v instanceof DynamicObject ? ((DynamicObject) v).getPkValue() : v;
            } else if (v instanceof LocaleString) {
                LocaleString ls = new LocaleString();
                ls.putAll((LocaleString) v);
                dst.values[p.getOrdinal()] = ls;
            } else {
                dst.values[p.getOrdinal()] = v;
            }
        }
        IDataEntityProperty pk = src.type.getPrimaryKey();
        if (clearPk && pk != null) {
            dst.values[((DynamicProperty) pk).getOrdinal()] = ((DynamicProperty) pk).getDefaultValue();
        }
        return dst;
    }
}
