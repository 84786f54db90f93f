/*
 * Converts map-shaped adjust data into bcm_rptadjust head and bcm_rptadjustdata entry
 * DynamicObjects. Head and entry fields are copied by walking the entity's field names. The head's
 * id is kept or generated, and its spreadmembentry and commembentry maps become collection rows.
 * Any failure while copying is rethrown as a KDBizException naming the row, field and value, with
 * a message that has no row number when row is negative.
 */
package kd.fi.bcm.common.adjust;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.bcm.common.Pair;
import kd.fi.bcm.common.util.GlobalIdUtil;

/**
 * 调整数据解析器
 */
public class AdjustModelParser {

    /**
     * Returns the heads in input order plus a map from head id to its entries. For example, when
     * the second head has three entries, they are built with row 2 and subRow 1 to 3. If two heads
     * share an id, the later entry list replaces the earlier one in the map, while both heads stay
     * in the list.
     */
    public static Pair<List<DynamicObject>, Map<Long, List<DynamicObject>>> convertMapForDynamic(List<Map<String, Object>> lists) {
        List<DynamicObject> headList = new ArrayList<>(lists.size());
        Map<Long, List<DynamicObject>> dataMaps = new HashMap<>(lists.size());
        for (int i = 0; i < lists.size(); i++) {
            // i + 1 gives a 1-based row for error messages, which never makes it negative.
            DynamicObject adjustDy = createAdjustHead(lists.get(i), i + 1);
            List<Map<String, Object>> adjustDatas = (List<Map<String, Object>>) lists.get(i).getOrDefault("adjustDatas", Collections.emptyList());
            List<DynamicObject> bodys = new ArrayList<>(adjustDatas.size());
            for (int j = 0; j < adjustDatas.size(); j++) {
                DynamicObject datady = createAdjustBody(adjustDatas.get(j), (i + 1), (j + 1));
                datady.set("adjust", adjustDy);
                bodys.add(datady);
            }
            headList.add(adjustDy);
            // The id is read after createAdjustHead has set it, so generated ids key the map too.
            dataMaps.put(adjustDy.getLong("id"), bodys);
        }
        return Pair.onePair(headList, dataMaps);
    }

    /**
     * 生成调整单据头
     *
     * @param data 头字段对象
     * @param row  当前行
     * @return 调整单据头
     */
    public static DynamicObject createAdjustHead(Map<String, Object> data, int row) {
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType("bcm_rptadjust");
        DynamicObject adjustDy = new DynamicObject(dataEntityType);
        // Declared outside the try so the catch can report the last field and value that were
        // tried.
        String curfield = null;
        Object val = null;
        try {
            // Only the entity's own fields are read from the map, so extra map keys are ignored,
            // and null values are skipped so those fields keep their defaults.
            for (String field : dataEntityType.getAllFields().keySet()) {
                curfield = field;
                val = data.get(field);
                if (val != null) {
                    adjustDy.set(field, val);
                }
            }
            // The id is set explicitly after the field loop, either from the map or from a new
            // global id.
            if (data.get("id") == null) {
                adjustDy.set("id", GlobalIdUtil.genGlobalLongId());
            } else {
                adjustDy.set("id", data.get("id"));
            }
            // 维度页签和跨维度页签
            for (String field : Arrays.asList("spreadmembentry", "commembentry")) {
                curfield = field;
                DynamicObjectCollection cols = adjustDy.getDynamicObjectCollection(field);
                val = data.get(field);
                if (val == null) {
                    continue;
                }
                // Unlike head fields, every key of a page map is set on the row without being
                // checked against the row type.
                for (Map<String, Object> pageMap : (Collection<Map<String, Object>>) val) {
                    DynamicObject dy = cols.addNew();
                    pageMap.forEach((k, v) -> dy.set(k, v));
                }
            }
        } catch (Exception e) {
            // With a negative row the format string starts at %2$s, so the row argument is not
            // shown.
            if (row < 0) {
                throw new KDBizException(String.format(ResManager.loadKDString("分录字段%2$s转换值“%3$s”错误：%4$s。", "AdjustRecordHelper_12", "fi-bcm-business", new Object[0]), row, curfield, val, e.getMessage()));
            } else {
                throw new KDBizException(String.format(ResManager.loadKDString("第%1$d条分录字段%2$s转换值[%3$s]错误:%4$s", "AdjustRecordHelper_10", "fi-bcm-business", new Object[0]), row, curfield, val, e.getMessage()));
            }
        }

        return adjustDy;
    }

    /**
     * 生成分录
     *
     * @param data 单据体对象
     * @param row  第几个单据
     * @param subRow 单据体第几行
     * @return 单据体
     */
    public static DynamicObject createAdjustBody(Map<String, Object> data, int row, int subRow) {
        // Entry fields are copied as in createAdjustHead, but no id is assigned here.
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType("bcm_rptadjustdata");
        DynamicObject adjustData = new DynamicObject(dataEntityType);
        String curfield = null;
        Object val = null;
        try {
            for (String field : dataEntityType.getAllFields().keySet()) {
                curfield = field;
                val = data.get(field);
                if (val != null) {
                    adjustData.set(field, val);
                }
            }
        } catch (Exception e) {
            // With a negative row the message starts at %3$s and leaves out both row and subRow.
            if (row < 0) {
                throw new KDBizException(String.format(ResManager.loadKDString("分录的明细字段%3$s转换值“%4$s”错误：%5$s。", "AdjustRecordHelper_13", "fi-bcm-business", new Object[0]), row, subRow, curfield, val, e.getMessage()));
            } else {
                throw new KDBizException(String.format(ResManager.loadKDString("第%1$d条分录的明细第%2$d列字段%3$s转换值[%4$s]错误:%5$s", "AdjustRecordHelper_11", "fi-bcm-business", new Object[0]), row, subRow, curfield, val, e.getMessage()));
            }
        }
        return adjustData;
    }

}
