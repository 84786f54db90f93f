/*
 * Groups operation log types as nested classes; OpEventLog is a serializable bean whose model
 * number is set and read through plain accessors.
 */
package kd.fi.bcm.common.oplog;

import java.io.Serializable;

/**
 * 操作日志
 */
public class OpLogs {

    /**
     * One operation event; its model number decides the index it is stored in.
     */
    public static class OpEventLog implements Serializable {

        private static final long serialVersionUID = 1L;

        private String modelNumber;

        public String getModelNumber() {
            return modelNumber;
        }

        public void setModelNumber(String modelNumber) {
            this.modelNumber = modelNumber;
        }
    }
}
