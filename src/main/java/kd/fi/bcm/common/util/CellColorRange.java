/*
 * Holds a rectangular cell range as start row and column plus row and column counts, and turns
 * ranges into maps for front-end rendering. The four-argument constructor takes inclusive end
 * coordinates and converts them to counts. The setters store their values as given, without that
 * check.
 */
package kd.fi.bcm.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.bcm.spread.domain.view.js.SpreadProperties;

/**
 * 单元格锁定范围
 */
public class CellColorRange {

    private int r;

    private int c;

    private int rc;

    private int cc;

    /**
     * Leaves all four values at 0.
     */
    public CellColorRange() {
    }

    public CellColorRange(int r, int c, int rc, int cc){
        // Example: (2, 3, 4, 3) gives r 2, c 3, rc 3 and cc 1. An end before its start throws a
        // RuntimeException with a localized message.
        if(r<=rc && c<=cc){
            this.r = r;
            this.c = c;
            this.rc = rc - r + 1;
            this.cc = cc - c + 1;
        }else{
            throw new RuntimeException(ResManager.loadKDString("行或列范围设置无效","CellColorRange_0","fi-bcm-common"));
        }
    }

    /**
     * 将锁定范围封装为单元格的List，用于前端渲染锁定效果
     */
    public static List<Map<String, Object>> transToCellMaps(List<CellColorRange> cellLockList) {
        // Produces one map per range, in list order. A null list throws NullPointerException.
        List<Map<String, Object>> cells = new ArrayList<>(16);
        for ( CellColorRange range : cellLockList){
            cells.add(packRangeFeature(range));
        }
        return cells;
    }

    /**
     * Keys come from SpreadProperties.GetRangeValues. The values are the start row and column and
     * the row and column counts.
     */
    public static Map<String, Object> packRangeFeature(CellColorRange colorRange){
        // 组织单元格颜色信息
        Map<String,Object> feature = new HashMap<>();
        feature.put(SpreadProperties.GetRangeValues.R.k(), colorRange.r);
        feature.put(SpreadProperties.GetRangeValues.C.k(), colorRange.c);
        feature.put(SpreadProperties.GetRangeValues.RC.k(), colorRange.rc);
        feature.put(SpreadProperties.GetRangeValues.CC.k(), colorRange.cc);
        return  feature;
    }

    public int getR() {
        return r;
    }

    public int getC() {
        return c;
    }

    public int getRc() {
        return rc;
    }

    public int getCc() {
        return cc;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public void setCc(int cc) {
        this.cc = cc;
    }


}
