/*
 * Hands out one cache object per cache kind and per account id, created lazily on first request.
 * Each getter reads the current account id from AccountIdUtil and calls
 * ConcurrentHashMap.computeIfAbsent, so concurrent first calls for the same account receive the
 * same instance. There are six private static maps, one per cache kind. None is cleared or removed
 * from in this class, so an instance lives as long as the class does. Callers hold no state of
 * their own: the account id of the calling context alone decides which instance comes back.
 */
package kd.fi.bcm.common.cache.factory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.fi.bcm.common.cache.ICache;
import kd.fi.bcm.common.cache.TemporaryCache;
import kd.fi.bcm.common.cache.localcache.BizStatusLocalCache;
import kd.fi.bcm.common.cache.localcache.CommonLocalCache;
import kd.fi.bcm.common.cache.localcache.DimMemberLocalCache;
import kd.fi.bcm.common.cache.localcache.TemplateAlternateFloatCache;
import kd.fi.bcm.common.cache.localcache.TemplateLocalCache;
import kd.fi.bcm.common.util.AccountIdUtil;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 缓存工厂类
 */
public class CacheGenFactory {

    private static Map<String, ICache> commonCachFoctory = new ConcurrentHashMap<>();

    private static Map<String, ICache> temporaryCacheFoctory = new ConcurrentHashMap<>();

    private static Map<String, ICache> templateModelReadFoctory = new ConcurrentHashMap<>();

    private static Map<String, ICache> dimMemberCacheFoctory = new ConcurrentHashMap<>();

    private static Map<String, ICache> bizStatusCacheFoctory = new ConcurrentHashMap<>();

    private static Map<String, ICache> templateAlternateFloatCache = new ConcurrentHashMap<>();
    /**
     * 获取公共缓存，线程安全
     */
    @SdkDeprecated
    public static ICache getCommonCache() {
        // The key is the account id. The cache built for it chooses its own backing memory region
        // in its constructor.
        return commonCachFoctory.computeIfAbsent(AccountIdUtil.getAcctId(), key -> new CommonLocalCache());
    }

    /**
     * 获取临时缓存，线程安全
     */
    public static ICache getTemporaryCache() {
        return temporaryCacheFoctory.computeIfAbsent(AccountIdUtil.getAcctId(), key -> new TemporaryCache());
    }

    public static ICache getTemplateModelReadCache() {
        return templateModelReadFoctory.computeIfAbsent(AccountIdUtil.getAcctId(), key -> new TemplateLocalCache());
    }

    public static ICache getDimMemberCacheCache() {
        // SyncCacheUtil's one-argument time methods keep their key-to-time map inside this
        // instance, under TIME_KEY.
        return dimMemberCacheFoctory.computeIfAbsent(AccountIdUtil.getAcctId(), key -> new DimMemberLocalCache());
    }

    /**
     * 业务状态本地缓存
     */
    public static ICache getBizStatusCache() {
        return bizStatusCacheFoctory.computeIfAbsent(AccountIdUtil.getAcctId(), key -> new BizStatusLocalCache());
    }

    public static ICache getTemplateAlternateFloatCache() {
        return templateAlternateFloatCache.computeIfAbsent(AccountIdUtil.getAcctId(), key -> new TemplateAlternateFloatCache());
    }
}
