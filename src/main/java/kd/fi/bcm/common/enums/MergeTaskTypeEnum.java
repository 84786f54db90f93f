/*
 * Enumerates merge task types by string codes "0" to "6" and takes each label from the matching
 * OpItemEnum operation, so a task type and its operation share one text.
 */
package kd.fi.bcm.common.enums;

import kd.bos.exception.KDBizException;
import kd.fi.bcm.common.enums.log.OpItemEnum;

/**
 * 合并任务类型枚举
 *
 */
public enum MergeTaskTypeEnum {

    /**
     * getText reads the text from OpItemEnum when it is called, so it follows the caller's
     * language.
     */
    NULL(OpItemEnum.NULL_OPERATE.getName(), "0"),

    OneKeyMerge(OpItemEnum.EXEC_KEYMERGE.getName(), "1"),

    CheckUp(OpItemEnum.EXEC_CHKCHECK.getName(), "2"),

    Calculate(OpItemEnum.EXEC_CALCULATE.getName(), "3"),

    Convert(OpItemEnum.EXEC_CONVERT.getName(), "4"),

    Contribution(OpItemEnum.EXEC_CONTRIBUTION.getName(), "5"),

    MergeSum(OpItemEnum.EXEC_MERGE_SUM.getName(), "6")
    ;

    /**
     * Set once from OpItemEnum during class initialization. getText returns it only in the default
     * branch, which none of the seven constants reaches.
     */
    private final String text;
    private final String code;

    private MergeTaskTypeEnum(String text,String code) {
        this.text = text;
        this.code = code;
    }

    public String getText() {
        switch (this) {
            case NULL:
                return OpItemEnum.NULL_OPERATE.getName();
            case OneKeyMerge:
                return OpItemEnum.EXEC_KEYMERGE.getName();
            case CheckUp:
                return OpItemEnum.EXEC_CHKCHECK.getName();
            case Calculate:
                return OpItemEnum.EXEC_CALCULATE.getName();
            case Convert:
                return OpItemEnum.EXEC_CONVERT.getName();
            case Contribution:
                return OpItemEnum.EXEC_CONTRIBUTION.getName();
            case MergeSum:
                return OpItemEnum.EXEC_MERGE_SUM.getName();
            default:
                return this.text;
        }
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Exact, case-sensitive match on code, so "6" returns MergeSum. An unknown code such as "7",
     * or null, matches nothing and ends in KDBizException, so this never returns null.
     */
    public static MergeTaskTypeEnum getEnumByValue(String value) {
        for (MergeTaskTypeEnum mtt : MergeTaskTypeEnum.values()) {
            if (mtt.getCode().equals(value)) {
                return mtt;
            }
        }
        throw new KDBizException("not found MergeTaskTypeEnum value : " + value);
    }
}
