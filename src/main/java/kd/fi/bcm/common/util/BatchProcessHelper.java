/*
 * Captures the caller's RequestContext, then runs the task on one of four daemon pool threads
 * through RequestContextUtil, which puts the pool thread's own context back afterwards.
 */
package kd.fi.bcm.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.context.RequestContext;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;

/**
 * Runs side work on a small pool, under the request context of the caller.
 */
public class BatchProcessHelper {

    private static final WatchLogger log = BcmLogFactory.getWatchLogInstance(BatchProcessHelper.class);

    /**
     * Numbers the pool threads bcm-batch-process-1, -2 and so on.
     */
    private static final AtomicInteger THREAD_NO = new AtomicInteger();

    /**
     * A fixed pool has an unbounded queue, so tasks beyond the four running ones wait rather than
     * being refused.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "bcm-batch-process-" + THREAD_NO.incrementAndGet());
        // Daemon threads do not keep the JVM alive, so queued tasks may never run at shutdown.
        t.setDaemon(true);
        return t;
    });

    private BatchProcessHelper() {
    }

    /**
     * Hands the task to the pool and returns at once. The task runs under the caller's request
     * context; a failure is logged, not thrown.
     */
    public static void handleAsync(Runnable task) {
        // Read on the caller's thread before submitting, since a pool thread holds its own
        // context.
        RequestContext ctx = RequestContext.get();
        POOL.execute(() -> {
            try {
                RequestContextUtil.runWithCtx(ctx, c -> task.run());
            } catch (Exception ex) {
                log.error("handleAsync fail:" + ThrowableHelper.toString(ex));
            }
        });
    }
}
