/*
 * Lists the kinds of single-value F7 selection, each pairing a localized name with an int value,
 * and maps an int back to its constant. Names are loaded once into the name field when the enum is
 * initialized. getName does not use that field for the declared constants and reloads the text
 * instead.
 */
package kd.fi.bcm.common.enums;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 
 * @description:单值F7类型
 */
@SdkDeprecated
public enum SingleF7TypeEnum {
    
    /**
     * getName loads each name when it is called, so it follows the caller's language. Values run
     * 1 to 7 in declaration order.
     */
    COMMON(getCOMMON(),1),
    LEAF( getLEAF(),2),
    NOLEAF(getNOLEAF(),3),
    ROOT(getROOT(),4),
    CUSTOM(getCUSTOM(),5),
    EXT_DIM(getExtDim(),6),
    /**
     * DM is the last constant, with value 7.
     */
    DM(getDM(),7);
    
    private String name;
    private int val;
    
    SingleF7TypeEnum(String name, int i) {
        this.name=name;
        this.val=i;
    }
    
    /**
     * Each declared constant has a case here that reloads its text; the default branch returns the
     * text stored at initialization.
     */
    public String getName() {
        switch (this) {
            case COMMON:
                return getCOMMON();
            case LEAF:
                return getLEAF();
            case NOLEAF:
                return getNOLEAF();
            case ROOT:
                return getROOT();
            case CUSTOM:
                return getCUSTOM();
            case EXT_DIM:
                return getExtDim();
            case DM:
                return getDM();
            default:
                return name;
        }
    }
    
    public int getVal() {
        return val;
    }
    
    /**
     * Linear scan over values(); a value outside 1 to 7, such as 0, throws RuntimeException rather
     * than returning null.
     */
    public static SingleF7TypeEnum getSingleF7TypeByVal(int val) {
        for (SingleF7TypeEnum p : values()) {
            if (p.getVal() == val) {
                return p;
            }
        }
        throw new RuntimeException("error permEnum value : " + val);
    }
    private static String getCOMMON() {
        return ResManager.loadKDString("标准", "SingleF7TypeEnum_0","fi-bcm-common",new Object[0]);
    }
    private static String getLEAF() {
        return ResManager.loadKDString("明细", "SingleF7TypeEnum_1","fi-bcm-common",new Object[0]);
    }
    private static String getNOLEAF() {
        return ResManager.loadKDString("非明细", "SingleF7TypeEnum_2","fi-bcm-common",new Object[0]);
    }
    private static String getROOT() {
        return ResManager.loadKDString("根节点", "SingleF7TypeEnum_3","fi-bcm-common",new Object[0]);
    }
    private static String getCUSTOM() {
        return ResManager.loadKDString("自定义", "SingleF7TypeEnum_4","fi-bcm-common",new Object[0]);
    }
    private static String getExtDim() {
        return ResManager.loadKDString("拓展维", "SingleF7TypeEnum_5","fi-bcm-common",new Object[0]);
    }
    private static String getDM() {
        return ResManager.loadKDString("披露", "SingleF7TypeEnum_6","fi-bcm-common",new Object[0]);
    }
    
    
    
}
