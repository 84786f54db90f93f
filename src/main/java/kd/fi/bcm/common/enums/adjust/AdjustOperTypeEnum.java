/*
 * Lists the operations on adjustment entries, each with a numeric value, a localized display name
 * and an operation key string. Callers map a stored value or an operation key back to a constant
 * with the two static lookups. isFlowControl and getDataOperationLogEnums group the constants for
 * flow-control and data-log handling. Values are unique, but operation keys are not:
 * "adjustcontinue", "btn_audit" and "btn_mix" are each shared by more than one constant.
 */
package kd.fi.bcm.common.enums.adjust;

import java.util.Arrays;
import java.util.List;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;
import kd.fi.bcm.common.oplog.OpNameMultiLangEnumBridge;

public enum AdjustOperTypeEnum {

    /**
     * Declaration order does not follow value order (BACKOPERATION is 2 but is declared after
     * CHECK_BALANCE_OPERATION, which is 17), so nothing may rely on ordinal() matching value.
     */
    YEARCONTINUEOPERATION(0, new MultiLangEnumBridge("按年延续","AdjustOperTypeEnum_1","fi-bcm-common"),"adjustcontinue"),
    SHAREOPERATION( 1, new MultiLangEnumBridge("共享","AdjustOperTypeEnum_2","fi-bcm-common"),"adjustshare"),
    COPYOPERATION( 4, new MultiLangEnumBridge("复制","AdjustOperTypeEnum_3","fi-bcm-common"),"adjustcopy"),
    CHARGEOPERATION( 5, new MultiLangEnumBridge("冲销","AdjustOperTypeEnum_4","fi-bcm-common"),"adjustcharge"),
    PERIODCONTINUEOPERATION( 6, new MultiLangEnumBridge("按期延续","AdjustOperTypeEnum_5","fi-bcm-common"),"adjustcontinue"),
    BATCHCREATEINVESTOPERATION( 8, new MultiLangEnumBridge("批量生成调整分录","AdjustOperTypeEnum_6","fi-bcm-common"),"batchinvest"),
    CHECKTARLINKREPEATOPERATION( 9, new MultiLangEnumBridge("主附表联动检查","AdjustOperTypeEnum_7","fi-bcm-common"),"checkTarLinkRepeat"),
    CHECK_BALANCE_OPERATION( 17, new MultiLangEnumBridge("分录平衡性校验","AdjustOperTypeEnum_8","fi-bcm-common"),"checkBalanceOperation"),

    BACKOPERATION( 2, new MultiLangEnumBridge("打回","AdjustOperTypeEnum_9","fi-bcm-common"),"btn_back"),
    SAVEOPERATION( 3, new MultiLangEnumBridge("保存","AdjustOperTypeEnum_10","fi-bcm-common"),"btn_save"),
    COMITOPERATION( 10, new MultiLangEnumBridge("提交","AdjustOperTypeEnum_11","fi-bcm-common"),"btn_submit"),
    CANCELCOMITOPERATION( 11, new MultiLangEnumBridge("取消提交","AdjustOperTypeEnum_12","fi-bcm-common"),"btn_cancel_submit"),
    RATIFYOPERATION( 12, new MultiLangEnumBridge("批准","AdjustOperTypeEnum_13","fi-bcm-common"),"btn_ratify"),
    CANCELRATIFYOPERATION( 13, new MultiLangEnumBridge("取消批准","AdjustOperTypeEnum_14","fi-bcm-common"),"btn_cancel_ratify"),
    AUDITOPERATION( 7, new MultiLangEnumBridge("审核","AdjustOperTypeEnum_15","fi-bcm-common"),"btn_audit"),
    AUTOAUDITOPERATION( 18, new MultiLangEnumBridge("一键审核","AdjustOperTypeEnum_16","fi-bcm-common"),"btn_autoaudit"),

