/*
 * Describes the fixed fields of the integration model used to move entry data. Each constant
 * carries a category bridge (entry header or entry row), the source field name, a localized
 * description and a database data type. getTarField derives the target column name from the source
 * field by a fixed rule, and the static form applies the same rule to any field name. Header
 * fields carry the record id, name, organization, template and source data. Row fields carry the
 * row id, group number, description and the debit and credit amounts.
 */
package kd.fi.bcm.common.enums.adjust;

import java.util.Locale;

import kd.epm.epbs.common.enums.DbFieldDateTypeEnum;
import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * description: 综合取数中转集成模型固定字段业务类型
 *
 */
public enum IntegrateEntryModelFieldEnum {

    /**
     * Id fields use LONG, text fields use VARCHAR and the debit and credit amounts use BIGDECIMAL.
     */
    ENTRY_FIELD_MAINRECORD(new MultiLangEnumBridge("分录头","IntegrateEntryModelFieldEnum_1","fi-bcm-common"), "fmainrecordid",new MultiLangEnumBridge("分录头映射id（需要映射fmainrecordid字段）","IntegrateEntryModelFieldEnum_2","fi-bcm-common"), DbFieldDateTypeEnum.LONG),
    ENTRY_FIELD_FID_R(new MultiLangEnumBridge("分录行","IntegrateEntryModelFieldEnum_3","fi-bcm-common"), "fidr", new MultiLangEnumBridge("分录行映射id(需要映射fid字段）","IntegrateEntryModelFieldEnum_4","fi-bcm-common"), DbFieldDateTypeEnum.LONG),
    /**
     * Each header constant makes its own category bridge, but all of them use the same resource
     * key, IntegrateEntryModelFieldEnum_1, so they show the same text; row constants share
     * IntegrateEntryModelFieldEnum_3 in the same way.
     */
    ENTRY_FIELD_NAME(new MultiLangEnumBridge("分录头","IntegrateEntryModelFieldEnum_1","fi-bcm-common"), "fname", new MultiLangEnumBridge("名称","IntegrateEntryModelFieldEnum_5","fi-bcm-common"), DbFieldDateTypeEnum.VARCHAR),
    ENTRY_FIELD_BELONGORG(new MultiLangEnumBridge("分录头","IntegrateEntryModelFieldEnum_1","fi-bcm-common"), "belongorg",new MultiLangEnumBridge("所属组织","IntegrateEntryModelFieldEnum_6","fi-bcm-common"), DbFieldDateTypeEnum.VARCHAR),
    ENTRY_FIELD_FCHECKTMPLID(new MultiLangEnumBridge("分录头","IntegrateEntryModelFieldEnum_1","fi-bcm-common"), "fchecktmplid", new MultiLangEnumBridge("对账模板id","IntegrateEntryModelFieldEnum_7","fi-bcm-common") , DbFieldDateTypeEnum.LONG),
    ENTRY_FIELD_FELIMID(new MultiLangEnumBridge("分录头","IntegrateEntryModelFieldEnum_1","fi-bcm-common"), "felimid", new MultiLangEnumBridge("权益报告id","IntegrateEntryModelFieldEnum_8","fi-bcm-common") , DbFieldDateTypeEnum.LONG),
    ENTRY_FIELD_EXTENDFROM(new MultiLangEnumBridge("分录头","IntegrateEntryModelFieldEnum_1","fi-bcm-common"), "extendfrom", new MultiLangEnumBridge("来源信息","IntegrateEntryModelFieldEnum_9","fi-bcm-common") , DbFieldDateTypeEnum.VARCHAR),
    ENTRY_FIELD_HEAD_DESC(new MultiLangEnumBridge("分录头","IntegrateEntryModelFieldEnum_1","fi-bcm-common"), "head_desc", new MultiLangEnumBridge("头摘要","IntegrateEntryModelFieldEnum_10","fi-bcm-common") , DbFieldDateTypeEnum.VARCHAR),
    ENTRY_FIELD_NUMBER(new MultiLangEnumBridge("分录行","IntegrateEntryModelFieldEnum_3","fi-bcm-common"), "fnumber", new MultiLangEnumBridge("分组号","IntegrateEntryModelFieldEnum_11","fi-bcm-common"), DbFieldDateTypeEnum.VARCHAR),
    ENTRY_FIELD_DESCRIPTION(new MultiLangEnumBridge("分录行","IntegrateEntryModelFieldEnum_3","fi-bcm-common"), "fdesc", new MultiLangEnumBridge("明细摘要","IntegrateEntryModelFieldEnum_12","fi-bcm-common"), DbFieldDateTypeEnum.VARCHAR),
    ENTRY_FIELD_DEBIT(new MultiLangEnumBridge("分录行","IntegrateEntryModelFieldEnum_3","fi-bcm-common"), "debit", new MultiLangEnumBridge("借方金额","IntegrateEntryModelFieldEnum_13","fi-bcm-common"), DbFieldDateTypeEnum.BIGDECIMAL),
    ENTRY_FIELD_CREDIT(new MultiLangEnumBridge("分录行","IntegrateEntryModelFieldEnum_3","fi-bcm-common"), "credit", new MultiLangEnumBridge("贷方金额","IntegrateEntryModelFieldEnum_14","fi-bcm-common"), DbFieldDateTypeEnum.BIGDECIMAL),
    ;

    private final MultiLangEnumBridge fieldCategory;
    private final String field;
    private final MultiLangEnumBridge content;
    private final DbFieldDateTypeEnum datatype;

    IntegrateEntryModelFieldEnum(MultiLangEnumBridge fieldCategory, String field, MultiLangEnumBridge content, DbFieldDateTypeEnum datatype) {
        this.fieldCategory = fieldCategory;
        this.field = field;
        this.content = content;
        this.datatype = datatype;
    }

    /**
     * Applies the static naming rule to this constant's own field, so ENTRY_FIELD_DEBIT gives
     * "fdebit_t".
     */
    public String getTarField() {
        return getTarField(getField());
    }

    /**
     * Adds "f" in front, lowercases and adds "_t" at the end. The char literal becomes a string
     * because the right-hand operand is a String, so "fmainrecordid" becomes "ffmainrecordid_t"
     * and "Head_Desc" becomes "fhead_desc_t". Locale.ENGLISH keeps the lowercasing the same under
     * any default locale, for example a Turkish one. A null field throws NullPointerException.
     */
    public static String getTarField(String field) {
        return 'f' + field.toLowerCase(Locale.ENGLISH) + "_t";
    }


    public MultiLangEnumBridge getFieldCategory() {
        return fieldCategory;
    }

    public String getField() {
        return field;
    }

    public MultiLangEnumBridge getContent() {
        return content;
    }

    public DbFieldDateTypeEnum getDatatype() {
        return datatype;
    }
}
