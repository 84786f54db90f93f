/*
 * Lists template types, each with a localized name and an int type from 0 to 4, and maps an int
 * back to its constant. Two helpers return types as strings: one gives the workpaper types, the
 * other the common fixed and dynamic types.
 */
package kd.fi.bcm.common.enums;

import com.google.common.collect.Lists;

import java.util.List;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 模版类型
 */
public enum TemplateTypeEnum {
    FIX(new MultiLangEnumBridge("固定模板","TemplateTypeEnum_0","fi-bcm-common"),0),
    DYNA(new MultiLangEnumBridge("动态模板","TemplateTypeEnum_1","fi-bcm-common"),1),
    MSN(new MultiLangEnumBridge("合并工作底稿模板","TemplateTypeEnum_3","fi-bcm-common"),2),
    OTHERWP(new MultiLangEnumBridge("其余工作底稿模板","TemplateTypeEnum_4","fi-bcm-common"),3),
    DYNAMICREPORT(new MultiLangEnumBridge("动态报表","TemplateTypeEnum_5","fi-bcm-common"),4)
    ;
    
    private int type;
    private String name;
    private MultiLangEnumBridge bridge;

    private TemplateTypeEnum(MultiLangEnumBridge bridge,int type) {
        this.type = type;
        this.bridge = bridge;
    }
    
    public String getName() {
        return bridge.loadKDString();
    }
    
    @SdkDeprecated
    public int getType() {
        return type;
    }

    /**
     * Overloads the enum's built-in valueOf(String) with an int lookup; an int outside 0 to 4
     * throws RuntimeException.
     */
    public static TemplateTypeEnum valueOf(int type){
        for(TemplateTypeEnum t : TemplateTypeEnum.values()){
            if(t.getType() == type){
                return t;
            }
        }

        throw new RuntimeException("not found TemplateTypeEnum :"+type);
    }

    public static List<String> getWPTypes(){
        // Gives ["2", "3"], the MSN and OTHERWP int types converted to strings.
        return Lists.newArrayList(MSN.type+"",OTHERWP.type+"");
    }

    public static List<String> getCommonTemplateType(){
        // Gives ["0", "1"] for FIX and DYNA.
        return Lists.newArrayList(FIX.type+"",DYNA.type+"");
    }


}
