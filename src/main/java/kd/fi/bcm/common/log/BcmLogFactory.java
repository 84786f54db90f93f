/*
 * Hands out WatchLogger instances for a class; the one-argument form passes false for isSyncro,
 * and the other passes the caller's value through.
 */
package kd.fi.bcm.common.log;

import kd.sdk.annotation.SdkDeprecated;

public class BcmLogFactory {

    @SdkDeprecated
    public static WatchLogger getWatchLogInstance(Class<?> clazz) {
        return WatchLogger.getInstanceLog(false, clazz);
    }

    @SdkDeprecated
    public static WatchLogger getWatchLogInstance(boolean isSyncro, Class<?> clazz) {
        return WatchLogger.getInstanceLog(isSyncro, clazz);
    }
}
