/*
 * Builds fixed lookup maps from an argument list of alternating keys and values.
 */
package kd.fi.bcm.common.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 常量Map的初始化
 */
public class MapInitHelper {

    private MapInitHelper() {
    }

    /**
     * A read-only map from alternating keys and values (k1, v1, k2, v2, ...), in the given order;
     * a later key replaces an earlier one.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> ofMap(Object... keyValues) {
        // A capacity equal to the argument count is twice the pair count, so the map does not
        // resize while filling.
        Map<K, V> map = new LinkedHashMap<>(keyValues.length);
        for (int i = 0; i < keyValues.length; i += 2) {
            // Keys sit at even positions and values at odd ones, so an odd count makes keyValues[i
            // + 1] run past the end and throw ArrayIndexOutOfBoundsException; the casts are
            // unchecked, so a wrong type fails only where a value is read.
            map.put((K) keyValues[i], (V) keyValues[i + 1]);
        }
        // The result is read-only: put or remove throws UnsupportedOperationException.
        return Collections.unmodifiableMap(map);
    }
}
