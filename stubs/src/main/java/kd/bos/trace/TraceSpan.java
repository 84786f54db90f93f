// Stand-in for the host platform, written from this project's callers.
package kd.bos.trace;

/**
 * One traced call: its type and name, and its parent span.
 */
public class TraceSpan implements AutoCloseable {

    private final String type;
    private final String name;
    private final TraceSpan parent;
    private boolean closed;

    TraceSpan(String type, String name, TraceSpan parent) {
        this.type = type;
        this.name = name;
        this.parent = parent;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public TraceSpan getParent() {
        return parent;
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            Tracer.finish(this);
        }
    }
}
