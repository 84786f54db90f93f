/*
 * Marks an object as a plain query result; it adds no state to LoadDynamicModel.
 */
package kd.fi.bcm.common.dynamicObjectModel;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * One plain query result object.
 */
public class QueryDynamicModel extends LoadDynamicModel {

    public QueryDynamicModel(String algoKey, DynamicObject data) {
        super(algoKey, data);
    }
}
