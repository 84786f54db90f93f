// Stand-in for the host platform, written from this project's callers.
package kd.bos.cache;

/** Settings of a local memory cache: timeout in seconds after a put (0: none) and item limit (0: none). */
public class CacheConfigInfo {

    private int timeout;
    private int maxItemSize;

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getMaxItemSize() {
        return maxItemSize;
    }

    public void setMaxItemSize(int maxItemSize) {
        this.maxItemSize = maxItemSize;
    }

    /** Accepted from the caller; the stand-in does not measure memory. */
    public void setMaxMemSize(int maxMemSize) {
    }
}
