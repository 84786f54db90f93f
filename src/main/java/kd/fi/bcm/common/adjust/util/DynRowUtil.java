/*
 * Saves dynamic-object rows in parallel batches and turns row models into DynamicObjects.
 * batchInsert splits the rows with groupList and saves each slice under its own transaction call.
 * When the pooled run fails, it deletes the rows already saved and then rethrows.
 * convertDynamicObjects relies on toPlainDynamicObjectCollection for rows backed by a data set.
 */
package kd.fi.bcm.common.adjust.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DataEntityBase;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.orm.impl.ORMUtil;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.epm.epbs.common.thread.ThreadPoolService;
import kd.fi.bcm.common.dynamicObjectModel.DataSetDynamicModel;
import kd.fi.bcm.common.dynamicObjectModel.IDynamicObjectModel;
import kd.fi.bcm.common.dynamicObjectModel.LoadDynamicModel;
import kd.fi.bcm.common.threadlocal.CmThreadPoolDefEnum;

public class DynRowUtil {
    public static void batchInsert(List<DynamicObject> rows) {
        List<Runnable> taskList = new ArrayList<>(16);
        // Filled from several pool threads at once, hence the thread-safe list. A group's primary
        // keys are added only after its save has returned.
        List<Object> successPkIds = new CopyOnWriteArrayList<>();
        // 根据数据 进行分组并行入库
        int batchSize = rows.size() <= 500 ? 500 : rows.size() / 15;
        // batchSize is 500 for up to 500 rows and size/15 above that. So 1000 rows give 66 per
        // group and 16 groups (15 of 66 and one of 10). An empty list gives no groups and takes
        // the pooled branch with no tasks.
        Map<Integer, List<DynamicObject>> groupList = groupList(rows, batchSize);
        groupList.values().forEach(groupList1 -> {
            taskList.add(() -> {
                // Any throwable marks this transaction for rollback before being rethrown, so a
                // failing group does not keep its rows. Groups that succeeded on other threads are
                // removed only by the delete in the catch below.
                try (TXHandle txHandle = TX.required()) {
                    try {
                        SaveServiceHelper.save(groupList1.toArray(new DynamicObject[0]));
                        groupList1.stream().map(DataEntityBase::getPkValue).forEach(successPkIds::add);
                    } catch (Throwable t) {
                        txHandle.markRollback();
                        throw t;
                    }
                }
            });
        });
        // This path has no compensating delete; the one task holds every row, so its rollback
        // covers them all.
        if (taskList.size() == 1) {
            //直接同步执行，避免多次出入线程池
            taskList.get(0).run();
        } else {
            try {
                // If any task throws, the keys saved by the other groups are deleted in a separate
                // pool task that is not awaited, and the original error is rethrown at once.
                ThreadPoolService.getInstance(CmThreadPoolDefEnum.CM_COMMON).batchExecute4Await(taskList);
            }catch (Throwable t){
                // 只要出现插入异常就全部回滚，防止产生脏数据
                ThreadPoolService.getInstance(CmThreadPoolDefEnum.CM_COMMON).execute(
                        () -> DeleteServiceHelper.delete(rows.get(0).getDataEntityType(), successPkIds.toArray())
                );
                // 抛出异常
                throw t;
            }
        }
    }

    /**
     * A row of any other type, null included, falls to the else branch and throws. A
     * DataSetDynamicModel row is wrapped in a one-element list and converted, and the single
     * resulting object is taken.
     */
    public static List<DynamicObject> convertDynamicObjects(String entityName, Collection<IDynamicObjectModel> rows) {
        List<DynamicObject> resultList = new ArrayList<>(rows.size());
        rows.forEach(row -> {
            if (row instanceof DataSetDynamicModel) {
                resultList.add(toPlainDynamicObjectCollection(entityName, Collections.singletonList(((DataSetDynamicModel) row).getData()), ((DataSetDynamicModel) row).getRowMeta()).get(0));
            } else if (row instanceof LoadDynamicModel){
                resultList.add(((LoadDynamicModel) row).getData());
            } else {
                throw new RuntimeException(ResManager.loadKDString("不支持的行数据类型", "DynRowUtil_1", "fi-bcm-common", new Object[0]));
            }
        });
        return resultList;
    }

    public static DynamicObjectCollection toPlainDynamicObjectCollection(String entityName, List<Row> ds, RowMeta rowMeta) {
        DynamicObjectCollection doc = ORMUtil.toDynamicObjectCollection(ds.iterator(), rowMeta, entityName);
        return doc;
    }


    /**
     * 功能描述: 按指定大小，分隔集合，将集合按规定个数分为n个部分
     *
     * @param list  list
     * @param defaultLimit defaultLimit
     * @return 起始下标与子集合的映射
     */
    public static <T> Map<Integer, List<T>> groupList(List<T> list, int defaultLimit) {
        // Keys are each group's start index. As a HashMap it gives no order, so values() may
        // return groups out of index order. Each value is a subList view over the input list, not
        // a copy.
        Map<Integer, List<T>> map = new HashMap<>(16);
        int listSize = list.size();
        // 默认每组取defaultLimit个，最后一组取剩余部分
        int toIndex = defaultLimit;
        for (int i = 0; i < list.size(); i += defaultLimit) {
            // toIndex holds a group length. For 1000 items and limit 66, the last start of 990
            // gives 990+66 > 1000, so the length becomes 10 and the slice runs from 990 to 1000.
            if (i + defaultLimit > listSize){
                toIndex = listSize - i;
            }
            List<T> newList = list.subList(i, i + toIndex);
            map.put(i, newList);
        }
        return map;
    }
}
