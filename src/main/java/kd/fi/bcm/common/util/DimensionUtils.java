/*
 * Static helpers for dimension members of a consolidation model: checking member numbers, building
 * field lists for member queries, walking cached member trees from MemberReader to collect
 * descendants, shared copies or storage leaves, and reading and writing the scheme root-node rows
 * in bcm_cslrootnode. Several methods are cleanup steps run when members are deleted, removing
 * dependent rows or clearing references that point at those members. The class keeps no mutable
 * fields of its own; isOpenDimView alone memoizes its answer in the per-thread cache.
 * syncCslRootMember adds missing root rows through saveCslRootMember and continues the dseq
 * numbering after the highest existing value.
 */
package kd.fi.bcm.common.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kd.bos.cache.ThreadCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.IFormView;
import kd.bos.form.control.TreeEntryGrid;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.bcm.common.DimensionConstant;
import kd.fi.bcm.common.PresetConstant;
import kd.fi.bcm.common.annotation.SDKMark;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberReader;
import kd.fi.bcm.common.enums.DataSourceEnum;
import kd.fi.bcm.common.enums.DimNewShowPropertyEnum;
import kd.fi.bcm.common.enums.StorageTypeEnum;
import kd.fi.bcm.common.enums.dimension.CslRootAddTypeEnum;

import org.apache.commons.collections.CollectionUtils;

/**
 * @Description 公共工具类
 */
public class DimensionUtils {
    /**
     * Reserved words of the multidimensional store that a member number may not equal;
     * isNotAllowNumber compares against them ignoring case, and the set is unmodifiable so callers
     * cannot change it.
     */
    public static final Set<String> OLAP_NOT_ALLOW_NUMBER = Collections.unmodifiableSet(Sets.newHashSet("all", "other", "none", "null"));

    /**
     * 校验编码是否合法
     *
     * @param number
     * @return
     */
    public static String checkNumber(String number){

        // The reserved-word test runs first, so "ALL" or "None" get the reserved-word message
        // rather than the format message. A null number passes this test and then reaches the
        // matcher, which throws, so callers must pass a non-null value.
        if(isNotAllowNumber(number)){
            return ResManager.loadKDString("维度成员编码不可为多维库保留字段all、other、none、null。", "DimensionUtils_1", "fi-bcm-common",
                    new Object[0]);
        }
        // The regex accepts only ASCII letters, digits, hyphen, underscore and dot, and its
        // lookahead rejects a leading underscore.
        Pattern pattern = Pattern.compile("^(?!_)[-a-zA-Z0-9_.]+$");
        Matcher matcher = pattern.matcher(number);
        // The regex still allows "a..b", ".a" and "-a", so these cases are rejected separately;
        // "1.2-x_y" passes every check, while "a..b" fails on the double dot.
        if (!matcher.matches() || number.contains("..") || number.startsWith(".") || number.startsWith("-")) {
            return ResManager.loadKDString("维度成员编码不可包含半角数字、半角字母、半角小数点、半角横线和半角下划线以外的字符，不可以半角小数点、半角横线"
                            + "和半角下划线开头，小数点之间必须有其他字符，请修改后重试。", "DimensionUtils_2",
                    "fi-bcm-common", new Object[0]);
        }
        // Null signals a valid number; any non-null return is the localized error text for the
        // caller to show.
        return null;
    }

    public static boolean isNotAllowNumber(String number) {
        // Case-insensitive, so "NULL" and "Other" are rejected too; a null argument matches
        // nothing and yields false.
        return OLAP_NOT_ALLOW_NUMBER.stream().anyMatch(n -> n.equalsIgnoreCase(number));
    }

    /**
     * 获取模型下的所有可选择的关联存储
     *
     * @param modelID
     * @return
     */
    public static List<IDNumberTreeNode> getAllSuitAuMemsOfAssoSto(long modelID) {
        // The walk starts from the children of the audit-trail member "RptDS", so RptDS itself is
        // never in the result.
        String modelNumber = MemberReader.findModelNumberById(modelID);
        IDNumberTreeNode rptDsMember = MemberReader.findMemberByNumber(modelNumber, PresetConstant.AUDITTRIAL_DIM, "RptDS");
        List<IDNumberTreeNode> result = new ArrayList<>(10);
        rptDsMember.getChildren().forEach(item -> collectNodes(item, result));
        return result;
    }

