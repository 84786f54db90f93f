/*
 * Models the six report states, each with a one-letter stored code (A to F), a localized display
 * text and a lowercase number. Lookups turn a code or a number back into a constant. Static
 * helpers map a code to what the UI shows: an icon path, a colour, comma-joined names, or an
 * operation name with success and failure messages. Text is loaded through the bridge on each
 * call, so it follows the language at call time. Lookups by code throw on an unknown code, while
 * the icon and colour helpers catch that and fall back to defaults.
 */
package kd.fi.bcm.common.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.fi.bcm.common.Tuple;
import kd.sdk.annotation.SdkDeprecated;

/**
 * @Description : 报表状态
 * A：未编制
 * B：编制中
 * C：编制完成
 * D: 已上报
 * E: 被打回
 * F: 申请打回
 */
public enum  ReportStatusEnum {

    /**
     * Constructor order is code, bridge, number; the codes A to F are what getStatusEnumBy,
     * isCompleteOrCommit and the UI helpers compare against.
     */
    UNWEAVE("A", new MultiLangEnumBridge("未编制","ReportStatusEnum_0","fi-bcm-common"), "unweave") ,
    WEAVING("B", new MultiLangEnumBridge("编制中","ReportStatusEnum_1","fi-bcm-common"), "weaving"),
    COMPLETE("C", new MultiLangEnumBridge("编制完成","ReportStatusEnum_2","fi-bcm-common"), "complete"),
    COMMIT("D", new MultiLangEnumBridge("已上报","ReportStatusEnum_5","fi-bcm-common"), "commit"),
    BACK("E", new MultiLangEnumBridge("被打回","ReportStatusEnum_4","fi-bcm-common"), "back"),
    BACKAPPLY("F", new MultiLangEnumBridge("申请打回","ReportStatusEnum_6","fi-bcm-common"), "backapply");

    /**
     * One-letter code stored with the report, e.g. "C" for COMPLETE.
     */
    private String status;
    private String text;
    private String number;
    private MultiLangEnumBridge bridge;


    ReportStatusEnum(String status , MultiLangEnumBridge bridge , String number){
        this.status = status;
        this.bridge = bridge;
        this.number = number;
    }

    @SdkDeprecated
    public String status(){
        return this.status;
    }

    public String text() {
        return bridge.loadKDString();
    }

    public String number() {
        return this.number;
    }

    /**
     * Scans all constants for an exact, case-sensitive code match; an unknown code such as "G"
     * throws KDBizException, and a null code throws NullPointerException from the equals call.
     */
    public static ReportStatusEnum getStatusEnumBy(String statusCode) {
        for(ReportStatusEnum status: ReportStatusEnum.values()) {
            if (statusCode.equals(status.status())) {
                return status;
            }
        }

        throw new KDBizException("error report status: " + statusCode);
    }

    /**
     * Each constant's code sits on the left of equals, so a null or unknown code just returns
     * false; only "C" and "D" return true.
     */
    public static boolean isCompleteOrCommit(String statusCode){
        return COMPLETE.status.equals(statusCode) || COMMIT.status.equals(statusCode);
    }

    /**
     * Same scan as getStatusEnumBy but on the lowercase number, e.g. "commit" gives COMMIT, while
     * "Commit" or an unknown value throws KDBizException.
     */
    public static ReportStatusEnum getStatusEnumByNumber(String number) {
        for(ReportStatusEnum status: ReportStatusEnum.values()) {
            if (number.equals(status.number())) {
                return status;
            }
        }

        throw new KDBizException("error report status: " + number);
    }

