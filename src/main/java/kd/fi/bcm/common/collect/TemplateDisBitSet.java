/*
 * Records which template ids relate to each member of the scenario, year, period and currency
 * dimensions; other dimensions are ignored. posMap holds the template id list under the key
 * "template" and a member id list for each dimension. bitDataMap holds one BitSet per member,
 * whose bit positions index the template list. The full constructor starts with every member
 * linked to every template, and put adds links and can grow both lists. isMatch tests one link or
 * several, and get intersects the template sets of several dimension-member pairs.
 */
package kd.fi.bcm.common.collect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.orm.util.CollectionUtils;
import kd.fi.bcm.common.Pair;
import kd.fi.bcm.common.enums.DimTypesEnum;

public class TemplateDisBitSet implements Serializable {

    private static final long serialVersionUID = 8143942177789228062L;

    /**
     * This key shares posMap with the dimension numbers.
     */
    public static final String template = "template";

    private static final Set<String> dimSet = new HashSet<>(Arrays.asList(DimTypesEnum.SCENARIO.getNumber(),DimTypesEnum.YEAR.getNumber(),DimTypesEnum.PERIOD.getNumber(),DimTypesEnum.CURRENCY.getNumber()));

    private final Map<String, QuickSearchList<Long>> posMap ;

    private final Map<String, List<BitSet>> bitDataMap;

    /**
     * A null or empty map leaves both maps empty, so isMatch is always false and get returns
     * empty. Otherwise bits 0 to n-1 are set for each member; for example, three templates give
     * every member bits {0,1,2}.
     */
    public TemplateDisBitSet(Set<Long> templateIds, Map<String, Set<Long>> dimMembersMap) {
        this.posMap = new HashMap<>(dimSet.size() + 1);
        this.bitDataMap = new HashMap<>(dimSet.size());
        if (CollectionUtils.isEmpty(dimMembersMap)){
            return ;
        }
        // 初始化整个数据结构
        if (!dimMembersMap.isEmpty()) {
            posMap.put(template, new QuickSearchList<>(templateIds));
            dimMembersMap.forEach((k, v) -> {
                if (dimSet.contains(k)) {
                    posMap.put(k, new QuickSearchList<>(v));
                    List<BitSet> bitDataList = new ArrayList<>(v.size());
                    for (Object ignored : v){
                        BitSet bitSet = new BitSet(templateIds.size());
                        bitSet.set(0, templateIds.size());
                        bitDataList.add(bitSet);
                    }
                    bitDataMap.put(k, bitDataList);
                }
            });
        }
    }

    public TemplateDisBitSet() {
        this.posMap = new HashMap<>(dimSet.size() + 1);
        this.bitDataMap = new HashMap<>(dimSet.size());

    }

    // 添加数据 01
    public void put(String dim, Long memberId, Set<Long> templateIds) {
        // Null or empty templateIds, or a dimension outside dimSet, records nothing, not even the
        // member.
        if (CollectionUtils.isEmpty(templateIds) || !dimSet.contains(dim)){
            return;
        }
        // 更新索引结构
        if (posMap.containsKey(dim)) {
            // A new member's empty BitSet is appended at the same position as its id, keeping the
            // two lists aligned.
            if (!posMap.get(dim).contains(memberId)) {
                posMap.get(dim).add(memberId);
                bitDataMap.get(dim).add(new BitSet(templateIds.size()));
            }
        } else {
            // The first member of a dimension creates both of that dimension's lists.
            posMap.put(dim, new QuickSearchList<>(Collections.singleton(memberId)));
            List<BitSet> dimBitSetList = new ArrayList<>(16);
            dimBitSetList.add(new BitSet(templateIds.size()));
            bitDataMap.put(dim, dimBitSetList);
        }
        // 获取维度成员的位置
        int memberIndex = posMap.get(dim).indexOf(memberId);
        BitSet dimBitSet = bitDataMap.get(dim).get(memberIndex);

        // 更新模板的索引结构，允许模板成员出现在多个维度成员中
        if (posMap.containsKey(template)) {
            // A new template id takes the next position, and its bit is set there. For example,
            // with template list [10,20], putting {20,30} sets bits 1 and 2 and extends the list
            // to [10,20,30]. Only this member's BitSet changes, so other members gain no link to
            // template 30.
            QuickSearchList<Long> templatePosList = posMap.get(template);
            for (Long templateId : templateIds){
                if (!templatePosList.contains(templateId)){
                    dimBitSet.set(templatePosList.size());
                    templatePosList.add(templateId);
                } else {
                    dimBitSet.set(templatePosList.indexOf(templateId));
                }
            }
        } else {
            // The first template list gives positions 0 to n-1, and all of this member's bits are
            // set.
            posMap.put(template, new QuickSearchList<>(templateIds));
            dimBitSet.set(0, templateIds.size());
        }
    }

