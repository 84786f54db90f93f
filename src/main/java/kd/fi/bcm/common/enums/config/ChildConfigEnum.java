/*
 * Defines child options under parent configuration numbers: each constant pairs a parent code such
 * as "CM045" with a business type value that identifies it within that parent. Each also carries
 * three localized texts (preset name, display name, description) and a boolean flag. Several
 * constants share a parent code, so getValuesByConfigNumber returns every child of one parent, and
 * getSingleValueByConfigNumber narrows to one child by also matching the business type value. The
 * text getters load from the MultiLangEnumBridge fields on each call, either as a plain String or
 * as a LocaleString.
 */
package kd.fi.bcm.common.enums.config;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.LocaleString;
import kd.fi.bcm.common.enums.MultiLangEnumBridge;
import kd.fi.bcm.fel.common.StringUtils;

/**
 * 子配置枚举值
 */
public enum ChildConfigEnum {
    /**
     * 是否忽略单元格中错误公式
     */
    ISSTRINGCHECK("CM014", new MultiLangEnumBridge("是否忽略单元格中错误公式", "ChildConfigEnum_1","fi-bcm-common"),
            new MultiLangEnumBridge("是否忽略单元格中错误公式", "ChildConfigEnum_1","fi-bcm-common"),
            new MultiLangEnumBridge("参数为“是”时，返回正确公式计算的结果，在采集日志中显示提取数失败和错误的公式；参数为“否”时，不返回值。", "ChildConfigEnum_3","fi-bcm-common"), "isstringcheck", false),
    /**
     * 是否允许修改对账自动分录
     */
    CHECKAUTOCREATE("CM003", new MultiLangEnumBridge("是否允许修改对账自动分录", "ChildConfigEnum_28","fi-bcm-common"),
            new MultiLangEnumBridge("", "","fi-bcm-common"),
            new MultiLangEnumBridge( "参数为“是”时，对账生成的自动分录允许打回并修改，为“否”时不允许", "ChildConfigEnum_29","fi-bcm-common"), "CHECKAUTOCREATE", false),
    /**
     * 是否允许修改权益自动分录
     */
    INVAUTOCREATE("CM003", new MultiLangEnumBridge("是否允许修改权益自动分录", "ChildConfigEnum_30","fi-bcm-common"),
            new MultiLangEnumBridge("", "","fi-bcm-common"),
            new MultiLangEnumBridge("参数为“是”时，权益生成的自动分录允许打回并修改，为“否”时不允许。", "ChildConfigEnum_31","fi-bcm-common"), "INVAUTOCREATE", false),
    /**
     * 是否允许修改集成自动分录
     */
    INTEGRATIONAUTOCREATE("CM003", new MultiLangEnumBridge("是否允许修改集成自动分录", "ChildConfigEnum_38","fi-bcm-common"),
            new MultiLangEnumBridge("", "","fi-bcm-common"),
            new MultiLangEnumBridge("参数为“是”时，集成生成的自动分录允许打回并修改，为“否”时不允许打回修改。", "ChildConfigEnum_40","fi-bcm-common"), "INTEGRATIONAUTOCREATE", false),

    /**
     * 折算设置功能
     */
    BASECONVERT("CM049", new MultiLangEnumBridge("折算设置功能", "ChildConfigEnum_34","fi-bcm-common"),
            new MultiLangEnumBridge("", "","fi-bcm-common"),
            new MultiLangEnumBridge("参数为“是”时，系统执行折算设置功能，为“否“时，不执行折算设置功能", "ChildConfigEnum_35","fi-bcm-common"), "BASECONVERTTYPE", true),
    /**
     * 折算差设置功能
     */
    DIFFCONVERT("CM049", new MultiLangEnumBridge("折算差设置功能", "ChildConfigEnum_36","fi-bcm-common"),
            new MultiLangEnumBridge("", "","fi-bcm-common"),
            new MultiLangEnumBridge("参数为“是”时，系统执行折算差设置功能，为“否“时，不执行折算差设置功能", "ChildConfigEnum_37","fi-bcm-common"), "DIFFCONVERTTYPE", true),
    /**
     * 底部报表是否显示数值
     */
    BOTTOMREFRESH("CM045", new MultiLangEnumBridge("是否在调整抵销分录界面底部报表中展示报表数值", "ChildConfigEnum_41","fi-bcm-common"),
            new MultiLangEnumBridge("", "","fi-bcm-common"),
            new MultiLangEnumBridge("当参数为“否”时，不展示报表数值；当参数为“是”时，展示报表数值。", "ChildConfigEnum_39","fi-bcm-common"), "BOTTOMREFRESH", true),
    /**
     * 底部报表是否可以手输非指向存储成员
     */
    WRITENOLEAF("CM045", new MultiLangEnumBridge("是否在调整抵销分录界面底部报表中允许录入未指向存储成员的非明细维度成员", "ChildConfigEnum_42","fi-bcm-common"),
            new MultiLangEnumBridge("", "","fi-bcm-common"),
            new MultiLangEnumBridge("当参数为“否”时，不允许录入未指向存储成员的非明细维度成员；当参数为“是”时，允许录入未指向存储成员的非明细维度成员。", "ChildConfigEnum_43","fi-bcm-common"), "WRITENOLEAF", false),
    /**
     * 底部报表是否按模板单元格设置锁定
     */
    LOCKCELL("CM045", new MultiLangEnumBridge("跳转抵销分录界面底部报表是否按报表模板单元格的设置锁定", "ChildConfigEnum_LOCKCELLH","fi-bcm-common"),
            new MultiLangEnumBridge("", "","fi-bcm-common"),
            new MultiLangEnumBridge("当参数为“否”时，底部报表中的单元格不按报表模板单元格设置锁定；当参数为“是”时，底部报表中的单元格按报表模板单元格设置锁定。", "ChildConfigEnum_LOCKCELLB","fi-bcm-common"), "LOCKCELL", false),
    /**
     * Ends the constant list; a new child option goes above this line and needs a business type
     * value not already used under the same parent code, since the single lookup returns only the
     * first match.
     */
    ;