    /**
     * Depth-first pre-order walk: a node is taken only when it is a storage-type leaf whose
     * datasource property equals the report-entry index, and its share nodes are added right after
     * it. Recursion continues into every child whether or not the parent matched.
     */
    private static void collectNodes(IDNumberTreeNode node, List<IDNumberTreeNode> result) {
        if (node.getStorageType() == StorageTypeEnum.STORAGE
                && DataSourceEnum.REPORTENTRY.getOIndex().equals(node.getProperty("datasource"))
                && node.getChildren().isEmpty()) {
            result.add(node);
            result.addAll(node.getShareNodes());
        }
        node.getChildren().forEach(item -> collectNodes(item, result));
    }

    /**
     * Writes one bcm_cslrootnode row per member under one scheme. Empty members or a zero model or
     * dimension id do nothing.
     */
    public static void saveCslRootMember(List<DynamicObject> members, long modelID, long dimId,long cslSchemaId,int initSeq, String addtype) {
        if (CollectionUtils.isEmpty(members) || modelID == 0 || dimId == 0) {
            return;
        }
        Set<Long> memIds  = members.stream().map(x-> x.getLong("id")).collect(Collectors.toSet());
        QFilter qf = new QFilter("cslscheme", "=", cslSchemaId);
        qf.and("member", "in", memIds);
        // All-or-nothing guard: if even one of the given members already has a root row in this
        // scheme, none of them are saved.
        if(QueryServiceHelper.exists("bcm_cslrootnode", qf.toArray())){
            return;
        }
        List<DynamicObject> waitSaves = new ArrayList<>(10);
        long currUserId = RequestContext.get().getCurrUserId();
        Date date = TimeServiceHelper.now();
        for (int i = 0; i < members.size(); i++) {
            DynamicObject member = members.get(i);
            DynamicObject cslRootNode = BusinessDataServiceHelper.newDynamicObject("bcm_cslrootnode");
            cslRootNode.set("member", member);
            // dimtype stores the entity type name of the member object, so members from different
            // tree entities keep their own type.
            cslRootNode.set("dimtype", member.getDynamicObjectType().getName());
            cslRootNode.set("cslscheme", cslSchemaId);
            cslRootNode.set("dimension", dimId);
            cslRootNode.set("model", modelID);
            cslRootNode.set("addtype", addtype);
            // Sequence numbers continue from initSeq in list order; with initSeq 5 and three
            // members the rows get dseq 5, 6 and 7.
            cslRootNode.set("dseq",  i+ initSeq);
            cslRootNode.set("creator", currUserId);
            // All rows share the current user and one timestamp taken before the loop.
            cslRootNode.set("createtime", date);
            waitSaves.add(cslRootNode);
        }
        if (waitSaves.size() > 0) {
            SaveServiceHelper.save(waitSaves.toArray(new DynamicObject[0]));
        }

    }

