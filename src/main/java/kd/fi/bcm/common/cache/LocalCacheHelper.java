/*
 * Empties, in one call, the business-status cache and the template floating-replacement cache
 * obtained from the cache factory.
 */
package kd.fi.bcm.common.cache;

import kd.fi.bcm.common.cache.factory.CacheGenFactory;

/**
 * Clears the local caches of the current account that the four main caches leave out.
 */
public class LocalCacheHelper {

    private LocalCacheHelper() {
    }

    public static void clear() {
        CacheGenFactory.getBizStatusCache().invalidateAll();
        CacheGenFactory.getTemplateAlternateFloatCache().invalidateAll();
    }
}
