/*
 * Converts id collections between String and Long forms with streams, each result being a new
 * collection.
 */
package kd.fi.bcm.common.datatypeutil;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.fi.bcm.fel.common.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

public class DataTypeConvertUtil {

    @SdkDeprecated
    public static Set<Long> convert(Set<String> ids){
        // No filtering here, so an empty or non-numeric string makes Long.valueOf throw
        // NumberFormatException; collecting into a Set merges duplicates, so "12" and "012" both
        // become the single value 12.
        Set<Long> pkids = ids.stream().map((s) -> {
            return Long.valueOf(s);
        }).collect(Collectors.toSet());
        return pkids;
    }

    @SdkDeprecated
    public static List<Long> convert(List<String> ids){
        // Skips entries that StringUtils.isEmpty reports as empty before parsing, and keeps order
        // and duplicates because it collects into a List.
        List<Long> pkids = ids.stream().filter((s) -> {
            return !StringUtils.isEmpty(s);
        }).map((s) -> {
            return Long.valueOf(s);
        }).collect(Collectors.toList());
        return pkids;
    }

    @SdkDeprecated
    public static Set<String> convertLong2String(Set<Long> ids){
        // A null element makes toString throw NullPointerException, and the result is a Set, so
        // the original order is not kept.
        Set<String> pkids = ids.stream().map((s) -> {
            return s.toString();
        }).collect(Collectors.toSet());
        return pkids;
    }

}
