/*
 * Models data permissions as grant and deny pairs. A positive permNum grants and its negation
 * denies, and both share one check-box key, for example EDIT 3 and NOEDIT -3 on "dimedit_box". The
 * static helpers convert between perm numbers, box keys and data types 1, 2 and 3.
 * getPermBoxKyesByDataType builds on getPermTypeListByDataType. getDataTypeByPermEnum sends the
 * same three groups to the DIMENSION, MEMBER and REPORT entries of DataPermDataTypeEnum.
 */
package kd.fi.bcm.common.enums;

import java.util.ArrayList;
import java.util.List;

import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public enum DataPermTypeEnum {
    //新增
    NEW(1,new MultiLangEnumBridge("新增","DataPermTypeEnum_0","fi-bcm-common"),"dimadd_box"),
    //不可新增
    NoNEW(-1,new MultiLangEnumBridge("不可新增","DataPermTypeEnum_1","fi-bcm-common"),"dimadd_box"),
    //修改
    EDIT(3,new MultiLangEnumBridge("修改","DataPermTypeEnum_2","fi-bcm-common"),"dimedit_box"),
    //不可修改
    NOEDIT(-3,new MultiLangEnumBridge("不可修改","DataPermTypeEnum_3","fi-bcm-common"),"dimedit_box"),
    //删除
    DELETE(5,new MultiLangEnumBridge("删除","DataPermTypeEnum_4","fi-bcm-common"),"dimdel_box"),
    //不可删除
    NODELETE(-5,new MultiLangEnumBridge("不可删除","DataPermTypeEnum_5","fi-bcm-common"),"dimdel_box"),
    //管理
    MANAGER(7,new MultiLangEnumBridge("管理","DataPermTypeEnum_6","fi-bcm-common"),"manager_box"),
    //不可管理
    NOMANAGER(-7,new MultiLangEnumBridge("不可管理","DataPermTypeEnum_7","fi-bcm-common"),"manager_box"),
    //写入
    WRITE(13,new MultiLangEnumBridge("写入","DataPermTypeEnum_8","fi-bcm-common"),"membwrite_box"),
    //不可写入
    NOWRITE(-13,new MultiLangEnumBridge("不可写入","DataPermTypeEnum_9","fi-bcm-common"),"membwrite_box"),
    //读取
    READ(11,new MultiLangEnumBridge("读取","DataPermTypeEnum_10","fi-bcm-common"),"membread_box"),
    //不可读取
    NOREAD(-11,new MultiLangEnumBridge("不可读取","DataPermTypeEnum_11","fi-bcm-common"),"membread_box"),
    //浏览
    VIEW(17,new MultiLangEnumBridge("可查看","DataPermTypeEnum_12","fi-bcm-common"),"dataread_box"),
    //不可浏览
    NOVIEW(-17,new MultiLangEnumBridge("不可查看","DataPermTypeEnum_13","fi-bcm-common"),"dataread_box");

    private MultiLangEnumBridge bridge;
    public final int permNum;
    /**
     * Each grant and its deny constant hold the same key, so a key alone cannot tell them apart.
     */
    public final  String permBoxKye;
    DataPermTypeEnum(int permNum,MultiLangEnumBridge bridge,String permBoxKey){
        this.bridge = bridge;
        this.permNum = permNum;
        this.permBoxKye = permBoxKey;
    }

    /**
     * Resolves only the seven positive numbers to their grant constants. For example, 13 gives
     * WRITE, while -13 or 2 leaves result null and returns null.
     */
    public static DataPermTypeEnum getPermTypeEnumByPermNum(int permNum){
        DataPermTypeEnum result = null;
        switch (((permNum))) {
            case 1:
                result = NEW;
                break;
            case 3:
                result = EDIT;
                break;
            case 5:
                result = DELETE;
                break;
            case 7:
                result = MANAGER;
                break;
            case 11:
                result = READ;
                break;
            case 13:
                result = WRITE;
                break;
            case 17:
                result = VIEW;
                break;
        }
        return result;
    }

    /**
     * Reverse lookup from a box key to the positive grant number, for example "membread_box" gives
     * 11. MANAGER's own key "manager_box" has no case and returns 0, as does any other unknown
     * key. Only the prefixed "dimmanager_box" and "datamanager_box" give 7. A null key throws
     * NullPointerException, as switch on a String does.
     */
    public static int getPermNumByBoxKey(String boxKey){
        int permNum = 0;
        switch (((boxKey))) {
            case "dimadd_box":
                permNum = NEW.permNum;
                break;
            case "dimedit_box":
                permNum = EDIT.permNum;
                break;
            case "dimdel_box":
                permNum = DELETE.permNum;
                break;
            case "membread_box":
                permNum = READ.permNum;
                break;
            case "membwrite_box":
                permNum = WRITE.permNum;
                break;
            case "dimmanager_box":
            case "datamanager_box":
                permNum = MANAGER.permNum;
                break;
            case "dataread_box":
                permNum = VIEW.permNum;
                break;
            default:
                break;
        }
        return permNum;
    }

    /**
     * When isManager is true, dataType is ignored and the list holds only MANAGER. Otherwise 1
     * gives NEW, EDIT and DELETE, 2 gives READ and WRITE, 3 gives VIEW, and any other number gives
     * an empty list.
     */
    public static List<DataPermTypeEnum> getPermTypeListByDataType(int dataType, boolean isManager) {
        List<DataPermTypeEnum> types = new ArrayList<>();
        if(isManager){
            types.add(MANAGER);
        }else {
            switch (dataType) {
                case 1:
                    types.add(NEW);
                    types.add(EDIT);
                    types.add(DELETE);
                    break;
                case 2:
                    types.add(READ);
                    types.add(WRITE);
                    break;
                case 3:
                    types.add(VIEW);
                    break;
            }
        }
        return types;
    }

    public static List<String> getPermBoxKyesByDataType(int dataType,boolean isManager){
        List<String> boxKeys = new ArrayList<>();
        List<DataPermTypeEnum> types = getPermTypeListByDataType(dataType,isManager);
        types.forEach(type -> boxKeys.add(type.permBoxKye));
        // The manager key appears only when isManager is true, and then the list has the single
        // MANAGER entry, so index 0 is that entry. For example, (1, true) gives ["dimmanager_box"]
        // and (2, true) gives ["datamanager_box"]. Any dataType other than 1, including 0, takes
        // the "data" prefix. These prefixed keys are the ones getPermNumByBoxKey maps back to 7.
        if (boxKeys.contains(MANAGER.permBoxKye)){
            if(dataType == 1){
                boxKeys.set(0, "dim" + MANAGER.permBoxKye);
            }else {
                boxKeys.set(0, "data" + MANAGER.permBoxKye);
            }
        }
        return boxKeys;
    }

    /**
     * MANAGER and every negative deny constant fall to the default case and return 0. A null
     * argument throws NullPointerException from the enum switch.
     */
    public static int getDataTypeByPermEnum(DataPermTypeEnum permTypeEnum){
        int dataType = 0;
        switch (permTypeEnum){
            case NEW:
            case EDIT:
            case DELETE:
                dataType = DataPermDataTypeEnum.DIMENSION.dataTypeNum;
                break;
            case WRITE:
            case READ:
                dataType = DataPermDataTypeEnum.MEMBER.dataTypeNum;
                break;
            case VIEW:
                dataType = DataPermDataTypeEnum.REPORT.dataTypeNum;
                break;
            default:
                break;
        }
        return dataType;
    }
}
