/*
 * Names six tabs (base settings and the org, report, cell, period and formula mappings), each with
 * a localized title and a lowercase key.
 */
package kd.fi.bcm.common.regularreport.enums;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum TabKeyEnum {
    BASESET(new MultiLangEnumBridge("基础设置", "TabKeyEnum_0", "fi-bcm-common"), "baseset"),
    ORGMAPPING(new MultiLangEnumBridge("组织映射", "TabKeyEnum_1", "fi-bcm-common"), "orgmapping"),
    RPTMAPPING(new MultiLangEnumBridge("报表映射", "TabKeyEnum_2", "fi-bcm-common"), "rptmapping"),
    CELLMAPPING(new MultiLangEnumBridge("单元格映射", "TabKeyEnum_3", "fi-bcm-common"), "cellmapping"),
    PERIODMAPPING(new MultiLangEnumBridge("期间映射", "TabKeyEnum_4", "fi-bcm-common"), "periodmapping"),
    FORMULAMAPPING(new MultiLangEnumBridge("公式映射", "TabKeyEnum_5", "fi-bcm-common"), "formulamapping");
    private MultiLangEnumBridge bridge;

    private String value;

    TabKeyEnum(MultiLangEnumBridge bridge, String value) {
        this.bridge = bridge;
        this.value = value;
    }

    public String getName() {
        return bridge.loadKDString();
    }

    /**
     * Returns the tab key, for example "cellmapping" for CELLMAPPING. This differs from
     * RegReportSchemeConst.CELLMAPPING, whose value is "flexpanelap12".
     */
    public String getValue() {
        return value;
    }
}
