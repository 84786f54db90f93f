// Stand-in for the host platform, written from this project's callers.
package kd.bos.cache;

import java.util.concurrent.TimeUnit;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

/**
 * An in-process cache holding object references (not copies). Entries expire the configured
 * number of seconds after they were put; beyond the item limit the least recently used go.
 * Putting null removes the key.
 */
public class LocalMemoryCache {

    private final Cache<String, Object> cache;

    public LocalMemoryCache(CacheConfigInfo config) {
        CacheBuilder<Object, Object> builder = CacheBuilder.newBuilder();
        if (config != null && config.getTimeout() > 0) {
            builder.expireAfterWrite(config.getTimeout(), TimeUnit.SECONDS);
        }
        if (config != null && config.getMaxItemSize() > 0) {
            builder.maximumSize(config.getMaxItemSize());
        }
        this.cache = builder.build();
    }

    public Object get(String key) {
        return key == null ? null : cache.getIfPresent(key);
    }

    public void put(String key, Object value) {
        if (value == null) {
            cache.invalidate(key);
        } else {
            cache.put(key, value);
        }
    }

    public boolean contains(String key) {
        return get(key) != null;
    }

    public void remove(String... keys) {
        if (keys != null) {
            for (String key : keys) {
                if (key != null) {
                    cache.invalidate(key);
                }
            }
        }
    }

    public void clear() {
        cache.invalidateAll();
    }
}
