/*
 * Wraps an ArrayList. get and size go straight to the list, while indexOf and contains go through
 * positionIndex. positionIndex builds the value-to-first-position map lazily and caches it in a
 * field that add either extends or clears. AbstractList routes add(E) and both addAll forms to
 * add(int, E), so that method is the one place where the cache is kept in step with the list.
 */
package kd.fi.bcm.common.collect;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

/**
 * A list whose indexOf and contains are answered from a hash index of first positions. Appending
 * keeps the index up to date; inserting elsewhere drops it, and it is rebuilt on the next lookup.
 * Elements are added only, never replaced or removed. The index is not serialized, so a
 * deserialized list rebuilds it on first use.
 */
public class QuickSearchList<E> extends AbstractList<E> implements RandomAccess, Serializable {

    private static final long serialVersionUID = 1L;

    private final List<E> elements;

    /**
     * Transient, so the map is left out of the serialized form; volatile, so a map built on one
     * thread is seen whole by other threads.
     */
    private transient volatile Map<Object, Integer> positions;

    public QuickSearchList() {
        this.elements = new ArrayList<>();
    }

    public QuickSearchList(Collection<? extends E> c) {
        this.elements = new ArrayList<>(c);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        // Appending puts the element at position size, which is exactly the value stored.
        // putIfAbsent keeps an earlier position, so with [a, b], appending a keeps a→0. Any other
        // index shifts later positions, so the map is dropped.
        if (index == elements.size() && positions != null) {
            positions.putIfAbsent(element, index);
        } else {
            positions = null;
        }
        elements.add(index, element);
        // Bumping modCount makes open AbstractList iterators fail fast after an add.
        modCount++;
    }

    @Override
    public int indexOf(Object o) {
        return positionIndex().getOrDefault(o, -1);
    }

    @Override
    public boolean contains(Object o) {
        return positionIndex().containsKey(o);
    }

    private Map<Object, Integer> positionIndex() {
        if (positions == null) {
            // Twice the size, and at least 16, leaves enough room that the map never resizes while
            // filling under the default 0.75 load factor.
            Map<Object, Integer> index = new HashMap<>(Math.max(16, elements.size() * 2));
            for (int i = 0; i < elements.size(); i++) {
                // putIfAbsent keeps the first position of a duplicate, matching List.indexOf; a
                // null element is kept as a null key.
                index.putIfAbsent(elements.get(i), i);
            }
            // Assigned only once fully built, so a reader never sees a half-filled map.
            positions = index;
        }
        return positions;
    }
}