    /**
     * Builds the select list for a member tree query: common columns plus ten dynamic property
     * slots aliased dpnameN and dppanameN. Four entity names append their own extra columns; any
     * other name gets only the common list.
     */
    public static String getSelectMemberFields(String menberentityid) {
        String selectMemberFields = "id,id as memberid,name,number,dseq,parent,aggoprt,storageType,modifier.name as modifier,modifyTime,isleaf,level,copyfrom,longnumber,createtime,creator.name as creator ,description," +
                "model,dimension " +
                ",dpropertyid1.name as dpname1,dpropertyid1.propertyid.name as dppaname1,dpropertyid2.name as dpname2,dpropertyid2.propertyid.name as dppaname2," +
                "dpropertyid3.name as dpname3,dpropertyid3.propertyid.name as dppaname3,dpropertyid4.name as dpname4,dpropertyid4.propertyid.name as dppaname4," +
                "dpropertyid5.name as dpname5,dpropertyid5.propertyid.name as dppaname5,dpropertyid6.name as dpname6,dpropertyid6.propertyid.name as dppaname6," +
                "dpropertyid7.name as dpname7,dpropertyid7.propertyid.name as dppaname7,dpropertyid8.name as dpname8,dpropertyid8.propertyid.name as dppaname8," +
                "dpropertyid9.name as dpname9,dpropertyid9.propertyid.name as dppaname9,dpropertyid10.name as dpname10,dpropertyid10.propertyid.name as dppaname10";
        // The name checks are independent ifs, but each compares against a different literal, so
        // at most one block appends.
        if ("bcm_entitymembertree".equals(menberentityid)) {
            selectMemberFields += ",belongscheme.name as belongscheme,cslscheme,currency.name as currency,ctrlorg.name as ctrlorg,isinnerorg, " +
                    "bizchangerds.changetype as bizchangetype, bizchangerds.bizeffdate as bizeffdate,simplename,shownumber," +
                    "creditcode,orgcode,isindependentorg,entitypart.isouterorg as isouterorg";
        }
        if ("bcm_accountmembertree".equals(menberentityid)) {
            selectMemberFields += ",accounttype,drcrdirect,datatype,belongscheme.name as belongscheme,simplename,exchange,entryrate," +
                    "isparticipmerge,islosscarry,iscaltype,assostoremem.name as assostoremem";
        }
        if ("bcm_changetypemembertree".equals(menberentityid)) {
            selectMemberFields += ",datatype,changeway,ismerge,datafrom,isexchange,assostoremem.name as assostoremem,belongscheme.name as belongscheme";
        }
        if ("bcm_userdefinedmembertree".equals(menberentityid)) {
            selectMemberFields += ",simplename,datatype,isseq,isoriginalcur,ismerge,assostoremem.name as assostoremem,belongscheme.name as belongscheme";
        }
        return selectMemberFields;
    }

    /**
     * Show columns come from the enum entry matched by entity name and app id, and are copied into
     * a new list so the five fixed columns can be appended without touching the enum's array.
     */
    public static List<String> getProperties(String entityName,String appId){
        DimNewShowPropertyEnum dimEnum = DimNewShowPropertyEnum.getEnumBySign(entityName,appId);
        List<String> properties = new ArrayList<>(Arrays.asList(dimEnum.getShowlist()));
        properties.add("memberid");
        properties.add("longnumber");
        properties.add("nodetype");
        properties.add("creator");
        properties.add("createtime");
        return properties;
    }

    /**
     * 收缩选中节点下面的树
     *
     * @param beginRow 开始行号
     * @param rowCount 收缩的行数
     * @param entryGrid 树网格
     */
    public static void collapseExpNode(int beginRow, int rowCount, TreeEntryGrid entryGrid) {

        // Zero rows means nothing to collapse. The indexes are consecutive from beginRow: beginRow
        // 4 with rowCount 3 gives 4, 5 and 6; rowCount must not be negative, since it sizes the
        // array.
        if (rowCount == 0) {
            return;
        }
        int[] allRowIndexs = new int[rowCount];
        //计算需要收缩的索引
        for (int i = 0; i < rowCount; i++) {
            allRowIndexs[i] = beginRow + i;
        }
        entryGrid.collapseOne(allRowIndexs);
    }


    /**
     * 获取正在操作的节点成员
     * @param entryEntity
     * @return
     */
    public static DynamicObject getSelectMember(String entryEntity,IFormView formView){

        // The control is looked up by the same key as the entry entity, so the grid and the model
        // collection must share that name.
        TreeEntryGrid treeEntry = (TreeEntryGrid)formView.getControl(entryEntity);

        // With no selection the index stays 0, so the first row is returned whenever the entry has
        // rows; with several rows selected the last one wins.
        int selectIndex = 0;
        int[] selectIndexs = treeEntry.getSelectRows();
        if(selectIndexs!= null && selectIndexs.length>0){
            selectIndex  = selectIndexs[selectIndexs.length-1];
        }

        if (selectIndex < 0) {
            return null;
        }

        DynamicObjectCollection dyc = formView.getModel().getEntryEntity(entryEntity);
        // An index past the end of the entry, or an empty or missing entry, gives null rather than
        // an exception.
        if (null == dyc || dyc.isEmpty() || dyc.size() <= selectIndex) {
            return null;
        }
        DynamicObject selectDynamicObject = dyc.get(selectIndex);
        return selectDynamicObject;
    }


