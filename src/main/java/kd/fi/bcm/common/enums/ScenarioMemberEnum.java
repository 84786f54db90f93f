/*
 * Lists the scenario members by number, each with a localized name and a prefix string, and
 * resolves a number back to its constant. Names are loaded once when the enum is initialized and
 * again by getName on every call. So getName follows the caller's language, while the public name
 * field keeps the text loaded first.
 */
package kd.fi.bcm.common.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * 情景成员
 *
 */
public enum ScenarioMemberEnum {
    /**
     * The third argument is the prefix; ARPT, FRPT and FA have an empty prefix.
     */
    MRPT("MRpt",    getMRPT(),  "M_M"  ),
    QRPT("QRpt",    getQRPT(),  "Q_Q"),
    SRPT("SRpt",    getSRPT(),  "HF_HF"),
    ARPT("ARpt",    getARPT(),  ""),
    FRPT("FRpt",    getFRPT(),  ""),
    FA("FA",        getFA(),  ""),
    YDRPT("YDRpt",   getYdrpt(),  "YD_D" );

    public final String number;
    public final String name;
    public final String prefix;

    ScenarioMemberEnum(String number,String name,String prefix){
        this.number = number;
        this.name=name;
        this.prefix = prefix;
    }

    public String getPrefix(){
        return this.prefix;
    }

    /**
     * Switches on the number instead of returning the stored field, so each call reloads the text
     * in the current language.
     */
    public String getName() {
        switch (this.number){
            case "MRpt": return getMRPT();
            case "QRpt": return getQRPT();
            case "SRpt": return getSRPT();
            case "ARpt": return getARPT();
            case "FRpt": return getFRPT();
            case "FA": return getFA();
            case "YDRpt": return getYDRPT();
            default: return this.name;

        }
    }

    private String getYDRPT() {
        return ResManager.loadKDString("日报","ScenarioMemberEnum_6","fi-bcm-common");
    }

    /**
     * Exact, case-sensitive comparison with the constant's number on the left, so a null or
     * unknown number such as "mrpt" returns null instead of throwing.
     */
    public static ScenarioMemberEnum getMemberByNumber(String number){
        for (ScenarioMemberEnum scenario:ScenarioMemberEnum.values()){
            if(scenario.number.equals(number))
                return scenario;
        }

        return null;
    }

    private static String getMRPT() {
        return ResManager.loadKDString("月报", "ScenarioMemberEnum_0","fi-bcm-common",new Object[0]);
    }

    private static String getQRPT() {
        return ResManager.loadKDString("季报", "ScenarioMemberEnum_1","fi-bcm-common",new Object[0]);
    }

    private static String getSRPT() {
        return ResManager.loadKDString("半年报", "ScenarioMemberEnum_2","fi-bcm-common",new Object[0]);
    }

    private static String getARPT() {
        return ResManager.loadKDString("年报", "ScenarioMemberEnum_3","fi-bcm-common",new Object[0]);
    }

    private static String getFRPT() {
        return ResManager.loadKDString("快报", "ScenarioMemberEnum_4","fi-bcm-common",new Object[0]);
    }

    private static String getFA() {
        return ResManager.loadKDString("决算", "ScenarioMemberEnum_5","fi-bcm-common",new Object[0]);
    }

    private static String getYdrpt() {
        return ResManager.loadKDString("日报", "ScenarioMemberEnum_6","fi-bcm-common");
    }
}
