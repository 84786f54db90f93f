/*
 * Numbers the source pages of an adjustment from 0 to 3, and each index equals the constant's
 * ordinal.
 */
package kd.fi.bcm.common.enums.adjust;

public enum AdjustSrcPageControlEnum {

    MannualAdjustList(0),
    MannualAdjustReport(1),
    PaperTemplateReport(2),
    CommonUseReport(3);


    private int index;

    AdjustSrcPageControlEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
