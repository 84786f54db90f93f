/*
 * Swaps in a given RequestContext for the duration of one consumer call and hands the same context
 * to the consumer.
 */
package kd.fi.bcm.common.util;

import java.util.function.Consumer;

import kd.bos.context.RequestContext;

/**
 * Runs work under a given request context and puts the thread's own context back afterwards.
 */
public class RequestContextUtil {

    private RequestContextUtil() {
    }

    public static void runWithCtx(RequestContext ctx, Consumer<RequestContext> consumer) {
        RequestContext old = RequestContext.get();
        RequestContext.set(ctx);
        try {
            consumer.accept(ctx);
        } finally {
            // Restored in finally, so a pool thread does not keep a borrowed context after the
            // work throws.
            RequestContext.set(old);
        }
    }
}
