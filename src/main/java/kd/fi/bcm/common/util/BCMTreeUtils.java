/*
 * Builds and prunes TreeNode hierarchies from flat member maps keyed by "id", "parentid", "name"
 * and "number". The setEntryNode variants group rows by parent id, then createNode recursively
 * attaches children under headId. At each level, createNode keeps at most a per-model maximum
 * count of rows, plus any row matching the thread's "search_text". getMaxCount and getStringParam
 * cache parameter values per model in ThreadCache. filterTree walks an existing tree without
 * recursion and removes leaves that fail a predicate.
 */
package kd.fi.bcm.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.function.Predicate;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.tree.TreeNode;
import kd.epm.epbs.business.paramsetting.ParamSettingServiceHelper;
import kd.sdk.annotation.SdkDeprecated;

public class BCMTreeUtils {
    @SdkDeprecated
    public static void spreadAllNode(TreeNode treenode) {
        if (treenode == null) {
            return;
        }
        treenode.setIsOpened(Boolean.valueOf(true));
        if (null != treenode.getChildren()) {
            List<TreeNode> nodes = treenode.getChildren();
            for (TreeNode t : nodes) {
                spreadAllNode(t);
            }
        }
    }

    @SdkDeprecated
    public static TreeNode setEntryNode(TreeNode root, List<Map<String, String>> rootNodeList, String headId) {
        // Rows with the same parent keep their input order, which becomes their order among the
        // children.
        Map<String, List<Map<String, String>>> nodeMap = new HashMap(16);
        for (Map<String, String> node : rootNodeList) {
            String parentId = (String) node.get("parentid");
            List<Map<String, String>> nodeList = nodeMap.get(parentId);
            if (nodeList == null) {
                nodeList = new ArrayList(16);
                nodeMap.put(parentId, nodeList);
            }
            nodeList.add(node);
        }
        int maxCount = getMaxCount(0L);
        String searchText = null;
        if (ThreadCache.get("search_text") != null) {
            searchText = ThreadCache.get("search_text").toString();
        }
        return createNode(root, nodeMap, headId, maxCount, searchText);
    }

    /**
     * Rows whose parent is not among the supplied ids are hung under headId, so a list with gaps
     * still forms one tree. Example: A with absent parent X goes under headId, and B with parent A
     * goes under A.
     */
    public static TreeNode setEntryNodeWithBreak(TreeNode root, List<Map<String, String>> rootNodeList, String headId) {
        Map<String, List<Map<String, String>>> nodeMap = new HashMap();
        Set<String> membIds = new HashSet();
        rootNodeList.forEach(memb -> {
            membIds.add(memb.get("id"));
        });
        for (Map<String, String> node : rootNodeList) {
            String parentId = (String) node.get("parentid");
            if (!membIds.contains(parentId)) {
                parentId = headId;
            }
            List<Map<String, String>> nodeList = nodeMap.get(parentId);
            if (nodeList == null) {
                nodeList = new ArrayList();
                nodeMap.put(parentId, nodeList);
            }
            nodeList.add(node);
        }
        int maxCount = getMaxCount(0L);
        String searchText = null;
        if (ThreadCache.get("search_text") != null) {
            searchText = ThreadCache.get("search_text").toString();
        }
        return createNode(root, nodeMap, headId, maxCount, searchText);
    }

    /**
     * Depth-first walk in which wayStack holds the path and indexStack holds the child index at
     * each level. It returns null only when the root itself is a leaf that fails the predicate.
     */
    public static TreeNode filterTree(TreeNode root, Predicate<? super TreeNode> predicate) {
        if ((root == null) || (predicate == null)) {
            throw new IllegalArgumentException();
        }
        Stack<TreeNode> wayStack = new Stack();
        Stack<Integer> indexStack = new Stack();
        wayStack.push(root);
        indexStack.push(Integer.valueOf(0));
        while (wayStack.size() != 0) {
            TreeNode current = wayStack.peek();
            if ((current.getChildren() != null) && (current.getChildren().size() > 0)) {
                // Equal stack sizes mean the top node's children have not been started yet, so the
                // walk descends into child 0.
                if (wayStack.size() == indexStack.size()) {
                    wayStack.push((TreeNode) current.getChildren().get(0));
                    indexStack.push(Integer.valueOf(0));
                    continue;
                }
                // An indexStack one deeper means a child has just finished and its index is on
                // top. The walk moves to the next sibling or, after the last sibling, leaves this
                // node.
                if (wayStack.size() + 1 == indexStack.size()) {
                    int nextPoint = indexStack.peek().intValue() + 1;
                    if (nextPoint < current.getChildren().size()) {
                        indexStack.pop();
                        wayStack.push((TreeNode) current.getChildren().get(nextPoint));
                        indexStack.push(Integer.valueOf(nextPoint));
                        continue;
                    }
                    indexStack.pop();
                    wayStack.pop();
                    continue;
                }
            }
            // Reached by true leaves and by nodes whose children were all removed, so an emptied
            // parent is tested like a leaf.
            if ((current.getChildren() == null) || (current.getChildren().size() == 0)) {
                boolean CouldView = predicate.test(current);
                if (!CouldView) {
                    TreeNode self = wayStack.pop();
                    // Popping both stacks leaves them equal in size, so the parent's children are
                    // scanned again from index 0. Earlier siblings are re-tested, and indexes stay
                    // valid after the removal.
                    int selfIndex = indexStack.pop().intValue();
                    if (wayStack.size() == 0) {
                        return null;
                    }
                    TreeNode parent = wayStack.peek();
                    parent.getChildren().remove(selfIndex);
                    continue;
                }
                // A kept leaf pops only wayStack, leaving its index for the sibling step above.
                wayStack.pop();
            }
        }
        return root;
    }

