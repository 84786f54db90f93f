/*
 * Runs product helpers against the mocks the BcmJunitNoDependenciesTest base provides: request
 * context, cached data sets, resource text, dynamic objects, tree nodes, pooled static and
 * construction mocks, account utilities and the logger factory. beforeClass must run before
 * mockRequestContext, and afterClass releases what the class set up.
 */
package kd.fi.bcm.common.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.Mockito;

import kd.bos.algo.DataType;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dc.utils.AccountUtils;
import kd.fi.bcm.common.BCMConstant;
import kd.fi.bcm.common.MessageConstant;
import kd.fi.bcm.common.adjust.AuditConfig;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberReader;
import kd.fi.bcm.common.db.DataSetUtil;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.util.DynUtils;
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
        // The mocked language reports the name "zh_CH" exactly.
        assertEquals("zh_CH", RequestContext.get().getLang().name());

        List<Object[]> values = Arrays.asList(new Object[]{"A01", 10L}, new Object[]{"A02", 20L}, new Object[]{"A03", 30L});
        String cacheId = DataSetUtil.cacheDataSet(getDataSet(values,
                getRowMeta(new String[]{"number", "amount"}, new DataType[]{DataType.StringType, DataType.LongType})));
        // Three rows are cached and (1, 5) returns two, so 1 is a zero-based start row and 5 a
        // maximum: A02 and A03 come back, and index 1 is A03 with amount 30.
        List<Row> page = DataSetUtil.getData(cacheId, 1, 5);
        assertEquals(2, page.size());
        assertEquals(Long.valueOf(30L), page.get(1).getLong("amount"));
        // the mocked ResManager answers both overloads with the text
        assertEquals("暂无相关数据。", MessageConstant.getNO_DATA());
        assertEquals("资产负债表业务规则脚本", BCMConstant.getBS_BIZRULE_NAME());

        DynamicObject row = mockDynamicObject();
        // These stub the property reads on the mock; joinString then joins "number" from each row
        // in list order, so the same row twice gives "A01,A01".
        getDynamicObjectValue(row, "entity", 9L);
        getDynamicObjectValue_String(row, "number", "A01");
        assertEquals(Long.valueOf(9L), DynUtils.getProperty(row, "entity"));
        assertEquals("A01,A01", DynUtils.joinString(",", "number", Arrays.asList(row, row)));
        IDNumberTreeNode parent = getIdNumberTreeNode(1L, "E00", "Group");
        IDNumberTreeNode child = getIdNumberTreeNode(2L, "E01", "Org");
        // Only the child's parent is stubbed, so isChild holds in one direction and not the other.
        Mockito.when(child.getParent()).thenReturn(parent);
        assertTrue(MemberReader.isChild(child, parent) && !MemberReader.isChild(parent, child));

        // The pooled static mock replaces the earlier text answer, and repeated requests for one
        // class return the same MockedStatic, as the next lines check.
        mockStaticInPool(MessageConstant.class).when(MessageConstant::getNO_DATA).thenReturn("none");
        assertEquals("none", MessageConstant.getNO_DATA());
        assertSame(mockStaticInPool(MessageConstant.class), mockStaticInPool(MessageConstant.class));
        // From here on every AuditConfig built is a mock answering model id 5, whatever
        // constructor arguments are passed.
        mockConstructionInPool(AuditConfig.class, (m, c) -> Mockito.when(m.getModelId()).thenReturn(5L));
        assertEquals(Long.valueOf(5L), new AuditConfig(1L, 2L).getModelId());
        mockAccountUtil();
        // After mockAccountUtil, the call with "2" yields an account and the call with "3" yields
        // null.
        assertNotNull(AccountUtils.getCorrectAccount("2", "1"));
        assertNull(AccountUtils.getCorrectAccount("3", "1"));
        mockBcmLogFactory();
        // After mockBcmLogFactory, the factory hands out Mockito mocks instead of real watch
        // loggers.
        assertTrue(Mockito.mockingDetails(BcmLogFactory.getWatchLogInstance(MockedBaseTest.class)).isMock());
        assertNotNull(getGlobalResourcesMock());
        assertNotNull(getGlobalAuditMock());
    }
}
