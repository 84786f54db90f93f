// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.resource.cache;

import kd.bos.context.RequestContext;

/** Parts of cache keys taken from the current request. */
public final class CacheKeyUtil {

    private CacheKeyUtil() {
    }

    /** The account id of the current request. */
    public static String getAcctId() {
        return RequestContext.get().getAccountId();
    }
}
