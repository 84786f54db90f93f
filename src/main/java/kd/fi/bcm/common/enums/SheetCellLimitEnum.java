/*
 * Names the two screens whose sheet cell totals are limited, workpaper and ad-hoc analysis. Each
 * carries a number, a string index, and bridges for a localized name and a description.
 */
package kd.fi.bcm.common.enums;

/**
 * @Description :  界面表格单元格总数限制
 */
public enum SheetCellLimitEnum {

    WORKPAPER("workpaper", "0", new MultiLangEnumBridge("工作底稿","SheetCellLimitEnum_0","fi-bcm-common"), new MultiLangEnumBridge("工作底稿界面表格单元格总数限制","SheetCellLimitEnum_1","fi-bcm-common")),
    ANALY("analy", "1", new MultiLangEnumBridge("即席分析","SheetCellLimitEnum_2","fi-bcm-common"), new MultiLangEnumBridge("即席分析界面表格单元格总数限制","SheetCellLimitEnum_3","fi-bcm-common")),
    ;

    private String number;
    private String index;
    private MultiLangEnumBridge name;
    private MultiLangEnumBridge description;



    /**
     * The index is kept as a string: "0" for WORKPAPER and "1" for ANALY.
     */
    SheetCellLimitEnum(String number, String index, MultiLangEnumBridge name, MultiLangEnumBridge description){
        this.number = number;
        this.index = index;
        this.name = name;
        this.description = description;
    }

    /**
     * Reads the text from the bridge's locale string on each call rather than storing it in a
     * field.
     */
    public String getName(){
        return name.getLocaleString().getLocaleValue();
    }

    public String getdescription(){
        return description.getLocaleString().getLocaleValue();
    }

    public String getIndex(){
        return index;
    }

    public String getNumber(){
        return number;
    }

}
