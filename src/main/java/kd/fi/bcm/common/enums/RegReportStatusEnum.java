/*
 * Holds the enable/disable status of regulatory report definitions, stored as "1" and "0" with
 * localized names. getByValue and getByName scan both entries and return null on a miss. getByName
 * compares against the label in the current language.
 */
package kd.fi.bcm.common.enums;

/**
 * 监管报表定义状态枚举
 *
 */

public enum RegReportStatusEnum {
    ENABLE(new MultiLangEnumBridge("启用","RegReportStatusEnum_0","fi-bcm-common"),"1"),
    DISABLE(new MultiLangEnumBridge("禁用","RegReportStatusEnum_1","fi-bcm-common"),"0");

	private String value;

    private MultiLangEnumBridge bridge;


    RegReportStatusEnum(MultiLangEnumBridge bridge, String value) {

        this.bridge = bridge;
        this.value = value;
    }
	
    public String getName(){
        return bridge.loadKDString();
    }

    public String getValue() {
        return value;
    }
    
	public static RegReportStatusEnum getByValue(String value) {
		for(RegReportStatusEnum rate : RegReportStatusEnum.values()) {
			// A null value matches neither entry, so the method returns null rather than throwing.
			if(rate.getValue().equals(value)){
				return rate;
			}
		}
		return null;
	}

    public static RegReportStatusEnum getByName(String name){
        for(RegReportStatusEnum rate: RegReportStatusEnum.values()){
            if(rate.getName().equals(name)){
                return rate;
            }
        }
        return null;
    }
}
