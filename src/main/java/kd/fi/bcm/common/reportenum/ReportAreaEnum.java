/*
 * Lists the kinds of report area, each pairing a short code string with a multilingual display
 * label. Enum constants are single shared instances, so the public setters change the code or
 * label for every caller that uses that constant.
 */
package kd.fi.bcm.common.reportenum;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum ReportAreaEnum {
	FIX("1", new MultiLangEnumBridge("固定区域", "ReportAreaEnum_1", "fi-bcm-common")),
	FLOAT("2", new MultiLangEnumBridge("浮动区域", "ReportAreaEnum_2", "fi-bcm-common")),
	EXTEND("3", new MultiLangEnumBridge("拓展区域", "ReportAreaEnum_3", "fi-bcm-common")),
	ANALY("4", new MultiLangEnumBridge("分析型报表数据区域", "ReportAreaEnum_4", "fi-bcm-common"));
	ReportAreaEnum(String number,MultiLangEnumBridge bridge){
		this.number=number;
		this.bridge=bridge;
	}
	
	private String number;
	private MultiLangEnumBridge bridge;
	
	public String getNumber() {
		return number;
	}
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	public MultiLangEnumBridge getBridge() {
		return bridge;
	}
	
	public void setBridge(MultiLangEnumBridge bridge) {
		this.bridge = bridge;
	}
	
	
	
}
