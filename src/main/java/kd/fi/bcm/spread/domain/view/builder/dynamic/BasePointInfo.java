/*
 * Describes one floating (dynamic) area of a spreadsheet report: its "start:end" range string, its
 * direction, the dimension lines inside it, and its display options. Most options come as a pair
 * of getters. The one without arguments returns this object's value and fills in a default lazily.
 * The one taking a PositionInfo returns this object's value only when floatConfigSetting is PART,
 * and otherwise defers to the enclosing position. adjustRange rewrites the range when the sheet
 * shifts, reCollectUsedSeq rebuilds usedSeq by scanning the sheet, and getFloatKey builds the keys
 * both of them use. Equality and the hash code depend only on the current range string.
 */
package kd.fi.bcm.spread.domain.view.builder.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.fi.bcm.common.util.ExcelUtils;
import kd.fi.bcm.common.util.RangeModel;
import kd.fi.bcm.common.util.SpreadAreaUtil;
import kd.fi.bcm.common.util.ToStringHelper;
import kd.fi.bcm.spread.domain.Cell;
import kd.fi.bcm.spread.domain.view.Sheet;
import kd.fi.bcm.spread.domain.view.SpreadManager;
import kd.fi.bcm.spread.domain.view.builder.PositionInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.event.AdjustRangeEvent;
import kd.fi.bcm.spread.domain.view.builder.dynamic.event.IAdjustRange;
import kd.fi.bcm.spread.model.IDimMember;
import kd.fi.bcm.spread.util.SpecialCellObjectUtil;
import kd.sdk.annotation.SdkDeprecated;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class BasePointInfo implements Serializable, IAdjustRange {
    private static final long serialVersionUID = 1L;
    /**
     * Only DIRECT_H is ever tested, through isDirectHoriz, so any other direction value is treated
     * as vertical by reCollectUsedSeq and getDataArea.
     */
    public static final int DIRECT_N = 0;
    // 向右展示
    public static final int DIRECT_H = 1;
    public static final int DIRECT_V = 2;
    /**
     * Expected as "start:end", for example "B3:F10". adjustRange, reCollectUsedSeq and getDataArea
     * split it on ':' and read both parts.
     */
    private String dynaRange;
    // 当第一次进行分析时,保留原始数据
    private String originaldynaRange;
    // 方向
    private int direct = 2;
    /**
     * The order of these lines fixes the slot order of the keys built by getFloatKey.
     */
    private List<BasePointInnerLineInfo> lines = new ArrayList<>(3);
    // 固定维度及成员对应的当前行或列
    private Map<Integer, List<IDimMember>> fixMemberPosition = new HashMap<>(16);
    // key: 浮动维度成员的string数组, value: 已使用的序时簿成员编码
    private Map<String, List<String>> usedSeq = new HashMap<>(16);

    /**
     * Each entry is read through the key "orderby" as an Integer and "memshowone" as a Boolean.
     */
    private List<Map<String, Object>> topSettingOrder = new ArrayList<>(16);

    public List<Integer> getZeroSetting() {
        if (zeroSetting == null) {
            zeroSetting = new ArrayList<>(16);
        }
        return zeroSetting;
    }

    // 获取最终的数据参数
    public List<Integer> getZeroSetting(PositionInfo pos) {
        // In PART mode this returns the local list, created on first use. Otherwise it returns the
        // PositionInfo's list, so any changes the caller makes land there.
        if (this.getFloatConfigSetting().getIndex() == PositionInfo.FloatConfigSetting.PART.getIndex()) {
            if (zeroSetting == null) {
                zeroSetting = new ArrayList<>(16);
            }
            return zeroSetting;
        } else {
            return pos.getZeroSetting();
        }
    }

    // 为0时不显示
    private List<Integer> zeroSetting = new ArrayList<>(16);

    private Map<Integer, String> originFormulaByCellPosition;

    public Map<Integer, String> getOriginFormulaByCellPosition() {
        if (originFormulaByCellPosition == null) {
            originFormulaByCellPosition = new HashMap<>(16);
        }
        return originFormulaByCellPosition;
    }

    public void setOriginFormulaByCellPosition(Map<Integer, String> originFormulaByCellPosition) {
        this.originFormulaByCellPosition = originFormulaByCellPosition;
    }

    public List<Map<String, Object>> getTopSettingOrder() {
        if (topSettingOrder == null) {
            topSettingOrder = new ArrayList<>(10);
        }
        return topSettingOrder;
    }

    /**
     * Uses the first entry whose orderby matches. No match, or a match without a memshowone value,
     * yields false.
     */
    public boolean isTopSettingOrder_memShowOne(int orderBy) {
        for (Map<String, Object> map : getTopSettingOrder()) {
            if (map.get("orderby") != null && orderBy == (Integer) map.get("orderby")) {
                return map.get("memshowone") == null ? false : (boolean) map.get("memshowone");
            }

        }
        return false;
    }

    /**
     * Collects the orderby of each entry whose memshowone is true, keeping list order and any
     * duplicates.
     */
    public List<Integer> getTopSettingOrder_memShowOnce() {
        List<Integer> showOnce = new ArrayList<Integer>(16);
        for (Map<String, Object> map : getTopSettingOrder()) {
            if (map.get("orderby") != null && map.get("memshowone") != null) {
                if ((boolean) map.get("memshowone") == true) {
                    showOnce.add((Integer) map.get("orderby"));
                }

            }
        }
        return showOnce;
    }

    public void setTopSettingOrder(List<Map<String, Object>> topSettingOrder) {
        this.topSettingOrder = topSettingOrder;
    }

    /**
     * Replaces the list instead of clearing it, so a list obtained earlier from getTopSettingOrder
     * keeps its old contents.
     */
    public void removeTopSettingOrder() {
        this.topSettingOrder = new ArrayList<>(16);
    }

    /**
     * The original range starts equal to the current one. setDynaRange and adjustRange change only
     * the current range, so the original keeps the first value.
     */
    public BasePointInfo(String dynaRange, int direct) {
        super();
        this.dynaRange = dynaRange;
        this.originaldynaRange = dynaRange;
        this.direct = direct;
    }

    public String getOriginalDynaRange() {
        return originaldynaRange;
    }

    public void setOriginalDynaRange(String originaldynaRange) {
        this.originaldynaRange = originaldynaRange;
    }

    /*
     * 设置数据区域
     */
    public void setDynaRange(String dynaRange) {
        this.dynaRange = dynaRange;
    }

    /*
     * 获取当前数据区域
     */
    @SdkDeprecated
    public String getDynaRange() {
        return dynaRange;
    }

    public int getDirect() {
        return direct;
    }

    public void clearBasePointInnerLineInfo() {
        this.lines.clear();
    }

    public void clearFixMemberPosition() {
        this.fixMemberPosition.clear();
    }

    // 浮动成员显示方式
    private PositionInfo.FloatMemDisplayPattern floatMemDisplayPattern;

    public PositionInfo.FloatMemDisplayPattern getFloatMemDisplayPattern() {
        if (floatMemDisplayPattern == null) {
            floatMemDisplayPattern = PositionInfo.FloatMemDisplayPattern.NAME;
        }
        return floatMemDisplayPattern;
    }

    // 获取最终的填报参数
    public PositionInfo.FloatMemDisplayPattern getFloatMemDisplayPattern(PositionInfo p) {
        // PART mode returns the raw field, which can be null. The getter without arguments would
        // substitute NAME instead.
        if (this.getFloatConfigSetting().getIndex() == PositionInfo.FloatConfigSetting.PART.getIndex()) {
            return floatMemDisplayPattern;
        } else {
            return p.getFloatMemDisplayPattern();
        }
    }

    public void setFloatMemDisplayPattern(PositionInfo.FloatMemDisplayPattern floatMemDisplayPattern) {
        this.floatMemDisplayPattern = floatMemDisplayPattern;
    }

    // 公司浮动时是否自动转换
    public PositionInfo.MyCompanyAutoConvent myCompanyAutoConvent;

    public PositionInfo.MyCompanyAutoConvent getMyCompanyAutoConvent() {
        if (this.myCompanyAutoConvent == null) {
            this.myCompanyAutoConvent = PositionInfo.MyCompanyAutoConvent.NO;
        }
        return this.myCompanyAutoConvent;
    }

    public void setMyCompanyAutoConvent(PositionInfo.MyCompanyAutoConvent myCompanyAutoConvent) {
        this.myCompanyAutoConvent = myCompanyAutoConvent;
    }

    // 获取最终的填报参数
    public PositionInfo.MyCompanyAutoConvent getMyCompanyAutoConvent(PositionInfo p) {
        // Unlike the display pattern, PART mode goes through the defaulting getter here, so null
        // comes back as NO.
        if (this.getFloatConfigSetting().getIndex() == PositionInfo.FloatConfigSetting.PART.getIndex()) {
            return this.getMyCompanyAutoConvent();
        } else {
            return p.getMyCompanyAutoConvent();
        }
    }

    // 浮动表样引用显示
    private Boolean isShowFolatText = true;

    public Boolean getShowFolatText() {
        if (isShowFolatText == null) // 默认显示
        {
            isShowFolatText = true;
        }
        return isShowFolatText;
    }

    // 获取最终的填报参数
    // 报表中显示浮动成员时，始终返回true
    public Boolean getShowFloatText(PositionInfo p, boolean isReport) {
        // For reports, once the effective show-float-member flag is true, the text is always shown
        // whatever the other settings say.
        if (this.getShowFloatMember(p) && isReport) {
            return true;
        }
        if (this.getFloatConfigSetting().getIndex() == PositionInfo.FloatConfigSetting.PART.getIndex()) {
            // Returns the raw field, which is null if a caller stored null.
            return isShowFolatText;
        } else {
            return p.getShowFolatText();
        }
    }

    public void setShowFolatText(Boolean showFolatText) {
        this.isShowFolatText = showFolatText;
    }

    // 获取最终的填报参数
    // 报表中显示浮动成员时，始终返回true
    public Boolean getShowFloatNullOrZero(PositionInfo p, boolean isReport) {
        if (this.getShowFloatMember(p) && isReport) {
            return true;
        }
        if (this.getFloatConfigSetting().getIndex() == PositionInfo.FloatConfigSetting.PART.getIndex()) {
            return isShowFolatNullOrZero;
        } else {
            return p.getShowFolatNullOrZero();
        }
    }

    // 浮动为空或为零不显示
    public Boolean getShowFolatNullOrZero() {
        if (isShowFolatNullOrZero == null) {
            isShowFolatNullOrZero = false;
        }
        return isShowFolatNullOrZero;
    }

    public void setShowFolatNullOrZero(Boolean showFolatNullOrZero) {
        this.isShowFolatNullOrZero = showFolatNullOrZero;
    }

    /**
     * Although this field is declared after its getters, field initializers still run before the
     * constructor body, so the default is false.
     */
    private Boolean isShowFolatNullOrZero = false;
    // 显示浮动成员
    private Boolean isShowFloatMember = false;

    public Boolean getShowFloatMember() {
        if (isShowFloatMember == null) // 默认不显示
        {
            isShowFloatMember = false;
        }
        return isShowFloatMember;
    }

    // 获取最终的填报参数
    public Boolean getShowFloatMember(PositionInfo p) {
        if (this.getFloatConfigSetting().getIndex() == PositionInfo.FloatConfigSetting.PART.getIndex()) {
            return isShowFloatMember;
        } else {
            return p.getShowFloatMember();
        }
    }

    public void setShowFloatMember(Boolean showFloatMember) {
        this.isShowFloatMember = showFloatMember;
    }

    // 整体设置或局部设置
    private PositionInfo.FloatConfigSetting floatConfigSetting;

    public PositionInfo.FloatConfigSetting getFloatConfigSetting() {
        if (floatConfigSetting == null) {
            floatConfigSetting = PositionInfo.FloatConfigSetting.TOTAL;
        }
        return floatConfigSetting;
    }

    public PositionInfo.FloatConfigSetting getFloatConfigSetting(PositionInfo p) {
        // In PART mode the own setting is returned, which here is always PART. Otherwise the
        // position's setting wins.
        if (this.getFloatConfigSetting().getIndex() == PositionInfo.FloatConfigSetting.PART.getIndex()) {
            return floatConfigSetting;
        } else {
            return p.getFloatConfigSetting();
        }
    }

    public void setFloatConfigSetting(PositionInfo.FloatConfigSetting floatConfigSetting) {
        this.floatConfigSetting = floatConfigSetting;
    }

    /*
     * 添加BasePointInnerLineInfo
     */
    public void addBasePointInnerLineInfo(BasePointInnerLineInfo line) {
        this.lines.add(line);
    }

    /*
     * 获取LINE集合
     */
    public List<BasePointInnerLineInfo> getBasePointInnerLineInfo() {
        return this.lines;
    }

    /*
     * 方法已经废弃
     */
    @SdkDeprecated
    public boolean isDirectHoriz() {
        return this.direct == DIRECT_H;
    }

    /*
     *已废弃的方法
     */
    @Deprecated
    public void setDirect(int direct) {
        this.direct = direct;
    }

    public Map<Integer, List<IDimMember>> getFixMemberPosition() {
        return this.fixMemberPosition;
    }

    /*
     * 添加固定成员行标位置 position 所在行
     */
    public void addFixMemberPosition(Integer position, List<IDimMember> members) {
        this.fixMemberPosition.put(position, members);
    }

    public void setFixMemberPosition(Map<Integer, List<IDimMember>> fixMemberPosition) {
        this.fixMemberPosition = fixMemberPosition;
    }

    @Override
    public String toString() {
        return ToStringHelper.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The hash follows dynaRange alone, so an instance held in a hash-based collection must be
        // re-inserted after setDynaRange or adjustRange changes its range.
        return new HashCodeBuilder().append(this.dynaRange).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof BasePointInfo)) {
            return false;
        }

        BasePointInfo oth = (BasePointInfo) obj;

        return this.dynaRange.equals(oth.dynaRange);
    }

    @Override
    public void adjustRange(AdjustRangeEvent event) {
        // The start corner is adjusted first and the end corner second. The boolean is false for
        // the start and true for the end, and both calls receive the current end cell as their
        // last argument.
        String[] splitArr = this.dynaRange.split(":");
        String startPos = doAdjustRange(event, splitArr[0], false, splitArr[1]);
        // If either corner comes back as "#", the range is replaced by the marker and the method
        // returns without combining the two corners. For example, "B3:F10" whose start yields "#"
        // becomes "B1:A1".
        if (dealSpecialRange(startPos)) {
            return;
        }
        String endPos = doAdjustRange(event, splitArr[1], true, splitArr[1]);
        if (dealSpecialRange(endPos)) {
            return;
        }
        this.dynaRange = startPos + ":" + endPos;
    }

    private boolean dealSpecialRange(String pos) {
        if ("#".equals(pos)) {//区域引用全部无效
            // The marker "B1:A1" puts its start column to the right of its end column.
            this.dynaRange = "B1:A1";
            return true;
        }
        return false;
    }

    private Object readResolve() {
        if (this.fixMemberPosition == null) {
            this.fixMemberPosition = new HashMap<>(16);
        }
        return this;
    }

    public Map<String, List<String>> getUsedSeq() {
        if (this.usedSeq == null) {
            this.usedSeq = new HashMap<>(16);
        }
        return this.usedSeq;
    }

    /**
     * Appends to the list for the key and creates that list on first use; repeated values are
     * kept.
     */
    public void setUsedSeq(String key, String seq) {
        if (this.usedSeq == null) {
            this.usedSeq = new HashMap<>(16);
        }
        if (this.usedSeq.get(key) == null) {
            List<String> set = new ArrayList<>(10);
            set.add(seq);
            this.usedSeq.put(key, set);
        } else {
            this.usedSeq.get(key).add(seq);
        }
    }

    /**
     * 重新收集已经使用的序时簿信息
     */
    public void reCollectUsedSeq(SpreadManager spread) {
        // Starts from an empty map and rebuilds it from the first sheet only, so earlier entries
        // are dropped.
        this.usedSeq = new HashMap<>(16);
        String sp = this.dynaRange.split(":")[0];
        String ep = this.dynaRange.split(":")[1];
        Sheet sheet = spread.getBook().getSheet(0);
        int startx = ExcelUtils.pos2X(sp);
        int starty = ExcelUtils.pos2Y(sp);
        int endx = ExcelUtils.pos2X(ep);
        int endy = ExcelUtils.pos2Y(ep);
        // 当分析序时簿的方向是横向时
        if (this.isDirectHoriz()) {
            for (int x = startx; x <= endx; x++) {
                Cell cell = sheet.getCell(starty, x);
                // Horizontal mode walks the columns. Each column's sequence member is read from
                // the top row of the range, and its float members are gathered down that column.
                // Columns without a "seqobject" are skipped.
                if (cell.getUserObject("seqobject") == null) {
                    continue;
                }
                IDimMember newseqmem = (IDimMember) cell.getUserObject("seqobject");
                List<IDimMember> mems = new ArrayList<>(10);
                for (int y = starty; y <= endy; y++) {
                    Cell mcell = sheet.getCell(y, x);
                    if (mcell.getMemberFromUserObject() != null) {
                        // Both explicit cell members and hidden members are included, so the key
                        // can fill slots for floated dimensions whose members are not shown.
                        mems.addAll(mcell.getMemberFromUserObject());
                    }
                    if (SpecialCellObjectUtil.getHideMembers(mcell) != null) {
                        mems.addAll(SpecialCellObjectUtil.getHideMembers(mcell));
                    }
                }
                // Columns with the same float members produce the same key, so their sequence
                // numbers build up in one list.
                String key = getFloatKey(this, mems);
                List<String> seqs = new ArrayList<>(10);
                if (this.usedSeq.get(key) != null) {
                    seqs = this.usedSeq.get(key);
                }
                seqs.add(newseqmem.getNumber());
                this.usedSeq.put(key, seqs);
            }
        } else {
            // 当分析序时簿的方向是竖向时
            for (int y = starty; y <= endy; y++) {
                // Vertical mode does the same per row: the sequence member comes from the first
                // column, and the members are gathered across the row.
                Cell cell = sheet.getCell(y, startx);
                if (cell.getUserObject("seqobject") == null) {
                    continue;
                }
                IDimMember newseqmem = (IDimMember) cell.getUserObject("seqobject");
                List<IDimMember> mems = new ArrayList<>(10);
                for (int x = startx; x <= endx; x++) {
                    Cell mcell = sheet.getCell(y, x);
                    if (mcell.getMemberFromUserObject() != null) {
                        mems.addAll(mcell.getMemberFromUserObject());
                    }
                    if (SpecialCellObjectUtil.getHideMembers(mcell) != null) {
                        mems.addAll(SpecialCellObjectUtil.getHideMembers(mcell));
                    }
                }
                String key = getFloatKey(this, mems);
                List<String> seqs = new ArrayList<>(10);
                if (this.usedSeq.get(key) != null) {
                    seqs = this.usedSeq.get(key);
                }
                seqs.add(newseqmem.getNumber());
                this.usedSeq.put(key, seqs);
            }
        }
    }

    /**
     * 拼接序时簿的key
     */
    public static String getFloatKey(BasePointInfo bs, List<IDimMember> mems) {
        // Only lines that are floated and are not sequence lines contribute. Their order in lines
        // fixes each dimension's slot.
        List<String> dim = new ArrayList<>(10);
        for (BasePointInnerLineInfo inner : bs.getBasePointInnerLineInfo()) {
            if (!inner.isSeq() && (inner.isFloated())) {
                dim.add(inner.getDimension().getNumber());
            }
        }
        String[] memslist = new String[dim.size()];
        // Members of other dimensions are ignored, a later member of the same dimension overwrites
        // an earlier one, and unfilled slots stay null. For example, with floated dimensions [E,
        // A] and members A=a1, E=e1, the key is "[e1, a1]"; with only E=e1 it is "[e1, null]".
        mems.forEach(m -> {
            String dimnum = m.getDimension().getNumber();
            if (dim.contains(dimnum)) {
                memslist[dim.indexOf(dimnum)] = m.getNumber();
            }
        });

        return Arrays.toString(memslist);
    }

    /**
     * 获取基准点下有效的区域
     */
    public RangeModel getDataArea(PositionInfo p) {
        // Without a position there is no area to intersect with, so the result is null.
        if (p == null) {
            return null;
        }
        RangeModel bpRange = SpreadAreaUtil.getRangModel(this.getDynaRange());
        RangeModel pRange = SpreadAreaUtil.getRangModel(p.getAreaRange());
        // Horizontal mode takes the columns from this range and the rows from the position area;
        // vertical mode does the reverse. For example, horizontal "C2:E2" inside the area "A1:H9"
        // gives "C1:E9".
        if (this.isDirectHoriz()) {
            String startPoint = ExcelUtils.xy2Pos(bpRange.getX_start(), pRange.getY_start());
            String endPoint = ExcelUtils.xy2Pos(bpRange.getX_end(), pRange.getY_end());
            return SpreadAreaUtil.getRangModel(startPoint + ":" + endPoint);
        } else {
            String startPoint = ExcelUtils.xy2Pos(pRange.getX_start(), bpRange.getY_start());
            String endPoint = ExcelUtils.xy2Pos(pRange.getX_end(), bpRange.getY_end());
            return SpreadAreaUtil.getRangModel(startPoint + ":" + endPoint);
        }
    }

    /**
     * Returns the hidden lines in their order within lines, as a new list.
     */
    public List<BasePointInnerLineInfo> getHideInfo() {
        List<BasePointInnerLineInfo> bls = new ArrayList<>(10);
        for (BasePointInnerLineInfo bl : lines) {
            if (bl.isIshide()) {
                bls.add(bl);
            }
        }
        return bls;
    }

    // 获取指定的维度信息
    public BasePointInnerLineInfo getInnerLineInfo(String dimNumber) {
        // Returns the first line whose dimension number matches, or null if there is none.
        for (BasePointInnerLineInfo bl : lines) {
            if (bl.getDimension().getNumber().equals(dimNumber)) {
                return bl;
            }
        }
        return null;
    }
}
