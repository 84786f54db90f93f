/*
 * Describes one displayable attribute of a data set: its number and name, flags for basic data,
 * assistant data, filtering, multi-select, required input, money, dimension and enum, and an
 * untyped type value. A column can hold child columns of the same class, so columns form a tree.
 * Every accessor reads or assigns its field directly with no checks, and unset boolean flags read
 * false.
 */
package kd.fi.bcm.common.datasource;

import java.util.List;
import java.util.Map;

/**
 * 数据集中display的属性
 */
public class DatasouceColumn {

    /**
     * 属性编码
     */
    private String number;

    /**
     * 属性名称
     */
    private String name;
    /**
     * 是否基础资料
     */
    private boolean basicData;

    /**
     * 是否辅助资料
     */
    private boolean isAssistantdata;

    private String fromId;

    //是否支持过滤 对于字段上可以进行值过滤
    private boolean canFilter;

    //是否支持多选  在过滤值场景上使用选择器是否可以进行多选
    private boolean isMultiple;

    //是否必录
    private boolean mustInput;

    //是否金额
    private boolean money;

    /**
     * Declared as Object, so callers must cast whatever they stored.
     */
    private Object type;

    private boolean dim;

    private boolean isEnum;

    private Long groupId;

    private Map<String, String> valueMap;

    /**
     * Child columns of the same type, which makes the structure recursive; null until set, so
     * callers walking the tree must check for null.
     */
    private List<DatasouceColumn> childColumn;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBasicData() {
        return basicData;
    }

    public void setBasicData(boolean basicData) {
        this.basicData = basicData;
    }

    /**
     * The field is named isAssistantdata, but the accessor pair is isAssistantdata and
     * setAssistantdata, so bean tools see the property as assistantdata.
     */
    public boolean isAssistantdata() {
        return isAssistantdata;
    }

    public void setAssistantdata(boolean assistantdata) {
        isAssistantdata = assistantdata;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public boolean isCanFilter() {
        return canFilter;
    }

    public void setCanFilter(boolean canFilter) {
        this.canFilter = canFilter;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    /**
     * Same pattern as isAssistantdata: the field isMultiple is exposed as the bean property
     * multiple.
     */
    public void setMultiple(boolean multiple) {
        isMultiple = multiple;
    }

    public boolean isMustInput() {
        return mustInput;
    }

    public void setMustInput(boolean mustInput) {
        this.mustInput = mustInput;
    }

    public boolean isMoney() {
        return money;
    }

    public void setMoney(boolean money) {
        this.money = money;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public boolean isDim() {
        return dim;
    }

    public void setDim(boolean dim) {
        this.dim = dim;
    }

    public boolean isEnum() {
        return isEnum;
    }

    /**
     * Field isEnum is exposed as the bean property enum through isEnum and setEnum.
     */
    public void setEnum(boolean anEnum) {
        isEnum = anEnum;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Map<String, String> getValueMap() {
        return valueMap;
    }

    public void setValueMap(Map<String, String> valueMap) {
        this.valueMap = valueMap;
    }

    public List<DatasouceColumn> getChildColumn() {
        return childColumn;
    }

    public void setChildColumn(List<DatasouceColumn> childColumn) {
        this.childColumn = childColumn;
    }
}
