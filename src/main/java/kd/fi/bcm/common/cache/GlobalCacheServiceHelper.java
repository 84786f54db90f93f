/*
 * Routes reads, loads, replacements and invalidations to the caches supplied by CacheGenFactory,
 * choosing the cache either by method or by a CacheTypeEnum value. Keys are lower-cased and, for
 * node lookups, prefixed with an id generated once per ThreadCache scope, while dimension keys are
 * prefixed with the model number. Dimension invalidation by model is registered with
 * DimMemberCacheClean and carried out when that thread's instance is closed, whereas related
 * entity records are cleared at once. reloadLocalCache repopulates a dimension's full member list
 * through its query strategy.
 */
package kd.fi.bcm.common.cache;

import java.util.Locale;

import kd.bos.cache.ThreadCache;
import kd.bos.context.RequestContext;
import kd.bos.servicehelper.DBServiceHelper;
import kd.fi.bcm.common.cache.factory.CacheGenFactory;
import kd.fi.bcm.common.cache.strategy.MemberQueryStrategy;
import kd.fi.bcm.common.enums.CacheTypeEnum;
import kd.fi.bcm.common.enums.DimEntityNumEnum;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;
import kd.sdk.annotation.SdkDeprecated;

public class GlobalCacheServiceHelper {


    private static WatchLogger log = BcmLogFactory.getWatchLogInstance(GlobalCacheServiceHelper.class);

    public static String getOrCreateCacheKey(){
        // The id is generated only the first time within the current ThreadCache scope and reused
        // afterwards, so every node key packed in that scope shares one prefix.
        return (String) ThreadCache.get("cache_node_prefix",()->{
           return DBServiceHelper.genStringId();
        });
    }

    private static String packKey(String prefix,String key){
        // For example, prefix "p1" and key "Acct" become "p1|acct" in getOrLoadNode, since callers
        // lower-case the key first.
        return prefix+"|"+key;
    }

    /**
     * Deprecated.
     *
     * @param key  cache key
     * @param loader loader called when the key is absent
     */
    @SdkDeprecated
    public static <T> T getOrLoadFromCommonCache(String key,ILoader<T> loader){
        return CacheGenFactory.getCommonCache().getOrLoad(key,loader);
    }

    /**
     * Deprecated.
     *
     * @param key  cache key
     * @param loader member node callback
     */
    @SdkDeprecated
    public static <T> T getOrLoadNode(String key,ILoader<T> loader){
        // Lower-casing with the English locale makes lookups case-insensitive and independent of
        // the default locale; the prefix keeps entries from different ThreadCache scopes apart.
        return CacheGenFactory.getTemporaryCache().getOrLoad(packKey(getOrCreateCacheKey(), key.toLowerCase(Locale.ENGLISH)), loader);
    }

    public static <T> T getOrLoadNodeFixKey(String key,ILoader<T> loader){
        // No scope prefix is added, so entries under this key are shared by every caller of the
        // temporary cache.
        return CacheGenFactory.getTemporaryCache().getOrLoad(key.toLowerCase(Locale.ENGLISH), loader);
    }

    public static <T> T getIfPresent(String key){
        // Builds the same prefixed lower-case key as getOrLoadNode, so it finds only entries
        // loaded in the current scope.
        return CacheGenFactory.getTemporaryCache().getIfPresent(packKey(getOrCreateCacheKey(), key.toLowerCase(Locale.ENGLISH)));
    }

    public static void invalidateAllCurrentCache(String processId) {
        // Passing the prefix from getOrCreateCacheKey removes every entry that getOrLoadNode
        // stored in that scope.
        CacheGenFactory.getTemporaryCache().invalidateStartsWithKey(processId);
    }

    public static void invalidateCacheByKey(String key) {
        CacheGenFactory.getTemporaryCache().invalidateByKey(key);
    }
    public static void invalidateCommonCacheByKey(String key) {
        CacheGenFactory.getCommonCache().invalidateByKey(key);
    }

    /**
     * @param key  cache template key
     * @param loader loader called when the key is absent
     * @return key template model
     */
    public static <T> T getImmutableTemplateModelOn(String key, ILoader<T> loader){
        return CacheGenFactory.getTemplateModelReadCache().getOrLoad(key,loader);
    }

