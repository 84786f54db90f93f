// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

/** How long a cached data set lives: timeout in milliseconds, counted from the cache call. */
public class CacheHint {

    /** Default lifetime: one hour. */
    private long timeout = 3600000L;

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
