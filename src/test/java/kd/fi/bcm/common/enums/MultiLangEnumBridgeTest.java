/*
 * Checks that a MultiLangEnumBridge hands back its default text through loadKDString and its
 * locale string and keeps its resource id. An untranslated bridge returns the raw text and has a
 * null resource id. Enums that carry a bridge expose its label through their own getters.
 */
package kd.fi.bcm.common.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import kd.fi.bcm.common.AppEnum;
import kd.fi.bcm.common.enums.adjust.AdjustOperTypeEnum;
import kd.fi.bcm.common.enums.log.DataPermLogMultiLangEnum;

public class MultiLangEnumBridgeTest {

    @Test
    public void labelsLoadThroughTheResourceId() {
        MultiLangEnumBridge bridge = new MultiLangEnumBridge("启用", "RegReportStatusEnum_0", "fi-bcm-common");
        assertEquals("启用", bridge.loadKDString());
        assertEquals("启用", bridge.getLocaleString().getLocaleValue());
        assertEquals("RegReportStatusEnum_0", bridge.getResourceID());
        // An untranslated bridge has no resource id, so loadKDString can only return the text it
        // was given.
        MultiLangEnumBridge plain = MultiLangEnumBridge.genUnTransBridge("raw");
        assertEquals("raw", plain.loadKDString());
        assertNull(plain.getResourceID());
        // the enums that carry a bridge hand out its label
        assertEquals("合并报表", AppEnum.CM.getDesc());
        assertEquals("删除分录", AdjustOperTypeEnum.DELETEOPERATION.getNameMultiLangBridge().loadKDString());
        assertEquals("【模板导入】成员权限-分配", DataPermLogMultiLangEnum.MemberPermImport_Distribute.getOperateName());
    }
}
