/*
 * Immutable generic pair with public final fields.
 */
package kd.fi.bcm.spread.model.dao;

import java.io.Serializable;

/**
 * A pair of values read through the public fields {@code k} and {@code v}. It is serializable
 * when both values are.
 */
public class Tuple<K, V> implements Serializable {

    private static final long serialVersionUID = 1L;

    public final K k;
    public final V v;

    public Tuple(K k, V v) {
        this.k = k;
        this.v = v;
    }

    @Override
    public String toString() {
        // Key "a" with value 1 prints as "(a, 1)"; null parts print as "null".
        return "(" + k + ", " + v + ")";
    }
}
