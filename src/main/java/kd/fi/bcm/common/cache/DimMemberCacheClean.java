/*
 * Defers dimension member cache cleanup to the end of a thread's unit of work. setCacheParams
 * records the model, dimension keys, mode and the current RequestContext in a per-thread instance,
 * and close later runs the cleanup under that context. For each recorded key it bumps the sync
 * cache time, then either reloads an incrementally cached dimension or invalidates the exact or
 * prefixed entry, and finally discards the thread's instance.
 */
package kd.fi.bcm.common.cache;

import java.util.HashSet;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.util.ThreadLocals;
import kd.fi.bcm.common.cache.factory.CacheGenFactory;
import kd.fi.bcm.common.cache.localcache.SyncCacheUtil;
import kd.fi.bcm.common.enums.DimEntityNumEnum;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;
import kd.fi.bcm.common.util.RequestContextUtil;
import kd.fi.bcm.common.util.ThrowableHelper;
import kd.fi.bcm.fel.common.StringUtils;

public class DimMemberCacheClean implements AutoCloseable{

    private static final WatchLogger log = BcmLogFactory.getWatchLogInstance(true, DimMemberCacheClean.class);

    private final static ThreadLocal<DimMemberCacheClean> threadLocals = ThreadLocals.create(DimMemberCacheClean::new);

    private RequestContext context;
    private String modelNum;
    //使用Set，同一线程中可能要清理多个维度的缓存
    private Set<String> dimKeys = new HashSet<>(16);
    //是否精准清理
    private boolean isFixKey;

    private static DimMemberCacheClean current() {
        return threadLocals.get();
    }

    /**
     * Keys accumulate across calls, but modelNum, isFixKey and context are overwritten, so every
     * recorded key is cleaned under the latest call's values; registering one key as fixed and
     * then another as prefix cleans both by prefix.
     */
    public static void setCacheParams(String modelNum, String dimKey, boolean isFixKey) {
        DimMemberCacheClean memberCache = current();
        memberCache.modelNum = modelNum;
        memberCache.dimKeys.add(dimKey);
        memberCache.isFixKey = isFixKey;
        memberCache.context = RequestContext.get();
        threadLocals.set(memberCache);
    }

    @Override
    public void close() throws Exception {
        // context is only set by setCacheParams, so a thread that registered nothing returns here.
        if(context == null){
            return;
        }
        RequestContext currentCtx = RequestContext.get();
        // A context without an account id counts as missing and is replaced by a copy of the
        // recorded one; afterwards the original, possibly null, context is restored.
        boolean isNotExistRqc = currentCtx == null || currentCtx.getAccountId() == null;
        if(isNotExistRqc){
            RequestContext.copyAndSet(context);
        }
        reloadMemberCache();
        RequestContext.set(currentCtx);
    }


    /**
     * 重新加载成员缓存
     */
    private void reloadMemberCache() {
        if(context== null || StringUtils.isEmpty(modelNum) || dimKeys.isEmpty()){
            log.error("reloadDimensionCache fail,params is null.");
            return;
        }
        dimKeys.forEach(dimKey->{
            try {
                // Each key runs in its own try block, so a failure for one dimension is logged and
                // the remaining keys are still processed.
                RequestContextUtil.runWithCtx(context, c-> {
                    String cacheKey = GlobalCacheServiceHelper.packAboutDimCacheKey(modelNum, dimKey);
                    // 更新缓存时间
                    SyncCacheUtil.updateAppCacheTime(cacheKey);
                    if(SyncCacheUtil.isIncrementCache(dimKey)){
                        log.error(String.format("reloadDimensionCache start,model number:%s,cache key:%s", modelNum,cacheKey));
                        GlobalCacheServiceHelper.reloadLocalCache(modelNum, DimEntityNumEnum.getNumberByEntieyNum(dimKey));
                    } else if (isFixKey) {
                        CacheGenFactory.getDimMemberCacheCache().invalidateByKey(cacheKey);
                    } else {
                        CacheGenFactory.getDimMemberCacheCache().invalidateStartsWithKey(cacheKey);
                    }
                });
            }catch (Exception ex){
                log.error(String.format("reloadDimensionCache fail,model number:%s,caused by:%s", modelNum,ThrowableHelper.toString(ex)));
            }
        });
        // Clears the per-thread instance so the next registration on this thread starts with an
        // empty key set.
        threadLocals.remove();
    }
}