    /**
     * Returns root member id mapped to a set holding that id and, when includeChild is true, all
     * its descendant ids. Keys follow the dseq order of the scheme's root rows, because
     * getAllNodeOfCsl sorts by dseq and the map keeps insertion order. Invalid input or no roots
     * gives an empty map.
     */
    public static Map<Long, Set<Long>> getAllMemberNodes(long modelId, long cslschemeId, long selectMemId, String entityName, boolean includeChild) {
        if(modelId == 0 || cslschemeId == 0 || StringUtils.isEmpty(entityName)){
            return new LinkedHashMap<>(0);
        }

        DynamicObjectCollection allRoots = DimensionUtils.getAllNodeOfCsl(cslschemeId);
        if(CollectionUtils.isEmpty(allRoots)){
            return new LinkedHashMap<>(0);
        }
        Set<Long> ids = allRoots.stream().map(x ->x.getLong("member.id")).collect(Collectors.toSet());
        List<IDNumberTreeNode> allRootNodes ;
        // With no selected member, every cached node that is a root of the scheme is used;
        // otherwise only the selected member, and it ends up in the map only if it is itself one
        // of the scheme's roots.
        if(selectMemId == 0){
            allRootNodes = MemberReader.getAllNodeFromCache(entityName, modelId).values().stream().filter(x-> ids.contains(x.getId())).collect(Collectors.toList());
        }
        else{
            allRootNodes = new ArrayList<>(10);
            IDNumberTreeNode memberById = MemberReader.findMemberById(modelId, entityName, selectMemId);
            // NotFoundTreeNode is the sentinel MemberReader returns for an unknown id, so it is
            // compared by reference.
            if(memberById != IDNumberTreeNode.NotFoundTreeNode){
                allRootNodes.add(memberById);
            }
        }
        if(CollectionUtils.isEmpty(allRootNodes)){
            return new LinkedHashMap<>(0);
        }

        Map<Long, Set<Long>> map = new LinkedHashMap<>();
        for(DynamicObject root :allRoots){
            // Linear search for each root row; a root row with no matching cached node is skipped.
            Optional<IDNumberTreeNode> rootMemOp = allRootNodes.stream().filter(x-> x.getId()== root.getLong("member.id")).findFirst();
            if(rootMemOp.isPresent()){
                IDNumberTreeNode node = rootMemOp.get();
                Set<Long> nodes = new HashSet<>(32);
                nodes.add(node.getId());
                map.put(node.getId(), nodes);
                if(includeChild){
                    addallNodes(node, nodes);
                }
            }
        }
        return map;

    }

    /**
     * Adds every descendant id depth-first; share nodes are included only where they appear as
     * children.
     */
    private static void addallNodes(IDNumberTreeNode node, Set<Long> set){
        List<IDNumberTreeNode> children = node.getChildren();
        if (children.size() > 0) {
            for (IDNumberTreeNode childNode : children) {
                set.add(childNode.getId());
                addallNodes(childNode, set);
            }
        }
    }

    /**
     * 移动节点的时候 如果成员有共享，那么需要根据成员移动来改变共享节点的Seq顺序
     * @param entityName 树形实体
     * @param currentDy  源数据
     * @param changeDy   目标数据
     * @param modelId    模型
     */
    public static void moveShare(String entityName, DynamicObject currentDy, DynamicObject changeDy, long modelId) {
        // Re-sequences shared copies after a move: every copy of either member whose parent has
        // share storage takes the dseq of its source member. The dseq values are read from the two
        // passed objects, not from the database, so the caller must set the new dseq on both
        // before calling.
        if (StringUtils.isEmpty(entityName) || currentDy == null || changeDy == null || modelId == 0) {
            return;
        }
        QFilter filter = new QFilter("model", "=", modelId);
        filter.and(new QFilter("copyfrom.id", "in", Lists.newArrayList(currentDy.getLong("id"), changeDy.getLong("id"))));
        filter.and(new QFilter("parent.storagetype", "=", StorageTypeEnum.SHARE.index));

        DynamicObject[] objects =  BusinessDataServiceHelper.load(entityName, "id,dseq,copyfrom", filter.toArray());

        if (objects == null || objects.length == 0) {
            return;
        }
        for (DynamicObject obj : objects) {
            // A copy of the current member gets the current member's dseq; every other loaded copy
            // must be a copy of the changed member, by the copyfrom filter.
            if (obj.getLong("copyfrom.id") == currentDy.getLong("id")) {
                obj.set("dseq", currentDy.getInt("dseq"));
            } else {
                obj.set("dseq", changeDy.getInt("dseq"));
            }
        }
        //保存
        SaveServiceHelper.update(objects);
    }

