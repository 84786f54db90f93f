/*
 * Categories of dimension members, each pairing a localized label with an integer index. The
 * indexes are 0, 1, 2, 4 to 7, 9 and 10; they skip values and do not follow declaration order, so
 * ordinal() cannot stand in for getIndex.
 */
package kd.fi.bcm.common.enums.dimension;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;
import kd.sdk.annotation.SdkDeprecated;

public enum  DimMemTypeEnum {


    /**
     * SYSMEM is declared first but has index 1, while UNSYSMEM has index 0.
     */
    SYSMEM(new MultiLangEnumBridge("系统预置成员","DimMemTypeEnum_0","fi-bcm-common"),1),
    UNSYSMEM(new MultiLangEnumBridge("非系统预置成员","DimMemTypeEnum_1","fi-bcm-common"),0),
    IMPORTMEM(new MultiLangEnumBridge("引入成员","DimMemTypeEnum_2","fi-bcm-common"),2),
    SHAREMEM(new MultiLangEnumBridge("共享成员","DimMemTypeEnum_3","fi-bcm-common"),4),
    FLOATMEM(new MultiLangEnumBridge("浮动新增","DimMemTypeEnum_4","fi-bcm-common"),5),
    INTEGRATION(new MultiLangEnumBridge("集成新增","DimMemTypeEnum_6","fi-bcm-common"),6),
    ORGSEQMEMBER(new MultiLangEnumBridge("组织拼接序号成员","DimMemTypeEnum_7","fi-bcm-common"),7),
    CURBYORGMEM(new MultiLangEnumBridge("通过组织引入的币种","DimMemTypeEnum_5","fi-bcm-common"),9),
    INTERFACE(new MultiLangEnumBridge("接口新增","DimMemTypeEnum_10","fi-bcm-common"),10);
    private String name;
    private int index;
    private MultiLangEnumBridge bridge;


    DimMemTypeEnum(MultiLangEnumBridge bridge, int index) {
        this.bridge = bridge;
        this.index = index;
    }

    @SdkDeprecated
    public String getName() {
        // The label is loaded through the bridge on every call and not stored, so it follows the
        // language in effect when called.
        return bridge.loadKDString();
    }

    @SdkDeprecated
    public int getIndex() {
        return index;
    }

}
