/*
 * Saves a model with five accounts and caches a query result sorted by number with DataSetUtil. It
 * reads the result in pages and whole, then closes the cache and expects the next read to fail
 * with a KDBizException.
 */
package kd.fi.bcm.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class DataSetUtilTest {

    @Test
    public void cachedPagedAndClosed() {
        DynamicObject model = BusinessDataServiceHelper.newDynamicObject("bcm_model");
        model.set("number", "DSU");
        SaveServiceHelper.save(new DynamicObject[]{model});
        List<DynamicObject> accounts = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            DynamicObject a = BusinessDataServiceHelper.newDynamicObject("bcm_accountmembertree");
            a.set("model", model);
            a.set("number", "A0" + i);
            accounts.add(a);
        }
        SaveServiceHelper.save(accounts.toArray(new DynamicObject[0]));

        // Sorting by number fixes the row order as A01 to A05, which the page checks depend on.
        String cacheId = DataSetUtil.cacheDataSet(QueryServiceHelper.queryDataSet("", "bcm_accountmembertree",
                "number,id", new QFilter[]{new QFilter("model", "=", model.getPkValue())}, "number"));
        // getData takes a zero-based start and a count: start 0 with count 2 gives A01 and A02,
        // while start 4 with count 2 gives only A05 because just five rows exist.
        List<Row> page1 = DataSetUtil.getData(cacheId, 0, 2);
        List<Row> page3 = DataSetUtil.getData(cacheId, 4, 2);
        assertEquals(2, page1.size());
        assertEquals("A02", page1.get(1).getString("number"));
        assertEquals(1, page3.size());
        assertEquals("A05", page3.get(0).getString("number"));
        assertEquals(5, DataSetUtil.getAllData(cacheId).size());

        // After close the id is unknown, so reading it throws with the localized message rather
        // than returning an empty list.
        DataSetUtil.close(cacheId);
        try {
            DataSetUtil.getAllData(cacheId);
            fail("closed cache");
        } catch (KDBizException e) {
            assertEquals("结果集缓存未找到或已超时失效，请退出重新打开。", e.getMessage());
        }
    }
}
