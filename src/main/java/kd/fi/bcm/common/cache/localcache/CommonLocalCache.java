/*
 * Common cache backed by a local memory region named bcm_$commonCache for each account id,
 * configured with a 21600-second timeout and at most 500 items, and reported as CommonCache.
 */
package kd.fi.bcm.common.cache.localcache;

import kd.bos.cache.CacheConfigInfo;
import kd.bos.cache.CacheFactory;
import kd.bos.cache.LocalMemoryCache;
import kd.bos.dataentity.resource.cache.CacheKeyUtil;
import kd.fi.bcm.common.enums.CacheTypeEnum;

/**
 * 缓存超时设置为6小时
 */
public class CommonLocalCache extends AbstractLocalCache {
    private static final CacheConfigInfo cacheConfig = new CacheConfigInfo();

    static{
        cacheConfig.setTimeout(21600);
        cacheConfig.setMaxItemSize(500);
    }

    private CommonLocalCache(LocalMemoryCache cache) {
        super(cache);
    }

    /**
     * 需要用账套id隔离
     */
    public CommonLocalCache() {
        // The region is requested by the account id from CacheKeyUtil, so building another
        // instance for the same account asks for the same named region.
        this(CacheFactory.getCommonCacheFactory().$getOrCreateLocalMemoryCache(CacheKeyUtil.getAcctId(), "bcm_$commonCache", cacheConfig));
    }

    @Override
    public CacheTypeEnum getCacheType() {
        return CacheTypeEnum.CommonCache;
    }

}
