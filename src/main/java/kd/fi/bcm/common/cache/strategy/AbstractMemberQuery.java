/*
 * Builds and refreshes the in-memory member tree, a NodeList, for one model of one member entity.
 * Subclasses supply the entity name, extra columns, filters, row order and the parent column.
 * getAllNodes first tries an incremental path: if the entity is marked for incremental caching and
 * a NodeList is already cached, it removes members listed in the sync cache, re-queries rows
 * (optionally narrowed by a modify-time filter) and updates or creates nodes in that cached list.
 * Otherwise it queries every member of the model and builds a new NodeList through createTreeNode.
 * In both paths nodes are created first and linked afterwards by setParentAndChild, so parents
 * need not come before children in the data set.
 */
package kd.fi.bcm.common.cache.strategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.bcm.common.Pair;
import kd.fi.bcm.common.Tuple;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberReader;
import kd.fi.bcm.common.cache.MemberReader.NodeList;
import kd.fi.bcm.common.cache.factory.CacheGenFactory;
import kd.fi.bcm.common.cache.localcache.SyncCacheUtil;
import kd.fi.bcm.common.enums.AggOprtEnum;
import kd.fi.bcm.common.enums.DimEntityNumEnum;
import kd.fi.bcm.common.enums.StorageTypeEnum;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;
import kd.fi.bcm.common.util.BatchProcessHelper;
import kd.fi.bcm.common.util.CollectionUtil;

/**
 * description: member query for QueryEntity
 */
public abstract class AbstractMemberQuery implements IMemberQuery {

    /**
     * Reports update and delete counts after an incremental refresh.
     */
    private static final WatchLogger log = BcmLogFactory.getWatchLogInstance(true, AbstractMemberQuery.class);

    /**
     * Marks a member with no aggregation operator; subclasses without aggregation return it from
     * getAgg.
     */
    public static final String EMPTY_STR = "";

    /**
     * extendsProperties maybe empty
     */
    protected List<String> getProperties() {
        // The base entity selects no extra columns. Subclasses return their own list, which
        // getSelectFields appends to the query and addProperties copies onto each node.
        return new ArrayList<>(16);
    }

    protected String getSelectFields() {
        // Columns every row needs for createTreeNode. Extra properties are appended
        // comma-separated, e.g. properties [a, b] give "...,isleaf,a,b".
        String selectFields = "id,number,name,dimension.number,dimension,model,level,issysmember,aggoprt,parent,"
                + "copyfrom,dseq,storagetype,isleaf";
        if (!getProperties().isEmpty()) {
            selectFields += "," + String.join(",", getProperties());
        }
        return selectFields;
    }

    protected void addProperties(IDNumberTreeNode node, Row obj, Map<String, IDNumberTreeNode> number2Node) {
        getProperties().forEach(pro -> {
            // assostoremem is stored as a Long and only when it is non-zero, so nodes without an
            // associated storage member carry no such property. Every other column is copied as
            // read. number2Node is not used here; the entity subclass uses it to add extra lookup
            // keys.
            if (!pro.equals("assostoremem")) {
                node.addProperty(pro, obj.get(pro));
            } else if (!(obj.getLong("assostoremem") == 0L)) {
                node.addProperty(pro, obj.getLong("assostoremem"));
            }
        });
    }

    /**
     * add filter for sub class
     *
     * @param filter origin filter
     */
    protected void addQFilter(QFilter filter) {
    }

    /**
     *  add modifytime filter for cache update
     * @param modelNum member cache model num
     * @param filter orign filter
     */
    protected void addTimeFilter(String modelNum, QFilter filter) {

    }

    /**
     * Null leaves the query unordered. The build does not depend on row order, because links are
     * set only after all nodes exist.
     */
    protected String orderBy() {
        return null;
    }

    /**
     * get aggOptTypeByEntity
     *
     * @param obj current row
     * @return entity agg
     */
    protected String getAgg(Row obj) {
        if (Objects.isNull(obj)) {
            return EMPTY_STR;
        }
        String agg = obj.getString("aggoprt");
        // A missing aggoprt or "0" means no operator. Any other sign is mapped through AggOprtEnum
        // to its name.
        if (StringUtils.isEmpty(agg) || "0".equals(agg)) {
            return EMPTY_STR;
        }
        return AggOprtEnum.getAggOprtEnumBySign(obj.getString("aggoprt")).getName();
    }

