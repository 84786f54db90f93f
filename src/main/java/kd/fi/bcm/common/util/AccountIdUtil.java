/*
 * Returns the account id of whatever RequestContext is set on the calling thread, for example one
 * installed by RequestContextUtil.
 */
package kd.fi.bcm.common.util;

import kd.bos.context.RequestContext;

/**
 * The account of the current request, which keys the per-account caches.
 */
public class AccountIdUtil {

    private AccountIdUtil() {
    }

    public static String getAcctId() {
        return RequestContext.get().getAccountId();
    }
}
