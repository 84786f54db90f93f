/*
 * Defines the difference-handling modes, each carrying a string number, an int value, a visibility
 * flag and a localized label from MultiLangEnumBridge. Callers resolve a mode from a stored int
 * value or number with the static lookups, which scan values() in declaration order. Public int
 * constants repeat each value. A shared set picks out six of the values.
 */
package kd.fi.bcm.common.enums;

import com.google.common.collect.Sets;

import java.util.Set;

public enum  DiffModeEnum {

    /**
     * The constructor arguments are number, value, visibility and label. Declaration order does
     * not follow value order: DIRECT (8) is declared before ZERO (5). values() therefore does not
     * come out sorted by value.
     */
    BIG("big",1,true,new MultiLangEnumBridge("取大","DiffModeEnum_0","fi-bcm-common")),
    SMALL("small",2,true,new MultiLangEnumBridge("取小","DiffModeEnum_1","fi-bcm-common")),
    /**
     * ABSBIG, ABSSMALL and MAPPINGBIG are the only modes with isVisible false.
     */
    ABSBIG("absbig",6,false,new MultiLangEnumBridge("绝对取大","DiffModeEnum_5","fi-bcm-common")),
    ABSSMALL("abssmall",7,false,new MultiLangEnumBridge("绝对取小","DiffModeEnum_6","fi-bcm-common")),
    DEBIT("debit",9,true,new MultiLangEnumBridge("取借方","DiffModeEnum_8","fi-bcm-common")),
    CREDIT("credit",10,true,new MultiLangEnumBridge("取贷方","DiffModeEnum_9","fi-bcm-common")),
    DIRECT("direct",8,true,new MultiLangEnumBridge("直接确认","DiffModeEnum_7","fi-bcm-common")),
    ZERO("zero",5,true,new MultiLangEnumBridge("取零","DiffModeEnum_4","fi-bcm-common")),
    MANUAL("manual",3,true,new MultiLangEnumBridge("手工确认","DiffModeEnum_2","fi-bcm-common")),
    CUSTOM("custom",4,true,new MultiLangEnumBridge("自定义规则","DiffModeEnum_3","fi-bcm-common")),
    MAPPINGBIG("mappingbig",11,false,new MultiLangEnumBridge("取大.按最大行换差","DiffModeEnum_10","fi-bcm-common")),
    //挂载式规则
    RULE("rule",12,true,new MultiLangEnumBridge("挂载式规则","DiffModeEnum_11","fi-bcm-common"));

    private String number;

    private int value;

    private boolean isVisible;

    private MultiLangEnumBridge bridge;

    /**
     * These compile-time constants can be used as switch case labels, which getValue() results
     * cannot. Each must equal the value passed to the matching constant above.
     */
    public static final int BIG_VALUE = 1;

    public static final int SMALL_VALUE=2;
    public static final int MANUAL_VALUE=3;
    public static final int CUSTOM_VALUE=4;
    public static final int ZERO_VALUE=5;
    public static final int ABSBIG_VALUE=6;
    public static final int ABSSMALL_VALUE=7;
    public static final int DIRECT_VALUE=8;
    public static final int DEBIT_VALUE=9;
    public static final int CREDIT_VALUE=10;
    public static final int MAPPINGBIG_VALUE=11;
    public static final int RULE_VALUE=12;

    DiffModeEnum(String name, int value, boolean isVisible,MultiLangEnumBridge bridge) {
        this.number = name;
        this.value = value;
        this.isVisible = isVisible;
        this.bridge = bridge;
    }

    public String getNumber() {
        return number;
    }

    public int getValue() {
        return value;
    }

    public String getName(){
        return this.bridge.loadKDString();
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Returns the localized label of the first mode whose value matches: getEnumName(6) gives
     * ABSBIG's label. An unknown value such as 0 gives "".
     */
    public static String getEnumName(int value){
        for(DiffModeEnum e : DiffModeEnum.values()){
            if(e.getValue()==(value)){
                return e.getName();
            }
        }
        return "";
    }

    public static DiffModeEnum getEnum(int value){
        for(DiffModeEnum e : DiffModeEnum.values()){
            if(e.getValue()==(value)){
                return e;
            }
        }
        return null;
    }

    /**
     * Matching is exact and case-sensitive, so "BIG" finds nothing. A null number matches no mode
     * and returns null.
     */
    public static DiffModeEnum getEnum(String number){
        for(DiffModeEnum e : DiffModeEnum.values()){
            if(e.getNumber().equals(number)){
                return e;
            }
        }
        return null;
    }

    /**
     * Holds MANUAL, ABSBIG, ABSSMALL, CUSTOM, CREDIT and DEBIT. BIG, SMALL, ZERO, DIRECT,
     * MAPPINGBIG and RULE are excluded.
     */
    private static final Set<Integer> ACCOUNT_ORDER_TYPES = Sets.newHashSet(MANUAL_VALUE, ABSBIG_VALUE, ABSSMALL_VALUE, CUSTOM_VALUE, CREDIT_VALUE, DEBIT_VALUE);

    /**
     * Returns the same HashSet instance on every call, so a change made by one caller is seen by
     * every later caller.
     */
    public static Set<Integer> accountOrderDiffTypes() {
        return ACCOUNT_ORDER_TYPES;
    }
}
