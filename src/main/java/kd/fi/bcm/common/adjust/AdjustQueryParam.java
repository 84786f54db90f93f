/*
 * Collects the head and entry field sets and load types for an adjust query on one model.
 * getHeadProperty and getEntryProperty each return a new set: the requested fields, or every
 * bcm_rptadjust or bcm_rptadjustdata property when none were requested, minus the extra fields.
 * Both load types stay LoadNoFields until set.
 */
package kd.fi.bcm.common.adjust;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import kd.bos.orm.util.CollectionUtils;
import kd.fi.bcm.common.dynamicObjectModel.AdjustLoadTypeEnum;
import kd.fi.bcm.common.util.DynUtils;

/**
 * Description:
 * 调整数据查询动态对象构造器,如果不设置则默认全量字段加载
 */
public class AdjustQueryParam {
    private long modelId;
    // 查询字段参数
    private final Set<String> headProperty = new HashSet<>(16);
    private final Set<String> entryProperty = new HashSet<>(16);

    // 额外字段,查询字段中排除
    private final Set<String> extraHeadProperty = new HashSet<>(16);
    private final Set<String> extraEntryProperty = new HashSet<>(16);
    //加载类型
    private AdjustLoadTypeEnum adjustLoadType = AdjustLoadTypeEnum.LoadNoFields;
    private AdjustLoadTypeEnum entryLoadType = AdjustLoadTypeEnum.LoadNoFields;

    public AdjustQueryParam(long modelId) {
        this.modelId = modelId;
    }

    public long getModelId() {
        return modelId;
    }

    /**
     * Returns this for chaining, unlike the add methods.
     */
    public AdjustQueryParam setModelId(long modelId) {
        this.modelId = modelId;
        return this;
    }

    /**
     * Extra fields are removed from the result even when they were also added as requested fields.
     */
    public void addExtraHeadField(String headField) {
        extraHeadProperty.add(headField);
    }


    public void addHeadField(String headField) {
        this.headProperty.add(headField);
    }

    public void addHeadFieldBatch(Collection<String> headFields) {
        this.headProperty.addAll(headFields);
    }

    public void addEntryField(String entryField) {
        this.entryProperty.add(entryField);
    }

    public void addEntryFieldBatch(Collection<String> entryFields) {
        this.entryProperty.addAll(entryFields);
    }

    public void addExtraEntryField(String entryField) {
        this.extraEntryProperty.add(entryField);
    }


    /**
     * For example, with no head fields added and extra field x, the result is all bcm_rptadjust
     * properties except x. The result is a copy, so changing it does not affect later calls.
     */
    public Set<String> getHeadProperty() {
        Set<String> adjustPropertyCopy = new HashSet<>(headProperty);
        if (CollectionUtils.isEmpty(headProperty)) {
            adjustPropertyCopy.addAll(DynUtils.getDynamicTypeProperties("bcm_rptadjust"));
        }
        adjustPropertyCopy.removeAll(extraHeadProperty);
        return adjustPropertyCopy;
    }

    public Set<String> getEntryProperty() {
        Set<String> entryPropertyCopy = new HashSet<>(entryProperty);
        if (CollectionUtils.isEmpty(entryPropertyCopy)) {
            entryPropertyCopy.addAll(DynUtils.getDynamicTypeProperties("bcm_rptadjustdata"));
        }
        entryPropertyCopy.removeAll(extraEntryProperty);
        return entryPropertyCopy;
    }

    public void setAdjustLoadType(AdjustLoadTypeEnum adjustLoadType) {
        this.adjustLoadType = adjustLoadType;
    }

    public void setEntryLoadType(AdjustLoadTypeEnum entryLoadType) {
        this.entryLoadType = entryLoadType;
    }

    public AdjustLoadTypeEnum getAdjustLoadType() {
        return adjustLoadType;
    }

    public AdjustLoadTypeEnum getEntryLoadType() {
        return entryLoadType;
    }
}
