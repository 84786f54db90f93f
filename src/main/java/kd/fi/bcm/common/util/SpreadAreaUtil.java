/*
 * A thin facade: getRangModel builds a fresh RangeModel on every call, so a caller may change the
 * result without affecting other callers.
 */
package kd.fi.bcm.common.util;

/**
 * Area helpers for the spreadsheet model.
 */
public class SpreadAreaUtil {

    private SpreadAreaUtil() {
    }

    /**
     * Parses an A1 area such as "B2:D5", or a single cell such as "B2", into a new range model
     * (zero-based, inclusive bounds). A malformed area throws as {@link RangeModel} does.
     */
    public static RangeModel getRangModel(String area) {
        return new RangeModel(area);
    }
}
