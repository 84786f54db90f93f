/*
 * Field names for the share relation entity bcm_invsharerela, used to read and write its
 * properties by string. Names containing a dot reach a property of a referenced record, such as
 * the id or number of the shareholder. Two helpers return field groups built from these names, and
 * the private constructor blocks instantiation.
 */
package kd.fi.bcm.common.constant.invest.sharerela;

import kd.bos.dataentity.resource.ResManager;

/**
 * 股比关系常量
 */
public class InvShareRelaConstant {

    /**
     * Entity key that these property names belong to.
     */
    public final static String ENTITY_TYPE = "bcm_invsharerela";

    public final static String ID = "id";

    public static final String CHANGE_SCALE = "changescale";

    public static final String CHANGE_TYPE = "changetype";

    public static final String CREATE_TIME = "createtime";

    public static final String CREATOR_ID = "creatorid";

    public static final String HOLDER_EC = "holderec";

    public static final String INV_CHANGE_TYPE = "invchangetype";

    public static final String INVESTED_COMPANY_CURRENCY = "invcompanycurrency";

    public static final String INVEST_AMOUNT = "investamount";

    public static final String INVEST_DATE = "investdate";

    public static final String INVESTED_COMPANY = "investeecompany";

    /**
     * Dotted paths read the id, number or name of the referenced company or shareholder record
     * instead of the reference itself.
     */
    public static final String INVESTED_COMPANY_ID = "investeecompany.id";

    public static final String INVESTED_COMPANY_NUMBER = "investeecompany.number";

    public static final String IS_CONTROL = "iscontrol";

    public static final String IS_OUT = "isout";

    public static final String MODEL = "model";

    public static final String MODIFIER_ID = "modifierid";

    public static final String MODIFY_TIME = "modifytime";

    public static final String REMARK = "remark";

    public static final String SHAREHOLDER = "shareholder";

    public static final String SHAREHOLDER_ID = "shareholder.id";

    public static final String SHAREHOLDER_NUMBER = "shareholder.number";

    public static final String SHAREHOLDER_NAME = "shareholder.name";

    public static final String SHARE_SCALE = "sharescale";

    public static final String SHARE_CASE = "sharecase";

    /**
     * Always throws, so the class is used only through its static members.
     */
    private InvShareRelaConstant() {
        throw new IllegalStateException(ResManager.loadKDString("%s类为常量类，无法继承和实例化。", "FormPluginConstant_0",
                "fi-bcm-common", new Object[]{this.getClass().getName()}));
    }

    /**
     * 更新需要的字段
     *
     * @return
     */
    public static String[] otherUpdateField() {
        // Returns a new array of ten names on each call, so callers may change it freely; the last
        // one, isusedinvrule, is a literal with no constant of its own here.
        return new String[]{INVEST_AMOUNT, IS_OUT, REMARK, SHARE_SCALE, INV_CHANGE_TYPE,INVESTED_COMPANY_CURRENCY, IS_CONTROL, MODIFIER_ID, MODIFY_TIME,"isusedinvrule"};
    }
    public static String[] uniqueCombo(){
        // Returns a new array of five names: investment date, shareholder, invested company,
        // change type and holderec, in that order.
        return new String[]{INVEST_DATE,SHAREHOLDER,INVESTED_COMPANY,INV_CHANGE_TYPE,HOLDER_EC};
    }

}