    /**
     * Whether a dimension has the dimension view switched on. Id 0 is false without any lookup.
     */
    public static boolean isOpenDimView(long dimId){
        if(dimId == 0){
            return Boolean.FALSE;
        }
        // Memoized per thread under a key built from the dimension id, so repeated calls in one
        // request read the dimension once; a flag changed later in the same thread is not seen.
        return (Boolean) ThreadCache.get("open_dim_view_"+dimId, () -> {
            DynamicObject dimDy = MemberReader.getDimensionDynById(dimId);
            if (dimDy == null) {
                return Boolean.FALSE;
            }
            // Extension dimensions and dimensions whose member model is not among the open-scheme
            // dimensions are always false; only the rest read the opendimview flag.
            if ("bcm_dimension_ext".equals(dimDy.getDynamicObjectType().getName())) {
                return Boolean.FALSE;
            }
            String entityName = dimDy.getString("membermodel");
            Set<String> entityNames = DimensionConstant.openSchemeDims.stream().map(x -> x.getMemberTreemodel()).collect(Collectors.toSet());
            if (!entityNames.contains(entityName)) {
                return Boolean.FALSE;
            }
            return dimDy.getBoolean("opendimview");
        });
    }

    /**
     * 获取当前方案下的所有维度的根节点信息
     * @param cslschemeId 方案ID
     * @return 根节点DY
     */
    public static DynamicObjectCollection getAllNodeOfCsl(long cslschemeId) {
        // Id 0 returns an empty collection without querying. Rows are ordered by dseq, which
        // getAllMemberNodes relies on for key order.
        if (cslschemeId == 0 ) {
            return new DynamicObjectCollection();
        }
        QFilter qf = new QFilter("cslscheme", "=", cslschemeId);
        return QueryServiceHelper.query("bcm_cslrootnode", "member.id, cslscheme", qf.toArray(), "dseq");
    }

    /**
     * Returns, as strings, each given id and all its descendants, plus the shared copies of any
     * member in that set and the descendants of those copies. Shared copies are collected in one
     * pass only, so copies of members reached through a copy's children are not added. The share
     * map must contain dimNum, or the lookup result is null and the next call fails.
     */
    public static Set<String> getALLNodeIds(long modelId, String dimNum, String entityName, List<Long> nodeIds){

        String modelNum = MemberReader.findModelNumberById(modelId);
        Set<Long> ids = new HashSet<>(nodeIds.size());
        nodeIds.forEach(id -> getChildren(modelId, entityName, id, ids));

        //获取共享节点
        Set<Long> shareIds = new HashSet<>(16);
        Map<?, ? extends Collection<IDNumberTreeNode>> shareM = MemberReader.getAllNodeByNumber2ShareNodeFromCache(entityName, modelNum).get(dimNum);
        shareM.values().forEach(v -> {
            v.forEach(d -> {
                // A copy whose copyfrom id is null is not a share of anything and is skipped.
                if(d.getCopyfromId() != null && ids.contains(d.getCopyfromId())){
                    shareIds.add(d.getId());
                }
            });
        });
        // Copies are added before their subtrees are walked; getChildren adds the id again, which
        // the set absorbs.
        ids.addAll(shareIds);
        shareIds.forEach(id -> getChildren(modelId, entityName, id, ids));

        Set<String> allIds = new HashSet<>(ids.size());
        ids.forEach(id -> allIds.add(String.valueOf(id)));
        return allIds;
    }

    /**
     * Adds the id first, then recurses into each child id from the cache; the set merges
     * overlapping subtrees.
     */
    private static void getChildren(long modelId, String entityName, long memberId, Set<Long> ids) {
        ids.add(memberId);
        MemberReader.findMemberById(modelId, entityName, memberId).getChildrenIds().forEach(c -> getChildren(modelId, entityName, c, ids));
    }

