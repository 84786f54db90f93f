/*
 * Gives each linkage-entry mapping business type a string code from "1" to "5"; getBizType reads
 * the code, and the enum has no reverse lookup from code to constant.
 */
package kd.fi.bcm.common.enums.adjust;

/**
 * 联动分录映射业务类型枚举
 */
public enum LinkAdjustMappingEnum {
    /**
     * 共享转联动分录-内部权益
     */
    INV_ELIM_PAPER("1"),
    /**
     * 抵消-内部交易
     */
    INTER_TRADE_ADJSETTING("2"),
    /**
     * 内部交易原始数据
     */
    INTER_TRADE_EXTDATA("3"),
    /**
     * 对账记录-业务填报
     */
    CHECK_RECORD("4"),
    /**
     * 对账记录-接口导入
     */
    API_CHECK_RECORD("5");

    private String bizType;

    LinkAdjustMappingEnum(String bizType) {
        this.bizType = bizType;
    }

    public String getBizType() {
        return bizType;
    }
}
