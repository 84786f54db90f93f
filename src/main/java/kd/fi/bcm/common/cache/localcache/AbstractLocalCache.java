/*
 * Implements ICache over a process-local LocalMemoryCache, with a per-thread LRU map in front and
 * a freshness check shared across nodes. A write stores the value, stamps this node's load time
 * for the key through SyncCacheUtil, records the key in cacheKey and puts it in the thread's LRU.
 * Invalidations and replaceCache also stamp the key's time in the shared app cache. A read treats
 * a key as stale when the app-cache time is later than the local stamp, and then reloads it.
 */
package kd.fi.bcm.common.cache.localcache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import kd.bos.cache.LocalMemoryCache;
import kd.bos.cache.ThreadCache;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.fi.bcm.common.cache.ICache;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;

public abstract class AbstractLocalCache implements ICache {

    private final LocalMemoryCache cache;
    private Set<String> cacheKey = new HashSet<>(16);
    private ReentrantLock lock = new ReentrantLock();
    /**
     * The random suffix gives each instance its own slot in ThreadCache, so two caches never share
     * one LRU.
     */
    private final String lruCacheKey = "local-cache-" + UUID.randomUUID();
    protected static WatchLogger log = BcmLogFactory.getWatchLogInstance(true, AbstractLocalCache.class);
    protected AbstractLocalCache(LocalMemoryCache cache) {
        this.cache = cache;
    }



    @Override
    public <T> T getOrLoad(final String key, final GlobalCacheServiceHelper.ILoader<T> loader) {
        // The thread's LRU answers first and skips the staleness check, so within one thread a
        // value stays fixed until it is evicted from the 50-entry LRU or invalidated on that same
        // thread.
        LRU lrucache = getLocalLRUCache();
        if (lrucache.containsKey(key)) {
            return (T) lrucache.get(key);
        }
        T value = (T) cache.get(key);
        // Reload when the value is missing or the app time is newer. For example, a local stamp of
        // 1000 and an app stamp of 1500 mean another node invalidated the key after this node
        // loaded it.
        if (value == null || checkNotLatest(key)) {
            log.startWatch();
            // The time is taken before loading. An invalidation recorded while the loader runs
            // therefore gets a later app time, and the next read reloads again.
            long currentTimeMillis = System.currentTimeMillis();
            value = loader.load();
            cache.put(key, value);
            SyncCacheUtil.updateLocalCacheTime(cache, key, currentTimeMillis);
            log.infoEnd(String.format("load key:%s data", key));
        }
        lockOperation(() -> cacheKey.add(key));
        lrucache.put(key, value);
        return value;
    }

    /**
     * 本地缓存是否早于应用缓存记录的更新时间
     */
    public boolean checkNotLatest(String key) {
        // Both times fall back to 0 when absent, so a key never invalidated anywhere (app time 0)
        // is never stale.
        boolean notLatest = SyncCacheUtil.getTimeFromLocalCache(cache, key)
                < SyncCacheUtil.getTimeFromAppCache(key);
        return notLatest;
    }

    protected boolean isExist(String key) {
        LRU lru = getLocalLRUCache();
        if (lru.containsKey(key)) {
            return true;
        }
        // Outside the LRU, a key counts only if it is recorded in cacheKey, is fresh against the
        // app cache, and is still held by the backing cache.
        return cacheKey.contains(key) && !checkNotLatest(key) && cache.contains(key);
    }

    @Override
    public <T> T getIfPresent(String key) {
        // Reads the backing cache directly. It skips the LRU and the freshness check, so it may
        // return a stale value or null.
        return (T) cache.get(key);
    }

    @Override
    public void replaceCache(String key, Object v) {
        replaceCache(key, v, true);
    }

