/*
 * Represents one member of a dimension tree held in a tree cache, linked to its parent, its direct
 * children and any share nodes. A share node points through copyFromId to a base member, which is
 * looked up through MemberReader when children or descendants are followed. Names are kept per
 * language. For the entity dimension, the first request for a missing language bulk-loads names
 * for every cached member of that dimension and model, and static maps coordinate the threads
 * doing it. Descendant lists are built recursively per child type and memoized per node, and later
 * calls return the memoized list as it is.
 */
package kd.fi.bcm.common.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.StringUtils;
import kd.epm.epbs.business.paramsetting.ParamSettingServiceHelper;
import kd.fi.bcm.common.Pair;
import kd.fi.bcm.common.PresetConstant;
import kd.fi.bcm.common.Tuple;
import kd.fi.bcm.common.cache.prop.MemberPropMamanger;
import kd.fi.bcm.common.enums.DimEntityNumEnum;
import kd.fi.bcm.common.enums.StorageTypeEnum;
import kd.fi.bcm.common.util.BatchUtils;
import kd.fi.bcm.common.util.ToStringHelper;
import kd.sdk.annotation.SdkDeprecated;

import org.apache.commons.collections4.MapUtils;

/**
 * 用于存储树的节点,所有的节点都存储在树形缓存中
 *
 */
public class IDNumberTreeNode implements Cloneable {

    /**
     * 维度成员id
     */
    private Long id;
    /**
     * 维度成员number
     */
    private String number;
    /**
     * 复制自节点
     */
    private Long copyFromId;
    /**
     * 父亲节点
     */
    private IDNumberTreeNode parent;
    /**
     * 共享数节点
     */
    private List<IDNumberTreeNode> shareNodes;
    /**
     * 孩子节点列表
     */
    private List<IDNumberTreeNode> children;
    /**
     * 节点上的聚合算子
     */
    private String aggOprt;
    /**
     * 节点上的顺序
     */
    private int dSeq;
    /**
     * 节点上的层级
     */
    private int level;
    /**
     * 维度id,维度编码,维度实体编码
     */
    private Tuple<Long, String, String> dim;


    /**
     * 内部往来维度成员是否属于ICEntity下（向上查找到ICEntity或ICOEntity为止）
     */
    public boolean isInternalCompany() {
        // Climbs the parents recursively until it reaches ICEntity or ICOEntity, and answers true
        // only when ICEntity is reached first. For example, M under X under ICEntity gives true.
        // Reaching a root without meeting either, or being in any other dimension, gives false.
        if (dim != null && DimEntityNumEnum.INTERCOMPANY.getNumber().equals(dim.p2) && getParent() != null) {
            String parentNum = getParent().getNumber();
            if (!"ICEntity".equals(parentNum) && !"ICOEntity".equals(parentNum)) {
                return getParent().isInternalCompany();
            }
            return "ICEntity".equals(parentNum);
        }
        return false;
    }

    /**
     * 存储类型（共享/非共享），非共享时存为null
     */
    private StorageTypeEnum storageType;
    /**
     * 是否为叶子节点
     */
    private boolean isLeaf;
    /**
     * 所属模型
     */
    private Pair<Long, String> model;

    /**
     * 成员长编码 ！ 拼接
     */
    private String longNumber = "";
    /**
     * 币种
     */
    private String currency;

    /**
     * 成员属性
     */
    private Map<String, Object> properties = null;

    /**
     * 语言 到 名称
     */
    private Map<String, String> localeNames;

    /**
     * 节点的下级成员，按子成员类型缓存起来。
     */
    private Map<Integer, List<IDNumberTreeNode>> childType2AllChildren = new HashMap<>(16);