    /**
     * Builds a tuple of operation name, success message and failure message for moving a report
     * into the given state; a null argument throws NullPointerException at the switch.
     */
    public static Tuple<String, String, String> getOperateMessage(ReportStatusEnum statusEnum) {
        String opName = "";
        switch (statusEnum) {
            case COMPLETE:
                opName = ResManager.loadKDString("编制完成", "ReportListPlugin_36", "fi-bcm-formplugin");
                break;
            case COMMIT:
                opName = ResManager.loadKDString("上报", "ReportRecordUtil_7", "fi-bcm-formplugin");
                break;
            // Moving back to either UNWEAVE or WEAVING is reported as cancelling completion, so
            // both share one name.
            case UNWEAVE:
            case WEAVING:
                opName = ResManager.loadKDString("取消编制完成", "ReportListPlugin_38", "fi-bcm-formplugin");
                break;
            case BACK:
                opName = ResManager.loadKDString("打回", "ReportListPlugin_44", "fi-bcm-formplugin");
                break;
            case BACKAPPLY:
                // BACKAPPLY has no separate operation key and reuses the state's own display text.
                opName = statusEnum.text();
                break;
            default:
                break;
        }
        // The operation name fills the "%s" in each template, e.g. for COMMIT both messages start
        // with the upload name and end with the success or failure suffix.
        String successMessage = String.format(ResManager.loadKDString("%s成功。", "ReportListPlugin_37", "fi-bcm-formplugin"), opName);
        String failMessage = String.format(ResManager.loadKDString("%s失败。", "ReportListPlugin_59", "fi-bcm-formplugin"), opName);
        return Tuple.create(opName, successMessage, failMessage);
    }

    /**
     * 根据状态获取图标class
     */
    public static String getIconClassByStatus(String status) {
        // The gray icon is the result for BACKAPPLY, for unknown codes and for null, because the
        // lookup exception is caught below.
        String iconClass = "icons/pc/state/gray_6_6.png";
        try {
            ReportStatusEnum statusEnum = ReportStatusEnum.getStatusEnumBy(status);
            switch (statusEnum) {
                case COMPLETE: iconClass = "icons/pc/state/hbbb_s_6_6.png"; break;
                case UNWEAVE: iconClass = "icons/pc/state/orange_6_6.png"; break;
                case WEAVING: iconClass = "icons/pc/state/hbbb_clz_6_6.png"; break;
                case COMMIT: iconClass = "icons/pc/state/blue_6_6.png"; break;
                case BACK: iconClass = "icons/pc/state/red_6_6.png"; break;
                default: break;
            }
        } catch (Exception e) {
            // ignore
        }
        return iconClass;
    }

    /**
     * 根据状态获取颜色
     */
    public static String getColorByStatus(String status) {
        // The same fallback colour covers BACKAPPLY, unknown codes and null.
        String color = "#6300BF";
        try {
            ReportStatusEnum statusEnum = ReportStatusEnum.getStatusEnumBy(status);
            switch (statusEnum) {
                case COMPLETE: color = "#70B603"; break;
                case UNWEAVE: color = "#F59A23"; break;
                case WEAVING: color = "#0E5FD8"; break;
                case COMMIT: color = "#00BFBF"; break;
                case BACK: color = "#D9001B"; break;
                default: color = "#6300BF"; break;
            }
        } catch (Exception e) {
            // ignore
        }
        return color;
    }

    /**
     * 获取所有状态
     */
    public static List<ReportStatusEnum> getAllReportStatusEnum() {
        // Returns a new list of all six constants in declaration order, so callers may change it
        // without affecting the enum.
        return Arrays.stream(ReportStatusEnum.values()).collect(Collectors.toList());
    }

    /**
     * 根据状态获取名称，多个状态使用逗号分割
     * @param statuses 多个状态使用逗号分割
     * @return 多个状态对应的名称，使用逗号分隔
     */
    public static String getNameByStatuses(String statuses) {
        // Each token is trimmed and matched against every code; unknown tokens are skipped and
        // repeats are kept, e.g. "A, C,X,A" gives the texts of UNWEAVE, COMPLETE and UNWEAVE
        // joined by commas. A null or empty input yields an empty string.
        List<String> names = new ArrayList<>(16);
        if (statuses != null) {
            String[] splits = statuses.split(",");
            for (String status : splits) {
                for (ReportStatusEnum item : values()) {
                    if (item.status().equals(status.trim())) {
                        names.add(item.text());
                    }
                }
            }
        }
        return String.join(",", names);
    }
}