    /**
     * Links each (memberId, parentId) pair: the child gets its parent and the parent gets the
     * child. A share member (non-zero copyfrom) is also registered on its base member, found by
     * copyfrom id. Afterwards each parent that was touched, and its ancestors, has its cached
     * all-children map cleared, so the map is rebuilt with the new links.
     */
    protected void setParentAndChild(Map<Long, IDNumberTreeNode> id2Node, List<Pair<Long, Long>> ids) {
        // A set, so each parent's ancestor chain is cleared once rather than once per child.
        Set<IDNumberTreeNode> parents = new HashSet<>(16);
        ids.forEach(obj -> {
            IDNumberTreeNode node = id2Node.get(obj.p1);
            IDNumberTreeNode pNode = id2Node.get(obj.p2);
            if (pNode != null) {
                node.setParent(pNode);
                pNode.addChild(node);
                parents.add(pNode);
            }
            if (node != null && node.isShare()) {
                IDNumberTreeNode baseNode = id2Node.get(node.getCopyfromId());
                if (baseNode != null) {
                    baseNode.addShareNode(node);
                }
            }
        });
        if (!parents.isEmpty()) {
            parents.forEach(p -> resetAllChildren(p));
        }
    }

    /**
     * Clears the node's cached child-type-to-descendants map and repeats the step up the ancestor
     * chain. It stops at a missing parent, at the NotFoundTreeNode placeholder, or at a node whose
     * parent has its own id, which would otherwise recurse without end.
     */
    private void resetAllChildren(IDNumberTreeNode node) {
        node.getChildType2AllChildren().clear();
        IDNumberTreeNode parent = node.getParent();
        if (parent != null && parent != IDNumberTreeNode.NotFoundTreeNode && (!parent.getId().equals(node.getId()))) {
            resetAllChildren(parent);
        }
    }

    /**
     * Creates one node from a row and registers it in the NodeList indexes. Parent links are not
     * set here. Rows of one dimension share a single Tuple (dimension id, number, entity name)
     * held in dimMap and built from the first row seen.
     */
    protected IDNumberTreeNode createTreeNode(Row obj, Pair<Long, String> model, MemberReader.NodeList nodeList,
                                              Map<String, Tuple<Long, String, String>> dimMap) {
        String number = obj.getString("number");
        String dimNum = obj.getString("dimension.number");
        Map<Long, IDNumberTreeNode> id2Node = nodeList.getId2Node();
        Tuple<Long, String, String> dim = dimMap.compute(dimNum,
                (k, v) -> v == null ? Tuple.create(obj.getLong("dimension"), k, getEntityName()) : v);
        Map<String, IDNumberTreeNode> number2Node = nodeList.getNumber2Node()
                .computeIfAbsent(dim.p2, k -> new LinkedHashMap<>(128));

        Map<String, List<IDNumberTreeNode>> number2ShareNode = nodeList.getNumber2ShareNode()
                .computeIfAbsent(dim.p2, k -> new LinkedHashMap<>(128));
        Map<String, IDNumberTreeNode> upperNumber2Node = nodeList.getUpperCaseNumber2Node()
                .computeIfAbsent(dimNum, k -> new HashMap<>(128));
        IDNumberTreeNode node = new IDNumberTreeNode(obj.getLong("id"), number, getAgg(obj), obj.getInteger("dseq"),
                obj.getInteger("level"), dim, StorageTypeEnum.stringToStorageType(obj.getString("storagetype")),
                obj.getBoolean("isleaf"), model, obj.getLong("copyfrom"), obj.getString("name"));
        id2Node.put(obj.getLong("id"), node);
        // A non-share member (copyfrom 0) is indexed by its number and by its upper-cased number,
        // e.g. "abc" and "ABC". Share members go to number2ShareNode as lists, because several can
        // carry the same number.
        if (obj.getLong("copyfrom") == 0) {
            number2Node.put(number, node);
            upperNumber2Node.put(number.toUpperCase(Locale.ENGLISH), node);
        } else {
            number2ShareNode.computeIfAbsent(number, (k) -> new ArrayList<>(16)).add(node);
        }
        // Runs after indexing, so a subclass can add further keys to number2Node.
        addProperties(node, obj, number2Node);
        return node;
    }

