/*
 * Lists two report kinds with string indexes "1" and "2". getFilter builds a query filter on field
 * "reporttype" excluding CSTE rows, keeping every other value.
 */
package kd.fi.bcm.common.enums.report;

import kd.bos.orm.query.QFilter;
import kd.fi.bcm.common.enums.MultiLangEnumBridge;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public enum ReportType {

    NORMAL(new MultiLangEnumBridge("报表编制", "ReportType_0", "fi-bcm-common"),"1"),
    CSTE(new MultiLangEnumBridge("合并结果录入", "ReportType_1", "fi-bcm-common") ,"2");

    public final String index;
    private MultiLangEnumBridge bridge;

    ReportType(MultiLangEnumBridge bridge, String index) {
        this.bridge = bridge;
        this.index = index;
    }

    public static QFilter getFilter() {
        return new QFilter("reporttype", "!=", CSTE.index);
    }
}
