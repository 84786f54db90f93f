/*
 * Defines the data source types for integration, each holding a code string, a multilingual
 * display name and a one-digit value string from "1" to "7" in declaration order. getName resolves
 * the display text through the bridge each time it is called.
 */
package kd.fi.bcm.common.enums.integration.di;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum DIDataSrcTypeEnum {

    InServiceObj("InServiceObj",new MultiLangEnumBridge("集成服务云对象","DIDataSrcTypeEnum_1","fi-bcm-common"),"1"),
    CurSysTable("CurSysTable",new MultiLangEnumBridge("自定义数据表","DIDataSrcTypeEnum_2","fi-bcm-common"),"2"),
    AccSysAdptor("AccSysAdptor",new MultiLangEnumBridge("核算系统适配器","DIDataSrcTypeEnum_3","fi-bcm-common"),"3"),
    ModelAdptor("ModelAdptor",new MultiLangEnumBridge("体系集成适配器","DIDataSrcTypeEnum_4","fi-bcm-common"),"4"),
    EASReportPush("EASReportPush",new MultiLangEnumBridge("EAS报表推送","DIDataSrcTypeEnum_5","fi-bcm-common"),"5"),
    /**
     * The code strings here are "EpmModel" and "DsModel", not the constant names, so code matching
     * on getNumber() must use these strings rather than name().
     */
    EpmModelAdptor("EpmModel",new MultiLangEnumBridge("EPM数据管理","DIDataSrcTypeEnum_6","fi-bcm-common"),"6"),
    DsModelAdptor("DsModel",new MultiLangEnumBridge("合并数据源","DIDataSrcTypeEnum_7","fi-bcm-common"),"7");
    private String number;
    private MultiLangEnumBridge name;
	private String value;
    DIDataSrcTypeEnum(String number, MultiLangEnumBridge name,String value){
        this.number = number;
        this.name = name;
		this.value = value;
    }
    public String getNumber() {
        return number;
    }

    public String getName() {
		return name.loadKDString();
    }
	public String getValue() {
		return value;
	}

}