    @Override
    public NodeList getAllNodes(String modelNum) {
        // The model id feeds the query filter and the incremental lookup; the model pair is
        // attached to every node created.
        long modelId = MemberReader.findModelIdByNum(modelNum);
        Pair<Long, String> model = Pair.onePair(modelId, modelNum);
        Map<String, Tuple<Long, String, String>> dimMap = new HashMap<>(16);
        QFilter filter = new QFilter("model", "=", modelId);

        // The subclass filter applies to both the incremental and the full query.
        addQFilter(filter);
        //Check whether incremental cache is enabled for this entity
        if (SyncCacheUtil.isIncrementCache(getEntityName())) {

            String cacheKey = GlobalCacheServiceHelper.packAboutDimCacheKey(modelNum, getEntityName());

            // The incremental path changes this cached NodeList in place rather than building a
            // copy.
            NodeList nodeList = (NodeList) CacheGenFactory.getDimMemberCacheCache().getIfPresent(cacheKey);
            //If there is a cached and incremental cache, handle it now
            if (nodeList != null) {

                String dimNum = DimEntityNumEnum.getNumberByEntieyNum(getEntityName());
                long dimId = MemberReader.getDimensionIdByNum(modelId, dimNum);

                // Ids of members recorded in the sync cache for this model and dimension. They are
                // removed from the tree first, and any of them the query below still returns is
                // created again as a new node.
                Set<Long> ids = SyncCacheUtil.queryMemberCache(modelId, dimId, cacheKey).stream()
                        .map(m -> m.getLong("member")).collect(Collectors.toSet());

                removeDimensionCache(dimNum, nodeList, ids);
                // Clears the consumed sync records asynchronously, without waiting for the clear
                // to finish.
                BatchProcessHelper.handleAsync(() -> SyncCacheUtil.removeMemberCache(modelNum, dimNum));
                // The query is narrowed only after the removals. The base implementation adds
                // nothing, so without an override every member of the model is read again.
                addTimeFilter(modelNum, filter);

                Map<Long, IDNumberTreeNode> id2Node = nodeList.getId2Node();
                //apply the queried rows to the cached nodes: update existing ones, create new ones
                try (DataSet ds = QueryServiceHelper.queryDataSet(getEntityName(), getEntityName(), getSelectFields(),
                        filter.toArray(), orderBy())) {
                    // No rows: the cached list is returned, already stripped of the removed
                    // members.
                    if (ds == null || ds.isEmpty()) {
                        return nodeList;
                    }
                    AtomicInteger count = new AtomicInteger();
                    NodeList finalNodeList1 = nodeList;
                    List<Pair<Long, Long>> ids1 = new ArrayList<>(16);
                    ds.forEachRemaining(row -> {
                        count.getAndIncrement();
                        Long id = row.getLong("id");
                        IDNumberTreeNode node = id2Node.get(id);
                        if (node != null) {
                            IDNumberTreeNode parentNode = null;
                            // A node is moved only if it already has a parent and the row names a
                            // different parent id, e.g. a node cached under 10 whose row now says
                            // 20. If 20 is not in the tree, parentNode stays null and only the
                            // attributes are refreshed.
                            if (node.getParent() != null
                                    && node.getParent().getId().longValue() != getParentId(row)) {
                                parentNode = id2Node.get(getParentId(row));
                            }
                            updateNode(node, row, parentNode);
                        } else {
                            // New members are collected with their parent ids and linked only
                            // after the loop, so a new child can point at a new parent that
                            // appears later in the data set.
                            ids1.add(Pair.onePair(row.getLong("id"), getParentId(row)));
                            createTreeNode(row, model, finalNodeList1, dimMap);
                        }
                    });
                    log.error(String.format("reloadDimensionCache update size::%s,delete size::%s, modelNum::%s.", count.get(), ids.size(), modelNum));
                    setParentAndChild(id2Node, ids1);
                    return nodeList;
                }

            }
        }

        NodeList nodeList = new NodeList();
        Map<Long, IDNumberTreeNode> id2Node = new LinkedHashMap<>(128);
        Map<String, Map<String, IDNumberTreeNode>> dimNumber2Node = new HashMap<>(128);
        Map<String, Map<String, List<IDNumberTreeNode>>> dimNumber2ShareNode = new HashMap<>(128);
        nodeList.setId2Node(id2Node);
        nodeList.setNumber2ShareNode(dimNumber2ShareNode);
        nodeList.setNumber2Node(dimNumber2Node);
        try (DataSet ds = QueryServiceHelper.queryDataSet(getEntityName(), getEntityName(), getSelectFields(),
                filter.toArray(), orderBy())) {
            if (ds == null || ds.isEmpty()) {
                return nodeList;
            }
            NodeList finalNodeList = nodeList;
            List<Pair<Long, Long>> ids = new ArrayList<>(16);
            // Every row becomes a node first; setParentAndChild then links them all, so row order
            // does not matter.
            ds.forEachRemaining(row -> {
                ids.add(Pair.onePair(row.getLong("id"), getParentId(row)));
                createTreeNode(row, model, finalNodeList, dimMap);
            });
            setParentAndChild(id2Node, ids);
        }
        return nodeList;
    }


