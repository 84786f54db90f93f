/*
 * Wraps a query data set row for the DataSetRow load type; getRowMeta asks the row each time
 * rather than storing the meta separately.
 */
package kd.fi.bcm.common.dynamicObjectModel;

import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;

/**
 * One data set row together with the columns it was read with.
 */
public class DataSetDynamicModel implements IDynamicObjectModel {

    private final Row data;

    public DataSetDynamicModel(Row data) {
        this.data = data;
    }

    public Row getData() {
        return data;
    }

    public RowMeta getRowMeta() {
        return data.getRowMeta();
    }
}
