/*
 * Models one spreadsheet cell in the spread domain. It holds the cell's value in a CellData, its
 * formula and span info, and a UserObject bag of keyed attributes and dimension members, plus
 * transient row and column coordinates. Equality and hashing use only row and column, so cells
 * work as position keys in hash collections. Value writes go through setValue, which turns numbers
 * into BigDecimal-backed Variants, raises the change flag when the value differs, and can log the
 * caller's stack when the isLogCellChange parameter is on. Dimension helpers read and rewrite the
 * UserObject's member list by dimension number, and getCellField/setCellField map the cell's
 * offset inside a PositionInfo area to row and column header fields.
 */
package kd.fi.bcm.spread.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.MoreObjects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.util.StringUtils;
import kd.epm.epbs.business.paramsetting.ParamSettingServiceHelper;
import kd.fi.bcm.common.enums.DataTypeEnum;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;
import kd.fi.bcm.common.util.BCMStringUtil;
import kd.fi.bcm.common.util.ExcelUtils;
import kd.fi.bcm.common.util.RangeModel;
import kd.fi.bcm.common.util.ThrowableHelper;
import kd.fi.bcm.spread.common.util.TypeConversionUtils;
import kd.fi.bcm.spread.common.variant.Variant;
import kd.fi.bcm.spread.domain.view.builder.PositionInfo;
import kd.fi.bcm.spread.domain.view.builder.analymodel.AnalyFloatAreaInfo;
import kd.fi.bcm.spread.domain.view.builder.analymodel.CellField;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RAnalyPosInfo;
import kd.fi.bcm.spread.model.CellData;
import kd.fi.bcm.spread.model.DimMember;
import kd.fi.bcm.spread.model.Dimension;
import kd.fi.bcm.spread.model.IDimMember;
import kd.fi.bcm.spread.model.IDimension;
import kd.fi.bcm.spread.model.SpanInfo;
import kd.fi.bcm.spread.model.UserObject;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 普通Cell,其中含有Cell的坐标信息
 */
public class Cell extends Domain {
    private static final long serialVersionUID = 1L;
    /**
     * Holds the current Variant value. setCellData swaps the whole object, so every value read and
     * write after that goes to the new CellData.
     */
    private CellData cellData;

    /**
     * Shared by all cells; change traces are written at error level so they show up whatever the
     * configured threshold is.
     */
    protected static WatchLogger log = BcmLogFactory.getWatchLogInstance(true, Cell.class);

    /**
     * Kept without a leading '=' because setFormula strips it.
     */
    private String formula;
    // 跨列信息
    private SpanInfo spanInfo;

    /** 对象信息 */
    private UserObject userObject;

    /** 值是否发生了变化 */
    private boolean isChangeVal;

    /** 是否MD数据 */
    protected boolean isMdDataDomain;

    /**
     * Transient and JSON-ignored, so coordinates are not serialized; -1 means the cell has not
     * been positioned yet. Together with col it fully decides equals and hashCode.
     */
    @JsonIgnore
    private transient int row;
    @JsonIgnore
    private transient int col;

    @JsonIgnore
    private transient DataTypeEnum cellDataType;

    /**
     * Set to true by the constructor and only read through isOnRowOrColSetting in this class.
     */
    @JsonIgnore
    private transient boolean isOnRowOrColSetting;

    /**
     * A staged value that only takes effect when overrideCellDataWithNewData passes it through
     * setValue.
     */
    @JsonIgnore
    private transient Object newValue;

    /**
     * Overwritten on every hashCode call; -1 only until the first call.
     */
    @JsonIgnore
    private transient int _cachedHashCode = -1;

    /**
     * Lazily built map from dimension number to member number. Only clearMembersOfUserObject
     * resets it to null.
     */
    @JsonIgnore
    private transient Map<String, String> _cacheMemberFromUserObjectDimNumbers;

    /**
     * Every new cell starts at row -1 and col -1 with an unchanged value, so two fresh cells
     * compare equal until they are positioned.
     */
    public Cell() {
        super();
        this.userObject = new UserObject(0);
        this.isChangeVal = false;
        this.isMdDataDomain = false;
        this.row = -1;
        this.col = -1;
        this.isOnRowOrColSetting = true;

        this.cellData = new CellData();
    }

    public CellData getCellData() {
        return cellData;
    }

    /**
     * 设置坐标
     * 
     * @param row
     * @param col
     */
    public void setRowAndCol(int row, int col) {
        // Changing the position changes equals and hashCode, so a cell already stored as a key in
        // a HashMap or HashSet cannot be found there again after this call.
        this.row = row;
        this.col = col;
    }

