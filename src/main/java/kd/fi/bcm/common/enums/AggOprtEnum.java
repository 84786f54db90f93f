/*
 * Defines the six aggregation operators, each with a symbol, a numeric sign code, a long localized
 * description and a short bracketed form, and looks them up by symbol or by sign. The description
 * fields are filled once when the constants are built, but getDescription and getMiniDesc rebuild
 * the text from the sign on every call. Lookups scan values() in declaration order; the symbol and
 * sign lookups throw a localized RuntimeException when nothing matches, while the no-throw variant
 * returns null.
 */
package kd.fi.bcm.common.enums;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

/**
 * @description: 聚合操作符
 */
@SdkDeprecated
public enum AggOprtEnum {
    /**
     * 加
     */
    ADD("+", "1", getADD(), getMiniADD()),

    /**
     * 减
     */
    SUBSTRACT("-", "2", getSUBSTRACT(), getMiniSUBSTRACT()),

    /**
     * 乘
     */
    MULTI("*", "3", getMULTI(), getMiniMULTI()),

    /**
     * 除
     */
    DIVIDE("/", "4", getDIVIDE(), getMiniDIVIDE()),

    /**
     * 跳过聚合
     */
    SKIP("~", "5", getSKIP(), getMiniSKIP()),

    /**
     * 不参与聚合
     */
    NONE("^", "6", getSKIP(), getMiniSKIP());
    /**
     * 聚合操作符：+ - * /
     */
    public final String name;

    /**
     * 聚合操作符标识: 1 增加   2 减少
     */
    public final String sign;

    /**
     * 操作符描述
     */
    public final String description;

    /**
     * 简要描述
     */
    public final String desc;

    /**
     * 枚举构造器
     * @param name 操作符号
     * @param sign 操作符标识
     * @param description 描述
     * @param desc 简要描述
     */
    AggOprtEnum(String name, String sign, String description, String desc) {
        // Stores the texts as they resolve when the class is initialized; NONE gets the skip texts
        // here, while the getters below return its own text by sign.
        this.name = name;
        this.sign = sign;
        this.description = description;
        this.desc = desc;
    }

    /**
     * 操作符号 如 + -
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 操作标识
     *
     * @return
     */
    public String getSign() {
        return sign;
    }

    /**
     * 获取数字标识
     *
     * @return
     */
    public int getIntSign() {
        // Parses the sign, giving 1 to 6 for the current constants; DIVIDE, for example, gives 4.
        return Integer.parseInt(this.sign);
    }

    /**
     * 操作类型描述
     *
     * @return
     */
    public String getDescription() {
        // Chooses the text by sign instead of returning the stored field, so the localized string
        // is loaded at call time; sign 6 gives the NONE text, not the skip text NONE was built
        // with.
        switch (this.sign) {
            case "1":
                return getADD();
            case "2":
                return getSUBSTRACT();
            case "3":
                return getMULTI();
            case "4":
                return getDIVIDE();
            case "5":
                return getSKIP();
            case "6":
                return getNONE();
            default:
                return this.description;
        }
    }

    /**
     * 操作类型简要描述
     *
     * @return
     */
    public String getMiniDesc() {
        // Signs 1 to 5 give fixed full-width bracketed symbols, which are not localized; sign 6
        // gives the full localized NONE text.
        switch (this.sign) {
            case "1":
                return getMiniADD();
            case "2":
                return getMiniSUBSTRACT();
            case "3":
                return getMiniMULTI();
            case "4":
                return getMiniDIVIDE();
            case "5":
                return getMiniSKIP();
            case "6":
                return getNONE();
            default:
                return this.desc;
        }
    }

    /**
     * 根据name 查询加减类型
     *
     * @param name +-/*~
     * @return
     * @see AggOprtEnum
     */
    public static AggOprtEnum getAggOprtEnumByname(String name) {
        // Calls equals on each constant's symbol, so a null name matches nothing and ends in the
        // exception; "*" returns MULTI, and "%" throws.
        for (AggOprtEnum aggOprtEnum : AggOprtEnum.values()) {
            if (aggOprtEnum.getName().equals(name)) {
                return aggOprtEnum;
            }
        }
        throw new RuntimeException(String.format(ResManager.loadKDString("不存在的聚合算法符号 : “%s”。", "AggOprtEnum_5", "fi-bcm-common", new Object[0]), name));
    }

    /**
     * 根据name查询聚合算法枚举(无异常)
     *
     * @param name 枚举name
     * @return 返回枚举 不存在返回null
     */
    public static AggOprtEnum getAggOprtEnumBynameNoThrow(String name) {
        // Runs the same scan as getAggOprtEnumByname but returns null instead of throwing, so "^"
        // gives NONE and an unknown or null symbol gives null.
        for (AggOprtEnum aggOprtEnum : AggOprtEnum.values()) {
            if (aggOprtEnum.getName().equals(name)) {
                return aggOprtEnum;
            }
        }
        return null;
    }

    /**
     * 根据标识查询加减类型
     *
     * @param sign 1，2，3，4，5，6
     * @return
     */
    public static AggOprtEnum getAggOprtEnumBySign(String sign) {
        // Matches on the sign code and reuses the symbol lookup's resource key for its message,
        // with the sign filled in; "6" returns NONE, and "7" throws.
        for (AggOprtEnum aggOprtEnum : AggOprtEnum.values()) {
            if (aggOprtEnum.getSign().equals(sign)) {
                return aggOprtEnum;
            }
        }
        throw new RuntimeException(String.format(ResManager.loadKDString("不存在的聚合算法符号 : “%s”。", "AggOprtEnum_5", "fi-bcm-common", new Object[0]), sign));
    }

    /**
     * Long descriptions go through ResManager with a key in the fi-bcm-common project, so they
     * follow the current language; the mini forms are plain literals.
     */
    private static String getADD() {
        return ResManager.loadKDString("加（+）", "AggOprtEnum_6", "fi-bcm-common", new Object[0]);
    }

    private static String getMiniADD() {
        return "（+）";
    }

    private static String getSUBSTRACT() {
        return ResManager.loadKDString("减（-）", "AggOprtEnum_7", "fi-bcm-common", new Object[0]);
    }

    private static String getMiniSUBSTRACT() {
        return "（-）";
    }

    private static String getMULTI() {
        return ResManager.loadKDString("乘（*）", "AggOprtEnum_8", "fi-bcm-common", new Object[0]);
    }

    private static String getMiniMULTI() {
        return "（*）";
    }

    private static String getDIVIDE() {
        return ResManager.loadKDString("除（/）", "AggOprtEnum_9", "fi-bcm-common", new Object[0]);
    }

    private static String getMiniDIVIDE() {
        return "（/）";
    }

    private static String getSKIP() {
        return ResManager.loadKDString("忽略（~）", "AggOprtEnum_10", "fi-bcm-common", new Object[0]);
    }

    private static String getMiniSKIP() {
        return "（~）";
    }

    private static String getNONE() {
        return ResManager.loadKDString("不参与聚合", "AggOprtEnum_11", "fi-bcm-common", new Object[0]);
    }
}
