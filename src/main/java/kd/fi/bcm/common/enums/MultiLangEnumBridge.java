/*
 * Holds a default text, a resource ID and a system type, and hands all three to ResManager to
 * fetch either a localized String or a LocaleString. Enums in this package hold instances in their
 * constants and call them whenever a label is needed.
 */
package kd.fi.bcm.common.enums;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

/**
 * description: 多语言枚举桥接，按资源ID加载枚举的多语言描述
 */
public class MultiLangEnumBridge {


    /* 枚举值的中文字符串名 */
    private String description;
    /* 资源id */
    private String resourceID;
    /* 系统类型（插件类型） */
    private String systemType;

    /**
     * 自定义初始化方法
     *
     * @param description 枚举中文字符串名称
     */
    @SdkDeprecated
    public MultiLangEnumBridge(String description) {
        // resourceID and systemType stay null with this constructor. genUnTransBridge builds its
        // bridges this way.
        this.description = description;
    }

    /**
     * BCM枚举多语构造函数
     *
     * @param description 枚举中文字符串名称
     * @param resourceID 枚举中文字符串名称对应的多语资源ID
     * @param systemType 系统类型（插件类型）
     */
    @SdkDeprecated
    public MultiLangEnumBridge(String description, String resourceID, String systemType) {
        this.description = description;
        this.resourceID = resourceID;
        this.systemType = systemType;
    }

    /**
     * 用资源ID加载多语言描述文本
     */
   @SdkDeprecated
    public String loadKDString() {
        // Returns a plain String in the current language. getLocaleString returns a LocaleString
        // built from the same three values.
        return ResManager.loadKDString(this.getDescription(),this.getResourceID(),this.getSystemType());
    }

    /**
     * 获取LocaleString
     */
    public LocaleString getLocaleString() {
        return ResManager.getLocaleString(this.getDescription(),this.getResourceID(),this.getSystemType());
    }

    /**
     * 获取枚举描述，中文字符串
     *
     * @return 中文字符串
     */
    public String getDescription() {
        return description;
    }

    /**
     * The instance is shared with whatever holds it, such as an enum constant, so a new
     * description shows up in that constant's later labels.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取资源id
     *
     * @return 资源id
     */
    public String getResourceID() {
        return resourceID;
    }

    /**
     * 获取系统类型
     *
     * @return 系统类型
     */
    public String getSystemType() {
        return systemType;
    }

    /**
     * 不做多语言转换， 仅临时生成Bridge对象
     * @param str 字符串
     * @return Bridge对象
     */
    public static MultiLangEnumBridge genUnTransBridge(String str) {
        return new MultiLangEnumBridge(str);
    }
}
