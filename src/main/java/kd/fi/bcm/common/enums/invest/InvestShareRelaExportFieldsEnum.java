/*
 * Describes the columns of an investment share relation export, pairing each column index with a
 * field key and a multilingual header. Field keys are property paths, some dotted such as
 * "shareholder.number", which read a property of a referenced object. getEnumByFieldKey maps a
 * field key back to its column definition.
 */
package kd.fi.bcm.common.enums.invest;

import java.util.Objects;
import java.util.stream.Stream;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum InvestShareRelaExportFieldsEnum {

    INVEST_SHAREHOLDER_NUMBER(0, "shareholder.number",new MultiLangEnumBridge("投资单位编码","InvestShareRelaExportFieldsEnum_1","fi-bcm-common")),

    INVEST_SHAREHOLDER_NAME(1, "shareholder.name", new MultiLangEnumBridge("投资关系名称","InvestShareRelaExportFieldsEnum_2","fi-bcm-common")),

    INVEST_HOLDEREC_NAME(2, "holderec.name",new MultiLangEnumBridge("币别","InvestShareRelaExportFieldsEnum_3","fi-bcm-common")),

    /**
     * The resource keys do not follow column order: this entry uses suffix _5 and the next uses
     * _4, so a key suffix cannot be used to find a column.
     */
    INVEST_INVESTDATE(3,"investdate",new MultiLangEnumBridge("投资日期","InvestShareRelaExportFieldsEnum_5","fi-bcm-common")),

    INVEST_SHARESCALE(4,"sharescale",new MultiLangEnumBridge("投资比例","InvestShareRelaExportFieldsEnum_4","fi-bcm-common")),

    INVEST_INVESTAMOUNT(5,"investamount",new MultiLangEnumBridge("投资金额","InvestShareRelaExportFieldsEnum_6","fi-bcm-common")),

    INVEST_ISOUT(6,"isout",new MultiLangEnumBridge("是否集团内投资","InvestShareRelaExportFieldsEnum_7","fi-bcm-common")),

    INVEST_INVESTEECOMPANY_NUMBER(7,"investeecompany.number",new MultiLangEnumBridge("被投资单位编码","InvestShareRelaExportFieldsEnum_8","fi-bcm-common")),

    INVEST_INVESTEECOMPANY_NAME(8,"investeecompany.name",new MultiLangEnumBridge("被投资单位名称","InvestShareRelaExportFieldsEnum_9","fi-bcm-common")),

    INVEST_MODIFIERID(9,"modifierid.name",new MultiLangEnumBridge("修改人","InvestShareRelaExportFieldsEnum_10","fi-bcm-common")),

    INVEST_MODIFYTIME(10,"modifytime",new MultiLangEnumBridge("修改时间","InvestShareRelaExportFieldsEnum_11","fi-bcm-common"));

    /**
     * Zero-based column position. The values run 0 to 10 and match declaration order, so col
     * equals ordinal() for every constant.
     */
    private int col;
    private String fieldKey;
    private MultiLangEnumBridge fieldName;

    InvestShareRelaExportFieldsEnum(int col, String fieldKey, MultiLangEnumBridge fieldName){
        this.col = col;
        this.fieldKey = fieldKey;
        this.fieldName = fieldName;
    }

    public String getFieldKey(){
        return this.fieldKey;
    }

    /**
     * Returns the bridge itself rather than resolved text, so the caller chooses when to call
     * loadKDString.
     */
    public MultiLangEnumBridge getFieldName() {
        return this.fieldName;
    }

    public int getCol(){
        return this.col;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose field key equals
     * the argument, or null when none match. Objects.equals makes a null argument return null,
     * because no constant has a null key.
     */
    public static InvestShareRelaExportFieldsEnum getEnumByFieldKey(String logType) {
        return Stream.of(InvestShareRelaExportFieldsEnum.values()).filter(g -> Objects.equals(logType, g.getFieldKey())).findFirst()
                .orElse(null);
    }
}
