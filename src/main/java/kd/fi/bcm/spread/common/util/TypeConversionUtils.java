/*
 * Reads a Date out of a Variant; the cast holds because only a Date makes a date variant, and a
 * null variant argument throws NullPointerException.
 */
package kd.fi.bcm.spread.common.util;

import java.util.Date;

import kd.fi.bcm.spread.common.variant.Variant;

/**
 * Conversions of cell values.
 */
public class TypeConversionUtils {

    private TypeConversionUtils() {
    }

    /**
     * The date held by a variant; null when it holds no date.
     */
    public static Date objToDate(Variant variant) {
        return variant.isDate() ? (Date) variant.getValue() : null;
    }
}
