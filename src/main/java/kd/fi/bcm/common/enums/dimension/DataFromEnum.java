/*
 * Kinds of data origin, each with a code, a single-character value and a localized name. The name
 * is captured at construction through the private loaders, but getName calls the same loaders
 * again on each call. getEnumByValue maps the text form of the character back to its constant.
 */
package kd.fi.bcm.common.enums.dimension;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

/**
 * @Description 数据来源，0代表数据默认值，1代表来源于EAS总账，2代表来源于EAS合并系统，9代表iERP数据发往EAS
 */
public enum DataFromEnum {
    /**
     * getName loads each name when it is called, so it follows the language in effect at that
     * moment.
     */
    NULL("NULL",'0', DataFromEnum.getNULL()),
    LSP_YTD("LSP_YTD",'1',DataFromEnum.getLSP_YTD()),
    LSP_CURRENTPERIOD("LSP_CURRENTPERIOD",'2',DataFromEnum.getLSP_CURRENTPERIOD()),
    LSP_ENDBALANCE("LSP_ENDBALANCE",'3',DataFromEnum.getLSP_ENDBALANCE());

    private String number;
    private char value;
    private String name;
    public static final int EASGL2IERP_VAL = 1;
    public static final int EASCSL2IERP_VAL = 2;
    public static final int IERP2EASCSL_VAL = 9;

    /**
     * The constant declarations pass the result of a private static loader as the name; calling
     * static methods there is allowed because the loaders read no static state of this enum.
     */
    DataFromEnum(String number, char value,String name) {
        this.number = number;
        this.value = value;
        this.name=name;
    }

    /**
     * 根据数值获取枚举对象
     *
     * @param value
     * @return
     */
    public static DataFromEnum getEnumByValue(String value) {
        for (DataFromEnum dataFrom : DataFromEnum.values()) {
            // Appending "" turns the char into a one-character string, e.g. '2' becomes "2" and
            // matches LSP_CURRENTPERIOD; "02" or "9" return null, and a null value throws
            // NullPointerException.
            if (value.equals(dataFrom.getValue()+"")) {
                return dataFrom;
            }
        }
        return null;
    }

    public String getNumber() {
        return number;
    }
    @SdkDeprecated
    public char getValue() {
        return value;
    }

    public String getName() {
        // The switch has a case for every constant, so the default branch, which returns the name
        // captured at construction, is reached only by a constant added without its own case.
        switch (this) {
            case NULL:
                return getNULL();
            case LSP_YTD:
                return getLSP_YTD();
            case LSP_CURRENTPERIOD:
                return getLSP_CURRENTPERIOD();
            case LSP_ENDBALANCE:
                return getLSP_ENDBALANCE();
            default:
                return name;
        }
    }

    private static String getNULL(){
        // Each loader passes the Chinese default text, a resource key and the resource project;
        // the key suffixes run 0 to 3 in declaration order.
        return ResManager.loadKDString("无","DataFromEnum_0","fi-bcm-common");
    }

    private static String getLSP_YTD(){
        return ResManager.loadKDString("上年同期的本年累计数","DataFromEnum_1","fi-bcm-common");
    }

    private static String getLSP_CURRENTPERIOD(){
        return ResManager.loadKDString("上年同期的本期发生数","DataFromEnum_2","fi-bcm-common");
    }


    private static String getLSP_ENDBALANCE(){
        return ResManager.loadKDString("上年同期的期末数","DataFromEnum_3","fi-bcm-common");
    }

}