    @Override
    public void replaceCache(String key, Object v, boolean removeAllNode) {
        //先清空
        if (removeAllNode) {
            cache.remove(key);
        }

        //再更新
        cache.put(key, v);
        //更新cacheKey
        lockOperation(() -> cacheKey.add(key));
        //LRU 缓存更新
        getLocalLRUCache().put(key, v);

        // Only the removeAllNode path bumps the app time, which marks other nodes' copies stale.
        // The local stamp is written afterwards, so it is at least the app time and this node's
        // own copy is not judged stale.
        if (removeAllNode) {
            //更新应用缓存时间
            SyncCacheUtil.updateAppCacheTime(key);
        }
        //更新本地缓存时间
        SyncCacheUtil.updateLocalCacheTime(cache, key, System.currentTimeMillis());
    }

    @Override
    public void invalidateStartsWithKey(String key) {
        lockOperation(() -> {
            // The prefix itself is always removed, even if it is absent from cacheKey. Longer
            // matching keys are found only among those recorded in cacheKey.
            List<String> removeKeys = new ArrayList<>(16);
            removeKeys.add(key);
            // The whole scan runs under the lock, so no other thread changes the HashSet while
            // forEach iterates it.
            cacheKey.forEach(k -> {
                //清除缓存
                if (k.startsWith(key)) {
                    removeKeys.add(k);
                    //更新应用缓存时间
                    SyncCacheUtil.updateAppCacheTime(k);
                }
            });
            if (!removeKeys.isEmpty()) {
                cache.remove(removeKeys.toArray(new String[0]));
                //清除cacheKey
                cacheKey.removeAll(removeKeys);
                //LRU 缓存更新
                getLocalLRUCache().keySet().removeAll(removeKeys);
            }

        });
    }



    @Override
    public void invalidateByKey(String key) {
        // Removes this node's copy and then bumps the app time, so other nodes reload on their
        // next read. Only the LRU of the calling thread is cleared.
        lockOperation(() -> cacheKey.remove(key));
        cache.remove((key));
        //更新应用缓存时间
        SyncCacheUtil.updateAppCacheTime(key);

        //LRU 缓存更新
        getLocalLRUCache().remove(key);
    }


    @Override
    public void invalidateAll() {
        // Stamps no app times, so other nodes keep their copies.
        lockOperation(() -> cacheKey.clear());
        cache.clear();
        getLocalLRUCache().clear();
    }

    @Override
    public void put(String key, Object v) {
        // Unlike replaceCache, put stamps only the local time, so other nodes are not told to
        // reload.
        cache.put(key, v);
        SyncCacheUtil.updateLocalCacheTime(cache, key, System.currentTimeMillis());
        lockOperation(() -> cacheKey.add(key));
        getLocalLRUCache().put(key, v);
    }

    @Override
    public void invalidateByKeys( String... keys) {
        // Each key is removed locally and its app time is bumped, so every listed key becomes
        // stale on other nodes.
        cache.remove(keys);
        lockOperation(() -> cacheKey.removeAll(Arrays.asList(keys)));
        for (String key : keys) {
            //LRU 缓存更新
            getLocalLRUCache().remove(key);
            //更新应用缓存时间
            SyncCacheUtil.updateAppCacheTime(key);
        }
    }

    /**
     * Serialises changes to cacheKey, a plain HashSet shared by every thread that uses this
     * instance.
     */
    private void lockOperation(IOperation opt) {
        try {
            lock.lock();
            opt.operateEvent();
        } finally {
            lock.unlock();
        }
    }

    private LRU getLocalLRUCache() {
        // One LRU per thread and per cache instance. Within it, entries are keyed only by the
        // plain key.
        return (LRU) ThreadCache.get(lruCacheKey, LRU::new);
    }

    private interface IOperation {
        void operateEvent();
    }

    private static class LRU extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;

        protected LRU() {
            // Passing true makes iteration follow access order, so a get moves an entry to the
            // end. Inserting the 51st entry then drops the least recently used one.
            super(16, 0.75f, true);
        }

        protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
            return this.size() > 50;
        }
    }

}
