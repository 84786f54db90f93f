/*
 * Supplies user-facing message text. Each getter loads its string from the fi-bcm-common resource
 * bundle under a fixed key at call time, so callers always get text in the current language.
 */
package kd.fi.bcm.common;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

public class MessageConstant {

    public static String getMODEL_NOTEXISTS(){
        return ResManager.loadKDString("请先新增体系。","MessageConstant_0","fi-bcm-common");
    }

    public static String getMEMBER_NOPERM(){
        return ResManager.loadKDString("您没有当前操作对应的成员权限，请重新选择。","MessageConstant_1","fi-bcm-common");
    }

    /**
     * Marked SdkDeprecated, but it still returns its text the same way as the other getters.
     */
    @SdkDeprecated
    public static String getMEMBER_NOINPUT(){
        return ResManager.loadKDString("请输入编码或名称后按回车键。","MessageConstant_2","fi-bcm-common");
    }

    public static String getNO_DATA(){
        return ResManager.loadKDString("暂无相关数据。","MessageConstant_3","fi-bcm-common");
    }

    public static String getSELECT_FIRST() {
        return ResManager.loadKDString("当前选中的是第一条内容。","MessageConstant_4","fi-bcm-common");
    }

    public static String getSELECT_LAST() {
        return ResManager.loadKDString("当前选中的是最后一条内容。","MessageConstant_5","fi-bcm-common");
    }

}
