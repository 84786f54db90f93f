/*
 * Wraps a single bcm_rptadjustdata dynamic object: set and get work directly on its fields, and
 * genDynamic and getData return that same object, so changes made through either are shared.
 */
package kd.fi.bcm.common.adjust;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.MetadataServiceHelper;

/**
 * Entry backed by a bcm_rptadjustdata object; genDynamic hands out that object itself.
 */
public class AdjustEntryDyn implements IAdjustEntry {

    /**
     * Created once per entry from the entity's metadata and never replaced.
     */
    private DynamicObject data = new DynamicObject(MetadataServiceHelper.getDataEntityType("bcm_rptadjustdata"));

    @Override
    public void set(String key, Object value) {
        data.set(key, value);
    }

    @Override
    public Object get(String key) {
        return data.get(key);
    }

    @Override
    public DynamicObject genDynamic() {
        return data;
    }

    @Override
    public DynamicObject getData() {
        return data;
    }
}
