// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

import java.util.Iterator;

/**
 * A forward-only set of rows: it is its own iterator, so iterating consumes it. Build one from
 * values with {@link kd.bos.algo.dataset.streamsource.CollectionDataSet#of(RowMeta, java.util.Collection)}.
 */
public interface DataSet extends Iterable<Row>, Iterator<Row>, AutoCloseable {

    /** True when no rows are left; consumes nothing. */
    boolean isEmpty();

    /** Caches the remaining rows (consuming them) under a new id. */
    CachedDataSet cache(CacheHint hint);

    @Override
    void close();
}