    /**
     * 成员删除时，同步删除科目的构成方案数据
     * @param pks
     * @param entityName
     */
    public static void deleteAccountpart(Object[] pks, String entityName) {
        // Only the account tree has structure rows; other entity names and empty key arrays do
        // nothing. The members are loaded by key, so this must run while they still exist.
        if (pks != null && pks.length > 0 && "bcm_accountmembertree".equals(entityName)) {
            DynamicObjectType dtType = (DynamicObjectType) BusinessDataServiceHelper.newDynamicObject(entityName).getDataEntityType();
            Object[] pksLong = Arrays.stream(pks).map(x -> LongUtil.toLong(x)).toArray();
            DynamicObject[] records = BusinessDataServiceHelper.load(pksLong, dtType);
            // Only storage-type members contribute their accountpart_id; share copies are skipped.
            pks = Arrays.asList(records).stream().filter(x -> StorageTypeEnum.STORAGE.index.equals(x.getString("storagetype"))).
                    map(item -> item.get("accountpart_id")).collect(Collectors.toList()).toArray();
            DeleteServiceHelper.delete(BusinessDataServiceHelper.newDynamicObject("bcm_structofaccountp").getDataEntityType(), pks);
        }
    }


    /**
     * 成员删除时，同步删除成员权限
     * @param deleteTreeMember
     * @param dimensionID
     * @param modelId
     */
    public static void deleteMemberPerm(Set<String> deleteTreeMember, Long dimensionID, Long modelId) {
        // Deletes the permission rows of the given members, limited to the given dimension and
        // model.
        QFilter qff1 = new QFilter("member", "in", LongUtil.toLongList(deleteTreeMember)).and("dimension", "=", dimensionID).and("model", "=", modelId);
        QFilter[] filters1 = new QFilter[]{qff1};
        DeleteServiceHelper.delete("bcm_memberperm", filters1);
    }


    /**
     * Clears every assostoremem reference that points at one of the given members by setting it to
     * 0, for entity types listed in memberModels only.
     */
    public static void updateRedirectMember(DynamicObjectCollection docs, String entityNumber) {
        if(!DimensionConstant.memberModels.contains(entityNumber)){
            return;
        }
        Set<Long> ids = docs.stream().map(x -> x.getLong("id")).collect(Collectors.toSet());
        QFilter qf = new QFilter("assostoremem", "in", ids);
        DynamicObject[] load = BusinessDataServiceHelper.load(entityNumber, "id, assostoremem", qf.toArray());
        if(load == null || load.length==0){
            return;
        }
        List<DynamicObject> assostoremem = Arrays.stream(load).map(x -> {
            x.set("assostoremem", 0L);
            return x;
        }).collect(Collectors.toList());

        SaveServiceHelper.update(assostoremem.toArray(new DynamicObject[0]));
    }

    /**
     * 删除关联属性值
     * @param modelID
     * @param toDelMembers
     */
    public static void deleteCustomProValues(Long modelID, Collection<String> toDelMembers) {
        // Deletes custom property values of the given members in one model.
        QFilter qf = new QFilter("model", "=", modelID);
        qf.and("member", "in", LongUtil.toLongList(toDelMembers));
        DeleteServiceHelper.delete("bcm_dimcustompro_value", qf.toArray());
    }