    /**
     * Appends to root's existing children, creating the list if null, and recurses with each row's
     * id as the new head. Parent ids must form no cycle.
     */
    private static TreeNode createNode(TreeNode root, Map<String, List<Map<String, String>>> nodeMap, String headId, int maxCount, String searchText) {
        List<Map<String, String>> list = nodeMap.get(headId);
        if ((list == null) || (list.isEmpty())) {
            return root;
        }
        List<TreeNode> children = root.getChildren();
        if (children == null) {
            children = new ArrayList(list.size());
            root.setChildren(children);
        }
        int i = 0;
        for (Map<String, String> map : list) {

            // A maxCount of 0 means no limit. A positive maxCount keeps the first maxCount rows,
            // plus later rows only if they match the search text. For example, with maxCount 2 and
            // rows a, b, c, d where only d matches, a, b and d are kept. A negative maxCount keeps
            // only matching rows.
            if ((maxCount == 0) || ((maxCount > 0) && (++i <= maxCount)) || (containsText(map, searchText))) {
                TreeNode entry = new TreeNode();
                entry.setParentid(headId);
                entry.setId((String) map.get("id"));
                entry.setText((String) map.get("name"));
                String entryHeadId = (String) map.get("id");
                createNode(entry, nodeMap, entryHeadId, maxCount, searchText);
                children.add(entry);
            }
        }
        return root;
    }

    private static boolean containsText(Map<String, String> nodeMap, String searchText) {
        if (StringUtils.isEmpty(searchText)) {
            return false;
        }
        // Only number and name are lowercased, so matching ignores case only when searchText is
        // already lower case. A null number or name throws NullPointerException.
        if ((!((String) nodeMap.get("number")).toLowerCase(Locale.ENGLISH).contains(searchText)) && (!((String) nodeMap.get("name")).toLowerCase(Locale.ENGLISH).contains(searchText))) {
            return false;
        }
        return true;
    }

    /**
     * Unlike createNode, this method reads maxCount itself and stops after that many rows, with no
     * search exception. It also gives "catalog" rows a folder icon class.
     */
    private static TreeNode createNodeDm(TreeNode root, Map<String, List<Map<String, String>>> nodeMap, String headId) {
        List<Map<String, String>> list = nodeMap.get(headId);
        if (list != null) {
            List<TreeNode> children = root.getChildren();
            if (children == null) {
                children = new ArrayList(list.size());
                root.setChildren(children);
            }
            int i = 0;
            int maxCount = getMaxCount(0L);
            for (Map<String, String> map : list) {
                if ((maxCount > 0) && (++i > maxCount)) {
                    break;
                }
                TreeNode entry = new TreeNode();
                entry.setParentid(headId);
                entry.setId((String) map.get("id"));
                entry.setText((String) map.get("name"));
                String entryHeadId = (String) map.get("id");
                if ("catalog".equals(map.get("type"))) {
                    entry.setIcon("kdfont kdfont-wenjianjia");
                }
                createNodeDm(entry, nodeMap, entryHeadId);
                children.add(entry);
            }
        }
        return root;
    }

    public static int getMaxCount(long modelId) {
        if (modelId == 0L) {
            // A model id of 0 means the model id is taken from ThreadCache under "getModelId".
            modelId = LongUtil.toLong(ThreadCache.get("getModelId")).longValue();
        }
        return getStringParam(Long.valueOf(modelId), "dimMaxCount");
    }

    public static int getStringParam(Long modelId, String paramNum) {
        // The cache key joins the prefix, model id and parameter number, so each pair is read once
        // per cache scope. Empty or non-numeric values give 0: for example, "25" gives 25 and
        // "abc" gives 0.
        return ((Integer) ThreadCache.get("BCMTreeUtils_" + modelId + paramNum,()->{
            int result = 0;
            String config = ParamSettingServiceHelper.getString(modelId, paramNum);
            if (StringUtils.isNotEmpty(config)) {
                try {
                    result = Integer.parseInt(config);
                } catch (NumberFormatException ex) {
                    return result;
                }
            }
            return result;
        })).intValue();
    }
}
