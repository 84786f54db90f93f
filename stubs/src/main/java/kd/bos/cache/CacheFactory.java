// Stand-in for the host platform, written from this project's callers.
package kd.bos.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Makes local memory caches, one per account and region (the first call's settings apply). */
public class CacheFactory {

    private static final CacheFactory COMMON = new CacheFactory();

    private final Map<String, LocalMemoryCache> caches = new ConcurrentHashMap<>();

    public static CacheFactory getCommonCacheFactory() {
        return COMMON;
    }

    public LocalMemoryCache $getOrCreateLocalMemoryCache(String accountId, String region, CacheConfigInfo config) {
        return caches.computeIfAbsent(accountId + "|" + region, k -> new LocalMemoryCache(config));
    }
}
