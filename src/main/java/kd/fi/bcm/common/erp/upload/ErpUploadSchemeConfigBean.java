/*
 * Bundles what one ERP upload scheme needs: a model and a master model, each with its
 * ErpUploadModelDimensionInfoBean, the name of a dimension mapping table, the per-dimension
 * ErpUploadMemberScopeBean configuration and a list of common filters. The bean is serializable
 * and can be written out as JSON with toJsonString, which carries the nested dimension and scope
 * beans along with it.
 */
package kd.fi.bcm.common.erp.upload;

import java.io.Serializable;
import java.util.List;

import kd.epm.epbs.common.util.JSONUtils;

/**
 * @Description 上传配置
 */
public class ErpUploadSchemeConfigBean implements Serializable {
    private static final long serialVersionUID = -320743983649708474L;

    /**模型id*/
    private Long modelId;

    /**主模型id*/
    private Long masterModelId;

    /**维度映射表名*/
    private String mappingTableName;

    /**模型维度*/
    private ErpUploadModelDimensionInfoBean modelDimensionInfo;

    /**主模型维度*/
    private ErpUploadModelDimensionInfoBean masterModelDimensionInfo;

    /**配置*/
    private List<ErpUploadMemberScopeBean> config;

    /**公共过滤*/
    private List<ErpUploadMemberScopeBean> commonFilter;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public ErpUploadSchemeConfigBean() {
    }

    /**
     * Sets only the model id, mapping table name, model dimension info and config; masterModelId,
     * masterModelDimensionInfo and commonFilter stay null until set separately.
     */
    public ErpUploadSchemeConfigBean(Long modelId, String mappingTableName,
                                     ErpUploadModelDimensionInfoBean modelDimensionInfo,
                                     List<ErpUploadMemberScopeBean> config) {
        this.modelId = modelId;
        this.mappingTableName = mappingTableName;
        this.modelDimensionInfo = modelDimensionInfo;
        this.config = config;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public Long getMasterModelId() {
        return masterModelId;
    }

    public void setMasterModelId(Long masterModelId) {
        this.masterModelId = masterModelId;
    }

    public String getMappingTableName() {
        return mappingTableName;
    }

    public void setMappingTableName(String mappingTableName) {
        this.mappingTableName = mappingTableName;
    }

    public ErpUploadModelDimensionInfoBean getModelDimensionInfo() {
        return modelDimensionInfo;
    }

    public void setModelDimensionInfo(ErpUploadModelDimensionInfoBean modelDimensionInfo) {
        this.modelDimensionInfo = modelDimensionInfo;
    }

    public ErpUploadModelDimensionInfoBean getMasterModelDimensionInfo() {
        return masterModelDimensionInfo;
    }

    public void setMasterModelDimensionInfo(ErpUploadModelDimensionInfoBean masterModelDimensionInfo) {
        this.masterModelDimensionInfo = masterModelDimensionInfo;
    }

    public List<ErpUploadMemberScopeBean> getConfig() {
        return config;
    }

    public void setConfig(List<ErpUploadMemberScopeBean> config) {
        this.config = config;
    }

    public List<ErpUploadMemberScopeBean> getCommonFilter() {
        return commonFilter;
    }

    public void setCommonFilter(List<ErpUploadMemberScopeBean> commonFilter) {
        this.commonFilter = commonFilter;
    }

    /**
     * Serializes the whole bean, including its nested dimension info and scope lists, through
     * JSONUtils.toJson; the output reflects the field values at the moment of the call.
     */
    public String toJsonString() {
        return JSONUtils.toJson(this);
    }
}
