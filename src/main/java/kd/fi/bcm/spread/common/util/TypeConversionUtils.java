package kd.fi.bcm.spread.common.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

import kd.fi.bcm.spread.common.variant.Variant;

/**
 * Conversions of cell values.
 */
public class TypeConversionUtils {

    private TypeConversionUtils() {
    }

    /**
     * The date held by a variant. A java.util.Date comes back as it is; a local date starts at
     * midnight and a local date-time is read in the default time zone; an instant-based value
     * keeps its instant. Null when the variant holds no date.
     */
    public static Date objToDate(Variant variant) {
        if (variant == null || !variant.isDate()) {
            return null;
        }
        Object value = variant.getValue();
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof LocalDate) {
            return Date.from(((LocalDate) value).atStartOfDay(ZoneId.systemDefault()).toInstant());
        }
        if (value instanceof LocalDateTime) {
            return Date.from(((LocalDateTime) value).atZone(ZoneId.systemDefault()).toInstant());
        }
        return Date.from(Instant.from((TemporalAccessor) value));
    }
}
