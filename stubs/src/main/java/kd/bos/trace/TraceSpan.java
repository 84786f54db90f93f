// Stand-in for the host platform, written from this project's callers.
package kd.bos.trace;

/**
 * One traced call: its type and name, its parent span, and its start and end times.
 */
public class TraceSpan implements AutoCloseable {

    private final String type;
    private final String name;
    private final TraceSpan parent;
    private final long startTime;
    private long endTime;

    TraceSpan(String type, String name, TraceSpan parent) {
        this.type = type;
        this.name = name;
        this.parent = parent;
        this.startTime = System.currentTimeMillis();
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

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isClosed() {
        return endTime != 0;
    }

    @Override
    public void close() {
        if (endTime == 0) {
            endTime = System.currentTimeMillis();
            Tracer.finish(this);
        }
    }
}
