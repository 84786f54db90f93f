/*
 * Sparse list of headers indexed by offset. get can grow the list with null gaps and create the
 * header, while remove and insertHead shift the later headers. Each header's stored index is set
 * again on every get, since shifting leaves it stale.
 */
package kd.fi.bcm.spread.domain.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.fi.bcm.spread.model.HeadObject;

/**
 * The row or column headers of an analysis area, one {@link HeadObject} per offset from the
 * area's first row or column.
 */
public class Header implements Serializable {

    private static final long serialVersionUID = 1L;

    /** index = offset; an offset never asked for holds null */
    private final List<HeadObject> heads = new ArrayList<>(16);

    /**
     * The header at the offset. With {@code createIfAbsent} a missing one is created (and kept);
     * without it, null is returned for a missing one.
     */
    public HeadObject get(int index, boolean createIfAbsent) {
        HeadObject head = index < heads.size() ? heads.get(index) : null;
        if (head == null && createIfAbsent) {
            // Pads with nulls up to the offset: on an empty list, get(3, true) leaves [null, null,
            // null, head].
            while (heads.size() <= index) {
                heads.add(null);
            }
            head = new HeadObject();
            heads.set(index, head);
        }
        if (head != null) {
            // Stamped on each read because remove and insertHead move headers to new offsets
            // without touching their index.
            head.setIndex(index);
        }
        return head;
    }

    /**
     * Removes the header at the offset; the later ones move up one offset. Nothing happens for an
     * offset past the end.
     */
    public void remove(int index) {
        if (index >= 0 && index < heads.size()) {
            heads.remove(index);
        }
    }

    /**
     * Inserts an empty header at the offset; the later ones move down one offset. Nothing happens
     * for an offset past the end.
     */
    public void insertHead(int index) {
        // An offset equal to the size is also refused, so appending goes through get with
        // createIfAbsent.
        if (index >= 0 && index < heads.size()) {
            heads.add(index, new HeadObject());
        }
    }
}