    /**
     * key = modelNumber@dimId@langName
     */
    private static final ConcurrentHashMap<String, CompletableFuture<Void>> LOADING_FUTURES = new ConcurrentHashMap<>();
    /**
     * Holds keys whose bulk name load finished without error. Once a key is here, later calls skip
     * the bulk load and fetch single names only. clearAllLoadedDimKeys is what removes keys from
     * it.
     */
    private static final Set<String> LOADED_DIM_KEYS = ConcurrentHashMap.newKeySet();
    /**
     * 等待加载完成的最大超时时间（秒）
     */
    private static final int WAIT_LOAD_TIMEOUT_SECONDS = 60;


    /**
     * Sentinel with id -1 and no dimension or model. It is compared by identity in addShareNode,
     * getBaseTreeNode and addAllChildren.
     */
    public static final IDNumberTreeNode NotFoundTreeNode = new IDNumberTreeNode(-1L, "not found", "", -1, -1, null, null, false, null, -1L, "");

    public IDNumberTreeNode(Long id, String number, String aggOprt, int dSeq, int level, Tuple<Long, String, String> dim, StorageTypeEnum storageType, boolean isLeaf, Pair<Long, String> model, Long copyFromId, String name) {
        this.id = id;
        this.number = number;
        this.copyFromId = copyFromId;
        this.aggOprt = aggOprt;
        this.dSeq = dSeq;
        this.level = level;
        this.dim = dim;
        // UNSHARE is stored as null, and getStorageType maps null back to UNSHARE, so callers read
        // a non-null value.
        this.storageType = storageType == StorageTypeEnum.UNSHARE ? null : storageType;
        this.isLeaf = isLeaf;
        this.model = model;
        initLocaleNames(name);
    }

    /**
     * Replaces the whole map with one holding only the current request's language, so names cached
     * for other languages are lost. ConcurrentHashMap rejects null, so a null name throws
     * NullPointerException here.
     */
    public final void initLocaleNames(String name) {
        this.localeNames = new ConcurrentHashMap<>(4);
        this.localeNames.put(RequestContext.get().getLang().name(), name);
    }

    /**
     * 获取当前语言下的成员名称（多语），缺失时从维度实体加载。
     */
    @SdkDeprecated
    public String getName() {
        // When the dimension has no entity number, only cached names are returned, so a language
        // never cached yields null. Otherwise the bulk load is tried first. If the name is still
        // missing, it is fetched singly, falling back to the current locale value and then to any
        // name already held.
        String langName = RequestContext.getOrCreate().getLang().name();
        if (dim == null || StringUtils.isEmpty(dim.p3)) {
            return localeNames.get(langName);
        } else {
            loadModelAllMemberName(langName);
            if (!localeNames.containsKey(langName)) {
                DynamicObject entityNode = BusinessDataServiceHelper.loadSingle(dim.p3, "name", new QFilter[]{new QFilter("id", "=", this.id)});
                String localeName;
                if (entityNode != null && entityNode.getLocaleString("name").getLocaleValue() != null) {
                    localeName = entityNode.getLocaleString("name").getLocaleValue();
                } else {
                    localeName = localeNames.values().iterator().next();
                }

                localeNames.put(langName, localeName);
            }

            return localeNames.get(langName);
        }
    }

    /**
     * 返回所有已加载语言的名字
     */
    public Map<String, String> getLocaleNames() {
        return localeNames;
    }

