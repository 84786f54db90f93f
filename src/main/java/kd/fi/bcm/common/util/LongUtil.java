/*
 * Converts ids and other loosely typed values to Long. Every public converter maps null to 0
 * rather than null, and so does blank text reaching the shared String parser. isvalidLong then
 * treats 0 as no valid value. The converters differ in how non-numeric text is handled:
 * toLongNoThrow returns 0, while toLong and toLong2 let the NumberFormatException from
 * Long.valueOf escape.
 */
package kd.fi.bcm.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kd.fi.bcm.fel.common.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

public class LongUtil {

    private LongUtil() {
    }

    public static Long toLongNoThrow(Object o) {
        if (o == null) {
            return 0L;
        }
        try {
            // Catching Throwable means text such as "12a" or "1.5" yields 0 here instead of an
            // exception.
            return toLong(o.toString());
        } catch (Throwable t) {
            return 0L;
        }
    }

    @SdkDeprecated
    public static Long toLong(Object o) {
        if (o == null) {
            return 0L;
        }
        return toLong(o.toString());
    }

    public static Long toLong2(Object o) {
        // A Long argument is returned as the same object, skipping the toString round trip.
        if (o instanceof Long) {
            return (Long) o;
        }
        if (o == null) {
            return 0L;
        }
        return toLong(o.toString());
    }

    private static Long toLong(String id) {
        if (StringUtils.isBlank(id)) return 0L;
        return Long.valueOf(id);
    }

    public static List<Long> toLongList(Collection<String> ids) {
        List<Long> longIds = new ArrayList<>();
        if (ids != null && ids.size() > 0)
            ids.forEach(id -> longIds.add(toLong(id)));
        return longIds;
    }

    /**
     * judge is valid long.
     * isValidLong(null)=false
     * isValidLong(0L)=false
     * isValidLong(1L)=true
     * isValidLong("0")=false
     * isValidLong("1")=true
     * isValidLong("12345")=true
     *
     * @param o 入参
     * @return boolean
     */
    public static boolean isvalidLong(Object o) {
        if (Objects.isNull(o)) {
            return false;
        }
        long temp;
        if (o instanceof Long) {
            temp = (Long) o;
        } else {
            try {
                temp = Long.parseLong(o.toString());
            } catch (Throwable t) {
                return false;
            }
        }
        // Zero counts as invalid, so isvalidLong("0") and isvalidLong(0L) are false, and "abc"
        // fails parsing and is false too.
        return temp != 0;
    }
}
