/*
 * Builds unions, intersections and differences of two collections as LinkedHashSets, so duplicates
 * collapse and elements keep first-seen order. Intersections and differences are derived from
 * union and removeAll rather than computed directly. The Integer, Long and String variants repeat
 * the same steps. A null argument to any set operation fails at addAll; only isEmpty accepts null.
 */
package kd.fi.bcm.common.util;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kd.sdk.annotation.SdkDeprecated;

/**
 * Set operations on collections, keeping insertion order.
 */
@SuppressWarnings("all")
public final class CollectionUtil {
    @SdkDeprecated
    public static boolean isEmpty(Collection<?> col) {
        return col == null || col.isEmpty();
    }
    /**
     * Elements of a come first, then those of b not already present; for example, [3,1] and [1,2]
     * give [3,1,2].
     */
    public static Set<Integer> union(Collection<Integer> a, Collection<Integer> b) {
        Set<Integer> unite = new LinkedHashSet<>();
        unite.addAll(a);
        unite.addAll(b);
        return unite;
    }
    public static Set<Long> unionLong(Collection<Long> a, Collection<Long> b) {
        Set<Long> unite = new LinkedHashSet<>();
        unite.addAll(a);
        unite.addAll(b);
        return unite;
    }
    public static Set<String> unionObject(Collection<String> a, Collection<String> b) {
        Set<String> unite = new LinkedHashSet<>();
        unite.addAll(a);
        unite.addAll(b);
        return unite;
    }
    /**
     * The union minus a leaves the elements found only in b; removing those from a copy of b keeps
     * b's elements that are also in a, in b's order. For a=[1,2,3] and b=[3,4,2], the union minus
     * a is [4], so the result is [3,2].
     */
    public static Set<Integer> intersection(Collection<Integer> a, Collection<Integer> b) {
        Set<Integer> unite = union(a, b);
        Set<Integer> cloneFromB = new LinkedHashSet<>(b);
        unite.removeAll(a);
        cloneFromB.removeAll(unite);
        return cloneFromB;
    }
    public static Set<Long> intersectionLong(Collection<Long> a, Collection<Long> b) {
        Set<Long> unite = unionLong(a, b);
        Set<Long> cloneFromB = new LinkedHashSet<>(b);
        unite.removeAll(a);
        cloneFromB.removeAll(unite);
        return cloneFromB;
    }
    public static Set<String> intersectionObject(Collection<String> a, Collection<String> b) {
        Set<String> unite = unionObject(a, b);
        Set<String> cloneFromB = new LinkedHashSet<>(b);
        unite.removeAll(a);
        cloneFromB.removeAll(unite);
        return cloneFromB;
    }
    /**
     * Removes the intersection from a copy of a, keeping a's order; for a=[1,2,3] and b=[3,4,2],
     * the result is [1].
     */
    public static Set<Integer> differenceA2B(Collection<Integer> a, Collection<Integer> b) {
        Set<Integer> intersection = intersection(a, b);
        Set<Integer> cloneFromA = new LinkedHashSet<>(a);
        cloneFromA.removeAll(intersection);
        return cloneFromA;
    }
    /**
     * Swaps the arguments, so it returns the elements of b that are absent from a.
     */
    public static Set<Integer> differenceB2A(Collection<Integer> a, Collection<Integer> b) {
        return differenceA2B(b, a);
    }
}
