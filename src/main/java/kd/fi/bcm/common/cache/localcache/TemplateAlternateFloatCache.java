/*
 * Binds the template floating-replacement cache to a local memory region named
 * bcm_$templateAlternateFloat. Entries are kept at most 21600 seconds, with a limit of 300 items.
 * Get, put and invalidation come from AbstractLocalCache.
 */
package kd.fi.bcm.common.cache.localcache;

import kd.bos.cache.CacheConfigInfo;
import kd.bos.cache.CacheFactory;
import kd.bos.cache.LocalMemoryCache;
import kd.bos.dataentity.resource.cache.CacheKeyUtil;
import kd.fi.bcm.common.enums.CacheTypeEnum;

/**
 * 模板浮动替换缓存，超时6小时
 */
public class TemplateAlternateFloatCache extends AbstractLocalCache {
    private static final CacheConfigInfo cacheConfig = new CacheConfigInfo();

    static {
        cacheConfig.setTimeout(21600);
        cacheConfig.setMaxItemSize(300);
    }

    /**
     * The private constructor lets the public one create the region in the this(...) call, since a
     * constructor call must come first.
     */
    private TemplateAlternateFloatCache(LocalMemoryCache cache) {
        super(cache);
    }

    /**
     * 需要用账套id隔离
     */
    public TemplateAlternateFloatCache() {
        this(CacheFactory.getCommonCacheFactory().$getOrCreateLocalMemoryCache(CacheKeyUtil.getAcctId(), "bcm_$templateAlternateFloat", cacheConfig));
    }

    @Override
    public CacheTypeEnum getCacheType() {
        return CacheTypeEnum.TemplateAlternateFloatCache;
    }
}
