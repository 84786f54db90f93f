/*
 * Maps a string code ("1" to "4") to a base-data type that carries two boolean flags, and turns
 * codes back into constants through a linear scan over values().
 */
package kd.fi.bcm.common.enums.ai;

/**
 * 基础数据类型枚举
 */
public enum BaseDataTypeEnum {

    BCM_TEMPLATE("1",true,true),

    BCM_MEMBER("2",true,true),

    BCM_FLOW_OPERATE("3",true,false),

    BCM_DIM("4",true,false);

    private String value;

    private boolean isDistModel;

    private boolean isSystem;

    BaseDataTypeEnum(String value,boolean isDistModel,boolean isSystem) {
        this.value = value;
        this.isDistModel = isDistModel;
        this.isSystem = isSystem;
    }

    public String getValue() {
        return value;
    }

    public boolean isDistModel() {
        return isDistModel;
    }

    public boolean isSystem() {
        return isSystem;
    }

    /**
     * Compares each constant's code to the argument with equals called on the constant, so null or
     * an unknown code such as "9" matches nothing and yields BCM_TEMPLATE rather than null.
     */
    public static BaseDataTypeEnum getByValue(String value) {
        for(BaseDataTypeEnum baseDataTypeEnum : BaseDataTypeEnum.values()) {
            if(baseDataTypeEnum.getValue().equals(value)) {
                return baseDataTypeEnum;
            }
        }
        return BaseDataTypeEnum.BCM_TEMPLATE;
    }
}
