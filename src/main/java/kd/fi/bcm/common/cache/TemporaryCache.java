/*
 * Wraps a local memory cache and mirrors every stored key in a concurrent set, because prefix
 * clearing works by filtering that set. Every write goes through put, which updates both, and
 * every removal updates both. getOrLoad loads on a miss and stores the result through put.
 */
package kd.fi.bcm.common.cache;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.cache.CacheConfigInfo;
import kd.bos.cache.CacheFactory;
import kd.bos.cache.LocalMemoryCache;
import kd.bos.dataentity.resource.cache.CacheKeyUtil;
import kd.fi.bcm.common.enums.CacheTypeEnum;

/**
 * Short-lived values of this node only (timeout 30 minutes): nothing is synchronised with other
 * nodes. Keys are remembered so that a prefix can be cleared.
 */
public class TemporaryCache implements ICache {
    /**
     * Shared by all instances: entries expire after 1800 seconds, and at most 1000 items are held.
     */
    private static final CacheConfigInfo cacheConfig = new CacheConfigInfo();

    static {
        cacheConfig.setTimeout(1800);
        cacheConfig.setMaxItemSize(1000);
    }

    private final LocalMemoryCache cache;
    /**
     * Pruned only by the invalidate methods, so a key whose entry expired by timeout stays here
     * until it is cleared.
     */
    private final Set<String> cacheKey = ConcurrentHashMap.newKeySet();

    /**
     * 需要用账套id隔离
     */
    public TemporaryCache() {
        this.cache = CacheFactory.getCommonCacheFactory().$getOrCreateLocalMemoryCache(CacheKeyUtil.getAcctId(), "bcm_$temporaryCache", cacheConfig);
    }

    @Override
    public <T> T getOrLoad(String key, GlobalCacheServiceHelper.ILoader<T> loader) {
        // A null from the cache counts as a miss, so a loader that returns null runs again on
        // every call.
        T value = (T) cache.get(key);
        if (value == null) {
            value = loader.load();
            put(key, value);
        }
        return value;
    }

    @Override
    public <T> T getIfPresent(String key) {
        return (T) cache.get(key);
    }

    @Override
    public void replaceCache(String key, Object v) {
        put(key, v);
    }

    @Override
    public void invalidateStartsWithKey(String key) {
        // The matching keys are copied to an array first, so the set is not changed while it is
        // streamed. With prefix "m1_", both "m1_a" and "m1_b" are removed.
        String[] keys = cacheKey.stream().filter(k -> k.startsWith(key)).toArray(String[]::new);
        invalidateByKeys(keys);
        // Also removes the exact key when it was stored without passing through the key set's
        // filter.
        invalidateByKey(key);
    }

    @Override
    public void invalidateByKey(String key) {
        cacheKey.remove(key);
        cache.remove(key);
    }

    @Override
    public void invalidateAll() {
        cacheKey.clear();
        cache.clear();
    }

    @Override
    public CacheTypeEnum getCacheType() {
        return CacheTypeEnum.TemporaryCache;
    }

    @Override
    public void put(String key, Object value) {
        cache.put(key, value);
        cacheKey.add(key);
    }

    @Override
    public void invalidateByKeys(String... keys) {
        // An empty call returns early, so neither the set nor the cache is touched.
        if (keys.length == 0) {
            return;
        }
        cacheKey.removeAll(Arrays.asList(keys));
        cache.remove(keys);
    }
}
