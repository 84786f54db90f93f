/*
 * Lists the report types a check can run against, each identified by a lowercase sign string. The
 * constructor keeps only the sign and does not store the name argument. getName rebuilds the
 * localized label from the sign on every call through the private static loaders, so the label
 * comes from the resource lookup at call time rather than at class initialization.
 */
package kd.fi.bcm.common.enums.chkcheck;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 检查报表类型枚举
 */
public enum CHKReportType {
    /**
     * 普通报表编制
     */
    NORMALREPORT(getNORMALREPORT(), "normalreport"),
    /**
     * 合并报表
     */
    CSLREPORT(getCSLREPORT(), "cslreport"),
    /**
     * 底稿式报表
     */
    CWPREPORT(getCWPREPORT(), "cwpreport"),
    /**
     * 报表查询
     */
    QUERYREPORT(getQUERYREPORT(), "queryreport"),
    /**
     * 智能合并
     */
    mergecombine(getmergecombine(),"mergecombine"),
    ;

    CHKReportType(String name, String sign) {
        this.sign = sign;
    }

    private String sign;

    public String getName() {
        // Each of the five signs declared above has a case, so the null after the switch is
        // reached only by a sign outside these five.
        switch (this.sign) {
            case "normalreport":
                return CHKReportType.getNORMALREPORT();
            case "cslreport":
                return CHKReportType.getCSLREPORT();
            case "cwpreport":
                return CHKReportType.getCWPREPORT();
            case "queryreport":
                return CHKReportType.getQUERYREPORT();
            case "mergecombine":
                return CHKReportType.getmergecombine();
            default:
                break;
        }
        return null;
    }

    @SdkDeprecated
    public String getSign() {
        return sign;
    }

    /**
     * Static so the constant initializers above can call it while the enum instances are still
     * being built.
     */
    private static String getNORMALREPORT() {

        return ResManager.loadKDString("普通报表编制", "CHKReportType_0", "fi-bcm-common");
    }

    private static String getCSLREPORT() {

        return ResManager.loadKDString("合并报表编制", "CHKReportType_1", "fi-bcm-common");
    }

    private static String getCWPREPORT() {
        return ResManager.loadKDString("底稿式报表编制", "CHKReportType_2", "fi-bcm-common");
    }

    private static String getQUERYREPORT() {
        return ResManager.loadKDString("报表查询", "CHKReportType_3", "fi-bcm-common");
    }

    private static String getmergecombine() {
        return ResManager.loadKDString("智能合并", "CHKReportType_4", "fi-bcm-common");
    }

}
