/*
 * Translates a numeric member-range code into three forms: a localized description of the range
 * around a member, a range keyword such as "children", and back from the keyword to the code. The
 * codes handled are 10, 20, 30, 40, 50, 60, 70, 90 and 110. For any other code, the description
 * methods return the bare member name and getMemberRangeNumber returns the empty keyword.
 * covertRangeNumber inverts getMemberRangeNumber, so the code and keyword switches must be changed
 * together.
 */
package kd.fi.bcm.common.util;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.lang.Lang;

public class MemberRangeUtil {


    /**
     * Each template has one %s that receives the member. For example, code 50 with member "A"
     * yields the text for all descendants of A including itself, in the current user language.
     */
    public static String getMemberRangeStr(String member, int membbound) {
        switch (membbound) {
            case 10:
                // "选择本身"
                return member;
            case 20:
                // "直接下级（不含自己）";
                return String.format(ResManager.loadKDString("%s的直接下级不含自己", "MemberRangeUtil_1", "fi-bcm-common"), member);
            case 30:
                // "直接下级（含自己）";
                return String.format(ResManager.loadKDString("%s的直接下级含自己", "MemberRangeUtil_2", "fi-bcm-common"), member);
            case 40:
                // "所有下级 (不含自己)";
                return String.format(ResManager.loadKDString("%s的所有下级不含自己", "MemberRangeUtil_3", "fi-bcm-common"), member);
            case 50:
                // "所有下级(含自己)";
                return String.format(ResManager.loadKDString("%s的所有下级含自己", "MemberRangeUtil_4", "fi-bcm-common"), member);
            case 60:
                // "所有平级(不含自己)";
                return String.format(ResManager.loadKDString("%s的所有平级不含自己", "MemberRangeUtil_5", "fi-bcm-common"), member);
            case 70:
                // "所有平级(含自己)";
                return String.format(ResManager.loadKDString("%s的所有平级含自己", "MemberRangeUtil_6", "fi-bcm-common"), member);
            case 90:
                // "仅明细"
                return String.format(ResManager.loadKDString("%s的所有_仅明细成员", "MemberRangeUtil_7", "fi-bcm-common"), member);
            case 110:
                // "仅非明细"
                return String.format(ResManager.loadKDString("%s的所有_仅非明细成员", "MemberRangeUtil_8", "fi-bcm-common"), member);
            default:
                // Unknown codes, including 80 and 100, return the member unchanged, the same
                // output as code 10.
                return member;
        }
    }

    /**
     * 获取翻译文件
     *
     * @param member
     * @param membbound
     * @param lang
     * @return
     */
    public static String getMemberRangeStr(String member, int membbound, Lang lang) {
        // Same mapping as the two-argument version, but the text is taken in the language given by
        // lang instead of the current one. The loadKDString result serves only as the fallback
        // description passed to getLocaleStr.
        switch (membbound) {
            case 10:
                // "选择本身"
                return member;
            case 20:
                // "直接下级（不含自己）";
                return String.format(getLocaleStr(ResManager.loadKDString("%s的直接下级不含自己", "MemberRangeUtil_1", "fi-bcm-common"), "MemberRangeUtil_1", lang), member);
            case 30:
                // "直接下级（含自己）";
                return String.format(getLocaleStr(ResManager.loadKDString("%s的直接下级含自己", "MemberRangeUtil_2", "fi-bcm-common"), "MemberRangeUtil_2", lang), member);
            case 40:
                // "所有下级 (不含自己)";
                return String.format(getLocaleStr(ResManager.loadKDString("%s的所有下级不含自己", "MemberRangeUtil_3", "fi-bcm-common"), "MemberRangeUtil_3", lang), member);
            case 50:
                // "所有下级(含自己)";
                return String.format(getLocaleStr(ResManager.loadKDString("%s的所有下级含自己", "MemberRangeUtil_4", "fi-bcm-common"), "MemberRangeUtil_4", lang), member);
            case 60:
                // "所有平级(不含自己)";
                return String.format(getLocaleStr(ResManager.loadKDString("%s的所有平级不含自己", "MemberRangeUtil_5", "fi-bcm-common"), "MemberRangeUtil_5", lang), member);
            case 70:
                // "所有平级(含自己)";
                return String.format(getLocaleStr(ResManager.loadKDString("%s的所有平级含自己", "MemberRangeUtil_6", "fi-bcm-common"), "MemberRangeUtil_6", lang), member);
            case 90:
                // "仅明细"
                return String.format(getLocaleStr(ResManager.loadKDString("%s的所有_仅明细成员", "MemberRangeUtil_7", "fi-bcm-common"), "MemberRangeUtil_7", lang), member);
            case 110:
                // "仅非明细"
                return String.format(getLocaleStr(ResManager.loadKDString("%s的所有_仅非明细成员", "MemberRangeUtil_8", "fi-bcm-common"), "MemberRangeUtil_8", lang), member);
            default:
                return member;
        }
    }

    /**
     * Looks up all translations registered for resId in the fi-bcm-common project and returns the
     * one for lang. It falls back to Simplified Chinese when that entry is null or empty, and to
     * des when neither exists. An empty zh_CN entry is still returned, since only null triggers
     * the final fallback.
     */
    private static String getLocaleStr(String des, String resId, Lang lang) {
        LocaleString ls = ResManager.getLocaleString(des, resId, "fi-bcm-common");
        String str = (String) ls.get(lang.name());
        if (str == null || str.isEmpty()) {
            str = (String) ls.get(Lang.zh_CN.name());
        }
        str = str != null ? str : des;

        return str;
    }

    /**
     * 转换范围
     *
     * @param membbound
     * @return
     */
    public static String getMemberRangeNumber(int membbound) {
        // Keywords with an "i" prefix are the inclusive variants of the same relation; for
        // example, 30 "ichildren" adds the member itself to 20 "children".
        switch (membbound) {
            case 10:
                // "选择本身"
                return "";
            case 20:
                // "直接下级（不含自己）";
                return "children";
            case 30:
                // "直接下级（含自己）";
                return "ichildren";
            case 40:
                // "所有下级 (不含自己)";
                return "descendants";
            case 50:
                // "所有下级(含自己)";
                return "idescendants";
            case 60:
                // "所有平级(不含自己)";
                return "siblings";
            case 70:
                // "所有平级(含自己)";
                return "isiblings";
            case 90:
                // "仅明细"
                return "base";
            case 110:
                // "仅非明细"
                return "nonbase";
            default:
                // Code 10 and every unknown code both give "", so passing that result to
                // covertRangeNumber returns 10 rather than the original unknown code.
                return "";
        }
    }

    /**
     * A null argument throws NullPointerException from the String switch. Any other unlisted
     * keyword, matched case-sensitively, throws KDBizException whose message includes the text
     * given.
     */
    public static int covertRangeNumber(String rangeNumber) {
        switch (rangeNumber) {
            case "":
                return 10;
            case "children":
                return 20;
            case "ichildren":
                return 30;
            case "descendants":
                return 40;
            case "idescendants":
                return 50;
            case "siblings":
                return 60;
            case "isiblings":
                return 70;
            case "base":
                return 90;
            case "nonbase":
                return 110;
            default:
                throw new KDBizException(String.format(ResManager.loadKDString("输入的范围标识编码%s不符合标准，解析失败。", "MemberRangeUtil_9", "fi-bcm-common"), rangeNumber));
        }
    }
}