    /**
     * Set only by the String-based constructor; the text getters go through the bridge fields
     * below.
     */
    private String confignumber;
    private String presetname;
    private String showname;
    private String entrydescription;
    private String businesstypevalue;
    /**
     * Initialized to false but overwritten by both constructors; true only for BASECONVERT,
     * DIFFCONVERT and BOTTOMREFRESH.
     */
    private boolean config = false;

    private MultiLangEnumBridge configPresetName;
    private MultiLangEnumBridge configShowName;
    private MultiLangEnumBridge configEntryDescription;

    /**
     * Used by every constant above; stores the three bridges and leaves the three plain-string
     * fields null.
     */
    ChildConfigEnum(String confignumber, MultiLangEnumBridge configPresetName, MultiLangEnumBridge configShowName, MultiLangEnumBridge configEntryDescription, String businesstypevalue, boolean config) {
        this.confignumber = confignumber;
        this.configPresetName = configPresetName;
        this.configShowName = configShowName;
        this.configEntryDescription = configEntryDescription;
        this.businesstypevalue = businesstypevalue;
        this.config = config;
    }

    /**
     * Fills the plain-string fields instead of the bridges.
     */
    ChildConfigEnum(String confignumber, String presetname, String showname, String entrydescription, String businesstypevalue, boolean config) {
        this.confignumber = confignumber;
        this.presetname = presetname;
        this.showname = showname;
        this.entrydescription = entrydescription;
        this.businesstypevalue = businesstypevalue;
        this.config = config;
    }

    public String getConfignumber() {
        return confignumber;
    }

    /**
     * Returns the same text as getConfigPresetName; both load from configPresetName.
     */
    public String getPresetname() {
        return configPresetName.loadKDString();
    }

    /**
     * 返回LocaleString格式的预置名称
     * @return 多语言字符串
     */
    public LocaleString getPresetnameLocale()
    {
        // Gives the LocaleString form of the same preset-name bridge that getPresetname loads as a
        // String.
        return configPresetName.getLocaleString();
    }

    public String getShowname() {
        return configShowName.loadKDString();
    }

    public LocaleString getShownameLocale() {
        return configShowName.getLocaleString();
    }

    public String getEntrydescription() {
        return configEntryDescription.loadKDString();
    }

    public LocaleString getEntrydescriptionLocale() {
        return configEntryDescription.getLocaleString();
    }

    public String getConfigPresetName() {
        return configPresetName.loadKDString();
    }

    public String getConfigShowName() {
        return configShowName.loadKDString();
    }

    public String getConfigEntryDescription() {
        return configEntryDescription.loadKDString();
    }

    /**
     * The child's key within its parent; the nine constants all have different values, which is
     * what lets getSingleValueByConfigNumber pick out one child.
     */
    public String getBusinesstypevalue() {
        return businesstypevalue;
    }

    public boolean isConfig() {
        return config;
    }

    /**
     * Keeps declaration order; for example, "CM003" yields CHECKAUTOCREATE, INVAUTOCREATE and
     * INTEGRATIONAUTOCREATE, and an unknown code yields an empty list.
     */
    public static List<ChildConfigEnum> getValuesByConfigNumber(String confignumber) {
        return Arrays.stream(ChildConfigEnum.values()).filter(childConfigEnum -> StringUtils.equals(confignumber, childConfigEnum.getConfignumber())).collect(Collectors.toList());
    }

    public static ChildConfigEnum getSingleValueByConfigNumber(String confignumber, String childrennumber) {
        // Requires both codes to match, and with no match Optional.get throws
        // NoSuchElementException instead of returning null. For example, ("CM045", "LOCKCELL")
        // returns LOCKCELL, while ("CM049", "LOCKCELL") throws because LOCKCELL sits under CM045.
        return Arrays.stream(ChildConfigEnum.values()).filter(childConfigEnum -> StringUtils.equals(confignumber, childConfigEnum.getConfignumber()) && StringUtils.equals(childrennumber, childConfigEnum.getBusinesstypevalue())).findFirst().get();
    }

    public LocaleString get(){
        return null;
    }
}
