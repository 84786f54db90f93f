/*
 * Maps each source of a consolidation entry to an int code, a lowercase number string and a
 * localized label, and getEnum turns a stored code back into a constant. The static helpers split
 * the codes into linkage ones (2, 4, 6, 9) and all others, returned as Integer or String lists.
 * Three of them fetch their result through ThreadCache.get, each under its own key.
 */
package kd.fi.bcm.common.enums;

import java.util.Arrays;
import java.util.List;

import kd.bos.cache.ThreadCache;

/**
 * 分录来源
 */
public enum EntrySourceEnum {
    // 1	对账自动生成	CheckAutoCreate
    // 2	对账联动生成	CheckLinkageCreate
    // 3	手工生成	ManualCreate
    // 4	手工联动生成	ManualLinkageCreate
    // 5	权益自动生成	InvAutoCreate
    // 6	权益联动生成	InvLinkageCreate
    // 7	导入生成	ImportGenerate
    // 8	业务规则生成	RuleGenerate
    CHECKAUTOCREATE(1, "checkautocreate",new MultiLangEnumBridge("对账自动生成", "EntrySourceEnum_1", "fi-bcm-common")),
    CHECKLINKAGECREATE(2, "checklinkagecreate",new MultiLangEnumBridge("对账联动生成", "EntrySourceEnum_2", "fi-bcm-common")),
    MANUALCREATE(3, "manualcreate",new MultiLangEnumBridge("手工生成", "EntrySourceEnum_3", "fi-bcm-common")),
    MANUALLINKAGECREATE(4, "manuallinkagecreate",new MultiLangEnumBridge("手工联动生成", "EntrySourceEnum_4", "fi-bcm-common")),
    INVAUTOCREATE(5, "invautocreate",new MultiLangEnumBridge("权益自动生成", "EntrySourceEnum_5", "fi-bcm-common")),
    INVLINKAGECREATE(6, "invlinkagecreate",new MultiLangEnumBridge("权益联动生成", "EntrySourceEnum_6", "fi-bcm-common")),
    IMPORTCREATE(7, "importcreate",new MultiLangEnumBridge("导入生成", "EntrySourceEnum_7", "fi-bcm-common")),
    RULECREATE(8, "rulecreate",new MultiLangEnumBridge("业务规则生成", "EntrySourceEnum_8", "fi-bcm-common")),
    AUTOLINKCREATE(9, "autolinkcreate",new MultiLangEnumBridge("自动联动生成", "EntrySourceEnum_9", "fi-bcm-common")),
    /**
     * Code 0 belongs here and 10 goes to AUTOCREATE below, so codes do not follow declaration
     * order.
     */
    INVSHEETCREATE(0, "autolinkcreate",new MultiLangEnumBridge("权益底稿生成", "EntrySourceEnum_10", "fi-bcm-common")),
    //自动生成类型
    AUTOCREATE(10, "autocreate",new MultiLangEnumBridge("自动生成", "EntrySourceEnum_11", "fi-bcm-common"));

    private int value;
    private String number;
    private String name;
    private MultiLangEnumBridge bridge;

    /**
     * These are compile-time constants, so they can serve as switch case labels. Each must be kept
     * equal by hand to the value passed to its constant's constructor, since nothing ties the two
     * together.
     */
    public static final int CHECKAUTO_VAL = 1;
    public static final int CHECKLINKAGE_VAL = 2;
    public static final int MANUAL_VAL = 3;
    public static final int MANUALLINKAGE_VAL = 4;
    public static final int INVAUTO_VAL = 5;
    public static final int INVLINKAGE_VAL = 6;
    public static final int IMPORT_VAL = 7;
    public static final int RULE_VAL = 8;
    public static final int AUTOLINKAGE_VAL = 9;
    public static final int INVSHEETCREATE_VAL = 0;
    public static final int AUTOCREATE_VAL = 10;

    EntrySourceEnum(int value, String number,MultiLangEnumBridge bridge) {
        this.value = value;
        this.number = number;
        this.bridge = bridge;
    }

    public int getValue(){
        return value;
    }
    public String getNumber() {return number;}
    public String getName(){ return bridge.loadKDString(); }

    /**
     * Linear search over values(). An unmatched code such as 11 or -1 throws RuntimeException
     * instead of returning null, so callers may pass only the eleven codes 0 to 10.
     */
    public static EntrySourceEnum getEnum(int v){
        for (EntrySourceEnum e : EntrySourceEnum.values()) {
            if(e.getValue() == v) {
                return e;
            }
        }
        throw new RuntimeException(EntrySourceEnum.class.getName() + "error value:" + v);
    }

    public static List<Integer> getLinkList(){
        return (List<Integer>)ThreadCache.get("getLinkList", ()-> Arrays.asList(CHECKLINKAGE_VAL, MANUALLINKAGE_VAL, INVLINKAGE_VAL,AUTOLINKAGE_VAL));
    }

    /**
     * Holds, as strings, exactly the codes left out of getLinkList: 1, 3, 5, 7, 8, 0 and 10.
     * Together the two lists cover every constant once.
     */
    public static String [] getEntrySources(){
        return (String [])ThreadCache.get(
            "getEntrySources",
                () -> new String [] { "1", "3", "5", "7", "8", "0","10" });
    }

    public static List<String> getLinkListToString(){
        return (List<String>)ThreadCache.get("getLinkListToString", ()-> Arrays.asList(String.valueOf(CHECKLINKAGE_VAL), String.valueOf(MANUALLINKAGE_VAL), String.valueOf(INVLINKAGE_VAL),String.valueOf(AUTOLINKAGE_VAL)));
    }

    /**
     * 查询除业务生成外的其他联动
     */
    public static List<String> getLinkListToStringNotRule(){
        // Same codes as getLinkListToString minus 9 (AUTOLINKAGE_VAL). It is not cached, so each
        // call returns a new fixed-size list.
        return Arrays.asList(String.valueOf(CHECKLINKAGE_VAL), String.valueOf(MANUALLINKAGE_VAL), String.valueOf(INVLINKAGE_VAL));
    }
}
