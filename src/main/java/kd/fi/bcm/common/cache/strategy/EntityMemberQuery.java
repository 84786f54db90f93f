/*
 * Member query for bcm_entitymembertree. It also reads longnumber and the parent's storage type,
 * skips members with status A, and orders rows by level and then dseq. Its addProperties sets each
 * node's currency and indexes the node under a "parentNumber_number" key as well, so an entity can
 * be found through its parent.
 */
package kd.fi.bcm.common.cache.strategy;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kd.bos.algo.Row;
import kd.bos.orm.query.QFilter;
import kd.fi.bcm.common.Pair;
import kd.fi.bcm.common.Tuple;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberReader.NodeList;
import kd.fi.bcm.common.enums.StorageTypeEnum;

/**
 * description: Entity Member Query
 */
public class EntityMemberQuery extends AbstractMemberQuery {

    @Override
    public List<String> getProperties() {
        return Arrays.asList("currency.number", "cslscheme.id", "cslscheme.number",
                "isexchangerate", "orgcode", "parent.number",
                "isindependentorg", "isinnerorg", "ctrlorg.id");
    }

    @Override
    protected String getSelectFields() {
        // Unlike the base list, this one includes longnumber for setLongNumber and
        // parent.storagetype for the combined-key check.
        String selectFields = "id,number,longnumber,name,dimension.number,dimension,model,level,issysmember,aggoprt,parent,"
                + "copyfrom,dseq,storagetype,isleaf,parent.storagetype";
        if (!getProperties().isEmpty()) {
            selectFields += "," + String.join(",", getProperties());
        }
        return selectFields;
    }

    @Override
    public String getEntityName() {
        return "bcm_entitymembertree";
    }

    @Override
    public void addQFilter(QFilter filter) {
        //exclude members with status A
        filter.and(new QFilter("status", "!=", "A"));
    }

    @Override
    protected String orderBy() {
        return "level,dseq";
    }

    @Override
    public void addProperties(IDNumberTreeNode node, Row obj, Map<String, IDNumberTreeNode> number2Node) {
        node.setCurrency(obj.getString("currency.number"));
        node.addProperty("cslscheme", obj.get("cslscheme.number"));
        String number = obj.getString("number");
        if (!"Entity".equals(number)) {
            String parentChildNum = obj.getString("parent.number") + "_" + number;
            if (!StorageTypeEnum.isShare(obj.getString("parent.storagetype"))) {
                number2Node.put(parentChildNum, node);
            }
        }
        getProperties().forEach(pro -> {
            node.addProperty(pro, obj.get(pro));
        });
    }

    @Override
    protected IDNumberTreeNode createTreeNode(Row obj, Pair<Long, String> model, NodeList nodeList,
            Map<String, Tuple<Long, String, String>> dimMap) {
        // longnumber is set after the base class has built and indexed the node.
        IDNumberTreeNode node = super.createTreeNode(obj, model, nodeList, dimMap);
        node.setLongNumber(obj.getString("longnumber"));
        return node;
    }
}
