/*
 * Holds enums that map protocol fields to the short keys sent to the front end.
 */
package kd.fi.bcm.spread.domain.view.js;

/**
 * Keys of the spreadsheet's front-end protocol.
 */
public class SpreadProperties {

    /**
     * Keys of a cell range: start row, start column, row count and column count.
     */
    public enum GetRangeValues {
        R("r"), C("c"), RC("rc"), CC("cc");

        private final String key;

        GetRangeValues(String key) {
            this.key = key;
        }

        /**
         * Returns the wire key, e.g. RC.k() is "rc".
         */
        public String k() {
            return key;
        }
    }
}
