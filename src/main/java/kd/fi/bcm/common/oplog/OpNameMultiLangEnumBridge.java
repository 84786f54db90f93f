/*
 * Joins an operation name and an optional object name into one label. The inherited description,
 * resource id and system type are those of the operation name, while loadKDString builds the
 * joined text.
 */
package kd.fi.bcm.common.oplog;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * 操作日志的操作名：操作的多语言名称，可带一个操作对象的多语言名称（如“删除”+“分录”）
 */
public class OpNameMultiLangEnumBridge extends MultiLangEnumBridge {

    private final MultiLangEnumBridge opName;
    private final MultiLangEnumBridge opObject;

    private OpNameMultiLangEnumBridge(MultiLangEnumBridge opName, MultiLangEnumBridge opObject) {
        // Copies the operation name's description, resource id and system type, so the inherited
        // getters describe the name alone; a null opName throws NullPointerException here.
        super(opName.getDescription(), opName.getResourceID(), opName.getSystemType());
        this.opName = opName;
        this.opObject = opObject;
    }

    /**
     * @param opName 操作名称
     * @param opObject 操作对象名称，可为空
     */
    public static OpNameMultiLangEnumBridge genOpNameBridge(MultiLangEnumBridge opName, MultiLangEnumBridge opObject) {
        return new OpNameMultiLangEnumBridge(opName, opObject);
    }

    /**
     * The operation name in the current language, followed by the object name when there is one.
     */
    @Override
    public String loadKDString() {
        String name = opName.loadKDString();
        // Both parts are loaded in the current language and joined with no separator; a null
        // object gives the operation name alone.
        return opObject == null ? name : name + opObject.loadKDString();
    }
}