    /**
     * 设置row
     *
     * @param row
     */
    @Deprecated
    public void setRow(int row) {
        this.row = row;
    }

    /**
     * 设置col
     *
     * @param col
     */
    @Deprecated
    public void setCol(int col) {
        this.col = col;
    }

    @Override
    public int hashCode() {
        // Throws only when both coordinates exceed 32767; one large coordinate alone passes
        // through to the hash computation.
        if (row > Short.MAX_VALUE && col > Short.MAX_VALUE) {
            throw new KDBizException(
                String.format(ResManager.loadKDString("单元格的行、列组合数量超过了最大限制数%s。", "Cell_0", "fi-bcm-common",
                        new Object[0]), Integer.MAX_VALUE));
        }
        // Shift binds tighter than XOR, so this is (row << 16) ^ col. Example: row 3, col 5 gives
        // 196608 ^ 5 = 196613. Positions whose row and col both fit in 16 bits get distinct
        // hashes.
        this._cachedHashCode = row << 16 ^ col;
        return this._cachedHashCode;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares position only; value, formula and UserObject contents play no part, matching
        // hashCode.
        return obj instanceof Cell && ((Cell)obj).row == this.row && ((Cell)obj).col == this.col;
    }

    /**
     * 此方法已删除使用
     * 
     * @param val
     * @return
     */
    @SdkDeprecated
    public boolean setValue(Object val) {
        // The value is converted first so that the type and equality checks below compare
        // normalized Variants, for example a Long against a stored BigDecimal.
        Variant temp = convert2Variant(val);

        Variant oldCellData = cellData.getData();
        // 新数据与旧数据值有变化
        boolean oldValIsNull = (oldCellData == null || oldCellData.isNull() || oldCellData.isEmpty());
        // Three triggers: blank old with non-empty new (old empty, new "abc"); non-blank old with
        // new null; or a type or value difference between the converted new value and the old one.
        if ((oldValIsNull && val != null && StringUtils.isNotEmpty(val.toString()))
                || // 新数据非空且旧数据空白
                (!oldValIsNull && val == null) || // 新数据空白
                (!oldValIsNull && (cellData.getData().getVt() != temp.getVt() || !temp.equals(oldCellData)))) { // 数据有变化;
            // The parameter is read through ThreadCache under the key isLogCellChange, with the
            // supplier querying ParamSettingServiceHelper for org 0 when the cache has no entry.
            boolean isLogCellChange =
                (boolean)ThreadCache.get("isLogCellChange", () -> ParamSettingServiceHelper
                    .getBoolean(0L, "isLogCellChange"));
            if (isLogCellChange) {
                // Prefixes 20 frames of the current thread's stack so that the code that changed
                // the cell can be found, followed by the old and new values.
                log.error(
                    ThrowableHelper.generateThreadStackTraceMessageInfo(20) + "oldvalue:" + oldCellData + "newvalue:" + val);
            }
            // setValue only ever sets the flag to true. The return value therefore means the cell
            // has changed since the flag was last cleared through setChangeVal, not just in this
            // call.
            this.isChangeVal = true;

            cellData.setData(temp);
        }
        return isChangeVal;
    }

    /**
     * 获取维度编码与成员编码的映射，内存缓存
     * 
     * @return
     */
    public Map<String, String> getMemberFromUserObjectDimNumbers() {
        // The map is built once from the member list at first call. Members with a null dimension
        // are skipped, and if two members share a dimension number the later one wins. Later edits
        // to the member list show up only after clearMembersOfUserObject clears the cache.
        if (this._cacheMemberFromUserObjectDimNumbers == null) {
            this._cacheMemberFromUserObjectDimNumbers = new HashMap<>();
            if (this.userObject.getMemberFromUserObject() != null) {
                for (IDimMember member : this.userObject.getMemberFromUserObject()) {
                    if (member.getDimension() != null) {
                        this._cacheMemberFromUserObjectDimNumbers.put(member.getDimension().getNumber(),
                            member.getNumber());
                    }
                }
            }
        }
        return this._cacheMemberFromUserObjectDimNumbers;
    }

    /**
     * BigDecimal stays as is. Long goes through the exact BigDecimal(long) constructor. Other
     * Numbers go through toString, so Double 0.1 becomes BigDecimal "0.1" rather than its binary
     * expansion. A Variant equal to Variant.encryptVariant is passed through unchanged, and every
     * other value, including other Variants, is wrapped by new Variant(Object).
     */
    private Variant convert2Variant(Object val) {
        if (val instanceof BigDecimal) {
            return new Variant((BigDecimal)val);
        } else if (val instanceof Long) {
            return new Variant(new BigDecimal((Long)val));
        } else if (val instanceof Number) {
            return new Variant(new BigDecimal(val.toString()));
        } else if (val instanceof Variant && Variant.encryptVariant.equals(val)) {
            return (Variant)val;
        }
        return new Variant(val);
    }

