/*
 * Lists data source kinds, each with a localized name, a type code, a form id and a mark.
 * getByType maps a stored type code back to its constant.
 */
package kd.fi.bcm.spread.domain.enums;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum DataSourceTypeEnum {
    /**
     * Constructor order is bridge, type, formId, mark. MERGE_MODEL and RPT_MODEL share the form id
     * bcm_model and differ only by type and mark.
     */
    MERGE_MODEL(new MultiLangEnumBridge("合并体系", "DataSourceTypeEnum_0", "fi-bcm-common"), "1", "bcm_model", "bcmmodel"),
    RPT_MODEL(new MultiLangEnumBridge("财务体系", "DataSourceTypeEnum_1", "fi-bcm-common"), "2", "bcm_model", "rptmodel"),
    EB_MODEL(new MultiLangEnumBridge("预算体系", "DataSourceTypeEnum_2", "fi-bcm-common"), "3", "epm_model", "ebmodel"),
    ISC_METADATA(new MultiLangEnumBridge("集成对象", "DataSourceTypeEnum_3", "fi-bcm-common"), "4", "isc_metadata_schema", "iscmetadata"),
    EPM_DATAMANAGE(new MultiLangEnumBridge("EPM数据管理", "DataSourceTypeEnum_4", "fi-bcm-common"), "5", "epdm_dm", "epmmodel");
    private final String type;
    private final MultiLangEnumBridge bridge;
    private final String formId;
    private final String mark;

    DataSourceTypeEnum(MultiLangEnumBridge bridge, String type, String formId, String mark) {
        this.type = type;
        this.bridge = bridge;
        this.formId = formId;
        this.mark = mark;
    }

    public String getType() {
        return type;
    }

    public MultiLangEnumBridge getBridge() {
        return bridge;
    }

    public String getFormId() {
        return formId;
    }

    /**
     * The name is loaded through the bridge on each call.
     */
    public String getName() {
        return this.getBridge().loadKDString();
    }

    public String getMark() {
        return mark;
    }

    /**
     * Exact, case-sensitive match on type. An unknown or null code returns null, so callers must
     * check the result before use.
     */
    public static DataSourceTypeEnum getByType(String type){
        for (DataSourceTypeEnum value : values()) {
            if (value.getType().equals(type)) {
                return value;
            }
        }
        return null;
    }

}