    public static void invalidateTemplateModel(String key) {
        CacheGenFactory.getTemplateModelReadCache().invalidateByKey(key);
    }

    public static <T> T getOrLoadAboutDim(String modelNum, String key, ILoader<T> loader) {
        String cacheKey = packAboutDimCacheKey(modelNum, key);
        return CacheGenFactory.getDimMemberCacheCache().getOrLoad(cacheKey, loader);
    }
    /**
     * 精准清理维度相关缓存
     * @param modelNum
     * @param key unpack cacheKey
     */
    public static void invalidateAboutDim(String modelNum,String key) {
        // 登记精准清理，关闭时执行
        DimMemberCacheClean.setCacheParams(modelNum,key,true);
        // 清理一些其他缓存
        clearEntityBizAndNameRecord(modelNum, key);
    }

    /**
     * 清理以 key 开头的所有 缓存
     * @param modelNum
     * @param key
     */
    public static void invalidateAllAboutDim(String modelNum, String key) {
        // 登记清理以 key 开头的所有缓存，关闭时执行
        DimMemberCacheClean.setCacheParams(modelNum,key,false);
        // 清理一些其他缓存
        clearEntityBizAndNameRecord(modelNum, key);
    }

    /**
     * 清理以key开头的所有值
     * @param key fix key
     */
    public static void invalidateAllAboutDimByFixedKey(String key) {
        CacheGenFactory.getDimMemberCacheCache().invalidateStartsWithKey(key);
    }

    public static String packAboutDimCacheKey(String modelNum, String key){
        // For model "M01" and key "bcm_entitymembertree" the key is "M01|bcm_entitymembertree"; a
        // prefix invalidation with this value also matches longer keys such as
        // "M01|bcm_entitymembertree_biz_change_record".
        return modelNum+"|"+key;
    }

    /**
     * 清理一些其他记录数据(注意: "目前只针对整个entity做处理")
     * @param modelNum 模型
     * @param key entity or dim_memebr数据key
     */
    private static void clearEntityBizAndNameRecord(String modelNum,String key) {
        // Only the entity dimension, matched by its number or its member tree name, has change
        // records; any other key leaves this method without effect.
        if (DimEntityNumEnum.ENTITY.getNumber().equals(key)
                || "bcm_entitymembertree".equals(key)) {
            // 清理启动禁用状态
            CacheGenFactory.getDimMemberCacheCache().invalidateByKey(packAboutDimCacheKey(modelNum, "bcm_entitymembertree_biz_change_record"));
            // 清理名称变化状态
            CacheGenFactory.getDimMemberCacheCache().invalidateStartsWithKey(packAboutDimCacheKey(modelNum, "bcm_entitymembertree_name_change_record"));
            // 清理成员加载标识
            IDNumberTreeNode.clearAllLoadedDimKeys(modelNum);
        }
    }

    /**
     * 清理任意 cache type
     * @param cacheType
     */
    public static void invalidateAnyCache(CacheTypeEnum cacheType){
        if (CacheTypeEnum.DimMemberCache == cacheType) {
            // Clearing the whole dimension cache is followed by clearing the loaded-key marks,
            // called with a null model.
            CacheGenFactory.getDimMemberCacheCache().invalidateAll();
            // 清理加载成员的标识
            IDNumberTreeNode.clearAllLoadedDimKeys(null);
            log.debug(String.format("GlobalCacheServiceHelper clear all cache trace id:%s", RequestContext.get().getTraceId()));
        } else if (CacheTypeEnum.TemplateModelReadCache == cacheType) {
            CacheGenFactory.getTemplateModelReadCache().invalidateAll();
        } else if (CacheTypeEnum.CommonCache == cacheType) {
            CacheGenFactory.getCommonCache().invalidateAll();
        } else {
            // Any other type, including null, TemporaryCache and BizStatusCache, clears the
            // dimension, template model, common and temporary caches together with
            // LocalCacheHelper.
            log.debug(String.format("GlobalCacheServiceHelper clear all cache other trace id:%s", RequestContext.get().getTraceId()));
            CacheGenFactory.getDimMemberCacheCache().invalidateAll();
            CacheGenFactory.getTemplateModelReadCache().invalidateAll();
            CacheGenFactory.getCommonCache().invalidateAll();
            CacheGenFactory.getTemporaryCache().invalidateAll();
            LocalCacheHelper.clear();
        }
    }

