/*
 * Generic holder that pairs one head value with a list of entry values of the same type. The entry
 * list is created empty on first use, so getEntries never returns null, and addEntry ignores null
 * entries.
 */
package kd.fi.bcm.common.adjust;

import com.google.common.collect.Lists;

import java.util.List;

public class AdjustDataBean<T> {

    private T head;
    private List<T> entries;

    public AdjustDataBean(T head, List<T> entries) {
        this.head = head;
        this.entries = entries;
    }

    public AdjustDataBean() {
    }

    public T getHead() {
        return head;
    }

    /**
     * Creates and stores an empty list when none is set, so callers can add to the returned list
     * directly.
     */
    public List<T> getEntries() {
        if (entries == null) {
            entries = Lists.newArrayList();
        }
        return entries;
    }

    public void addEntry(T entry) {
        if (entry == null) {
            return;
        }
        if (entries == null) {
            entries = Lists.newArrayList();
        }
        entries.add(entry);
    }

    public void setHead(T head) {
        this.head = head;
    }

    public void setEntries(List<T> entries) {
        this.entries = entries;
    }
}
