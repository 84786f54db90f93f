/*
 * Gives each run status the number whose text is stored in runstatus; getIndex returns it, 0 for
 * ADDED, so the stored text is "0".
 */
package kd.fi.bcm.common.enums;

/**
 * 业务规则运行状态（存于业务规则 runstatus，按序号的文本存储）
 */
public enum BizRuleRunStatusEnum {
    //新增，未投入运行
    ADDED(0);

    private final int index;

    BizRuleRunStatusEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
