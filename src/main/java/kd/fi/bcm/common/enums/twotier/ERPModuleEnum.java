/*
 * Catalogues eight module kinds, each with a numeric index, a multilingual name, a parent entity
 * number, the entity number of its records, a form id and a list of property names. getByIndex
 * resolves an index held as a string and getByEntityNum resolves a record entity number; neither
 * returns null, each falling back to a fixed constant, so an unknown key silently selects
 * REPORT_TEMPLATE or DIM_MEMBER.
 */
package kd.fi.bcm.common.enums.twotier;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum ERPModuleEnum {
    REPORT_TEMPLATE(1, new MultiLangEnumBridge("报表模板", "ERPModuleEnum_1", "fi-bcm-common"), "bcm_templatecatalog","bcm_templateentity", "bcm_dst_normal",new String[]{"number","name","status","versionnumber","modifytime"}),
    CHK_SETTING(2, new MultiLangEnumBridge("勾稽设置", "ERPModuleEnum_2", "fi-bcm-common"), "", "bcm_chkformulasetting", "bcm_dst_entitytemp", new String[]{"number","name","modifytime"}),
    BIZ_RULE(3, new MultiLangEnumBridge("业务规则", "ERPModuleEnum_3", "fi-bcm-common"), "bcm_processmembertree","bcm_bizruleentityconfig", "bcm_dst_normal",new String[]{"number","name","type"}),
    RECONCILIATION_TEMPLATE(4, new MultiLangEnumBridge("对账模板", "ERPModuleEnum_4", "fi-bcm-common"), "bcm_checktmplcatalog","bcm_checktmpl", "bcm_dst_normal",new String[]{"number","name","modifytime"}),
    EQUITY_TEMPLATE(5, new MultiLangEnumBridge("权益模板", "ERPModuleEnum_5", "fi-bcm-common"), "bcm_invtemplatecatalog", "bcm_invelimtemplate", "bcm_dst_normal", new String[]{"billno","name"}),
    EQUITY_DRAFT(6, new MultiLangEnumBridge("权益底稿", "ERPModuleEnum_6", "fi-bcm-common"), "bcm_papertemplatecatalog","bcm_papertemplate", "bcm_dst_normal",new String[]{"number","name"}),
    DIM_MEMBER(7, new MultiLangEnumBridge("维度及维度成员", "ERPModuleEnum_7", "fi-bcm-common"), "bcm_dimension","bcm_icmembertree", "bcm_dst_dim", new String[]{"number","name"}),
    DIM_PROPERTY(8, new MultiLangEnumBridge("自定义属性", "ERPModuleEnum_8", "fi-bcm-common"), "bcm_definedproperty","bcm_definedpropertyvalue", "bcm_dst_property", new String[]{"number","name"}),
    ;

    private int index;

    private MultiLangEnumBridge name;

    private String pEntity;

    private String entity;

    private String form;

    /**
     * Held per constant: getProps hands out this array itself, so a caller writing into it changes
     * what every later caller sees.
     */
    private String[] props;

    ERPModuleEnum(int index, MultiLangEnumBridge name, String pEntity, String entity, String form, String[] props) {
        this.index = index;
        this.name = name;
        this.pEntity = pEntity;
        this.entity = entity;
        this.form = form;
        this.props = props;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name.loadKDString();
    }

    public String getpEntity() {
        return pEntity;
    }

    public String getEntity() {
        return entity;
    }

    public String getForm() {
        return form;
    }

    public String[] getProps() {
        return props;
    }

    /**
     * The int index is rendered with String.valueOf before equals, so "3" gives BIZ_RULE while
     * "03", " 3" or null give REPORT_TEMPLATE.
     */
    public static ERPModuleEnum getByIndex(String index) {
        for(ERPModuleEnum e : ERPModuleEnum.values()) {
            if (String.valueOf(e.index).equals(index)) {
                return e;
            }
        }
        return REPORT_TEMPLATE;
    }

    /**
     * equals is called on the constant's own entity number, which is never null, so a null
     * argument just falls through to DIM_MEMBER; e.g. "bcm_checktmpl" gives
     * RECONCILIATION_TEMPLATE.
     */
    public static ERPModuleEnum getByEntityNum(String entityNum) {
        for(ERPModuleEnum e : ERPModuleEnum.values()) {
            if (e.entity.equals(entityNum)) {
                return e;
            }
        }
        return DIM_MEMBER;
    }
}
