/*
 * Binds the dimension-member cache to a local memory region named bcm_$dimMember. Entries are kept
 * at most 21600 seconds, with a limit of 500 items. Get, put and invalidation come from
 * AbstractLocalCache.
 */
package kd.fi.bcm.common.cache.localcache;

import kd.bos.cache.CacheConfigInfo;
import kd.bos.cache.CacheFactory;
import kd.bos.cache.LocalMemoryCache;
import kd.bos.dataentity.resource.cache.CacheKeyUtil;
import kd.fi.bcm.common.enums.CacheTypeEnum;

/**
 * 维度成员缓存，超时6小时
 */
public class DimMemberLocalCache extends AbstractLocalCache {
    private static final CacheConfigInfo cacheConfig = new CacheConfigInfo();

    static {
        cacheConfig.setTimeout(21600);
        cacheConfig.setMaxItemSize(500);
    }

    /**
     * The private constructor lets the public one create the region in the this(...) call, since a
     * constructor call must come first.
     */
    private DimMemberLocalCache(LocalMemoryCache cache) {
        super(cache);
    }

    /**
     * 需要用账套id隔离
     */
    public DimMemberLocalCache() {
        this(CacheFactory.getCommonCacheFactory().$getOrCreateLocalMemoryCache(CacheKeyUtil.getAcctId(), "bcm_$dimMember", cacheConfig));
    }

    @Override
    public CacheTypeEnum getCacheType() {
        return CacheTypeEnum.DimMemberCache;
    }
}
