/*
 * Spot-checks constant holder classes across the module, pinning lookup results, map sizes,
 * default branches and fixed texts so that a changed constant shows up here.
 */
package kd.fi.bcm.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.junit.Test;

import com.google.common.collect.Sets;

import kd.fi.bcm.common.constant.invest.InvestConstant;
import kd.fi.bcm.common.enums.adjust.AdjustSrcPageControlEnum;

public class ConstantHoldersTest {

    @Test
    public void constantHoldersAnswerAsDocumented() {
        // adjustment controls: codes 0, 1, 3 are controlled, 2 and unknown keys are not
        assertTrue(AdjustControlConstant.isBtnDataPermControl(AdjustControlConstant.ListPage, "btn_addnew"));
        assertTrue(AdjustControlConstant.isBtnDataPermControl(AdjustControlConstant.ListPage, "btn_delete"));
        assertFalse(AdjustControlConstant.isBtnDataPermControl(AdjustControlConstant.ListPage, "btn_unknown"));
        // A null page counts as not controlled rather than failing.
        assertFalse(AdjustControlConstant.isBtnDataPermControl(null, "btn_delete"));
        // The common-use report page has exactly one text control, ischeckolaporg with code 0,
        // while the list page has none.
        assertEquals(Collections.singletonMap("ischeckolaporg", 0),
                AdjustControlConstant.getTextControls(AdjustSrcPageControlEnum.CommonUseReport.getIndex()));
        assertTrue(AdjustControlConstant.getTextControls(AdjustControlConstant.ListPage).isEmpty());
        assertEquals(Integer.valueOf(0), AdjustControlConstant.getBtnControls(AdjustSrcPageControlEnum.CommonUseReport.getIndex()).get("btn_layout"));

        // process maps built from alternating keys and values
        assertEquals("IRpt", SysMembConstant.ProcessMap.get("EIRpt"));
        assertEquals("IRpt", SysMembConstant.ProcessMap.get("CS"));
        assertEquals("ERpt", SysMembConstant.transBPMap.get("Rpt"));
        assertEquals(3, SysMembConstant.transBPMap.size());
        // Two nulls are not equal for isEquals.
        assertFalse(SysMembConstant.isEquals(null, null));
        assertTrue(SysMembConstant.isEquals("CS", "CS"));

        assertEquals(Sets.newHashSet("A", "B", "E"), IntrConstant.RPT_EDITED_STATUS);
        assertEquals("Entity", IntrConstant.FIELD_ORG_NUMBER);
        assertEquals("【@往来组织】", IntrConstant.getMessageParam().get("icOrg"));
        // Row keys are the index appended to "rowkey_".
        assertEquals("rowkey_3", IntrConstant.getRowKey(3));

        // The head length is 4 for the DIM_SETTING_V2_0 setting and falls back to 3 for null.
        assertEquals(4, InvestConstant.getSheetHeadLength(InvestConstant.DIM_SETTING_V2_0));
        assertEquals(3, InvestConstant.getSheetHeadLength(null));
        // The head columns are checked in order.
        assertArrayEquals(new String[] {"股比类型", "合并节点", "投资单位", "被投资单位"}, InvestConstant.getInvSheetHead());

        assertEquals("bcm", BCMConstant.DBROUTE.getRouteKey());
        // The name and message getters are compared with their exact Chinese texts.
        assertEquals("资产负债表业务规则脚本", BCMConstant.getBS_BIZRULE_NAME());
        // Only the year and month of the preset creation time are checked, read in the default
        // time zone, so the day and time are not pinned.
        Calendar preset = new GregorianCalendar();
        preset.setTime(BCMConstant.PRESET_CREATE_TIME);
        assertEquals(2018, preset.get(Calendar.YEAR));
        assertEquals(Calendar.SEPTEMBER, preset.get(Calendar.MONTH));
        assertEquals("暂无相关数据。", MessageConstant.getNO_DATA());
    }
}
