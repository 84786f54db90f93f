/*
 * Holds the multilingual operation labels written into data permission logs. They cover assigning
 * and removing member permissions and creating, changing and deleting data permissions and
 * permission classes. They also cover the kinds of object a permission is assigned to, such as
 * templates and dimension members. Each constant wraps one bridge, and getOperateName turns it
 * into text.
 */
package kd.fi.bcm.common.enums.log;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

public enum DataPermLogMultiLangEnum {
    MemberPerm_Distribute(new MultiLangEnumBridge("成员权限-分配","DataPermLogMultiLangEnum_1","fi-bcm-common")),
    MemberPerm_DelDistribute(new MultiLangEnumBridge("成员权限-反分配","DataPermLogMultiLangEnum_2","fi-bcm-common")),
    DataPerm_AddNew(new MultiLangEnumBridge("数据权限-新增","DataPermLogMultiLangEnum_3","fi-bcm-common")),
    DataPerm_MODIFY(new MultiLangEnumBridge("数据权限-修改","DataPermLogMultiLangEnum_4","fi-bcm-common")),
    DataPerm_DELETE(new MultiLangEnumBridge("数据权限-删除","DataPermLogMultiLangEnum_5","fi-bcm-common")),
    PermCLASS_AddNew(new MultiLangEnumBridge("权限类-新增","DataPermLogMultiLangEnum_6","fi-bcm-common")),
    PermCLASS_MODIFY(new MultiLangEnumBridge("权限类-修改","DataPermLogMultiLangEnum_7","fi-bcm-common")),
    PermCLASS_DELETE(new MultiLangEnumBridge("权限类-删除","DataPermLogMultiLangEnum_8","fi-bcm-common")),
    PermCLASS_Distribute_AddNew(new MultiLangEnumBridge("权限类分配-新增","DataPermLogMultiLangEnum_9","fi-bcm-common")),
    PermCLASS_Distribute_MODIFY(new MultiLangEnumBridge("权限类分配-修改","DataPermLogMultiLangEnum_10","fi-bcm-common")),
    PermCLASS_Distribute_DELETE(new MultiLangEnumBridge("权限类分配-删除","DataPermLogMultiLangEnum_11","fi-bcm-common")),
    DistributeObject_MEMBER(new MultiLangEnumBridge("维度成员","DataPermLogMultiLangEnum_12","fi-bcm-common")),
    DistributeObject_TEMPLATE(new MultiLangEnumBridge("报表模板","DataPermLogMultiLangEnum_13","fi-bcm-common")),
    DistributeObject_TEMPLATE_CLASSIFICATION(new MultiLangEnumBridge("报表模板分类","DataPermLogMultiLangEnum_14","fi-bcm-common")),
    DistributeObject_WORK_PAPER_TEMPLATE(new MultiLangEnumBridge("工作底稿模板","DataPermLogMultiLangEnum_15","fi-bcm-common")),
    DistributeObject_CHECK_TEMPLATE(new MultiLangEnumBridge("对账模板","DataPermLogMultiLangEnum_16","fi-bcm-common")),
    DistributeObject_ADJUST_COMMON_TEMPLATE(new MultiLangEnumBridge("通用分录模板","DataPermLogMultiLangEnum_17","fi-bcm-common")),
    PermCLASS_RPT_ADJUST(new MultiLangEnumBridge("调整抵销分录","DataPermLogMultiLangEnum_18","fi-bcm-common")),
    /**
     * Resource key suffixes are not sequential across the constants: this one uses _24 while the
     * next uses _19.
     */
    PermCLASS__ADJUST_CATALOG(new MultiLangEnumBridge("分录分类","DataPermLogMultiLangEnum_24","fi-bcm-common")),
    INV_CHANGE_DATA_CASE_SETTING(new MultiLangEnumBridge("组织变动数据处理设置","DataPermLogMultiLangEnum_19","fi-bcm-common")),
    /**
     * This label is built from three separately translated parts, each loaded right away while the
     * enum is initialized. They are formatted as "【part1】part2-part3"; with the default texts that
     * gives "【模板导入】成员权限-分配". The finished string is then wrapped in a single-argument bridge. Its
     * parts are therefore loaded once, when the enum class initializes, and are not looked up
     * again on later calls to getOperateName.
     */
    MemberPermImport_Distribute(new MultiLangEnumBridge(String.format("【%1$s】%2$s-%3$s",
            new MultiLangEnumBridge("模板导入","DataPermLogMultiLangEnum_20","fi-bcm-common").loadKDString(),
            new MultiLangEnumBridge("成员权限","DataPermLogMultiLangEnum_21","fi-bcm-common").loadKDString(),
            new MultiLangEnumBridge("分配","DataPermLogMultiLangEnum_22","fi-bcm-common").loadKDString()))),
    DistributeObject_INVTEMPLATE_CLASSIFICATION(new MultiLangEnumBridge("权益抵销模板分类","DataPermLogMultiLangEnum_23","fi-bcm-common"));
    /**
     * Set once by the constructor and never reassigned; getOperateName relies on it being
     * non-null.
     */
    private MultiLangEnumBridge multiLangEnumBridge;
    DataPermLogMultiLangEnum(MultiLangEnumBridge multiLangEnumBridge) {
        this.multiLangEnumBridge = multiLangEnumBridge;
    }
	
	/**
	 * Calls loadKDString on the stored bridge each time and returns the result, so the text is not
	 * cached in the enum.
	 */
	public String getOperateName() {
        return multiLangEnumBridge.loadKDString();
    }
}
