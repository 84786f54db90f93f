/*
 * Pairs a loaded DynamicObject with the key of the load that produced it; the cache and query
 * variants extend it and add nothing, so only the runtime type tells them apart.
 */
package kd.fi.bcm.common.dynamicObjectModel;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * One loaded dynamic object, tagged with the key of the load call that produced it.
 */
public class LoadDynamicModel implements IDynamicObjectModel {

    private final String algoKey;
    private final DynamicObject data;

    public LoadDynamicModel(String algoKey, DynamicObject data) {
        this.algoKey = algoKey;
        this.data = data;
    }

    public DynamicObject getData() {
        return data;
    }
}