    CREATEAUTOOPERATION(14, new MultiLangEnumBridge("生成自动分录","AdjustOperTypeEnum_17","fi-bcm-common"), "btn_audit"),
    DELETEOPERATION(15, new MultiLangEnumBridge("删除分录","AdjustOperTypeEnum_18","fi-bcm-common"), "btn_audit"),
    CREATE_LINKAGE_OPERATION(16, new MultiLangEnumBridge("生成联动分录","AdjustOperTypeEnum_19","fi-bcm-common"), "btn_create_linkage"),
    MIX_OPERATION(19, new MultiLangEnumBridge("分录融合","AdjustOperTypeEnum_20","fi-bcm-common"), "btn_mix"),
    OLAPDATALOCKCHECK_OPERATION(20, new MultiLangEnumBridge("分录数据锁定校验","AdjustOperTypeEnum_21","fi-bcm-common"), "btn_mix"),
    DELETE_LINK_OPERATION(21, new MultiLangEnumBridge("删除联动分录","AdjustOperTypeEnum_22","fi-bcm-common"), "btn_delete_link"),
    /**
     * The empty operation key means getEnumByOperation("") returns this constant.
     */
    CHANGE_JOURNALTYPE_OPERATION(22, new MultiLangEnumBridge("变更分录类型","AdjustOperTypeEnum_23","fi-bcm-common"), ""),


    ;
    private int value;
    private MultiLangEnumBridge name;
    private String operation;

    /**
     * @param value 主键
     * @param name 描述
     * @param operation 操作
     */
    AdjustOperTypeEnum(int value, MultiLangEnumBridge name, String operation) {
        this.name = name;
        this.value = value;
        this.operation = operation;
    }


    /**
     * Linear scan over values(); a value that matches no constant, such as 23, returns null rather
     * than throwing.
     */
    public static AdjustOperTypeEnum getEnumByValue(int value) {
        return Arrays.stream(AdjustOperTypeEnum.values()).filter(p -> p.value == value).findFirst().orElse(null);
    }

    /**
     * Returns the first constant in declaration order whose key matches, so "adjustcontinue" gives
     * YEARCONTINUEOPERATION, "btn_audit" gives AUDITOPERATION and "btn_mix" gives MIX_OPERATION.
     * An unknown or null key matches nothing, and Optional.get() then throws
     * NoSuchElementException instead of returning null.
     */
    public static AdjustOperTypeEnum getEnumByOperation(String operation) {
        return Arrays.stream(AdjustOperTypeEnum.values()).filter(p -> p.operation.equals(operation)).findFirst().get();
    }

    /**
     * Returns the text from the bridge's loadKDString each time it is called; getNameBridge
     * returns the bridge itself.
     */
    public String getName() {
        return name.loadKDString();
    }
    public MultiLangEnumBridge getNameBridge() {
        return this.name;
    }
    
    /**
     * Wraps the name bridge in a new operation-name bridge on every call, passing null as the
     * second argument.
     */
    public OpNameMultiLangEnumBridge getNameMultiLangBridge(){
        return OpNameMultiLangEnumBridge.genOpNameBridge(name, null);
    }

    public int getValue() {
        return value;
    }

    public String getOperation() {
        return operation;
    }

    /**
     * Compares numeric values, and since values are unique this matches only the seven listed
     * constants: save, back, ratify, submit, cancel submit, cancel ratify and audit.
     * AUTOAUDITOPERATION has its own value, 18, so it is not treated as flow control.
     */
    public boolean isFlowControl(){
        return this.getValue() == SAVEOPERATION.getValue()
                || this.getValue() == BACKOPERATION.getValue()
                || this.getValue() == RATIFYOPERATION.getValue()
                || this.getValue() == COMITOPERATION.getValue()
                || this.getValue() == CANCELCOMITOPERATION.getValue()
                || this.getValue() == CANCELRATIFYOPERATION.getValue()
                || this.getValue() == AUDITOPERATION.getValue();
    }
    
    /**
     * Returns a fixed-size list of the five operations grouped for data operation logging; a new
     * list is built on each call.
     */
    public static List<AdjustOperTypeEnum> getDataOperationLogEnums() {
        return Arrays.asList(BACKOPERATION, AUDITOPERATION, DELETEOPERATION, CREATEAUTOOPERATION,
                OLAPDATALOCKCHECK_OPERATION);
    }
}
