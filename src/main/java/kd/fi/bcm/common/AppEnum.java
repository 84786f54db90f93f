/*
 * Lists the two products, each carrying a localized display-name bridge, a short app number and a
 * fixed id string.
 */
package kd.fi.bcm.common;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * 产品枚举类
 */
public enum AppEnum {

    CM(new MultiLangEnumBridge("合并报表", "AppEnum_1", "fi-bcm-common"), "cm", "11H66HLOX4IC"),
    RPT(new MultiLangEnumBridge("财务报表", "AppEnum_2", "fi-bcm-common"), "rpt", "L/B5N23NCFS");

    private MultiLangEnumBridge desc;
    private final String appNum;
    private String id;


    AppEnum(MultiLangEnumBridge desc, String appNum, String id) {
        this.desc = desc;
        this.appNum = appNum;
        this.id = id;
    }

    /**
     * Resolves the localized name through the bridge on every call rather than caching it.
     */
    public String getDesc() {
        return desc.loadKDString();
    }


    public String getAppNum() {
        return appNum;
    }


    public String getId() {
        return id;
    }

}
