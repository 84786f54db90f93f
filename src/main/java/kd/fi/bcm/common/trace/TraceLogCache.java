/*
 * Stores trace log values in the per-thread ThreadCache under keys prefixed with bcm_tracelog_, so
 * they cannot clash with other ThreadCache keys; every method applies the same prefix.
 */
package kd.fi.bcm.common.trace;

import java.util.function.Supplier;

import kd.bos.cache.ThreadCache;

/**
 * 穿透日志缓存：按请求（线程）缓存，请求结束时随线程缓存一起清除
 */
public class TraceLogCache {

    private static final String PREFIX = "bcm_tracelog_";

    public static Object get(String key) {
        return ThreadCache.get(PREFIX + key);
    }

    /**
     * The cached value; when there is none, the loader's value is cached and returned.
     */
    public static <T> T get(String key, Supplier<T> loader) {
        // loader::get adapts the Supplier to ThreadCache's own loader type.
        return ThreadCache.get(PREFIX + key, loader::get);
    }

    public static boolean exists(String key) {
        return ThreadCache.exists(PREFIX + key);
    }

    public static void put(String key, Object value) {
        ThreadCache.put(PREFIX + key, value);
    }
}
