// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Registry of cached data sets (made by {@link DataSet#cache(CacheHint)}), kept for their timeout. */
public final class Algo {

    private static final Map<String, CachedDataSet> CACHE = new ConcurrentHashMap<>();

    private Algo() {
    }

    /** The cached data set with this id; {@link AlgoException} when it is unknown, closed or expired. */
    public static CachedDataSet getCacheDataSet(String cacheId) {
        CachedDataSet cached = cacheId == null ? null : CACHE.get(cacheId);
        if (cached != null && cached.isExpired(System.currentTimeMillis())) {
            CACHE.remove(cacheId, cached);
            cached = null;
        }
        if (cached == null) {
            throw new AlgoException("Cached data set not found or expired: " + cacheId);
        }
        return cached;
    }

    public static void removeCacheDataSet(String cacheId) {
        if (cacheId != null) {
            CACHE.remove(cacheId);
        }
    }

    /** Keeps the rows under a new id for hint's timeout. Used by data set implementations. */
    public static CachedDataSet cache(List<Row> rows, CacheHint hint) {
        String id = UUID.randomUUID().toString();
        CachedDataSet cached = new CachedDataSet(id, rows, hint == null ? new CacheHint().getTimeout()
                : hint.getTimeout());
        CACHE.put(id, cached);
        return cached;
    }
}
