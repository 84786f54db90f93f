/*
 * Gives each internal trade report status its one-letter code in the public final field value, the
 * same codes that report statuses use.
 */
package kd.fi.bcm.common.enums.innertrade;

/**
 * 内部交易报表状态（状态码同报表状态：A 未编制，B 编制中，E 被打回）
 */
public enum IntrReportStatusEnum {
    //未编制
    UNWEAVE("A"),
    //编制中
    EDITING("B"),
    //被打回
    REJECTED("E");

    public final String value;

    IntrReportStatusEnum(String value) {
        this.value = value;
    }
}