    /**
     * Refreshes a cached node in place from a re-queried row: name, dseq, level, aggregation and
     * storage type. The UNSHARE storage code is stored as null; other codes are converted by
     * StorageTypeEnum. Id, number and copyfrom are left unchanged, so the number indexes keep
     * their keys.
     */
    private void updateNode(IDNumberTreeNode node, Row obj, IDNumberTreeNode parent) {
        node.initLocaleNames(obj.getString("name"));
        node.setdSeq(obj.getInteger("dseq"));
        node.setLevel(obj.getInteger("level"));
        node.setAggOprt(getAgg(obj));
        StorageTypeEnum type =StorageTypeEnum.UNSHARE.getOIndex().equals(obj.getString("storagetype"))?null:StorageTypeEnum.stringToStorageType(obj.getString("storagetype"));
        node.setStorageType(type);
        // Detaches the node from its old parent before attaching it to the new one, and clears
        // cached descendant maps up both ancestor chains.
        if (parent != null) {
            node.getParent().getChildren().remove(node);
            resetAllChildren(node.getParent());
            node.setParent(parent);
            parent.addChild(node);
            resetAllChildren(parent);
        }
    }

    /**
     * Removes the nodes whose ids are in ids from id2Node, both number indexes and every share
     * list of the dimension. It then detaches them from their parents and clears those parents'
     * cached descendant maps. Empty ids, or no matching node, leave the tree unchanged.
     */
    private void removeDimensionCache(String dimNum, NodeList nodeList, Set<Long> ids) {
        if (CollectionUtil.isEmpty(ids)) {
            return;
        }
        Set<IDNumberTreeNode> removeNodes = nodeList.getId2Node().values().stream().filter(f -> ids.contains(f.getId())).collect(Collectors.toSet());
        if (CollectionUtil.isEmpty(removeNodes)) {
            return;
        }
        nodeList.getId2Node().values().removeAll(removeNodes);
        nodeList.getNumber2Node().get(dimNum).values().removeAll(removeNodes);
        nodeList.getUpperCaseNumber2Node().get(dimNum).values().removeAll(removeNodes);
        nodeList.getNumber2ShareNode().get(dimNum).values().forEach(shareNodes -> shareNodes.removeAll(removeNodes));
        Set<IDNumberTreeNode> parentNodes = removeNodes.stream().map(m -> m.getParent()).collect(Collectors.toSet());
        if (!parentNodes.isEmpty()) {
            parentNodes.forEach(p -> p.getChildren().removeAll(removeNodes));
            parentNodes.forEach(p -> resetAllChildren(p));
        }
    }

    /**
     * get parent Id
     * @param row current member
     * @return return the given propertie parentid
     */
    protected long getParentId(Row row) {
        return row.getLong("parent");
    }
}
