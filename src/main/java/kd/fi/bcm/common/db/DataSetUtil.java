/*
 * Wraps the Algo cache for DataSet results: cacheDataSet stores a data set and returns its cache
 * id, getData and getAllData read rows back by that id, and close removes the cache. Callers must
 * cache first, read with the returned id, and call close when done. A main method runs a sample
 * query, then reads two pages of 100 rows.
 */
package kd.fi.bcm.common.db;

import java.util.List;

import kd.bos.algo.Algo;
import kd.bos.algo.AlgoException;
import kd.bos.algo.CacheHint;
import kd.bos.algo.CachedDataSet;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;

public class DataSetUtil {

    /**
     * Shared logger; getAllData uses it to record a failed cache lookup before it throws.
     */
    protected static WatchLogger log = BcmLogFactory.getWatchLogInstance(true, DataSetUtil.class);
    /**
     * 根据算法DataSet　cache　数据，返回cache ID.
     *
     * @param ds
     * @return
     */
    public static String cacheDataSet(DataSet ds) {
        CacheHint hint = new CacheHint();
        // The cache expires after this timeout, after which lookups by its id fail and getAllData
        // reports the cache as missing or expired.
        hint.setTimeout(3600000L);
        // Returns the cache id only, so callers keep the id and use it later for paging and for
        // close.
        CachedDataSet cachedDataSet = ds.cache(hint);
        return cachedDataSet.getCacheId();
    }

    /**
     * 根据cacheID 和分页index 取出cache数据
     *
     * @param cacheId
     * @param startIndex
     * @param length
     * @return
     */
    public static List<Row> getData(String cacheId, int startIndex, int length) {
        // Pages by start index and length, so startIndex 100 with length 100 returns rows 100
        // through 199; unlike getAllData, a failed lookup is not caught here.
        CachedDataSet cachedDataSet = Algo.getCacheDataSet(cacheId);
        return cachedDataSet.getList(startIndex, length);
    }

    public static List<Row> getAllData(String cacheId) {
        try {
            CachedDataSet cachedDataSet = Algo.getCacheDataSet(cacheId);
            // Reads from row 0 for getRowCount rows, so the whole cached result comes back in one
            // list.
            return cachedDataSet.getList(0, cachedDataSet.getRowCount());
        } catch (AlgoException e) {
            log.error(e);
            throw new KDBizException(ResManager.loadKDString("结果集缓存未找到或已超时失效，请退出重新打开。","DataSetUtil_1","fi-bcm-common",new Object[0]));
        }
    }

    /**
     * 销毁cache
     *
     * @param cacheId
     */
    public static void close(String cacheId) {
        // Frees the cache for this id; later reads with the same id go through the failed lookup
        // path.
        Algo.removeCacheDataSet(cacheId);
    }

    /**
     * Runs one query, caches it, then reads the first two pages of 100 rows each.
     */
    public static void main(String[] args) {
        DataSet ds = QueryServiceHelper.queryDataSet("", "bcm_accountmembertree", "number,id",
                new QFilter[]{new QFilter("model", "=", 1615336513585820672L)}, null);
        String is = cacheDataSet(ds);
        getData(is, 0, 100);
        getData(is, 100, 100);

    }

}
