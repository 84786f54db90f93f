// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo.dataset.streamsource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kd.bos.algo.Algo;
import kd.bos.algo.ArrayRow;
import kd.bos.algo.CacheHint;
import kd.bos.algo.CachedDataSet;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.algo.env.jvm.JvmEnvironment;

/**
 * A {@link DataSet} over value arrays laid out as a {@link RowMeta}. Other stand-ins build their
 * data sets with {@link #of(RowMeta, Collection)}.
 */
public class CollectionDataSet implements DataSet {

    private final List<Row> rows;
    private int position;
    private boolean closed;

    public CollectionDataSet(JvmEnvironment env, Collection<Object[]> values, RowMeta rowMeta) {
        this.rows = new ArrayList<>(values == null ? 0 : values.size());
        if (values != null) {
            for (Object[] v : values) {
                rows.add(new ArrayRow(rowMeta, v));
            }
        }
    }

    /** A data set over the value arrays (each laid out as rowMeta). */
    public static DataSet of(RowMeta rowMeta, Collection<Object[]> values) {
        return new CollectionDataSet(null, values, rowMeta);
    }

    @Override
    public boolean hasNext() {
        return !closed && position < rows.size();
    }

    @Override
    public Row next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return rows.get(position++);
    }

    @Override
    public Iterator<Row> iterator() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return !hasNext();
    }

    @Override
    public CachedDataSet cache(CacheHint hint) {
        List<Row> rest = remaining();
        position = rows.size();
        return Algo.cache(rest, hint);
    }

    private List<Row> remaining() {
        return closed ? new ArrayList<>() : new ArrayList<>(rows.subList(position, rows.size()));
    }

    @Override
    public void close() {
        closed = true;
    }
}
