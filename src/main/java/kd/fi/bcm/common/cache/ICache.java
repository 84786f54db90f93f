package kd.fi.bcm.common.cache;

import kd.fi.bcm.common.enums.CacheTypeEnum;
import kd.sdk.annotation.SdkDeprecated;

/**
 * String-keyed cache. Prefix invalidation treats keys as plain text prefixes, so key layout
 * decides what a prefix clear removes.
 */
public interface ICache {

    /**
     * 在获取不到数据后，通过 loader 回调获取
     * @param key
     * @param loader
     * @param <T>
     */
    @SdkDeprecated
    <T> T getOrLoad(String key, GlobalCacheServiceHelper.ILoader<T> loader);

    /**
     * 在没有数据的时候将返回 null
     * @param key
     * @param <T>
     */
    <T> T getIfPresent(String key);

    /**
     * 替换对应key的数据
     * @param key
     * @param v
     */
    void replaceCache(String key, Object v);

    /**
     * 替换对应key的数据
     * @param key
     * @param v
     */
    default void replaceCache(String key, Object v, boolean removeAllNode) {
        // By default removeAllNode is ignored and this behaves exactly like the two-argument
        // replaceCache. Implementations must override it to honour the flag.
        replaceCache(key, v);
    }

    /**
     * 清理 以参数key开头 的所有缓存
     * @param key
     */
    void invalidateStartsWithKey(String key);

    /**
     * 清理 参数key 对应的缓存
     * @param key
     */
    void invalidateByKey(String key);

    /**
     * 清理所有缓存
     */
    void invalidateAll();

    /**
     * 获取缓存类型
     */
    CacheTypeEnum getCacheType();

    void put(String key, Object value);

    /**
     * 清除多个key
     * @param keys
     */
    void invalidateByKeys(String... keys);
}