    /**
     * Links the same template set to each member in turn.
     */
    public void put(String dim, Set<Long> memberIdSet, Set<Long> templateIds) {
        for (Long memberId : memberIdSet) {
            put(dim, memberId, templateIds);
        }
    }

    /**
     * The pairs may mix dimensions; each goes through the single-member put.
     */
    public void put(List<Pair<String, Long>> dimPairList, Set<Long> templateIds) {
        for (Pair<String, Long> seachPair : dimPairList) {
            String dim = seachPair.p1;
            Long memberId = seachPair.p2;
            put(dim, memberId, templateIds);
        }
    }

    public void put(Map<String, Set<Long>> dimMemberIdsMap, Set<Long> templateIds) {
        dimMemberIdsMap.forEach((dim, memberIds) -> {
            put(dim, memberIds, templateIds);
        });
    }

    // 判断维度成员与某个模板成员是否有关系
    public boolean isMatch(String dim, Long memberId, Long templateId) {

        // 判断索引结构
        if (!bitDataMap.containsKey(dim) || !posMap.containsKey(dim) || !posMap.get(dim).contains(memberId) || !posMap.containsKey(template)) {
            return false;
        }

        // 判断模板成员在索引结构中的位置
        int templateIdIndex = posMap.get(template).indexOf(templateId);

        // 获取维度成员对应的 BitSet
        List<BitSet> dimBitSets = bitDataMap.get(dim);
        // Returns false for a missing dimension, member, template list or template id, and for an
        // empty bit list. Otherwise the answer is the bit at the template's position in the
        // member's BitSet.
        if(dimBitSets.isEmpty()){
            return false;
        }
        BitSet dimBitSet = dimBitSets.get(posMap.get(dim).indexOf(memberId));

        // 判断模板成员是否关联了该维度成员
        return templateIdIndex != -1 && dimBitSet != null && dimBitSet.get(templateIdIndex);
    }

    /**
     * Every pair must match; an empty list returns true.
     */
    public boolean isMatch(List<Pair<String, Long>> dimPairList, Long templateId) {
        for (Pair<String, Long> searchPair : dimPairList) {
            if (!isMatch(searchPair.p1, searchPair.p2, templateId)) {
                return false;
            }
        }
        return true;
    }

    public Set<Long> get(String dim, Long memberId) {
        return get(Collections.singletonList(new Pair<String, Long>(dim, memberId)));
    }

    // 根据维度成员ID获取模板ID集合
    public Set<Long> get(List<Pair<String, Long>> dimPairList) {
        // Any pair with an unknown dimension or member returns an empty set at once, and an empty
        // list returns null. The first pair records the positions of its set bits in lastPosList.
        // Each later pair keeps only the positions set in its own BitSet, and result keeps the
        // intersection. For example, bits {0,2} and then {2,3} leave position 2 and the template
        // id stored there.
        Set<Long> result = null;
        List<Integer> lastPosList = new ArrayList<Integer>(16);
        for (Pair<String, Long> dimPair : dimPairList) {
            String dim = dimPair.p1;
            Long memberId = dimPair.p2;

            if (!bitDataMap.containsKey(dim) || !posMap.containsKey(dim) || !posMap.get(dim).contains(memberId) || !posMap.containsKey(template)) {
                return Collections.emptySet();
            }

            Set<Long> set = new HashSet<>(16);
            int rowIndex = posMap.get(dim).indexOf(memberId);
            if (rowIndex != -1) {
                BitSet bs = bitDataMap.get(dim).get(rowIndex);
                QuickSearchList<Long> templatePosList = posMap.get(template);
                if (lastPosList.isEmpty()) {
                    for (int index = bs.nextSetBit(0); index >= 0; index = bs.nextSetBit(index + 1)) {
                        lastPosList.add(index);
                        Object templateId = templatePosList.get(index);
                        if (templateId != null) {
                            // Null ids are skipped, and the id is read back through its string
                            // form.
                            set.add(Long.parseLong(templateId.toString()));
                        }
                    }
                } else {
                    for (Iterator<Integer> iterator = lastPosList.iterator(); iterator.hasNext();) {
                        Integer index = iterator.next();
                        if (bs.get(index)) {
                            Object templateId = templatePosList.get(index);
                            if (templateId != null){
                                set.add(Long.parseLong(templateId.toString()));
                            }
                        } else {
                            iterator.remove();
                        }
                    }
                }
            }
            if (result == null) {
                // The first pair's set becomes the result object and is narrowed in place.
                result = set;
            } else {
                result.retainAll(set);
            }
        }
        return result;
    }
}
