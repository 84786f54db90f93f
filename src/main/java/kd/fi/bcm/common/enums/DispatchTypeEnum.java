/*
 * Enumerates dispatch types, each with a MultiLangEnumBridge name and a string code.
 * getDispatchTypeEnum maps a stored code back to its constant. getName goes through the bridge's
 * loadKDString on every call instead of keeping a loaded string.
 */
package kd.fi.bcm.common.enums;

public enum DispatchTypeEnum {

    /**
     * Declaration order does not follow the codes: MERGE has ordinal 0 but code "5", and
     * COPYINVEST carries "0". Compare or store the code, not ordinal().
     */
    MERGE(new MultiLangEnumBridge("智能合并","DispatchTypeEnum_1","fi-bcm-common"), "5"),
    CALCULATE(new MultiLangEnumBridge("规则计算","DispatchTypeEnum_2","fi-bcm-common"), "4"),
    INTEGRATION(new MultiLangEnumBridge("数据集成","DispatchTypeEnum_3","fi-bcm-common"), "2"),
    FOMULAR(new MultiLangEnumBridge("公式取数","DispatchTypeEnum_4","fi-bcm-common"), "3"),
    PERIODMANAGE(new MultiLangEnumBridge("期间管理","DispatchTypeEnum_5","fi-bcm-common"), "1"),
    BATCHEXPORT(new MultiLangEnumBridge("报表批导","DispatchTypeEnum_6","fi-bcm-common"), "6"),
    BASEDATA(new MultiLangEnumBridge("基础资料","DispatchTypeEnum_7","fi-bcm-common"), "7"),
    MERGETASK(new MultiLangEnumBridge("勾稽检查","DispatchTypeEnum_8","fi-bcm-common"), "8"),
    MERGEFLOW(new MultiLangEnumBridge("合并流程","DispatchTypeEnum_9","fi-bcm-common"), "9"),
    COPYINVEST(new MultiLangEnumBridge("复制股权","DispatchTypeEnum_10","fi-bcm-common"), "0"),
    SHAREHOLDINGCALC(new MultiLangEnumBridge("股权重算","DispatchTypeEnum_11","fi-bcm-common"), "10"),
    CONTINUE_ENTRY(new MultiLangEnumBridge("生成延续分录","DispatchTypeEnum_12","fi-bcm-common"), "11"),
    CREATE_AUTO_ADJUST(new MultiLangEnumBridge("生成自动分录","DispatchTypeEnum_13","fi-bcm-common"), "12"),
    BEGIN_YEAR_CARRY(new MultiLangEnumBridge("年初结转","DispatchTypeEnum_14","fi-bcm-common"), "13"),
    DATA_EXTRACTION(new MultiLangEnumBridge("数据提取","DispatchTypeEnum_15","fi-bcm-common"), "14"),
    MERGE_REMINDER(new MultiLangEnumBridge("流程催报","DispatchTypeEnum_16","fi-bcm-common"), "15"),
    TASK_CREATE(new MultiLangEnumBridge("任务生成","DispatchTypeEnum_17","fi-bcm-common"), "16"),
    REPORT_COMPLETE(new MultiLangEnumBridge("编制完成","DispatchTypeEnum_18","fi-bcm-common"), "17"),
    REPORT_COMMIT(new MultiLangEnumBridge("报表上报","DispatchTypeEnum_19","fi-bcm-common"), "18"),
    INVCASE_LOADORG(new MultiLangEnumBridge("获取变动组织","DispatchTypeEnum_20","fi-bcm-common"), "19"),
    MERGE_CALCULATE(new MultiLangEnumBridge("计算折算","DispatchTypeEnum_21","fi-bcm-common"), "20"),
    EXCHANGE_RATE_COPY(new MultiLangEnumBridge("汇率复制","DispatchTypeEnum_22","fi-bcm-common"), "21"),
    INTEGRATION_NEW(new MultiLangEnumBridge("数据集成(新)","DispatchTypeEnum_23","fi-bcm-common"), "22"),
    /**
     * No constant uses "23"; INTEGRATION_ETL jumps from "22" to "24". A new constant needs a code
     * no other constant holds, because the lookup returns the first match.
     */
    INTEGRATION_ETL(new MultiLangEnumBridge("采集任务","DispatchTypeEnum_24","fi-bcm-common"), "24");


    private MultiLangEnumBridge name;

    private String value;

    DispatchTypeEnum(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }

    public String getName() {
        return name.loadKDString();
    }

    /**
     * Hands out the bridge itself, for callers that load the text later instead of taking an
     * already loaded string.
     */
    public MultiLangEnumBridge getNameBridge() {
        return name;
    }
    
    /**
     * Compares codes exactly and case-sensitively. Since the constant's own value is the receiver
     * of equals, a null argument returns null, as does an unknown code such as "23".
     */
    public static DispatchTypeEnum getDispatchTypeEnum(String value){
    	for(DispatchTypeEnum typeEnum : DispatchTypeEnum.values()){
    		if(typeEnum.value.equals(value)){
    			return typeEnum;
    		}
    	}
    	return null;
    }
    
}
