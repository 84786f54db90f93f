/*
 * A serializable matrix of row keys against column values. Each row's position in row picks a
 * BitSet in bitdata, and each set bit is a position in col. Instances are built from key sets or
 * from a map, filled with put, and read with isMatch, get and toMap. Row positions and bitdata
 * entries must stay aligned, so put with newValue true appends a new row together with its BitSet.
 * The string form is serSign followed by ObjectSerialUtil output, and the string constructor reads
 * it back.
 */
package kd.fi.bcm.common.collect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.fi.bcm.common.util.ObjectSerialUtil;

public class DisBitSet<R, C> implements Serializable {
    private static final long serialVersionUID = 1L;
    private final QuickSearchList<R> row;
    private final QuickSearchList<C> col;
    /**
     * Entry i is the bit row for row.get(i); bit j means col.get(j) is linked.
     */
    private final List<BitSet> bitdata;

    private static final String serSign = "DisBitSet";

    public DisBitSet(Set<R> r, Set<C> c) {
        this.row = new QuickSearchList<>(r);
        this.col = new QuickSearchList<>(c);
        // Adds one empty BitSet per row; c.size() is only a capacity hint.
        bitdata = new ArrayList<>(r.size());
        for (R ignored : r)
            bitdata.add(new BitSet(c.size()));
    }

    public DisBitSet(Map<R, Set<C>> map) {
        this.row = new QuickSearchList<>(map.keySet());
        Set<C> c = new HashSet<>();
        for (Set<C> s : map.values()) {
            c.addAll(s);
        }
        this.col = new QuickSearchList<>(c);
        bitdata = new ArrayList<>(row.size());
        for (R ignored : row)
            bitdata.add(new BitSet(col.size()));
        // Columns are the union of all value sets, so every put here finds its column. For
        // example, {1:{4,5}, 2:{5}} gives two columns, with two bits set for row 1 and one bit for
        // row 2.
        map.forEach(this::put);
    }

    public DisBitSet(String ss, Class<R> r, Class<C> c) {

        if (isByteSerialized(ss)) {
            // The prefix is optional: a string without it goes to the deserializer unchanged.
            ss = ss.substring(serSign.length());
        }
        // Takes over the deserialized instance's lists as they are.
        DisBitSet<R, C> ds = (DisBitSet<R, C>) ObjectSerialUtil.deSerializedBytes(ss);
        this.row = ds.row;
        this.col = ds.col;
        this.bitdata = ds.bitdata;
    }

    public String toByteSerialized() {
        return serSign + ObjectSerialUtil.toByteSerialized(this);
    }

    public static boolean isByteSerialized(String ss) {
        return ss != null && ss.startsWith(serSign);
    }

    public boolean isMatch(R key, C value) {
        int rowIndex = row.indexOf(key);
        int colIndex = col.indexOf(value);
        // An unknown key or value answers false instead of throwing.
        if (rowIndex == -1 || colIndex == -1) {
            return false;
        }
        return bitdata.get(rowIndex).get(colIndex);
    }

    public boolean hasRow(R key) {
        int rowIndex = row.indexOf(key);
        return rowIndex != -1;
    }

    /**
     * Always returns a new set, which is empty for an unknown key. It walks the set bits with
     * nextSetBit and maps each bit position back to its column value.
     */
    public Set<C> get(R key) {
        Set<C> set = new HashSet<>();
        int rowIndex = row.indexOf(key);
        if (rowIndex != -1) {
            BitSet bs = bitdata.get(rowIndex);
            for (int i = bs.nextSetBit(0); i >= 0; i = bs.nextSetBit(i + 1)) {
                set.add(col.get(i));
            }
        }
        return set;
    }

    /**
     * The puts without newValue never grow the index. The key and every value must already be
     * present, or indexOf's -1 reaches bitdata.get or BitSet.set and throws.
     */
    public void put(R key, Set<C> value) {
        put(key, value, false);
    }

    public void put(R key, C value) {
        put(key, value, false);
    }

    /**
     * Has one entry per row, and rows without bits map to an empty set.
     */
    public Map<R, Set<C>> toMap() {
        Map<R, Set<C>> map = new ConcurrentHashMap<>();
        for (R r : row) {
            map.put(r, get(r));
        }
        return map;
    }

    public void put(R key, Set<C> value, boolean newValue) {

        // With newValue true, an unknown key gets a new row and BitSet at the end, and unknown
        // values get new columns, before any bits are set. Puts only set bits and never clear
        // earlier links.
        if (newValue) {
            if (!row.contains(key)) {
                row.add(key);
                bitdata.add(new BitSet());
            }
            for (C c : value) {
                if (!col.contains(c)) {
                    col.add(c);
                }
            }
        }

        BitSet bs = bitdata.get(row.indexOf(key));
        for (C v : value) {
            bs.set(col.indexOf(v));
        }
    }

    public void put(R key, C value, boolean newValue) {

        if (newValue) {
            if (!row.contains(key)) {
                row.add(key);
                bitdata.add(new BitSet());
            }
            if (!col.contains(value)) {
                col.add(value);
            }
        }

        BitSet bs = bitdata.get(row.indexOf(key));
        bs.set(col.indexOf(value));
    }

    /**
     * Builds rows {1,2,3} and columns {4,5,6}. After these puts, get(3) yields {5,6}, isMatch(3,4)
     * is false and isMatch(3,6) is true. It then round-trips through toMap and the serialized
     * string, discarding the results.
     */
    public static void main(String[] args) {
        Set<Long> row = new HashSet<>();
        row.add(1L);
        row.add(2L);
        row.add(3L);
        Set<Long> col = new HashSet<>();
        col.add(4L);
        col.add(5L);
        col.add(6L);
        DisBitSet<Long, Long> cm2 = new DisBitSet<Long, Long>(row, col);
        cm2.put(1L, 5L);
        cm2.put(2L, 4L);
        cm2.put(3L, 5L);
        cm2.put(3L, 6L);

        cm2.get(1L);
        cm2.get(2L);
        cm2.get(3L);

        cm2.isMatch(3L, 6l);
        cm2.isMatch(3L, 5l);
        cm2.isMatch(3L, 4l);

        Map<Long, Set<Long>> map = cm2.toMap();
        DisBitSet<Long, Long> cm3 = new DisBitSet<Long, Long>(map);

        DisBitSet<Long, Long> dis = new DisBitSet<Long, Long>(cm2.toByteSerialized(), Long.class, Long.class);

    }
}