    /**
     * 删除扩展维度的关联维度成员
     * @param modelId
     * @param toDelMembers
     */
    public static void deleteExtAssoMember(long modelId, List<String> toDelMembers) {
        // Loads every extension member of the model, using the cached node ids as keys.
        Set<Long> longs = MemberReader.getAllNodeFromCache("bcm_structofextend", modelId).keySet();
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject("bcm_structofextend");
        DynamicObject[] extMembers = BusinessDataServiceHelper.load(longs.toArray(), dynamicObject.getDynamicObjectType());
        if(extMembers.length==0){
            return;
        }
        List<Long> memIds = LongUtil.toLongList(toDelMembers);
        List<DynamicObject> extMems = new ArrayList<>(10);
        // Removes association entry rows whose assomem is a deleted member, and collects only the
        // extension members that actually changed so that unchanged ones are not saved.
        for (DynamicObject extMember : extMembers) {
            DynamicObjectCollection entryentityasso = extMember.getDynamicObjectCollection("entryentityasso");
            if (!CollectionUtils.isEmpty(entryentityasso)) {
                boolean flag = false;
                // The iterator is used so rows can be removed during the loop without a
                // ConcurrentModificationException.
                Iterator<DynamicObject> iterator = entryentityasso.iterator();
                while (iterator.hasNext()) {
                    DynamicObject next = iterator.next();
                    long assomem = next.getLong("assomem");
                    if (memIds.contains(assomem)) {
                        iterator.remove();
                        flag = true;
                    }
                }
                if (flag){
                    extMems.add(extMember);
                }
            }
        }
        SaveServiceHelper.save(extMems.toArray(new DynamicObject[0]));
    }

    /**
     * Only dimensions listed among the open-scheme dimensions with the view flag on have root rows
     * to clean up.
     */
    public static void deleteCslRootNode(long modelId, long dimId,Collection<String> toDelMembers){
        if (CollectionUtils.isEmpty(toDelMembers) || modelId == 0 || dimId == 0) {
            return;
        }
        DynamicObject dimDy = MemberReader.getDimensionDynById(dimId);
        if(dimDy==null){
            return;
        }
        String dimNum = dimDy.getString("number");
        Set<String> dimNums = DimensionConstant.openSchemeDims.stream().map(x -> x.getNumber()).collect(Collectors.toSet());
        if(!dimNums.contains(dimNum) || dimDy.getBoolean("opendimview") == false){
            return;
        }
        Set<Long> ids = new HashSet<>(LongUtil.toLongList(toDelMembers));
        Collection<IDNumberTreeNode> allMembers = MemberReader.getAllNodeByDimNum(dimNum, MemberReader.findModelNumberById(modelId));
        if(CollectionUtils.isEmpty(allMembers)){
            return;
        }
        // Share-type members are excluded and only storage members are matched. The delete filters
        // on member alone, so the root rows of those members go in every scheme.
        Set<Long> stoIds = allMembers.stream().filter(x -> ids.contains(x.getId()) && StorageTypeEnum.SHARE != x.getStorageType()).map(x -> x.getId()).collect(Collectors.toSet());
        if(!CollectionUtils.isEmpty(stoIds)){
            QFilter qf = new QFilter("member", "in", stoIds);
            DeleteServiceHelper.delete("bcm_cslrootnode", qf.toArray());
        }
    }

    /**
     * Deletes task status rows of the given organizations in one model.
     */
    public static void deleteTaskStatus(Set<String> orgids, long modelId){
        QFilter qf4Model = new QFilter("model", "=", modelId);
        QFilter qf4Org = new QFilter("entity", "in", LongUtil.toLongList(orgids));

        DeleteServiceHelper.delete("bcm_taskstatus",new QFilter[] {qf4Model,qf4Org});
    }

    /**
     * Returns ids of members related by long number: those whose long number is contained in the
     * selected one or contains it. Level-1 members and the selected member are excluded. The test
     * is plain substring containment, so with the selected value "X1Y2", "X1Y2Z3" and "X1" both
     * match. An unknown id or an empty long number gives an empty set.
     */
    public static Set<Long> getallSuperOrSubMems(Object modelId, String entityName, long id){
        Collection<IDNumberTreeNode> allMems = MemberReader.getAllNodeFromCache(entityName, modelId).values();
        Optional<IDNumberTreeNode> memberOp = allMems.stream().filter(x-> x.getId() == id).findFirst();
        if(memberOp.isPresent()){
            String longNumber = memberOp.get().getLongNumber();
            if(StringUtils.isNotEmpty(longNumber)){
                Set<Long> ids = allMems.stream().filter(x-> x.getLevel() !=1).filter(x-> longNumber.contains(x.getLongNumber()) || x.getLongNumber().contains(longNumber)).map(x-> x.getId()).collect(Collectors.toSet());
                ids.remove(id);
                return ids;
            }
        }
        return new HashSet<>(0);
    }

