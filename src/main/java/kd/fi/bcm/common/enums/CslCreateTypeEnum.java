/*
 * Defines three creation modes, each pairing a multi-language label with a string code "0", "1" or
 * "2". getName turns the label into text, and getCode returns the code.
 */
package kd.fi.bcm.common.enums;

/**
 * @Description 往来维创建方式枚举
 */
public enum CslCreateTypeEnum {

    DEFAULT(new MultiLangEnumBridge("不区分","CslCreateTypeEnum_0", "fi-bcm-common"),"0"),

    CREATE(new MultiLangEnumBridge("系统自动新增","CslCreateTypeEnum_1", "fi-bcm-common"),"1"),

    CHOISED(new MultiLangEnumBridge("手工指定","CslCreateTypeEnum_2", "fi-bcm-common"),"2");

    private MultiLangEnumBridge multi;
    private String code;

    CslCreateTypeEnum(MultiLangEnumBridge multi,String code){
        this.multi = multi;
        this.code = code;
    }

    public MultiLangEnumBridge getMulti() {
        return multi;
    }

    public void setMulti(MultiLangEnumBridge multi) {
        this.multi = multi;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The text is loaded from the bridge on each call rather than being stored. Any value passed
     * to setMulti is used from the next call on.
     */
    public String getName(){
        return  this.multi.loadKDString();
    }
}
