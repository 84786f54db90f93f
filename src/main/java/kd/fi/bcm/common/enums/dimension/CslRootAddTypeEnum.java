/*
 * Two ways of adding a root: introduced, with index "0", or newly added, with index "1"; each
 * carries a localized label.
 */
package kd.fi.bcm.common.enums.dimension;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum CslRootAddTypeEnum {

    INTRO(new MultiLangEnumBridge("引入","CslRootAddTypeEnum_0","fi-bcm-common"),"0"),
    ADD(new MultiLangEnumBridge("新增","CslRootAddTypeEnum_1","fi-bcm-common"),"1");

    private MultiLangEnumBridge mul;

    private String index;

    CslRootAddTypeEnum(MultiLangEnumBridge mul, String index) {
        this.mul = mul;
        this.index = index;
    }

    public MultiLangEnumBridge getMul() {
        return mul;
    }

    /**
     * Enum constants are single shared instances, so these setters change the value every user of
     * the constant sees for the rest of the JVM's life.
     */
    public void setMul(MultiLangEnumBridge mul) {
        this.mul = mul;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void getDes(){
        mul.loadKDString();
    }

}
