/*
 * Lists the two things a report reset can clear: check records (index "0") and report records
 * (index "1"). Each has a number plus two bridges, one for a short name and one for a longer
 * description. getName and getdescription read the text through
 * getLocaleString().getLocaleValue(), not through the loadKDString call used by the other enums.
 */
package kd.fi.bcm.common.enums;

public enum DeleteReportSetEnum {
    CHKRECORD("chkrecord", "0", new MultiLangEnumBridge("勾稽记录","DeleteReportSetEnum_0","fi-bcm-common"), new MultiLangEnumBridge("默认为是，报表状态重置清除已有的勾稽及检查记录，勾稽状态同步还原为初始状态。","DeleteReportSetEnum_1","fi-bcm-common")),
    RPTRECORD("rptrecord", "1", new MultiLangEnumBridge("报表记录","DeleteReportSetEnum_2","fi-bcm-common"), new MultiLangEnumBridge("默认为是，报表状态重置清除“编制中”的报表状态，报表状态重置为“未编制”。","DeleteReportSetEnum_3","fi-bcm-common"));

    private String number, index;
    private MultiLangEnumBridge name, description;

    DeleteReportSetEnum(String number, String index, MultiLangEnumBridge name, MultiLangEnumBridge description) {
        this.number = number;

        this.index = index;
        this.name = name;
        this.description = description;
    }

    /**
     * The text is resolved again on each call, so getName and getdescription return text for
     * whatever locale is current at that moment.
     */
    public String getName() {
        return name.getLocaleString().getLocaleValue();
    }

    public String getdescription() {
        return description.getLocaleString().getLocaleValue();
    }

    public String getIndex() {
        return index;
    }

    public String getNumber() {
        return number;
    }
}