    /**
     * 此方法已删除使用
     * @return
     */
    @SdkDeprecated
    public Object getValue() {
        // Unlike valueToString, this does not check whether the Variant is null before
        // dereferencing it.
        return cellData.getData().getValue();
    }

    /**
     * 获得当前数据接口对象
     * 
     * @return
     */
    public Variant getVariant() {
        // May return null when the CellData holds no Variant, which valueToString handles
        // explicitly.
        return cellData.getData();
    }

    /**
     * 返回 isChangeVal.
     *
     * @return the isChangeVal if it's true means data changed
     */
    public boolean isChangeVal() {
        return isChangeVal;
    }

    /**
     * 设置 isChangeVal.
     *
     * @param isChange the isChangeVal to set
     */
    public void setChangeVal(boolean isChange) {
        // Same thread-cached parameter as setValue. Here 50 stack frames are logged, and only when
        // the flag is being set to true; clearing it is never logged.
        boolean isLogCellChange =
            (boolean)ThreadCache.get("isLogCellChange", () -> ParamSettingServiceHelper
                .getBoolean(0L, "isLogCellChange"));
        if (isLogCellChange && isChange) {
            log.error(ThrowableHelper.generateThreadStackTraceMessageInfo(50));
        }
        this.isChangeVal = isChange;
    }

    /**
     * @param cellData the cellData to set
     */
    public void setCellData(CellData cellData) {
        this.cellData = cellData;
    }

    /**
     * 根据key获取UserObject对象
     *
     * @param key
     * @return
     */
    public Object getUserObject(String key) {
        return userObject.getUserObject(key);
    }

    /**
     * 获取UserObject
     * 
     * @return
     */
    @SdkDeprecated
    public UserObject getUserObject() {
        return userObject;
    }

    /**
     * 设置UserObject对象
     *
     * @param key
     * @param val
     */
    public void setUserObject(String key, Object val) {
        userObject.setUserObject(key, val);
    }

    /**
     * 根据key删除USerObject对象
     * 
     * @param key
     */
    public void removeUserObject(String key) {
        userObject.remove(key);
    }

    /**
     * 清除所有UserObject
     */
    public void clearAllUserObject() {
        userObject.clearAllUserObject();
    }

    /**
     * 根据key获取UserObject对象
     *
     * @param key
     * @return
     */
    public <T> T getUserObject(String key, T defaultValue) {
        // Unchecked cast. A stored value of the wrong type is not caught here but fails with
        // ClassCastException where the caller uses the result. A stored null yields defaultValue.
        Object v = getUserObject(key);
        return v == null ? defaultValue : (T)v;
    }

    /**
     * 添加维度到UserObject
     * 
     * @param member
     */
    public void addDim2UserObject(IDimMember member) {
        userObject.addDim2UserObject(member);
    }

    /**
     * 添加Ext到UserObject
     * 
     * @param value
     */
    public void addExt2UserObject(Object value) {
        userObject.addExt2UserObject(value);
    }

    /**
     * 添加维度到UserObject
     * 
     * @param members
     */
    public void addDims2UserObject(List<IDimMember> members) {
        // Appends each member in list order through addDim2UserObject.
        for (IDimMember m : members) {
            addDim2UserObject(m);
        }
    }

    /**
     * UserObject中存在 维度集合更新
     * 
     * @param members
     */
    public void replaceDims2UserObject(List<IDimMember> members) {
        // Without an existing member list there is nothing to replace, and no list is created.
        if (getMemberFromUserObject() == null) {
            return;
        }
        List<IDimMember> membs = new ArrayList<>(4);
        // Keyed by dimension number. Two incoming members with the same dimension make toMap throw
        // IllegalStateException. Incoming members whose dimension is not already on the cell are
        // not added.
        Map<String, IDimMember> dim2Membs = members.stream()
                .collect(Collectors.toMap(k -> k.getDimension().getNumber(), v -> v));
        // Builds the replacement list in the cell's existing member order, taking the incoming
        // member wherever its dimension matches.
        for (int i = 0; i < getMemberFromUserObject().size(); i++) {
            Dimension dimension = (Dimension)getMemberFromUserObject().get(i).getDimension();
            if (dim2Membs.containsKey(dimension.getNumber())) {
                membs.add(dim2Membs.get(dimension.getNumber()));
            } else {
                membs.add(getMemberFromUserObject().get(i));
            }
        }

        // Clears and refills the same list object, so other holders of that list reference see the
        // updated members.
        getMemberFromUserObject().clear();;
        getMemberFromUserObject().addAll(membs);
    }

