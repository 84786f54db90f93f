/*
 * Lists the source and target kinds an integration can combine, each with a number string, a
 * display name from its bridge and an integer index. getEnumByNumber is the only lookup; it scans
 * values() in declaration order and returns the first constant whose number equals the argument,
 * or null.
 */
package kd.fi.bcm.common.enums.integration;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * @Description: 集成的排列组合枚举
 */
public enum IntegrateProductEnum {

    /**
     * Numbers are compared exactly and are mostly upper case, joined by underscores or, for
     * NGACC-C, a hyphen; EXCELIMPORTProduct is found by "EXCEL", not by its constant name.
     */
    NGProduct("NG", new MultiLangEnumBridge("金蝶星瀚报表", "IntegrateProductEnum_0", "fi-bcm-common"),1),
    NGACCProduct("NGACC", new MultiLangEnumBridge("金蝶星瀚核算", "IntegrateProductEnum_1", "fi-bcm-common"),2),
    EASACCProduct("EASACC", new MultiLangEnumBridge("金蝶EAS核算", "IntegrateProductEnum_2", "fi-bcm-common"),3),
    EASREPProduct("EASREP", new MultiLangEnumBridge("金蝶EAS报表", "IntegrateProductEnum_3", "fi-bcm-common"),4),
    MIDLIBProduct("MIDLIB", new MultiLangEnumBridge("数据表", "IntegrateProductEnum_4", "fi-bcm-common"),5),
    JQProduct("JQ", new MultiLangEnumBridge("久其单机版", "IntegrateProductEnum_5", "fi-bcm-common"),6),
    EXCELIMPORTProduct("EXCEL", new MultiLangEnumBridge("EXCEL文件", "IntegrateProductEnum_7", "fi-bcm-common"),7),
    NGBGMODELProduct("NGBGMODEL", new MultiLangEnumBridge("金蝶星瀚全面预算", "IntegrateProductEnum_8", "fi-bcm-common"),8),
    NGCMMODELProduct("NGCMMODEL", new MultiLangEnumBridge("金蝶星瀚合并报表", "IntegrateProductEnum_9", "fi-bcm-common"),9),
    NGFRMODELProduct("NGFRMODEL", new MultiLangEnumBridge("金蝶星瀚财务报表", "IntegrateProductEnum_10", "fi-bcm-common"),10),
    JQONLINEProduct("JQONLINE", new MultiLangEnumBridge("久其网络版", "IntegrateProductEnum_11", "fi-bcm-common"),11),

    XExtendProduct("XEXTEND", new MultiLangEnumBridge("拓展数据表", "IntegrateProductEnum_12", "fi-bcm-common"),12),

    DIProduct("DI", new MultiLangEnumBridge("集成优化", "IntegrateProductEnum_13", "fi-bcm-common"),13),
    DIMIDProduct("DI_MID", new MultiLangEnumBridge("集成优化中间表", "IntegrateProductEnum_14", "fi-bcm-common"),14),
    DIMIDEXProduct("DI_MID_EX", new MultiLangEnumBridge("集成优化拓展中间表", "IntegrateProductEnum_15", "fi-bcm-common"),15),
    DIISCEXProduct("DI_ISC_EX", new MultiLangEnumBridge("集成优化拓展", "IntegrateProductEnum_16", "fi-bcm-common"),16),
    DICMProduct("DI_CM", new MultiLangEnumBridge("集成优化合并报表", "IntegrateProductEnum_17", "fi-bcm-common"),17),
    DIPUSH2EASREPProduct("DI_PUSH2EASREP", new MultiLangEnumBridge("集成优化推数给EAS报表", "IntegrateProductEnum_18", "fi-bcm-common"),18),

    NGACC_CProduct("NGACC-C", new MultiLangEnumBridge("金蝶星瀚核算-虚体", "IntegrateProductEnum_19", "fi-bcm-common"),19),

    DICMEXTProduct("DI_CMEXT", new MultiLangEnumBridge("集成优化合并报表拓展数据表", "IntegrateProductEnum_20", "fi-bcm-common"),20),

    DIEPMMODELProduct("DI_EPMMODEL", new MultiLangEnumBridge("集成优化EPM模型", "IntegrateProductEnum_21", "fi-bcm-common"),21),
    DIEPMMODELEXProduct("DI_EPMMODEL_EX", new MultiLangEnumBridge("集成优化EPM模型拓展维", "IntegrateProductEnum_22", "fi-bcm-common"),21),

    DIDSMODELProduct("DI_DSMODEL", new MultiLangEnumBridge("星瀚极速报表多维", "IntegrateProductEnum_23", "fi-bcm-common"),23),
    DIDSMODELEXProduct("DI_DSMODEL_EX", new MultiLangEnumBridge("星瀚极速报表拓展维", "IntegrateProductEnum_24", "fi-bcm-common"),24),

    /**
     * XKACCProduct is found by "KGACC", which differs from its constant name, so a reference that
     * getEnumByNumber will read back has to be stored with getNumber rather than name().
     */
    XKACCProduct("KGACC", new MultiLangEnumBridge("星空核算", "IntegrateProductEnum_25", "fi-bcm-common"),25),
    ;

    /**
     * number is the key getEnumByNumber compares against; index is only stored here and handed out
     * through getIndex.
     */
    private String number;
    private MultiLangEnumBridge name;
    private int index;

    private IntegrateProductEnum(String number, MultiLangEnumBridge name, int index) {
        this.number = number;
        this.name = name;
        this.index = index;
    }


    public String getNumber() {
        return number;
    }

    /**
     * The display name is resolved through the bridge on each call rather than held as text.
     */
    public String getName() {
        return name.loadKDString();
    }

    public int getIndex(){
        return index;
    }

    /**
     * Scans every constant; a null number never matches, because equals on a non-null constant
     * number returns false, and letter case must agree, so "ng" does not find NGProduct.
     */
    public static IntegrateProductEnum getEnumByNumber(String number){
        for(IntegrateProductEnum dt : values()){
            if(dt.getNumber().equals(number)){
                return dt;
            }
        }
        return null;
    }
}
