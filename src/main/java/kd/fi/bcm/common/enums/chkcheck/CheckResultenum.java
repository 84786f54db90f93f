/*
 * Enumerates outcomes of a validation run, each with a fixed integer index from 1 to 6 and a
 * localized label. The label loaded during class initialization is stored in name. getName reloads
 * the label by index through the matching private loader on each call, and falls back to the
 * stored text only for an index outside the switch.
 */
package kd.fi.bcm.common.enums.chkcheck;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 校验结果枚举
 */
@SdkDeprecated
public enum CheckResultenum {
    /**
     * 成功
     */
    SUCCESS(getSuccess(), 1),
    /**
     * 提示
     */
    REMIND(getRemind(),2),
    /**
     * 失败
     */
    FAIL(getFail(), 3),
    /**
     * 请设置勾稽检查公式。
     */
    NOFORMULA(getNoFormula(), 4),
    /**
     * 校验异常
     */
    ERROR(getError(), 5),
    /**
     * 校验完成
     */
    COMPLETE(getComplete(), 6),
    ;

    CheckResultenum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    private String name;

    /**
     * Distinct per constant, from 1 for SUCCESS through 6 for COMPLETE, and the key that getName
     * switches on.
     */
    private int index;

    public String getName() {
        // For example, FAIL has index 3, so getName calls getFail and returns freshly loaded text
        // instead of the value captured in name.
        switch (index) {
            case 1:
                return getSuccess();
            case 2:
                return getRemind();
            case 3:
                return getFail();
            case 4:
                return getNoFormula();
            case 5:
                return getError();
            case 6:
                return getComplete();
            default:
                return name;
        }
    }

    public int getIndex() {
        return index;
    }

    private static String getSuccess() {
        return ResManager.loadKDString("成功", "CheckResultenum_1", "fi-bcm-common");
    }

    private static String getRemind() {
        return ResManager.loadKDString("提示", "CheckResultenum_2", "fi-bcm-common");
    }

    private static String getFail() {
        return ResManager.loadKDString("失败", "CheckResultenum_3", "fi-bcm-common");
    }

    private static String getNoFormula() {
        return ResManager.loadKDString("请设置勾稽检查公式。", "CheckResultenum_4", "fi-bcm-common");
    }

    private static String getError() {
        return ResManager.loadKDString("校验异常", "CheckResultenum_5", "fi-bcm-common");
    }

    private static String getComplete() {
        return ResManager.loadKDString("校验完成", "CheckResultenum_6", "fi-bcm-common");
    }
}
