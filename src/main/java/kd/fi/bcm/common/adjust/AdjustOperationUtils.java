/*
 * Helpers for adjust data: the signed amount from debit and credit, and copying a DynamicObject
 * either by ORM clone or field by field.
 */
package kd.fi.bcm.common.adjust;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.CloneUtils;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.epm.epbs.business.utils.PlatUtil;

public class AdjustOperationUtils {

    private static final CloneUtils ormUtils = new CloneUtils(true, true);

    /**
     * Null sides count as zero, e.g. debit null and credit 50 give -50.
     */
    public static BigDecimal handleSummoney(BigDecimal debit, BigDecimal credit) {
        debit = (null == debit) ? BigDecimal.ZERO : debit;
        credit = (null == credit) ? BigDecimal.ZERO : credit;
        return debit.add(credit.negate());
    }

    /**
     * 动态对象复制,根据参数使用克隆/字段级复制
     * @param entry 待复制的单据或分录
     * @param isOrmCopy 是否使用克隆
     * @return 复制之后的单据或分录
     */
    public static DynamicObject copyDynamicObject(DynamicObject entry, boolean isOrmCopy) {
        if (isOrmCopy) {
            return (DynamicObject) ormUtils.clone(entry);
        }
        // The field copy builds a new object of the same entity name and copies each property,
        // skipping any property whose set fails.
        DynamicObject copy = BusinessDataServiceHelper.newDynamicObject(entry.getDynamicObjectType().getName());
        for (IDataEntityProperty field : entry.getDynamicObjectType().getProperties()) {
            PlatUtil.executeIgoredExc((tx) -> copy.set(field.getName(), entry.get(field.getName())));
        }
        // The primary key is reset to 0 so the copy does not carry the source's id; the clone
        // branch returns before this step.
        copy.set(copy.getDynamicObjectType().getPrimaryKey().getName(), 0L);
        return copy;

    }
}
