// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.entity;

/** Deep copies (all properties are stored ones here, so onlyDbProperty changes nothing) of data objects (entry rows included; referenced objects are shared). */
public class CloneUtils {
    private final boolean clearPrimaryKeyValue;

    public CloneUtils(boolean onlyDbProperty, boolean clearPrimaryKeyValue) {
        this.clearPrimaryKeyValue = clearPrimaryKeyValue;
    }

    public Object clone(Object dataEntity) {
        if (dataEntity instanceof DynamicObject) {
            return DataEntityCopier.copy((DynamicObject) dataEntity, clearPrimaryKeyValue, false);
        }
        if (dataEntity instanceof DynamicObjectCollection) {
            DynamicObjectCollection src = (DynamicObjectCollection) dataEntity;
            DynamicObjectCollection dst = new DynamicObjectCollection(src.getDynamicObjectType());
            for (DynamicObject o : src) {
                dst.add(DataEntityCopier.copy(o, clearPrimaryKeyValue, false));
            }
            return dst;
        }
        throw new IllegalArgumentException("cannot clone " + (dataEntity == null ? null : dataEntity.getClass().getName()));
    }
}
