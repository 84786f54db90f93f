/*
 * Enumerates application types, each with a localized display name, a string index code and an app
 * number, and resolves a constant from either code. The lookups by index and by app number fall
 * back to CM on empty or unknown input and so never return null, while exists reports only an
 * exact app-number match. The remaining predicates test membership of the budget group (EB, BGMD,
 * BGBD, BGM) by index, by app number or by identity, or single out FIDM, FAR or EB.
 */
package kd.fi.bcm.common.enums;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * @description: 应用类型
 */
@SdkDeprecated
public enum ApplicationTypeEnum {
    /**
     * 应用类型 CM-合并  RPT-个别  EB-预算  PUB-个别报表公用
     */
    CM(getCM(), "1", "cm"),
    RPT(getRPT(), "2", "rpt"),
    /** 个别报表未完成 **/
    UNRPT(getUNRPT(), "3", "unrpt"),
    EB(getEB(), "4", "eb"),
    /**
     * PUB shares app number rpt with RPT; RPT is declared first, so getEnumByNumber("rpt") returns
     * RPT and never PUB.
     */
    PUB(getPUB(), "5", "rpt"), // 公用的  都是 rpt应用名称
    /**
     * Index codes do not follow declaration order and leave gaps (IEP is 99, and FIDM below is 8),
     * so the lookups compare codes, never positions.
     */
    IEP(getIEP(), "99", "iep"),
    /** 企业绩效云基础资料应用 **/
    BGBD(getBGBD(), "9", "bgbd"),
    /** 企业绩效云预算体系应用 **/
    BGMD(getBGMD(), "7", "bgmd"),
    /** 企业绩效云全面预算应用 **/
    BGM(getBGM(), "10", "bgm"),
    /**
     * 企业绩效云预算控制应用
     */
    BGC(getBGC(), "11", "bgc"),

    /**
     * 云工作流应用标识
     */
    WF(getWF(), "12", "wftask"),

    /**
     * 云绩效应用标识
     */
    FAR(getFAR(), "13", "far"),

    /**
     * 披露管理应用标识
     */
    FIDM(getFIDM(), "8", "fidm"),

    /**
     * 集成管理应用标识
     */
    DI(getDI(), "14", "di"),

    /**
     * AEF(会计电子存档) 应用标识
     */
    AEF(getAEF(), "15", "aef"),

    /**
     * FAF应用标识
     */
    FAF(getFAF(), "16", "faf"),

    /**
     * pa应用类标识
     */
    PA(getPA(), "17","pa"),
    /**
     * rsa应用标识
     */
    RSA(getRSA(), "18","rsa"),
    /**
     * iba应用标识
     */
    IBA(getIBA(), "19","iba");


    /**
     * Captured when the class is initialized; getName resolves the text again by index instead of
     * returning this field.
     */
    public final String name;
    /**
     * Distinct for every constant, so an index lookup can match at most one constant.
     */
    public final String index;
    /**
     * Not unique, because RPT and PUB both use rpt, so an app-number lookup returns the first of
     * them in declaration order.
     */
    public final String appnum;

    ApplicationTypeEnum(String name, String index){
        this.name = name;
        this.index = index;
        appnum = ApplicationTypeEnum.getApplication(index).getAppnum();
    }
    ApplicationTypeEnum(String name, String index, String appnum) {
        this.name = name;
        this.index = index;
        this.appnum = appnum;
    }

    /**
     * 应用名称
     * @return
     */
    @SdkDeprecated
    public String getName(){
        // Every index has a case that reloads the localized text at call time; the default branch
        // returns the stored name.
        switch (index){
            case "1":
                return getCM();
            case "2":
                return getRPT();
            case "3":
                return getUNRPT();
            case "4":
                return getEB();
            case "5":
                return getPUB();
            case "99":
                return getIEP();
            case "9":
                return getBGBD();
            case "7":
                return getBGMD();
            case "8":
                return getFIDM();
            case "10":
                return getBGM();
            case "11":
                return getBGC();
            case "12":
                return getWF();
            case "13":
                return getFAR();
            case "14":
                return getDI();
            case "15":
                return getAEF();
            case "16":
                return getFAF();
            case "17":
                return getPA();
            case "18":
                return getRSA();
            case "19":
                return getIBA();
            default:
                return this.name;
        }
    }

    /**
     * 应用标识
     * @return
     */
    @SdkDeprecated
    public String getOIndex(){
        return this.index;
    }

    /**
     * 应用号
     * @return
     */
    @SdkDeprecated
    public String getAppnum(){
        return this.appnum;
    }

    @SdkDeprecated
    public static ApplicationTypeEnum getApplication(String application) {
        // Empty input and any unmatched index both give CM ("6" gives CM, while "99" gives IEP),
        // so callers cannot tell a miss from a real CM.
        if (StringUtils.isEmpty(application)) {
            return CM;
        }
        for (ApplicationTypeEnum typeEnum : ApplicationTypeEnum.values()) {
            if (application.equals(typeEnum.index)) {
                return typeEnum;
            }
        }
        return CM;
    }
    @SdkDeprecated
    public static ApplicationTypeEnum getEnumByNumber(String appNum) {
        // Matches the app number case-sensitively and falls back to CM; for "rpt" the first match,
        // RPT, wins over PUB.
        if (StringUtils.isEmpty(appNum)) {
            return CM;
        }
        for (ApplicationTypeEnum typeEnum : ApplicationTypeEnum.values()) {
            if (appNum.equals(typeEnum.appnum)) {
                return typeEnum;
            }
        }
        return CM;
    }


