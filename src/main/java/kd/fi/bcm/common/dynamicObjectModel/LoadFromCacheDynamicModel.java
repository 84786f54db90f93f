/*
 * Marks an object as read through the cache; it passes both values to LoadDynamicModel unchanged
 * and adds no state.
 */
package kd.fi.bcm.common.dynamicObjectModel;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * One dynamic object read through the cache.
 */
public class LoadFromCacheDynamicModel extends LoadDynamicModel {

    public LoadFromCacheDynamicModel(String algoKey, DynamicObject data) {
        super(algoKey, data);
    }
}
