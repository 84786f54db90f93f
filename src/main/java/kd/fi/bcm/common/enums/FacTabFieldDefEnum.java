package kd.fi.bcm.common.enums;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

public enum FacTabFieldDefEnum {
    /**
     * Arguments are (display name, column name), which follows the constructor rather than the
     * order the fields are declared in. getName loads the display name when it is called.
     */
    FIELD_MONEY(getMoneyField(), "FMONEY"),
    FIELD_SOURCE(getSourceField(), "FSOURCE"),
    FIELD_LOCK(getLockField(), "FLOCK");

    private String field;
    private String name;

    FacTabFieldDefEnum(String name, String field) {
        this.name = name;
        this.field = field;
    }
    @SdkDeprecated
    public String getField() {
        return field;
    }
    public String getName() {
        switch (this) {
            case FIELD_MONEY:
                return getMoneyField();
            case FIELD_SOURCE:
                return getSourceField();
            case FIELD_LOCK:
                return getLockField();
            default:
                return name;
        }
    }


    private static String getMoneyField() {
        return ResManager.loadKDString("金额字段", "FacTabFieldDefEnum_0", "fi-bcm-common", new Object[0]);
    }

    private static String getSourceField() {
        return ResManager.loadKDString("数据来源", "FacTabFieldDefEnum_2", "fi-bcm-common", new Object[0]);
    }

    private static String getLockField(){
        return ResManager.loadKDString("报表锁定", "FacTabFieldDefEnum_3", "fi-bcm-common", new Object[0]);
    }
}