    @SdkDeprecated
    public static ApplicationTypeEnum getEnumByIndex(String index) {
        // Behaves the same as getApplication: it scans by index and falls back to CM for empty or
        // unknown input.
        if (StringUtils.isEmpty(index)) {
            return CM;
        }
        for (ApplicationTypeEnum typeEnum : ApplicationTypeEnum.values()) {
            if (index.equals(typeEnum.index)) {
                return typeEnum;
            }
        }
        return CM;
    }

    public static boolean exists(String appNum){
        // Calls equals on the constant's app number, so a null argument returns false instead of
        // throwing; there is no CM fallback here, so "wftask" is true but "wf" is false.
        for (ApplicationTypeEnum typeEnum : ApplicationTypeEnum.values()) {
            if (typeEnum.appnum.equals(appNum)) {
                return true;
            }
        }
        return false;
    }

    @SdkDeprecated
    public static boolean isEBOrBGMDOrBGBDOrBGM(String reporttype) {
        // Compares index codes, so "4", "7", "9" and "10" are true; because equals is called on
        // the constant's code, a null argument gives false.
        if(EB.index.equals(reporttype)) {
            return true;
        }
        if(BGMD.index.equals(reporttype)) {
            return true;
        }
        if(BGBD.index.equals(reporttype)) {
            return true;
        }
        if(BGM.index.equals(reporttype)) {
            return true;
        }
        return false;
    }

    @SdkDeprecated
    public static boolean isEBOrBGMDOrBGBDOrBGMByApp(String appnum) {
        // Tests the same group by app number: eb, bgmd, bgbd and bgm.
        if(EB.appnum.equals(appnum)) {
            return true;
        }
        if(BGMD.appnum.equals(appnum)) {
            return true;
        }
        if(BGBD.appnum.equals(appnum)) {
            return true;
        }
        if(BGM.appnum.equals(appnum)) {
            return true;
        }
        return false;
    }

    @SdkDeprecated
    public static boolean isEBOrBGMDOrBGBDOrBGM(ApplicationTypeEnum app) {
        // Uses identity checks, so a null argument gives false.
        return EB == app || BGMD == app || BGBD == app || BGM == app;
    }

    @SdkDeprecated
    public static boolean isBGMDOrBGBDOrBGM(ApplicationTypeEnum app) {
        // Tests the same group as above but without EB.
        return BGMD == app || BGBD == app || BGM == app;
    }

    public static boolean isFIDM(ApplicationTypeEnum app) {
        return FIDM == app;
    }

    public static boolean isFAR(ApplicationTypeEnum app) {
        return FAR == app;
    }

    public static boolean isEB(ApplicationTypeEnum app) {
        return EB == app;
    }
    /**
     * Each name helper loads its text by key from the fi-bcm-common resources on every call, so
     * the name follows the current language.
     */
    private static String getCM() {
        return ResManager.loadKDString("合并报表", "ApplicationTypeEnum_0", "fi-bcm-common", new Object[0]);
    }

    private static String getRPT() {
        return ResManager.loadKDString("个别报表", "ApplicationTypeEnum_1", "fi-bcm-common", new Object[0]);
    }

    private static String getUNRPT() {
        return ResManager.loadKDString("个别报表未完成", "ApplicationTypeEnum_2", "fi-bcm-common", new Object[0]);
    }

    private static String getEB() {
        return ResManager.loadKDString("费用预算", "ApplicationTypeEnum_3", "fi-bcm-common", new Object[0]);
    }

    private static String getPUB() {
        return ResManager.loadKDString("个别报表公用", "ApplicationTypeEnum_4", "fi-bcm-common", new Object[0]);
    }

    private static String getIEP() {
        return ResManager.loadKDString("智能核算", "ApplicationTypeEnum_5", "fi-bcm-common", new Object[0]);
    }

    private static String getBGBD() {
        return ResManager.loadKDString("企业绩效云基础资料", "ApplicationTypeEnum_6", "fi-bcm-common", new Object[0]);
    }

    private static String getFIDM() {
        return ResManager.loadKDString("披露管理", "ApplicationTypeEnum_11", "fi-bcm-common", new Object[0]);
    }

    private static String getDI() {
        return ResManager.loadKDString("集成管理", "ApplicationTypeEnum_12", "fi-bcm-common", new Object[0]);
    }

    private static String getFAR() {
        return ResManager.loadKDString("绩效分析", "ApplicationTypeEnum_13", "fi-bcm-common", new Object[0]);
    }

    private static String getAEF() {
        return ResManager.loadKDString("会计电子档案", "ApplicationTypeEnum_14", "fi-bcm-common", new Object[0]);
    }

    private static String getFAF() {
        return ResManager.loadKDString("faf应用", "ApplicationTypeEnum_15", "fi-bcm-common", new Object[0]);
    }

    private static String getPA() {
        return ResManager.loadKDString("pa应用", "ApplicationTypeEnum_16", "fi-bcm-common", new Object[0]);
    }

    private static String getRSA() {
        return ResManager.loadKDString("rsa应用", "ApplicationTypeEnum_17", "fi-bcm-common", new Object[0]);
    }

    private static String getIBA() {
        return ResManager.loadKDString("iba应用", "ApplicationTypeEnum_18", "fi-bcm-common", new Object[0]);
    }


    private static String getBGMD() {
        return ResManager.loadKDString("企业绩效云预算体系", "ApplicationTypeEnum_7", "fi-bcm-common", new Object[0]);
    }

    private static String getBGM() {
        return ResManager.loadKDString("企业绩效云全面预算", "ApplicationTypeEnum_8", "fi-bcm-common", new Object[0]);
    }

    private static String getBGC() {
        return ResManager.loadKDString("企业绩效云预算控制", "ApplicationTypeEnum_9", "fi-bcm-common", new Object[0]);
    }

    private static String getWF() {
        return ResManager.loadKDString("工作流", "ApplicationTypeEnum_10", "fi-bcm-common", new Object[0]);
    }
}
