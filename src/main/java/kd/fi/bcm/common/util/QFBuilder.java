/*
 * Collects query filters on a stack: add pushes a new filter, and the and/or methods merge a
 * condition into the most recently pushed one. The resulting array keeps push order. For example,
 * new QFBuilder("a","=",1).add("b","=",2).or("c","=",3) gives two filters: a=1, and b=2 combined
 * with c=3 by or.
 */
package kd.fi.bcm.common.util;

import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import kd.bos.orm.query.QFilter;
import kd.sdk.annotation.SdkDeprecated;

public class QFBuilder {
    private Stack<QFilter> filters;

    @SdkDeprecated
    public QFBuilder() {
        filters = new Stack<>();
    }

    @SdkDeprecated
    public QFBuilder(String field, String qc, Object val) {
        filters = new Stack<>();
        filters.push(new QFilter(field, qc, val));
    }

    @SdkDeprecated
    public QFBuilder add(String field, String qc, Object val) {
        filters.push(new QFilter(field, qc, val));
        return this;
    }

    public QFBuilder add(List<QFilter> ls) {
        for (QFilter f : ls) {
            filters.push(f);
        }
        return this;
    }

    @SdkDeprecated
    public QFBuilder add(QFilter f) {
        filters.push(f);
        return this;
    }

    @SdkDeprecated
    public QFBuilder and(String field, String qc, Object val) {
        if (filters.isEmpty())
            add(field, qc, val);
        else
            filters.peek().and(new QFilter(field, qc, val));
        return this;
    }

    public QFBuilder or(String field, String qc, Object val) {
        if (filters.isEmpty())
            add(field, qc, val);
        else
            filters.peek().or(new QFilter(field, qc, val));
        return this;
    }

    /**
     * Each filter of the other builder is or-ed onto this builder's top filter one at a time. Like
     * and(QFBuilder), and(QFilter) and or(QFilter), this throws EmptyStackException when this
     * builder is empty.
     */
    public QFBuilder or(QFBuilder qfBuilder) {
        for (QFilter qFilter : qfBuilder.toArray()) {
            filters.peek().or(qFilter);
        }
        return this;
    }

    public QFBuilder and(QFBuilder qfBuilder) {
        for (QFilter qFilter : qfBuilder.toArray()) {
            filters.peek().and(qFilter);
        }
        return this;
    }

    public QFBuilder and(QFilter f) {
        filters.peek().and(f);
        return this;
    }

    /**
     * Unlike and(QFilter), an empty builder takes f as its first filter instead of throwing.
     */
    public QFBuilder and_null(QFilter f) {
        if (filters.size() == 0) {
            filters.push(f);
        } else
            filters.peek().and(f);
        return this;
    }

    public QFBuilder or_null(QFilter f) {
        if (filters.size() == 0) {
            filters.push(f);
        } else {
            filters.peek().or(f);
        }
        return this;
    }

    public QFBuilder or(QFilter f) {
        filters.peek().or(f);
        return this;
    }


    public int size() {
        return filters.size();
    }

    public void clear() {
        filters.clear();
    }

    @SdkDeprecated
    public QFilter[] toArray() {
        // java.util.Stack stores elements bottom first, so index 0 holds the first pushed filter.
        return filters.toArray(new QFilter[0]);
    }

    public List<QFilter> toList() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(this.toArray());
    }

    @Override
    public String toString() {
        return filters.toString();
    }
}