    /**
     * 加载模型下该维度所有成员名称到缓存
     */
    public void loadModelAllMemberName(String langName) {
        // Only the entity dimension is bulk-loaded. Other dimensions fall through to getName's
        // single-member fetch.
        if (dim == null) {
            return;
        }
        if (!PresetConstant.ENTITY_DIM.equals(dim.p2)) {
            return;
        }
        // 快速路径：当前语言名称已存在，直接返回
        if (localeNames.containsKey(langName)) {
            return;
        }
        // The key starts with the model number followed by "@", the prefix that
        // clearAllLoadedDimKeys matches on.
        String loadKey = getModelNumber() + "@" + this.dim.p1 + "@" + langName;
        // 该维度已整体加载过，只补充加载当前成员
        if (LOADED_DIM_KEYS.contains(loadKey)) {
            loadSingleMemberName(langName);
            return;
        }
        CompletableFuture<Void> created = new CompletableFuture<>();
        // putIfAbsent lets exactly one thread per key become the loader. The others get the
        // loader's future and wait on it.
        CompletableFuture<Void> running = LOADING_FUTURES.putIfAbsent(loadKey, created);

        if (running == null) {
            try {
                doLoadAllMemberName(langName);
                // The key is marked loaded before the future completes, so callers arriving after
                // the waiters wake take the cheap path. This node may still lack a name if it was
                // not in the cached member map, hence the single fetch.
                LOADED_DIM_KEYS.add(loadKey);
                created.complete(null);
                if (!localeNames.containsKey(langName)) {
                    loadSingleMemberName(langName);
                }
            } catch (Throwable t) {
                // Failure completes the future exceptionally so waiters stop at once and fetch
                // singly. The key is not recorded, so a later call retries the bulk load.
                created.completeExceptionally(t);
                loadSingleMemberName(langName);
            } finally {
                // The two-argument remove only removes the entry while it still maps to this
                // thread's own future.
                LOADING_FUTURES.remove(loadKey, created);
            }
        } else {
            try {
                // Waits at most 60 seconds. A timeout, a failed load or an interrupt all end in a
                // single-member fetch, and an interrupt also restores the thread's interrupt flag.
                running.get(WAIT_LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                if (!localeNames.containsKey(langName)) {
                    loadSingleMemberName(langName);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                loadSingleMemberName(langName);
            } catch (Exception e) {
                loadSingleMemberName(langName);
            }
        }
    }



    private void doLoadAllMemberName(String langName) {
        if (localeNames.containsKey(langName)) {
            return;
        }
        // The parameter is used only in the range 1 to 500000. A null, zero, negative or larger
        // value keeps the default of 5000, so a setting of 20000 gives batches of 20000.
        final Long queryMemberNamePageSizeLong = ParamSettingServiceHelper.getInt(getModelId(), "queryMemberNamePageSize");

        int batchSizeInt = 5000;
        if (queryMemberNamePageSizeLong != null && queryMemberNamePageSizeLong > 0 && queryMemberNamePageSizeLong <= 500000L){
            batchSizeInt = queryMemberNamePageSizeLong.intValue();
        }

        // The ids to load come from the cached nodes of this dimension's entity in this model. An
        // empty cache loads nothing.
        Map<Long, IDNumberTreeNode> allNodeFromCache = MemberReader.getAllNodeFromCache(dim.p3, getModelNumber()); 
        if (MapUtils.isEmpty(allNodeFromCache)) {
            return;
        }
        BatchUtils.batchCollectionConsume(allNodeFromCache.keySet(),batchSizeInt,itemIdList ->{
            // Each batch queries all of its ids in one "in" filter. Each row takes the name in the
            // requested language or else the current locale value, and putIfAbsent keeps the first
            // row seen per id.
            DynamicObject[] queryResult = BusinessDataServiceHelper.load(dim.p3, "id,name", new QFilter[]{new QFilter("id", "in", itemIdList)});
            Map<Long, String> memberIdAndNameMap = new HashMap<>(itemIdList.size());
            if (queryResult != null) {
                for (DynamicObject item : queryResult) {
                    long memberId = item.getLong("id");
                    String memberName = item.getLocaleString("name").get(langName);
                    if (memberName == null) {
                        memberName = item.getLocaleString("name").getLocaleValue();
                    }

                    memberIdAndNameMap.putIfAbsent(memberId, memberName);
                }
            }
            // Every cached node in the batch gets an entry for the language, even without a row,
            // by reusing one of its existing names. putIfAbsent leaves names already present
            // untouched.
            for (Long memberIdLong : itemIdList) {
                IDNumberTreeNode numberTreeNode = allNodeFromCache.get(memberIdLong);
                if (numberTreeNode == null) {
                    continue;
                }
                String memberNameString = memberIdAndNameMap.get(memberIdLong);
                if (memberNameString == null) {
                    memberNameString = numberTreeNode.localeNames.values().iterator().next();
                }
                numberTreeNode.localeNames.putIfAbsent(langName, memberNameString);
            }

        });
    }

    /**
     * 加载单个成员的名称到缓存中
     */
    private void loadSingleMemberName(String langName) {
        // The fallback order is: the requested language, then the current locale's value, then any
        // name already cached for this node.
        if (localeNames.containsKey(langName)) {
            return;
        }

        DynamicObject entityNode = BusinessDataServiceHelper.loadSingle(dim.p3
                , "name"
                , new QFilter[]{new QFilter("id", "=", this.id)});

        String localeName;
        if (entityNode != null && entityNode.getLocaleString("name").get(langName) != null) {
            localeName = entityNode.getLocaleString("name").get(langName);
        } else if (entityNode != null && entityNode.getLocaleString("name").getLocaleValue() != null) {
            localeName = entityNode.getLocaleString("name").getLocaleValue();
        } else {
            localeName = localeNames.values().iterator().next();
        }

        localeNames.putIfAbsent(langName, localeName);
    }

    /**
     * A null model clears every key. Otherwise only keys of that model go, so "M1" removes
     * "M1@..." but not "M10@..." because of the "@" suffix.
     */
    public static void clearAllLoadedDimKeys(String modelNumber) {
        if (modelNumber == null) {
            LOADED_DIM_KEYS.clear();
        } else {
            LOADED_DIM_KEYS.removeIf(k -> k.startsWith(modelNumber + "@"));
        }
    }

    public String getAggOprt() {
        return aggOprt;
    }

    public int getdSeq() {
        return dSeq;
    }

    public int getLevel() {
        return level;
    }

    public String getDimNumber() {
        return dim.p2;
    }

    public Long getDimId() {
        return dim.p1;
    }

    public StorageTypeEnum getStorageType() {
        return storageType == null ? StorageTypeEnum.UNSHARE : storageType;
    }

    public boolean isShare() {
        return StorageTypeEnum.isShare(getStorageType());
    }

    public Long getModelId() {
        return model.p1;
    }

    public String getModelNumber() {
        return model.p2;
    }

    /**
     * Duplicates are not checked and the child's parent is not set; setParent has to be called
     * separately. Memoized descendant lists are not cleared.
     */
    public void addChild(IDNumberTreeNode id) {
        if (this.children == null) {
            this.children = new ArrayList<>(16);
        }
        this.children.add(id);
    }

    /**
     * The list is created even when the argument is rejected. Null and the not-found sentinel are
     * ignored.
     */
    public void addShareNode(IDNumberTreeNode shareNode) {
        if (this.shareNodes == null) {
            this.shareNodes = new ArrayList<>(10);
        }
        if (null != shareNode && shareNode != NotFoundTreeNode) {
            this.shareNodes.add(shareNode);
        }
    }

    public List<IDNumberTreeNode> getShareNodes() {
        if (null == this.shareNodes) {
            return new ArrayList<>(0);
        }
        // Returns a new list without nulls, so changing it does not change this node.
        return this.shareNodes.stream().filter(Objects::nonNull).collect(Collectors.toList());
    }

    public void setChildren(List<IDNumberTreeNode> nodeList) {
        // Keeps the caller's list itself, so later changes to that list show up as this node's
        // children.
        this.children = nodeList;
    }

    public IDNumberTreeNode getParent() {
        return parent;
    }

    public void setParent(IDNumberTreeNode parent) {
        this.parent = parent;
    }

    @SdkDeprecated
    public Long getId() {
        return id;
    }

    @SdkDeprecated
    public String getNumber() {
        return number;
    }

    public Long getCopyfromId() {
        return copyFromId;
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public String getSearchTxt() {
        // Lowercases with the English locale so results don't vary with the server locale. For
        // example, number "AB" and name "Foo" give "ab,foo". getName may trigger name loading.
        return number.toLowerCase(Locale.ENGLISH) + "," + getName().toLowerCase(Locale.ENGLISH);
    }

    public void setAggOprt(String aggOprt) {
        this.aggOprt = aggOprt;
    }

    public void setdSeq(int dSeq) {
        this.dSeq = dSeq;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStorageType(StorageTypeEnum storageType) {
        this.storageType = storageType;
    }

    /**
     * 获得共享节点对应的基础数据
     */
    @SdkDeprecated
    public IDNumberTreeNode getBaseTreeNode() {
        // A copyFromId of 0 marks a member that is not a copy, and such a member returns itself.
        // Otherwise the base member is looked up by copyFromId in the dimension's entity of the
        // same model.
        if (this == NotFoundTreeNode || copyFromId.longValue() == 0L) {
            return this;
        }
        return MemberReader.findMemberById(getModelNumber(),
                MemberReader.getEntityNumberByDim(getModelNumber(), getDimNumber()), copyFromId);
    }

    /**
     * 按子成员类型获取所有下级成员（结果按类型缓存）
     */
    public List<IDNumberTreeNode> getAllChildren(int childType) {
        // The cached list itself is returned, so changes made by a caller alter what later calls
        // get. Children added after the first call are not reflected.
        List<IDNumberTreeNode> nodes = childType2AllChildren.get(childType);
        if (nodes == null) {
            nodes = new ArrayList<>(16);
            addAllChildren(childType, nodes);
            childType2AllChildren.put(childType, nodes);
        }
        return nodes;
    }

    /**
     * @param childType 0:全部 1:非叶子 2:叶子 3:叶子(含共享展开) 4:全部(含共享展开)
     * @param nodes     收集到的下级成员
     */
    private void addAllChildren(int childType, List<IDNumberTreeNode> nodes) {
        // A leafless share node with a base expands the base's descendants for types 3 and 4.
        // Otherwise traversal is pre-order: each child is handled, then its subtree. P with
        // children A (containing A1) and B gives [A, A1, B] for type 0. A type outside 0–4 adds
        // nothing.
        if (children == null) {
            if ((childType == 3 || childType == 4) && isShare() && this.getCopyfromId() != 0L) {
                IDNumberTreeNode baseNode = getBaseTreeNode();
                if (NotFoundTreeNode != baseNode) {
                    baseNode.addAllChildren(childType, nodes);
                }
            }
            return;
        }
        for (IDNumberTreeNode node : children) {
            switch (childType) {
                case 0:
                    nodes.add(node);
                    break;
                case 1:
                    if (!node.isLeaf()) {
                        nodes.add(node);
                    }
                    break;
                case 2:
                    if (node.isLeaf()) {
                        nodes.add(node);
                    }
                    break;
                case 3:
                    walkAllChildrenIncludeShareNode(false, node, nodes, childType);
                    break;
                case 4:
                    walkAllChildrenIncludeShareNode(true, node, nodes, childType);
                    break;
            }
            if (!node.isLeaf()) {
                node.addAllChildren(childType, nodes);
            }
        }
    }

    /**
     * A plain leaf is added. A share leaf is added if its base is a leaf. If the base has
     * children, the share leaf is added only for type 4 and is followed by the base's descendants.
     * Non-leaves are added only for type 4, and the caller adds their subtrees.
     */
    private void walkAllChildrenIncludeShareNode(boolean includeNotLeaf, IDNumberTreeNode node, List<IDNumberTreeNode> nodes, int childType) {
        if (node.isLeaf) {
            if (!node.isShare()) {
                nodes.add(node);
            } else {
                IDNumberTreeNode base = MemberReader.findMemberById(getModelNumber(),
                        MemberReader.getEntityNumberByDim(getModelNumber(), getDimNumber()), node.getCopyfromId());
                if (base.isLeaf()) {
                    nodes.add(node);
                } else {
                    if (includeNotLeaf) {
                        nodes.add(node);
                    }
                    base.addAllChildren(childType, nodes);
                }
            }
        } else if (includeNotLeaf) {
            nodes.add(node);
        }
    }

    /**
     * 获取所有下级成员
     */
    public List<IDNumberTreeNode> getAllChildren() {
        return getAllChildren(0);
    }

    /**
     * 获取所有下级成员中id大于0的id
     */
    public Set<Long> getAllChildrenIds() {
        // Ids of 0 or below, such as the sentinel's -1, are skipped.
        Set<Long> ids = new HashSet<>(16);
        List<IDNumberTreeNode> allChildren = this.getAllChildren();
        for (IDNumberTreeNode node : allChildren) {
            if (node.getId() > 0) {
                ids.add(node.getId());
            }
        }
        return ids;
    }

    /**
     * 同级节点
     *
     * @return 该级的同级成员
     */
    public List<IDNumberTreeNode> getBrother() {
        List<IDNumberTreeNode> ids = new ArrayList<>(10);
        if (this.getParent() == null) {
            return ids;
        }
        // Siblings are filtered by id, so every child sharing this node's id is left out. A root
        // has no siblings.
        for (IDNumberTreeNode node : this.getParent().getChildren()) {
            if (!node.getId().equals(this.id)) {
                ids.add(node);
            }
        }
        return ids;
    }

    /**
     * 获得指定id的父节点
     *
     * @param id 指定成员id
     * @return 返回指定的父节点
     */
    public IDNumberTreeNode parent(Object id) {
        // Searches strict ancestors only, whereas closest also tests this node. Long.equals
        // matches only a Long argument, so passing an Integer never finds anything.
        if (this.parent == null) {
            return null;
        }
        if (this.parent.getId().equals(id)) {
            return this.parent;
        }
        return this.parent.parent(id);
    }

    /**
     * 从自身开始向上找到指定id的节点
     *
     * @param id 指定成员id
     * @return 找到指定id的成员
     */
    public IDNumberTreeNode closest(Object id) {
        if (this.getId().equals(id)) {
            return this;
        }
        if (this.parent == null) {
            return null;
        }
        return this.parent.closest(id);
    }

    /**
     * 获取直接子对象
     *
     * @return 直接子节点，共享叶子节点取其基础节点的子节点
     */
    public List<IDNumberTreeNode> getChildren() {
        // A share leaf with a base shows the base's children. Otherwise the internal list itself
        // is returned, or a new empty list.
        if (this.isShare() && isLeaf && this.copyFromId != 0) {
            return getBaseTreeNode().getChildren();
        }
        return this.children == null ? new ArrayList<>(0) : this.children;
    }

    /**
     * 获取直接子ID列表
     */
    public Set<Long> getChildrenIds() {
        Set<Long> ids = new HashSet<>(16);
        // Reads the field directly, so unlike getChildren it does not follow a share leaf to its
        // base.
        if (children != null) {
            for (IDNumberTreeNode node : children) {
                ids.add(node.getId());
            }
        }
        return ids;
    }


    /**
     * 获取所有子集成员的ID
     */
    public Set<Long> getStorageAllChildrenIds(int childType, boolean isStorage) {
        Set<Long> ids = new HashSet<>(16);
        List<IDNumberTreeNode> allChildren = getAllChildren(childType);
        if (allChildren != null) {
            for (IDNumberTreeNode node : allChildren) {
                // In storage mode, copies are replaced by their base id, so a share node 7 copied
                // from 3 together with node 3 give just {3}.
                if (isStorage && node.getCopyfromId() != 0L) {
                    ids.add(node.getCopyfromId());
                } else {
                    ids.add(node.getId());
                }
            }
        }
        return ids;
    }

    /**
     * 获取当前成员长编码
     */
    public String getLongNumber() {
        // An empty string means not yet computed. The value is built from the parent chain joined
        // with '!', so root "A" and child "B" give "A!B". It is then kept until setLongNumber
        // replaces it, even if the parent changes.
        if (StringUtils.isEmpty(this.longNumber)) {
            if (this.getParent() != null) {
                this.longNumber = getParent().getLongNumber() + '!' + this.number;
            } else {
                this.longNumber = this.number;
            }
        }
        return this.longNumber;
    }


    public void setLongNumber(String longNumber) {
        this.longNumber = longNumber;
    }

    @SdkDeprecated
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getVirtualEntity() {
        // Only entity members with a parent have one; it is the parent number and own number
        // joined by "_", such as "P_C".
        if (!PresetConstant.ENTITY_DIM.equals(dim.p2)) {
            throw new RuntimeException(String.format("not support get VirtualEntity on %s dimension.", dim.p2));
        }
        if (this.getParent() == null) {
            throw new RuntimeException(String.format("member{%s} not has Parent,can't constuct VirtualEntity.", number));
        }
        return this.getParent().getNumber() + "_" + this.getNumber();
    }

    public String getVirtualEntityForSearch() {
        // Unlike getVirtualEntity, this checks no dimension and returns an empty string for a root
        // instead of throwing.
        if (this.getParent() == null) {
            return "";
        }
        return this.getParent().getNumber() + "_" + this.getNumber();
    }

    public String getCustomPropVal(String dimPropName) {
        // Property values come from the manager for this member's dimension id, dimension number
        // and model.
        return MemberPropMamanger.getMemberPropMamanger(getDimId(), getDimNumber(), getModelNumber()).getPropVal(this.id, dimPropName);
    }

    @Deprecated
    public <T> T loadAndConsumerProp(String selectField, Function<DynamicObject, T> consumer) {
        String entity = MemberReader.getEntityNumberByDim(getModelNumber(), getDimNumber());
        // The consumer receives the cached load of this member, and its return value is passed
        // back unchanged.
        DynamicObject dyna = BusinessDataServiceHelper.loadSingleFromCache(this.getId(), entity, selectField);
        return consumer.apply(dyna);
    }

    public void addProperty(String key, Object value) {
        if (properties == null) {
            properties = new HashMap<>();
        }

        this.properties.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(String key) {
        if (this.properties == null) {
            return null;
        }

        // The cast is unchecked, so a wrong expected type fails with ClassCastException where the
        // caller uses the value.
        return (T) this.properties.get(key);
    }

    @Override
    public IDNumberTreeNode clone() {
        IDNumberTreeNode o = null;
        try {
            // Object.clone copies only field references, so the clone shares parent, children,
            // names, properties and the memoized descendant map with the original.
            o = (IDNumberTreeNode) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new KDBizException("IDNumberTreeNode clone not support");
        }

        return o;
    }

    @Override
    public String toString() {
        return ToStringHelper.reflectionToString(this);
    }

    public String getParent_SonNumber() {
        // Entity members with a parent get the parent number joined by "_" to their own number.
        // Any other member gets just its own number.
        if (PresetConstant.ENTITY_DIM.equals(getDimNumber()) && this.getParent() != null) {
            return this.getParent().getNumber() + "_" + this.getNumber();
        } else {
            return this.getNumber();
        }
    }

    public int getYear() {
        try {
            // Drops the first two characters, so "FY2023" gives 2023. A shorter or non-numeric
            // number gives 0.
            return Integer.parseInt(number.substring(2));
        } catch (Exception ex) {
            return 0;
        }
    }

    public int getPeriodLastDay() {
        try {
            // Month times 100 plus day, so month "12" and day "31" give 1231. A missing property,
            // a non-numeric value or a value that is not a String makes parsing or casting throw,
            // which yields 0.
            int month = Integer.parseInt(this.getProperty("expmonth"));
            int day = Integer.parseInt(this.getProperty("expday"));
            return month * 100 + day;
        } catch (Exception ex) {
            return 0;
        }
    }

    public Map<Integer, List<IDNumberTreeNode>> getChildType2AllChildren() {
        // Exposes the memoization map itself, so callers can read it or clear entries to force a
        // rebuild.
        return childType2AllChildren;
    }

}
