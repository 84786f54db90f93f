/*
 * Member query for bcm_definedpropertyvalue. It builds flat nodes that carry their owning
 * property's id, number and name instead of the usual member columns. Parent links come from the
 * parentid column. Unlike the base class, linking here does not clear cached descendant maps.
 */
package kd.fi.bcm.common.cache.strategy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.algo.Row;
import kd.bos.util.StringUtils;
import kd.fi.bcm.common.Pair;
import kd.fi.bcm.common.Tuple;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberReader;
import kd.fi.bcm.common.cache.MemberReader.NodeList;
import kd.fi.bcm.common.enums.StorageTypeEnum;

/**
 * description: custom property value query
 */
public class PropertyMemberQuery extends AbstractMemberQuery {

    @Override
    public String getEntityName() {
        return "bcm_definedpropertyvalue";
    }

    @Override
    public String getSelectFields() {
        // aggoprt, dseq, storagetype and copyfrom are not selected; createTreeNode fills them with
        // fixed values instead.
        return "id,number,longnumber,name,dimension.number,dimension,model,level,parentid,"
                + "propertyid.id,propertyid.number,propertyid.propertyn";
    }

    @Override
    public String getAgg(Row obj) {
        return EMPTY_STR;
    }

    @Override
    public IDNumberTreeNode createTreeNode(Row obj, Pair<Long, String> model, NodeList nodeList, Map<String, Tuple<Long, String, String>> dimMap) {
        String dimNumber = obj.getString("dimension.number");
        if (StringUtils.isEmpty(dimNumber)) {
            dimNumber = MemberReader.getDimensionNumById(obj.getLong("dimension"));
        }
        String number = obj.getString("number");
        IDNumberTreeNode node = new IDNumberTreeNode(obj.getLong("id"), number, EMPTY_STR,
                0, obj.getInteger("level"),
                dimMap.compute(dimNumber, (k, v) -> v == null ? Tuple.create(obj.getLong("dimension"), k,getEntityName()) : v),
                StorageTypeEnum.DEFAULT, true, model, 0L, obj.getString("name"));
        Map<String, IDNumberTreeNode> number2Node = nodeList.getNumber2Node()
                .computeIfAbsent(dimNumber, k -> new LinkedHashMap<>(16));
        node.addProperty("property.id", obj.getLong("propertyid.id"));
        node.addProperty("property.number", obj.getString("propertyid.number"));
        node.addProperty("property.propertyn", obj.getString("propertyid.propertyn"));
        number2Node.put(number, node);
        nodeList.getId2Node().put(obj.getLong("id"), node);
        return node;
    }

    @Override
    public void setParentAndChild(Map<Long, IDNumberTreeNode> id2Node, List<Pair<Long, Long>> ids) {
        ids.forEach(obj -> {
            IDNumberTreeNode node = id2Node.get(obj.p1);
            IDNumberTreeNode pNode = id2Node.get(obj.p2);
            if (pNode != null) {
                node.setParent(pNode);
                pNode.addChild(node);
            }
            if (node!=null && node.isShare()) {
                IDNumberTreeNode baseNode = id2Node.get(node.getCopyfromId());
                if (baseNode != null) {
                    baseNode.addShareNode(node);
                }
            }
        });
    }

    @Override
    protected long getParentId(Row row) {
        return row.getLong("parentid");
    }
}
