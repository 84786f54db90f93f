/*
 * Repairs an adjust head's belongorglist rows and its organization fields.
 * repairHeadBelongOrgListByDyna derives the org ids and passes them to repairHeadBelongOrgList.
 * For relation-process heads the id is the head's own entity; otherwise it comes from the given
 * entries after filtering by source. repairHeadBelongOrgList rewrites the rows and, outside the
 * relation process, copies the first id into belongorg and entity. Both act only when forced or
 * when the head's list is empty.
 */
package kd.fi.bcm.common.adjust;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.bcm.common.OrgRelaProcessMembPool;
import kd.fi.bcm.common.enums.ElimHeaderSourceEnum;
import kd.fi.bcm.common.enums.EntrySourceEnum;
import kd.fi.bcm.common.util.CollectionUtil;
import kd.fi.bcm.common.util.DynUtils;

/**
 * Description:
 * 调整数据修复助手
 */
public class AdjustRepairDataServiceHelper {

    /**
     * 通过同调整单下的其他分录深度修复调整数据 所属组织
     *
     * @param head                 调整数据头
     * @param belongOrgDynList     其他分录的所属组织动态对象
     * @param isForceUpdate        是否强制覆盖
     */
    public static void repairHeadBelongOrgListByDyna(DynamicObject head, Collection<DynamicObject> belongOrgDynList,
                                                     boolean isForceUpdate) {
        if (head == null) {
            return;
        }
        //强制更新或所属组织列表为空时处理
        if (isForceUpdate || head.getDynamicObjectCollection("belongorglist").isEmpty()) {
            Set<Long> belongOrgList = null;
            //关联组织
            if (OrgRelaProcessMembPool.isRelaProcess(head.getString("process"))) {
                // For relation-process heads belongOrgDynList is not read at all, and the only id
                // is the head's own entity.
                belongOrgList = Collections.singleton(DynUtils.getBaseId("repairHeadBelongOrgListByDyna", head, "entity"));
            } else {
                //顺序保持
                belongOrgList = belongOrgDynList.stream()
                        //按规则过滤
                        .filter(p -> {
                            //单据头来源为组织关系时、单据体不为组织关系来源则过滤
                            if (ElimHeaderSourceEnum.SOURCE_LINKAGE.getValue().equals(head.getString("entrysource"))
                                    || ElimHeaderSourceEnum.SHARE_LINKAGE.getValue().equals(head.getString("entrysource"))) {
                                return EntrySourceEnum.getLinkListToString().contains(p.getString("entrysource"));
                            }
                            //单据来源非组织关系,过滤来源组织关系的分录
                            return !EntrySourceEnum.getLinkListToString().contains(p.getString("entrysource"));
                        }).map(belongOrg -> {
                            // This step also changes each entry that passes the filter and has a
                            // merge property, setting merge to that entry's own entity id.
                            long detailOrg = DynUtils.getBaseId("repairHeadBelongOrgListByDyna", belongOrg, "entity");
                            //加入合并单元动态对象修复
                            if (belongOrg.getDynamicObjectType().getProperty("merge") != null) {
                                if(belongOrg.get("merge") instanceof DynamicObject) {
                                    DynamicObject dy = BusinessDataServiceHelper.newDynamicObject("bcm_entitymembertree");
                                    dy.set("id", detailOrg);
                                    belongOrg.set("merge", dy);
                                } else {
                                    // 合并单元字段非动态对象时直接存id
                                    belongOrg.set("merge", detailOrg);
                                }
                            }
                            // A LinkedHashSet keeps first-seen order and drops repeats, e.g.
                            // entities 5, 3, 5 give [5, 3], so 5 later becomes belongorg. If the
                            // filter keeps nothing, the set is empty and the call below changes
                            // nothing.
                            return detailOrg;
                        }).collect(LinkedHashSet::new, HashSet::add, AbstractCollection::addAll);

            }
            //具体的赋值逻辑
            repairHeadBelongOrgList(head, belongOrgList, isForceUpdate);
        }
    }

    /**
     * 修复调整数据的所属组织字段,设置所属组织分录+ 组织字段
     *
     * @param head 调整数据头
     * @param belongOrgList 所属组织id列表
     * @param isForceUpdate 是否强制修复,true时都修复,false时所属组织列表为空才修复
     * @return 是否修复了数据
     */
    public static boolean repairHeadBelongOrgList(DynamicObject head, Collection<Long> belongOrgList,
                                                  boolean isForceUpdate) {
        // Returns false without changes when there is no head, no ids, or the head type has no
        // belongorglist property.
        if (head == null || CollectionUtil.isEmpty(belongOrgList)) {
            return false;
        }
        if (head.getDynamicObjectType().getProperty("belongorglist") == null) {
            return false;
        }
        DynamicObjectCollection belongOrgListDyns = head.getDynamicObjectCollection("belongorglist");
        if (isForceUpdate || belongOrgListDyns.isEmpty()) {
            // The rows are cleared before writing, so a forced update replaces the old list
            // instead of merging into it.
            belongOrgListDyns.clear();
            //去重后写入所属组织分录
            belongOrgList.stream().distinct()
                    .forEach(belongOrg -> belongOrgListDyns.addNew().set("belongorgmem", belongOrg));
        } else {
            return false;
        }
        //非关联组织流程时,取第一个所属组织存为组织字段
        if (!OrgRelaProcessMembPool.isRelaProcess(head.getString("process"))) {
            // The first id in the collection's own iteration order is used; distinct above only
            // affects the rows, not this pick.
            Object newBelongOrgMem = belongOrgList.iterator().next();
            // When entity currently holds an object, the id is wrapped in a new
            // bcm_entitymembertree object that has only its id set, and the same value goes into
            // both belongorg and entity.
            if (head.get("entity") instanceof DynamicObject) {
                DynamicObject dy = BusinessDataServiceHelper.newDynamicObject("bcm_entitymembertree");
                dy.set("id", newBelongOrgMem);
                newBelongOrgMem = dy;
            }
            head.set("belongorg", newBelongOrgMem);
            head.set("entity", newBelongOrgMem);
        }
        return true;

    }
}
