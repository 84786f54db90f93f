// Stand-in for the host platform, written from this project's callers.
package kd.bos.trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Creates trace spans. Spans nest per thread: a span created while another is open on the same
 * thread is its child. Closed spans are kept (the last 1000) for a reader.
 */
public class Tracer {

    private static final int KEEP = 1000;
    private static final ThreadLocal<TraceSpan> CURRENT = new ThreadLocal<>();
    private static final List<TraceSpan> FINISHED = new ArrayList<>();

    private Tracer() {
    }

    public static TraceSpan create(String type, String name) {
        TraceSpan span = new TraceSpan(type, name, CURRENT.get());
        CURRENT.set(span);
        return span;
    }

    /** The span open on this thread, or null. */
    public static TraceSpan currentSpan() {
        return CURRENT.get();
    }

    /** The closed spans, oldest first. */
    public static List<TraceSpan> finishedSpans() {
        synchronized (FINISHED) {
            return Collections.unmodifiableList(new ArrayList<>(FINISHED));
        }
    }

    static void finish(TraceSpan span) {
        if (CURRENT.get() == span) {
            if (span.getParent() == null) {
                CURRENT.remove();
            } else {
                CURRENT.set(span.getParent());
            }
        }
        synchronized (FINISHED) {
            FINISHED.add(span);
            if (FINISHED.size() > KEEP) {
                FINISHED.remove(0);
            }
        }
    }
}
