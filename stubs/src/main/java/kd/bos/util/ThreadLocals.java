// Stand-in for the host platform, written from this project's callers.
package kd.bos.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Request-scoped thread locals. Values of locals made by {@link #create(Supplier)} live until the
 * request ends: {@link #release()} (called by {@code kd.bos.context.RequestEnd.end()}) closes the
 * AutoCloseable values of this thread, then removes all values of this thread.
 */
public final class ThreadLocals {

    private static final Logger LOG = Logger.getLogger(ThreadLocals.class.getName());

    /** The locals that hold a value on this thread. */
    private static final ThreadLocal<Set<ThreadLocal<?>>> USED = ThreadLocal.withInitial(LinkedHashSet::new);

    private ThreadLocals() {
    }

    /** A thread local whose value is made by initial on first get in a thread (and again after the request end). */
    public static <T> ThreadLocal<T> create(Supplier<? extends T> initial) {
        return new Tracked<>(initial);
    }

    /** Closes this thread's AutoCloseable values (failures are logged), then removes all its values. */
    public static void release() {
        Set<ThreadLocal<?>> used = USED.get();
        for (ThreadLocal<?> local : new ArrayList<>(used)) {
            if (!used.contains(local)) {
                continue;
            }
            Object value = local.get();
            if (value instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) value).close();
                } catch (Exception e) {
                    LOG.log(Level.WARNING, "closing a thread local value failed", e);
                }
            }
        }
        List<ThreadLocal<?>> all = new ArrayList<>(used);
        for (ThreadLocal<?> local : all) {
            local.remove();
        }
        USED.remove();
    }

    private static final class Tracked<T> extends ThreadLocal<T> {

        private final Supplier<? extends T> initial;

        Tracked(Supplier<? extends T> initial) {
            this.initial = initial;
        }

        @Override
        protected T initialValue() {
            USED.get().add(this);
            return initial == null ? null : initial.get();
        }

        @Override
        public void set(T value) {
            USED.get().add(this);
            super.set(value);
        }

        @Override
        public void remove() {
            USED.get().remove(this);
            super.remove();
        }
    }
}
