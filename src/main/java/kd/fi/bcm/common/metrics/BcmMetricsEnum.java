/*
 * Lists the bcm business actions that are reported as metrics, pairing each one with a metric
 * number and a standard duration. The number is what the metrics helper appends to its "epm-"
 * prefix. The duration is only exposed through its getter here, and this code does not state its
 * unit.
 */
package kd.fi.bcm.common.metrics;

public enum BcmMetricsEnum {
    TEMPLATE_SAVE("bcm_templateSave", 3000L),
    TEMPLATE_OPEN("bcm_templateOpen", 1000L),
    REPORT_DATA_INPUT("bcm_reportdataInput", 200L),
    REPORT_DATA_SAVE("bcm_reportdataSave", 3000L),
    DATA_EXPORT("bcm_dataExport", 3000L),
    CURRENCY_CONVERT("bcm_currencyConvert", 5000L),
    RATE_SAVE("bcm_rateSave", 1000L),
    INV_TO_ADJUST("bcm_invToAdjust", 5000L),
    IC_TO_ADJUST("bcm_icToAdjust", 5000L),
    INV_WORK_PAPER_SAVE("bcm_invWorkPaperSave", 3000L),
    ADJUST_ENTRY_SAVE("bcm_adjustEntrySave", 3000L),
    ADJUST_AUDIT("bcm_adjustAudit", 3000L),
    DATA_COLLECT("bcm_dataCollect", 5000L),
    COLLECT_SCHEME("bcm_collectScheme", 3000L),
    DATA_INTEGRATION("bcm_dataIntegration", 5000L),
    CHK_CHECK("bcm_chkCheck", 3000L),
    BALANCE_CHECK("bcm_balanceCheck", 3000L),
    SHAREHOLDING("bcm_shareholding", 3000L),
    DIM_MEMBER_SAVE("bcm_dimMemberSave", 3000L),
    MEMBER_SYNC("bcm_memberSync", 5000L),
    WORK_PAPER_QUERY("bcm_workPaperquery", 5000L),
    CAL("bcm_cal", 5000L),
    LINKAGE_ADJUST("bcm_linkageAdjust", 5000L),
    MEMBER_PERMISSION("bcm_memberpermission", 1000L);

    private final String number;
    /**
     * Values run from 200 for report data input up to 5000 for the heaviest actions.
     */
    private final long standardDuration;

    BcmMetricsEnum(String number, long standardDuration) {
        this.number = number;
        this.standardDuration = standardDuration;
    }

    public String getNumber() {
        return number;
    }

    public long getStandardDuration() {
        return standardDuration;
    }
}