    /**
     * 替换缓存
     * @param cacheType
     * @param cacheKey
     * @param value
     */
    public static void replaceCache(CacheTypeEnum cacheType, String cacheKey, Object value) {

        if (CacheTypeEnum.DimMemberCache == cacheType) {
            CacheGenFactory.getDimMemberCacheCache().replaceCache(cacheKey, value);
        } else if (CacheTypeEnum.TemplateModelReadCache == cacheType) {
            CacheGenFactory.getTemplateModelReadCache().replaceCache(cacheKey, value);
        } else if (CacheTypeEnum.CommonCache == cacheType) {
            CacheGenFactory.getCommonCache().replaceCache(cacheKey, value);
        } else {
            // Types without their own branch, including null, write to the temporary cache.
            CacheGenFactory.getTemporaryCache().replaceCache(cacheKey, value);
        }
    }

    /**
     * 获取缓存
     * @param cacheType 缓存类型
     * @return 缓存
     */
    public static ICache getCache(CacheTypeEnum cacheType) {
        if (CacheTypeEnum.DimMemberCache == cacheType) {
            return CacheGenFactory.getDimMemberCacheCache();
        } else if (CacheTypeEnum.TemplateModelReadCache == cacheType) {
            return CacheGenFactory.getTemplateModelReadCache();
        } else if (CacheTypeEnum.CommonCache == cacheType) {
            return CacheGenFactory.getCommonCache();
        } else if (CacheTypeEnum.TemporaryCache == cacheType) {
            return CacheGenFactory.getTemporaryCache();
        } else if (CacheTypeEnum.BizStatusCache == cacheType) {
            return CacheGenFactory.getBizStatusCache();
        } else if(CacheTypeEnum.TemplateAlternateFloatCache == cacheType){
            return CacheGenFactory.getTemplateAlternateFloatCache();
        }else {
            // Only these six types resolve; null or any other value throws, naming the type or
            // "null" in the message.
            throw new RuntimeException(String.format("not support cache type %s", cacheType == null ? "null" : cacheType.toString()));
        }
    }

    public static ICache getCommonCache() {
        return getCache(CacheTypeEnum.CommonCache);
    }
    public static ICache getDimMemberCache() {
        return getCache(CacheTypeEnum.DimMemberCache);
    }
    public static ICache getBizStatusCache() {
        return getCache(CacheTypeEnum.BizStatusCache);
    }

    public static <T> T getOrLoadChkCheckCache(String key,ILoader<T> loader){
        // The "chkcheckcache_" prefix separates these entries inside the temporary cache; unlike
        // getOrLoadNode no scope id is added, so they are shared across scopes.
        return CacheGenFactory.getTemporaryCache().getOrLoad("chkcheckcache_" + key.toLowerCase(Locale.ENGLISH),loader);
    }

    /**
     * 重新加载字典表缓存
     * @param modelNum 模型
     * @param dimNum 维度编码
     */
    public static void reloadLocalCache(String modelNum, String dimNum) {
        log.startWatch();
        // The dimension number is converted to its entity number, which serves as both the cache
        // key suffix and the strategy selector.
        String entityName = DimEntityNumEnum.getEntieyNumByNumber(dimNum);
        // getOrLoad runs the strategy only when the entry is absent, so this repopulates the cache
        // after an invalidation and is a plain read while the entry still exists.
        GlobalCacheServiceHelper.getOrLoadAboutDim(modelNum, entityName,
                () -> MemberQueryStrategy.getStrategy(entityName, dimNum).getAllNodes(modelNum));
        log.errorEnd(String.format("reloadLocalCache end. modelNum::%s, dimNum:: %s", modelNum, dimNum));
    }

    /**
     * Single-method loader the caches call on a miss, so callers can pass a lambda.
     */
    public interface ILoader<T>{
        public T load();
    }
}
