// Stand-in for the host platform, written from this project's callers.
package kd.bos.entity.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;

import kd.bos.context.RequestContext;

/**
 * Application cache regions, per account, behaving like a distributed cache: a value is stored in
 * serialized form (a String as it is, anything else as JSON), so a long put is read back as
 * String "123" or as Long 123.
 */
public final class AppCache {

    /**
     * Regions live only in this JVM's memory, so a value is neither shared with other processes
     * nor kept past exit, unlike the platform's distributed cache.
     */
    private static final Map<String, Region> REGIONS = new ConcurrentHashMap<>();

    private AppCache() {
    }

    public static IAppCache get(String region) {
        String account = RequestContext.get().getAccountId();
        return REGIONS.computeIfAbsent(account + "|" + region, k -> new Region());
    }

    private static final class Region implements IAppCache {

        private final Map<String, String> values = new ConcurrentHashMap<>();

        @Override
        public void put(String key, Object value) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value instanceof String ? (String) value : JSON.toJSONString(value));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T get(String key, Class<T> type) {
            String stored = key == null ? null : values.get(key);
            if (stored == null) {
                return null;
            }
            if (type == null || type == String.class || type == Object.class) {
                return (T) stored;
            }
            return JSON.parseObject(stored, type);
        }
    }
}
