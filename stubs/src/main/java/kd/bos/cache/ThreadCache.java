// Stand-in for the host platform, written from this project's callers.
package kd.bos.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Per-thread, request-scoped cache. The request end is {@code kd.bos.context.RequestEnd.end()};
 * its part here is {@link #release()}: close the AutoCloseable values, then remove all values of
 * this thread.
 */
public final class ThreadCache {

    private static final Logger LOG = Logger.getLogger(ThreadCache.class.getName());

    private static final ThreadLocal<Map<String, Object>> VALUES = ThreadLocal.withInitial(HashMap::new);

    private ThreadCache() {
    }

    /** The value under key on this thread, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        return (T) VALUES.get().get(key);
    }

    /** The value under key; when there is none, loads it and keeps it unless the loader gives null. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, CacheLoader<T> loader) {
        Map<String, Object> values = VALUES.get();
        Object value = values.get(key);
        if (value == null) {
            value = loader.load();
            if (value != null) {
                values.put(key, value);
            }
        }
        return (T) value;
    }

    public static void put(String key, Object value) {
        VALUES.get().put(key, value);
    }

    public static boolean exists(String key) {
        return VALUES.get().containsKey(key);
    }

    /** Ends this thread's cache: closes AutoCloseable values (failures are logged), then removes all. */
    public static void release() {
        Map<String, Object> values = VALUES.get();
        for (Object value : new ArrayList<>(values.values())) {
            if (value instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) value).close();
                } catch (Exception e) {
                    LOG.log(Level.WARNING, "closing a thread cache value failed", e);
                }
            }
        }
        values.clear();
        VALUES.remove();
    }
}
