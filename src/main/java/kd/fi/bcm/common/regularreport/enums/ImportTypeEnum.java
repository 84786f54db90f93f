/*
 * Lists three import modes (Excel, interface and JSON), each with a localized name and a string
 * code from "1" to "3".
 */
package kd.fi.bcm.common.regularreport.enums;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum ImportTypeEnum {

    EXCEL(new MultiLangEnumBridge("Excel导入", "ImportTypeEnum_0", "fi-bcm-common"), "1"),
    INTERFACE(new MultiLangEnumBridge("接口导入", "ImportTypeEnum_1", "fi-bcm-common"), "2"),
    JSON(new MultiLangEnumBridge("Json导入", "ImportTypeEnum_2", "fi-bcm-common"), "3");

    private MultiLangEnumBridge bridge;

    private String value;

    ImportTypeEnum(MultiLangEnumBridge bridge, String value) {
        this.bridge = bridge;
        this.value = value;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    /**
     * Returns the code as a string, so callers compare it with equals against "1", "2" or "3".
     */
    public String getValue() {
        return value;
    }
}
