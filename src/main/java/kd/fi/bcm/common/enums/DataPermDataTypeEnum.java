/*
 * Ties each permission data type to its number, read straight from the public final field
 * dataTypeNum: DIMENSION 1, MEMBER 2, REPORT 3.
 */
package kd.fi.bcm.common.enums;

/**
 * 数据权限的数据类型：维度、成员、报表
 */
public enum DataPermDataTypeEnum {
    //维度
    DIMENSION(1),
    //成员
    MEMBER(2),
    //报表
    REPORT(3);

    public final int dataTypeNum;

    DataPermDataTypeEnum(int dataTypeNum) {
        this.dataTypeNum = dataTypeNum;
    }
}
