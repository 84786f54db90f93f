// Stand-in for the host platform, written from this project's callers.
package kd.bos.context;

import kd.bos.cache.ThreadCache;
import kd.bos.util.ThreadLocals;

/**
 * The request end the platform performs: {@code RequestEnd.end()}. On the calling thread it closes
 * the AutoCloseable values of {@link ThreadLocals} locals, then of {@link ThreadCache}, and removes
 * them. The {@link RequestContext} is left as it is.
 */
public final class RequestEnd {

    private RequestEnd() {
    }

    public static void end() {
        // Thread locals first: closing them may still use the thread cache.
        ThreadLocals.release();
        ThreadCache.release();
    }
}
