package kd.fi.bcm.common.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import kd.bos.algo.DataType;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.exception.KDBizException;
import kd.fi.bcm.common.db.DataSetUtil;
import kd.fi.bcm.common.util.UserUtils;

/** Product code run on the test base's mocks. */
public class MockedBaseTest extends BcmJunitNoDependenciesTest {

    @BeforeClass
    public static void mocks() {
        beforeClass();
        mockRequestContext();
    }

    @AfterClass
    public static void release() {
        afterClass();
    }

    @Test
    public void productCodeRunsOnTheMocks() {
        // the mocked request context answers user 0 and its language
        assertEquals(Long.valueOf(0L), UserUtils.getUserId());
        assertEquals("zh_CH", RequestContext.get().getLang().name());

        List<Object[]> values = Arrays.asList(new Object[]{"A01", 10L}, new Object[]{"A02", 20L}, new Object[]{"A03", 30L});
        String cacheId = DataSetUtil.cacheDataSet(getDataSet(values,
                getRowMeta(new String[]{"number", "amount"}, new DataType[]{DataType.StringType, DataType.LongType})));
        List<Row> page = DataSetUtil.getData(cacheId, 1, 5);
        assertEquals(2, page.size());
        assertEquals(Long.valueOf(30L), page.get(1).getLong("amount"));
        DataSetUtil.close(cacheId);
        try {
            DataSetUtil.getAllData(cacheId);
            fail("closed cache");
        } catch (KDBizException e) {
            // the message comes from the mocked ResManager
            assertEquals("结果集缓存未找到或已超时失效，请退出重新打开。", e.getMessage());
        }
        assertNotNull(getGlobalAuditMock());
    }
}
