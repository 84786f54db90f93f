/*
 * Names the pages an export can come from, pairing each with an int index and a label produced by
 * its own private ResManager helper.
 */
package kd.fi.bcm.common.enums;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

/**
 * description: 页面来源枚举
 */
@SdkDeprecated
public enum ExportPageSourceEnum {
    /**
     * getName loads each name when it is called, so it follows the caller's language. index
     * starts at 2, not 0 or 1.
     */
    DEFAULT(getReportList(), 2),
    WORKPAPER(getWorkPaperList(), 3),
    RPA(getRPAList(), 4),
    INTR(getIntrList(), 5),
    ADJUST(getAdjList(), 6);

    /**
     * Holds the label loaded during class initialization. getName returns it only through its
     * default branch, which none of the five constants reaches.
     */
    private String name;
    private int index;

    private ExportPageSourceEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        switch (this) {
            case DEFAULT:
                return getReportList();
            case WORKPAPER:
                return getWorkPaperList();
            case RPA:
                return getRPAList();
            case INTR:
                return getIntrList();
            case ADJUST:
                return getAdjList();
            default:
                return this.name;
        }
    }

    /**
     * Indexes run to 6 in declaration order with no duplicates, so each one identifies a single
     * source.
     */
    public int getIndex() {
        return this.index;
    }

    private static String getWorkPaperList() {
        return ResManager.loadKDString("工作底稿页面", "ExportPageSourceEnum_0", "fi-bcm-common", new Object[0]);
    }

    /**
     * DEFAULT takes its label from this helper. The constant and helper names also differ for INTR
     * and ADJUST, so match them through the switch, not by name.
     */
    private static String getReportList() {
        return ResManager.loadKDString("报表编制页面", "ExportPageSourceEnum_1", "fi-bcm-common", new Object[0]);
    }

    private static String getRPAList() {
        return ResManager.loadKDString("机器人方案页面", "ExportPageSourceEnum_2", "fi-bcm-common", new Object[0]);
    }

    private static String getIntrList() {
        return ResManager.loadKDString("内部交易页面", "ExportPageSourceEnum_3", "fi-bcm-common", new Object[0]);
    }

    private static String getAdjList() {
        return ResManager.loadKDString("分录导出页面", "ExportPageSourceEnum_4", "fi-bcm-common", new Object[0]);
    }
}
