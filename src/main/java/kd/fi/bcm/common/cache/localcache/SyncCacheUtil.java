/*
 * Keeps process-local caches in step across nodes through two clocks, and keeps a database log of
 * changed dimension members. The app cache region APP_BCM_TIME holds, per key, the last
 * invalidation time under the key plus TIME_KEY. Each local cache holds a map under the entry
 * TIME_KEY with the time this node loaded each key, and a key is stale when its local time is
 * below its app time. The one-argument overloads work on the dimension member cache's map through
 * ICache. Member ids go into bcm_membercacherecord, are read back from a cached time minus an
 * hour, and rows are deleted once older than 48 hours.
 */
package kd.fi.bcm.common.cache.localcache;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.cache.LocalMemoryCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.cache.AppCache;
import kd.bos.entity.cache.IAppCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.bcm.common.cache.ICache;
import kd.fi.bcm.common.cache.factory.CacheGenFactory;
import kd.fi.bcm.common.util.CollectionUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 本地缓存同步工具类
 */
public class SyncCacheUtil {
    public static final String APP_BCM_TIME = "_bcmCT.";
    public static final String TIME_KEY = "#time#";

    private static IAppCache getAppTimeCache(){
        return AppCache.get(APP_BCM_TIME);
    }

    /**
     * 从应用缓存中获取更新时间
     */
    public static long getTimeFromAppCache(String key) {
        // A key "x" is looked up as "x#time#".
        String timekey = key + TIME_KEY;
        String time = (String)getAppTimeCache().get(timekey, String.class);
        if(StringUtils.isNotEmpty(time)){
            return Long.parseLong(time);
        }
        // A missing time reads as 0, so a key that was never invalidated is never stale.
        return 0L;
    }

    public static void updateAppCacheTime(String key) {
        String timekey = key + TIME_KEY;
        getAppTimeCache().put(timekey, System.currentTimeMillis());
    }

    /**
     * 获取本地缓存中记录的时间
     */
    public static long getTimeFromLocalCache(LocalMemoryCache cache, String key) {
        // The local time map lives in the same cache as the data, under the literal key TIME_KEY.
        // If that entry is gone, every local time reads 0 and any key that has an app time looks
        // stale.
        if(!cache.contains(TIME_KEY)){
            return 0L;
        }
        HashMap<String, Long> timemap = (HashMap<String, Long>)cache.get(TIME_KEY);
        if(timemap == null){
            return 0L;
        }
        return timemap.getOrDefault(key, 0L);
     }

    public static void updateLocalCacheTime(LocalMemoryCache cache, String key, long cacheTime) {
        Object value = cache.get(TIME_KEY);
        if(value == null){
            value = new HashMap<String, Long>();
            cache.put(TIME_KEY, value);
        }
        ((HashMap<String, Long>)value).put(key,cacheTime);
    }

    public static long getTimeFromLocalCache(String key) {
        // getIfPresent skips the LRU and the freshness check and reads the backing cache directly.
        Map<String, Long> timeMap = (Map<String, Long>)CacheGenFactory.getDimMemberCacheCache().getIfPresent(TIME_KEY);
        if(timeMap == null){
            return 0L;
        }
        return timeMap.getOrDefault(key, 0L);
    }

    public static void updateLocalCacheTime(String key, long cacheTime) {
        ICache cache = CacheGenFactory.getDimMemberCacheCache();
        // The map is written back with put, which also stamps TIME_KEY's own local time and places
        // the map in the calling thread's LRU.
        Map<String, Long> timeMap = (Map<String, Long>)cache.getIfPresent(TIME_KEY);
        if(timeMap == null){
            timeMap = new HashMap<>(16);
        }
        timeMap.put(key, cacheTime);
        cache.put(TIME_KEY, timeMap);
    }

    /**
    * 是否是增量缓存
    */
    public static boolean isIncrementCache(String entityName){
        // Only the entity bcm_icmembertree counts as incremental.
        return "bcm_icmembertree".equals(entityName);
      }

    public static void saveMemberCache(Long modelId, Long dimId, Set<Long> ids){
        // Saves nothing when CollectionUtil reports the set empty.
        if(CollectionUtil.isEmpty(ids)){
            return;
        }
        List<DynamicObject> members = new ArrayList<>(ids.size());
        // Every row in one call shares the same creator and the same creation time.
        long userId = RequestContext.get().getCurrUserId();
        Date now = TimeServiceHelper.now();
        ids.forEach(id -> {
            DynamicObject newObj = BusinessDataServiceHelper.newDynamicObject("bcm_membercacherecord");
            newObj.set("model", modelId);
            newObj.set("dimension", dimId);
            newObj.set("member", id);
            newObj.set("creator", userId);
            newObj.set("createtime", now);
            members.add(newObj);
        });
        
        SaveServiceHelper.save(members.toArray(new DynamicObject[0]));
    }
    
    public static DynamicObjectCollection queryMemberCache(Long modelId, Long dimId, String cacheKey){
        // With no stored time, cacheTime is 0 and the filter starts an hour before the epoch, so
        // all records match. With cacheTime 10,000,000 ms, the filter starts at 6,400,000 ms.
        long cacheTime = getTimeFromLocalCache(cacheKey);
        QFilter filter = new QFilter("model","=", modelId);
        filter.and(new QFilter("dimension", "=", dimId));

        //缓存时间往前减1小时同步，避免节点开始的遗失
        Date modifyTime = new Date(cacheTime - 3600*1000);
        filter.and(new QFilter("createtime", ">=", modifyTime));
        return QueryServiceHelper.query("bcm_membercacherecord", "member", filter.toArray());
    }

    /**
     * 删除48小时之前的成员缓存记录
     */
    public static void removeMemberCache(String modelNum, String  dimNum){
        QFilter filter = new QFilter("model.number","=", modelNum);
        filter.and(new QFilter("dimension.number", "=", dimNum));
        // The cutoff is 48*3600*1000 = 172,800,000 ms. This fits in an int, so the product does
        // not overflow.
        filter.and(new QFilter("createtime", "<=", new Date(System.currentTimeMillis() - 48*3600*1000)));
        DeleteServiceHelper.delete("bcm_membercacherecord",filter.toArray());
    }
}
