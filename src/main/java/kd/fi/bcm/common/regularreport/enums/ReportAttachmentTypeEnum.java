/*
 * Lists seven report attachment types, each with a four-letter number equal to its constant name
 * and a localized name. The constructor takes the number first and the name second. There is no
 * lookup method, but valueOf("BBFZ") returns BBFZ because every number matches its constant's
 * name.
 */
package kd.fi.bcm.common.regularreport.enums;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum ReportAttachmentTypeEnum {


    BBFZ( "BBFZ", new MultiLangEnumBridge("会计报表附注", "ReportAttachmentTypeEnum_1", "fi-bcm-common")),
    QKSM( "QKSM", new MultiLangEnumBridge("财务情况说明书", "ReportAttachmentTypeEnum_2", "fi-bcm-common")),
    ZXSM( "ZXSM", new MultiLangEnumBridge("财务决算专项说明", "ReportAttachmentTypeEnum_3", "fi-bcm-common")),
    SJBG( "SJBG", new MultiLangEnumBridge("中介机构审计报告", "ReportAttachmentTypeEnum_4", "fi-bcm-common")),
    GLJY( "GLJY", new MultiLangEnumBridge("管理建议书", "ReportAttachmentTypeEnum_5", "fi-bcm-common")),
    SJQK( "SJQK", new MultiLangEnumBridge("申请情况说明书", "ReportAttachmentTypeEnum_6", "fi-bcm-common")),
    JSQT( "JSQT", new MultiLangEnumBridge("其它", "ReportAttachmentTypeEnum_7", "fi-bcm-common"));

    /**
     * Holds the bridge rather than a string. getName calls loadKDString on it at every call.
     */
    private final MultiLangEnumBridge name;
    private final String number;

    ReportAttachmentTypeEnum(String number, MultiLangEnumBridge name) {
        this.number = number;
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name.loadKDString();
    }
}
