// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Rows of a data set kept under an id (see {@link Algo#getCacheDataSet(String)}). */
public class CachedDataSet implements AutoCloseable {

    private final String cacheId;
    private final List<Row> rows;
    private final long expiresAt;

    CachedDataSet(String cacheId, List<Row> rows, long timeout) {
        this.cacheId = cacheId;
        this.rows = Collections.unmodifiableList(new ArrayList<>(rows));
        long now = System.currentTimeMillis();
        this.expiresAt = timeout <= 0 || now + timeout < 0 ? Long.MAX_VALUE : now + timeout;
    }

    public String getCacheId() {
        return cacheId;
    }

    public int getRowCount() {
        return rows.size();
    }

    /** Up to length rows from the zero-based start; fewer (or none) past the end. */
    public List<Row> getList(int start, int length) {
        if (start < 0 || length < 0) {
            throw new AlgoException("Invalid range start=" + start + ", length=" + length);
        }
        int from = Math.min(start, rows.size());
        int to = (int) Math.min((long) from + length, rows.size());
        return new ArrayList<>(rows.subList(from, to));
    }

    boolean isExpired(long now) {
        return now > expiresAt;
    }

    /** Drops this cache. */
    @Override
    public void close() {
        Algo.removeCacheDataSet(cacheId);
    }
}