    @SDKMark
    public static String getPluginClassName(String entityName) {
        // Switching on a null string throws, so null is caught first and returns the same empty
        // string as an unknown entity name.
        if (entityName == null) {
            return "";
        }
        switch (entityName) {
            case "bcm_entitymembertree":
                return "kd.fi.bcm.formplugin.dimension.batchimp.OrgDimensionBatchImport";
            case "bcm_accountmembertree":
                return "kd.fi.bcm.formplugin.dimension.batchimp.AccountDimensionBatchImport";
            case "bcm_changetypemembertree":
                return "kd.fi.bcm.formplugin.dimension.batchimp.ChangeTypeDimensionBatchImport";
            case "bcm_userdefinedmembertree":
                return "kd.fi.bcm.formplugin.dimension.batchimp.UserDefindDimensionBatchImport";
            case "bcm_icmembertree":
                return "kd.fi.bcm.formplugin.dimension.batchimp.ICEntityDimensionBatchImport";
            case "bcm_currencymembertree":
                return "kd.fi.bcm.formplugin.dimension.batchimp.CurrencyDimensionBatchImport";
            case "bcm_audittrialmembertree":
                return "kd.fi.bcm.formplugin.dimension.batchimp.AudittrialDimensionBatchImport";
            case "bcm_scenemembertree":
                return "kd.fi.bcm.formplugin.dimension.batchimp.SceneDimensionBatchImport";
            case "bcm_structofextend":
                return "kd.fi.bcm.formplugin.dimension.batchimp.ExtEntityDimensionBatchImport";
            case "bcm_datasortmembertree":
                return "kd.fi.bcm.formplugin.dimension.batchimp.DataSortDimensionBatchImport";
            case "bcm_rulemembertree":
                return "kd.fi.bcm.formplugin.dimension.batchimp.RuleDimensionBatchImport";
            case "bcm_mycompanymembertree":
                return "kd.fi.bcm.formplugin.dimension.batchimp.MyCompanyDimensionBatchImport";
            default:
                return "";
        }
    }

    /**
     * Adds root rows for this scheme's level-2 members of one dimension that are not roots yet.
     * Zero ids, a missing dimension, the entity tree, or a dimension without the view flag do
     * nothing.
     */
    public static void syncCslRootMember(long modelId, long dimensionId, long cslId) {
        if(modelId == 0 || dimensionId == 0 || cslId ==0){
            return;
        }
        DynamicObject dimDy = MemberReader.getDimensionDynById(dimensionId);
        if(dimDy==null || "bcm_entitymembertree".equalsIgnoreCase(dimDy.getString("membermodel")) ||
                dimDy.getBoolean("opendimview") == false){
            return;
        }
        // The same model, dimension and scheme filter is used both on the member entity and on
        // bcm_cslrootnode, so both must carry these fields.
        QFilter qf = new QFilter("model", "=", modelId);
        qf.and("dimension", "=", dimensionId);
        qf.and("cslscheme", "=", cslId);

        QFilter qFilter = new QFilter("level", "=", 2);
        DynamicObject[] result = BusinessDataServiceHelper.load(dimDy.getString("membermodel"), "id", new QFilter[]{qf, qFilter});
        if(result == null || result.length ==0){
            return;
        }
        DynamicObjectCollection dys = QueryServiceHelper.query("bcm_cslrootnode", "id, member, dseq", qf.toArray());
        Set<Long> memIds = dys.stream().map(x -> x.getLong("member")).collect(Collectors.toSet());
        // Members that already have a root row are skipped, so saveCslRootMember's existence guard
        // does not stop the whole batch.
        List<DynamicObject> savingMems = Arrays.stream(result).filter(x -> !memIds.contains(x.getLong("id"))).collect(Collectors.toList());
        // Numbering continues after the highest existing dseq: existing values 1, 2 and 5 start
        // the new rows at 6; with no rows it starts at 1.
        int seq = CollectionUtils.isEmpty(dys) ? 1:
                new AtomicInteger(Collections.max(dys, Comparator.comparingInt((DynamicObject x) -> x.getInt("dseq"))).getInt("dseq")).incrementAndGet();
        saveCslRootMember(savingMems, modelId, dimensionId, cslId,seq, CslRootAddTypeEnum.ADD.getIndex());
    }
}