    /**
     * UserObject是否含有此维度成员
     *
     * @param members
     */
    public boolean isMembUserObjContainMember(List<IDimMember> members) {
        // Matches on dimension number only: returns true if any incoming member shares a dimension
        // with any cell member, whatever their member numbers are.
        if (getMemberFromUserObject() == null) {
            return false;
        }
        for (IDimMember member : getMemberFromUserObject()) {
            Dimension dimension = (Dimension)member.getDimension();
            for (IDimMember dimMember : members) {
                if (dimension.getNumber().equals(dimMember.getDimension().getNumber())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * UserObject是否含有此维度成员
     * 
     * @param newMember
     * @return
     */
    public boolean isMembUserObjContainMember(IDimMember newMember) {
        if (getMemberFromUserObject() == null) {
            return false;
        }
        for (IDimMember member : getMemberFromUserObject()) {
            Dimension dimension = (Dimension)member.getDimension();
            // True as soon as one cell member has the same dimension number as newMember; member
            // numbers are not compared.
            if (dimension.getNumber().equals(newMember.getDimension().getNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * UserObject中存在 维度集合更新
     * 
     * @param newMember 新的更新维度
     */
    public void replaceDims2UserObject(IDimMember newMember) {
        // Single-member form of the replacement: order is preserved, and a member whose dimension
        // is not present on the cell is not added.
        if (getMemberFromUserObject() == null) {
            return;
        }
        List<IDimMember> membs = new ArrayList<>(4);
        for (int i = 0; i < getMemberFromUserObject().size(); i++) {
            Dimension dimension = (Dimension)getMemberFromUserObject().get(i).getDimension();
            if (newMember.getDimension().getNumber().equals(dimension.getNumber())) {
                membs.add(newMember);
            } else {
                membs.add(getMemberFromUserObject().get(i));
            }
        }
        // Refills the existing list in place, as in the list-based overload.
        getMemberFromUserObject().clear();;
        getMemberFromUserObject().addAll(membs);
    }

    /**
     * 获取维度成员
     * 
     * @param dimNum
     * @return
     */
    public DimMember getMemb4UserObject(String dimNum) {
        // Returns the first member whose dimension number equals dimNum, or null if there is none
        // or no member list exists.
        if (getMemberFromUserObject() == null) {
            return null;
        }
        for (int i = 0; i < getMemberFromUserObject().size(); i++) {
            Dimension dimension = (Dimension)getMemberFromUserObject().get(i).getDimension();
            if (dimNum.equals(dimension.getNumber())) {
                return (DimMember)getMemberFromUserObject().get(i);
            }
        }
        return null;
    }

    /**
     * 获取UserObject中的维度信息
     *
     * @return the memberFromUserObject
     */
    @SdkDeprecated
    public List<IDimMember> getMemberFromUserObject() {
        // Returns the UserObject's own list, so changes made by callers change the cell. It may be
        // null.
        return userObject.getMemberFromUserObject();
    }

    /**
     * 获取格式
     * 
     * @return
     */
    public Object getCellFormatter() {
        return userObject.getUserObject("cellstyle");
    }

    /**
     * When there is no member list, this returns a new empty list that is not stored, so adding to
     * it does not change the cell.
     */
    public List<IDimMember> getNotNullMemberUserObject() {
        return userObject.getMemberFromUserObject() == null ? new ArrayList<IDimMember>(16)
                : userObject.getMemberFromUserObject();
    }

    /**
     * @return 普通维度(UserObject中) and 辅助维度
     */
    public List<IDimMember> getMemberFromUserObjectWithAssistDim() {
        // A fresh list holding the regular members first and then the assist members, so changing
        // it leaves the cell untouched.
        List<IDimMember> allDim = new ArrayList<>(4);
        List<IDimMember> defDim = getMemberFromUserObject();
        if (defDim != null) {
            allDim.addAll(defDim);
        }
        allDim.addAll(getAssistMembers());
        return allDim;
    }

    /**
     * 设置辅助维度信息
     * 
     * @param dims
     */
    public void setAssistDim(List<IDimMember> dims) {
        userObject.setAssistDim(dims);
    }

    /**
     * 设置当前单元格是否有上下文成员
     *
     * @param hasRedirectMem
     */
    public void setHasReactMember(boolean hasRedirectMem) {
        userObject.setHasRedirectMem(hasRedirectMem);
    }

    public boolean hasReactMember() {
        return userObject.hasRedirectMem();
    }

    public List<IDimMember> getAssistMembers() {
        return userObject.getAssistDim();
    }

    /**
     * 复制其他单元格的维度信息
     * 
     * @param other
     */
    public void copyDimMember2UserObject(Cell other) {
        this.userObject.copyDimMember2UserObject(other);
    }

    /**
     * 获取跨列信息
     * 
     * @return
     */
    public SpanInfo getSpanInfo() {
        return spanInfo;
    }

    /**
     * 设置跨列信息
     * 
     * @param spanInfo
     */
    public void setSpanInfo(SpanInfo spanInfo) {
        this.spanInfo = spanInfo;
    }

    /**
     * 获取公式字符串，不是绝对为空
     * 
     * @return the formula
     */
    public String getFormula() {
        return formula;
    }

    /**
     * 设置公式
     *
     * @param formula the formula to set
     */
    public void setFormula(String formula) {
        // Only the first '=' is removed: "=SUM(A1)" becomes "SUM(A1)" and "==A1" becomes "=A1".
        // replaceFirst takes a regex, but '=' has no special meaning in one.
        if (formula != null && formula.startsWith("=")) {
            this.formula = formula.replaceFirst("=", "");
        } else {
            this.formula = formula;
        }
    }

    /**
     * @return true 如果含有公式
     */
    public boolean hasFormula() {
        return StringUtils.isNotEmpty(formula);
    }

    /**
     * @return 是否MD中的数据
     */
    public boolean isMdDataDomain() {
        return isMdDataDomain;
    }

    public void setMdDataDomain(boolean isMdDataDomain) {
        this.isMdDataDomain = isMdDataDomain;
    }

    /**
     * 获取行
     * 
     * @return 行
     */
    public int getRow() {
        return row;
    }

    /**
     * 获取列
     * 
     * @return 获取列
     */
    public int getCol() {
        return col;
    }

    /**
     * 获取格式 AA1
     *
     * @return
     */
    public String getExcelAxis() {
        // ExcelUtils takes the column first and then the row, the reverse of the field order in
        // setRowAndCol.
        return ExcelUtils.xy2Pos(col, row);
    }

    /**
     * @return 获取当前格成员维度信息,列了所有维度成员
     */
    public String displayDimMsg() {
        return formatDimMsg(getMemberFromUserObject());
    }

    /**
     * 将维度成员列出到字符串中,默认返回的都是二者都一起
     * 
     * @param members
     * @return
     */
    public static String formatDimMsg(List<IDimMember> members) {
        // Example: dimension "Entity", member name "Head", number "E01" gives "[Entity!Head|E01]".
        // Several members are separated by ';'. A null or empty list gives an empty string with no
        // brackets.
        StringBuilder sb = new StringBuilder();
        if (members != null && !members.isEmpty()) {
            sb.append('[');
            for (IDimMember mem : members) {
                sb.append(mem.getDimension().getName()).append('!').append(mem.getName()).append('|')
                        .append(mem.getNumber()).append(';');
            }
            sb.deleteCharAt(sb.length() - 1);// 删除最后一个分号
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * @return 按显示模式获取当前格成员维度信息
     */
    public String displayDimMsg(int pattern) {
        // The single-member and multi-member formats differ: NAMEANDNUMBER gives "number|name" for
        // one member but "dim!number|name;..." for several, and only the multi-member SIMPLENAME
        // adds the dimension name.
        List<IDimMember> members = this.getMemberFromUserObject();
        StringBuilder sb = new StringBuilder();
        if (members != null && !members.isEmpty()) {
            if (members.size() == 1) {// 单个成员
                IDimMember member = members.get(0);
                switch (PositionInfo.FloatMemDisplayPattern.getPattern(pattern)) {
                    case NAME:// 仅成员名称
                        sb.append(member.getName());
                        break;
                    case NAMEANDNUMBER:// 成员编码和名称
                        sb.append(member.getNumber()).append('|').append(member.getName());
                        break;
                    case NUMBER:// 成员编码
                        sb.append(member.getNumber());
                        break;
                    case SIMPLENAME:// 简要描述
                        // Falls back to the full name when the simple name is null or empty.
                        sb.append((member.getSimpleName() != null && !member.getSimpleName().isEmpty())
                            ? member.getSimpleName() : member.getName());
                        break;
                    default:
                        sb.append(member.getDimension().getName()).append('!').append(member.getName()).append('|')
                                .append(member.getNumber());
                        break;
                }
            } else {// 多个成员
                switch (PositionInfo.FloatMemDisplayPattern.getPattern(pattern)) {
                    case NAME:// 仅成员名称
                        for (IDimMember mem : members) {
                            sb.append(mem.getName()).append(';');
                        }
                        // Safe because the non-empty list guarantees at least one trailing ';'.
                        sb.deleteCharAt(sb.length() - 1);// 删除最后一个分号
                        break;
                    case NAMEANDNUMBER:// 成员编码和名称
                        for (IDimMember mem : members) {
                            sb.append(mem.getDimension().getName()).append('!').append(mem.getNumber()).append('|')
                                    .append(mem.getName()).append(';');
                        }
                        sb.deleteCharAt(sb.length() - 1);// 删除最后一个分号
                        break;
                    case NUMBER:// 成员编码
                        for (IDimMember mem : members) {
                            sb.append(mem.getNumber()).append(';');
                        }
                        sb.deleteCharAt(sb.length() - 1);// 删除最后一个分号
                        break;
                    case SIMPLENAME:// 简要描述
                        for (IDimMember mem : members) {
                            sb.append(mem.getDimension().getName()).append('!')
                                    .append((mem.getSimpleName() != null && !mem.getSimpleName().isEmpty())
                                        ? mem.getSimpleName() : mem.getName())
                                    .append(';');
                        }
                        sb.deleteCharAt(sb.length() - 1);// 删除最后一个分号
                        break;
                    default:
                        for (IDimMember mem : members) {
                            sb.append(mem.getDimension().getName()).append('!').append(mem.getName()).append('|')
                                    .append(mem.getNumber()).append(';');
                        }
                        sb.deleteCharAt(sb.length() - 1);// 删除最后一个分号
                        break;
                }
            }
            // Side effect: producing any non-empty display marks the cell as a float member, which
            // isFloatMember then reports.
            setUserObject("floatmember", Boolean.TRUE);
        }
        return sb.toString();
    }

    /**
     * 清除所有维度信息
     */
    public void clearMembersOfUserObject() {
        // The member list is cleared only when the KEY_DIM_FLAG key is present. The
        // dimension-number cache is always dropped so that it gets rebuilt from the current list.
        if (this.userObject.containsKey("KEY_DIM_FLAG")) {// 如果有维度标识才清除
            getMemberFromUserObject().clear();
        }
        this._cacheMemberFromUserObjectDimNumbers = null;
    }

    /**
     * 转换到保存的格式
     * 
     * @return 维度成员编码数组
     */
    public String[] toSaveFormat() {
        // Member numbers in list order; an empty array when there are no members.
        List<String> arrs = new ArrayList<String>();
        if (getMemberFromUserObject() != null) {
            for (IDimMember m : getMemberFromUserObject()) {
                arrs.add(m.getNumber());
            }
        }
        return arrs.toArray(new String[0]);
    }

    /**
     * 值转换为String
     * 
     * @return
     */
    public String valueToString() {
        Variant val = this.cellData.getData();
        // A missing Variant becomes an empty string instead of failing.
        if (val == null) {
            return "";
        }
        if (val.isNumber()) {
            return val.toString();
        } else if (val.isDate()) {
            // Dates are converted through TypeConversionUtils before toString, so their text comes
            // from the converted object rather than from Variant.toString.
            return TypeConversionUtils.objToDate(val).toString();
        } else {
            return val.toString();
        }
    }

    /**
     * toJSon
     *
     * @return
     */
    public String toJSon() {
        return this.cellData.toJSon();
    }

    @JsonIgnore
    public void overrideCellDataWithNewData() {
        // Applies the staged value through setValue, so the same change detection and logging
        // apply. newValue itself is kept after the call.
        setValue(newValue);
    }

    @JsonIgnore
    public Object getNewValue() {
        return newValue;
    }

    @JsonIgnore
    public void setNewValue(Object newValue) {
        this.newValue = newValue;
    }

    @JsonIgnore
    public DataTypeEnum getCellDataType() {
        return cellDataType;
    }

    @JsonIgnore
    public void setCellDataType(DataTypeEnum cellDataType) {
        this.cellDataType = cellDataType;
    }

    @JsonIgnore
    public boolean isOnRowOrColSetting() {
        return isOnRowOrColSetting;
    }

    @Override
    public String toString() {
        // An empty class name is passed to the helper so the output starts directly with the
        // fields.
        return MoreObjects.toStringHelper("").add("value", cellData.getData()).add("formula", this.formula)
                .add("isChangeVal", this.isChangeVal).add("isMDData", this.isMdDataDomain)
                .add("userObject", this.userObject).toString();
    }

    /**
     * @return 对象值为空白、 null 了
     */
    public boolean isNullValue() {
        // Whitespace-only text counts as empty because the string form is trimmed first.
        return getValue() == null || BCMStringUtil.trim(getValue().toString()).isEmpty();
    }

    /**
     * @return 返回当前单元格是否行列的浮动成员
     */
    public boolean isFloatMember() {
        Object userObject = getUserObject("floatmember");
        // The stored value must be a Boolean. Any other type fails on the cast, and a missing key
        // means false.
        return userObject != null ? (boolean)userObject : false;
    }

    /**
     * @return 返回当前单元格的扩展列
     */
    public String getEXTColNumber() {
        Object userObject = getUserObject("ext_col");
        // A missing ext_col key gives an empty string, never null.
        return userObject != null ? userObject.toString() : "";
    }

    /**
     * @return 返回当前EXT_ROWPKID
     */
    public Long getEXTROWPKID() {
        // Only a Long is returned as is. Any other type, such as an Integer or a String, yields
        // 0L, the same as a missing key.
        Object userObject = getUserObject("extrowpkid");
        if (userObject != null) {
            if (userObject instanceof Long) {
                return (Long)userObject;
            } else {
                return 0L;
            }
        } else {
            return 0L;
        }
    }

    /**
     * @return 返回当前单元格的扩展列
     */
    public String getEXTUserObject() {
        Object userObject = getUserObject("ext_col");
        return userObject != null ? userObject.toString() : "";
    }

    /**
     * 获取成员标记
     *
     * @param rowColDims
     * @return
     */
    public String[] getMemberKey(List<IDimension> rowColDims) {
        // Orders member numbers by rowColDims. Example: dims [Account, Entity] with cell members
        // Entity=E01 and Account=A01 give ["A01","E01"]. A dimension the cell lacks gives a null
        // entry, and the result is null when there is no member list.
        Map<String, String> mem2dim = new HashMap<String, String>(16);
        if (getMemberFromUserObject() != null) {
            getMemberFromUserObject()
                    .forEach(member -> mem2dim.put(member.getDimension().getNumber(), member.getNumber()));
            List<String> newMems = new ArrayList<String>(rowColDims.size());
            for (IDimension dim : rowColDims) {
                newMems.add(mem2dim.get(dim.getNumber()));
            }
            return newMems.toArray(new String[newMems.size()]);
        } else {
            return null;
        }
    }

    /**
     * 获取单元格CID
     *
     * @return
     */
    public Integer getCellId() {
        // -1 means no cid has been stored.
        return getUserObject("cid", -1);
    }

    /**
     * 设置cid
     *
     * @param cellId
     */
    public void setCellId(Integer cellId) {
        userObject.put("cid", cellId);
    }

    /**
     * @return 是否是锁定的单元格
     */
    public boolean isLock() {
        return getUserObject("locked", false);
    }

    /**
     * 设置单元格的锁定
     *
     * @param isLock
     */
    public void setLock(boolean isLock) {
        if (isLock) {
            // Locking stores true, and unlocking removes the key, so isLock falls back to its
            // false default.
            userObject.put("locked", isLock);
        } else {
            userObject.remove("locked");
        }
    }

    /**
     * 获取指定位置的CellField
     *
     * @param pos
     * @return
     */
    public CellField getCellField(PositionInfo pos) {
        // Offsets are relative to the area's start. Example: an area starting at x=2, y=5 with the
        // cell at row 7, col 4 gives rOffset 2 and cOffset 2, which selects the branch that
        // combines row and column.
        PositionInfo.IndexRange indexRange = pos.getOrInitIndexRange();
        int rOffset = getRow() - indexRange.getStartY();
        int cOffset = getCol() - indexRange.getStartX();
        RAnalyPosInfo analyPosInfo = pos.getAnalyPosInfo();
        if (rOffset == 0 && cOffset == 0) {// 左上角单元格
            // Returns the row header's field object itself, so changes made by the caller affect
            // the header.
            return analyPosInfo.getRowHeader().get(rOffset, true).getCellField();
        } else {
            // The top-left field is the source of common fields and of the row or column fields
            // that edge cells inherit.
            CellField firstField = analyPosInfo.getRowHeader().get(0, true).getCellField();
            CellField floatAreaFirstField = null;
            AnalyFloatAreaInfo floatAreaInfo = analyPosInfo.getAnalyFloatAreaInfo(getRow(), getCol());
            if (analyPosInfo.isFloat() && floatAreaInfo != null) {
                // 单元格所在浮动区域x,y描点
                RangeModel floatRangeModel = new RangeModel(floatAreaInfo.getAreaRange());
                // 单元格所在区域x,y描点
                RangeModel posRangeModel = new RangeModel(pos.getAreaRange());
                // The anchor mixes two ranges: a horizontal float takes its row from the position
                // area and its column from the float area, and a vertical float does the opposite.
                int firstY_start =
                    analyPosInfo.isDirectHoriz() ? posRangeModel.getY_start() : floatRangeModel.getY_start();
                int firstX_start =
                    analyPosInfo.isDirectHoriz() ? floatRangeModel.getX_start() : posRangeModel.getX_start();

                int frOffset = firstY_start - indexRange.getStartY();
                int fcOffset = firstX_start - indexRange.getStartX();
                if (analyPosInfo.isDirectHoriz()) {
                    // A horizontal float is looked up in the column header by column offset.
                    floatAreaFirstField = analyPosInfo.getColHeader().get(fcOffset, true).getCellField();
                } else {
                    floatAreaFirstField = analyPosInfo.getRowHeader().get(frOffset, true).getCellField();
                }
            }
            if (rOffset == 0 && cOffset != 0) {// 第一行
                // Modifies the column header's field in place, replacing its row and common fields
                // with the top-left ones. The change stays in the header after the call.
                CellField cellField = analyPosInfo.getColHeader().get(cOffset, true).getCellField();
                cellField.getRowFields().clear();
                cellField.getRowFields().addAll(firstField.getRowFields());
                cellField.getCommonFields().clear();
                cellField.getCommonFields().addAll(firstField.getCommonFields());
                if (floatAreaFirstField != null) {// 如果在浮动区域内
                    // Float flags come from the float area's first field, so every cell in one
                    // float area reports the same row and column float state.
                    cellField.setRowFloat(floatAreaFirstField.isRowFloat());
                    cellField.setColFloat(floatAreaFirstField.isColFloat());
                }
                return cellField;
            } else if (rOffset != 0 && cOffset == 0) {// 第一列
                // Mirror of the first-row case: the row header's field keeps its own row fields
                // and takes column and common fields from the top-left field.
                CellField cellField = analyPosInfo.getRowHeader().get(rOffset, true).getCellField();
                cellField.getColFields().clear();
                cellField.getColFields().addAll(firstField.getColFields());
                cellField.getCommonFields().clear();
                cellField.getCommonFields().addAll(firstField.getCommonFields());
                if (floatAreaFirstField != null) {// 如果在浮动区域内
                    cellField.setRowFloat(floatAreaFirstField.isRowFloat());
                    cellField.setColFloat(floatAreaFirstField.isColFloat());
                }
                return cellField;
            } else if (rOffset != 0 && cOffset != 0) {// 非首行首列
                // Interior cells get a newly built CellField from common, row and column parts, so
                // the header objects are left unchanged.
                CellField rowCellField = analyPosInfo.getRowHeader().get(rOffset, true).getCellField();
                CellField colCellField = analyPosInfo.getColHeader().get(cOffset, true).getCellField();

                CellField cellField = new CellField();
                cellField.getCommonFields().addAll(firstField.getCommonFields());
                cellField.getRowFields().addAll(rowCellField.getRowFields());
                cellField.getColFields().addAll(colCellField.getColFields());
                if (floatAreaFirstField != null) {// 如果在浮动区域内
                    cellField.setRowFloat(floatAreaFirstField.isRowFloat());
                    cellField.setColFloat(floatAreaFirstField.isColFloat());
                }
                return cellField;
            } else {
                return new CellField();
            }
        }
    }

    /**
     * 设置指定位置的CellField
     *
     * @param pos
     * @param cellField
     */
    public void setCellField(PositionInfo pos, CellField cellField) {
        // Uses the same offset calculation as getCellField. The top-left field is written into
        // both headers, edge cells write into one header, and interior cells are not stored.
        PositionInfo.IndexRange indexRange = pos.getOrInitIndexRange();
        int rOffset = getRow() - indexRange.getStartY();
        int cOffset = getCol() - indexRange.getStartX();
        if (rOffset == 0 && cOffset == 0) {// 左上角单元格
            pos.getAnalyPosInfo().getRowHeader().get(rOffset, true).setCellField(cellField);
            pos.getAnalyPosInfo().getColHeader().get(cOffset, true).setCellField(cellField);
        } else if (rOffset == 0 && cOffset != 0) {// 第一行
            pos.getAnalyPosInfo().getColHeader().get(cOffset, true).setCellField(cellField);
        } else if (rOffset != 0 && cOffset == 0) {// 第一列
            pos.getAnalyPosInfo().getRowHeader().get(rOffset, true).setCellField(cellField);
        }
    }
}
