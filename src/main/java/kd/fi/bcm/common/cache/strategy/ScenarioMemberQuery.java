/*
 * Configures a member query over the scenario member tree, asking for versioning, quote and
 * data-type properties, and then links each loaded node to the node it quotes.
 */
package kd.fi.bcm.common.cache.strategy;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberReader;

public class ScenarioMemberQuery extends AbstractMemberQuery {

    @Override
    public List<String> getProperties() {
        return Arrays.asList("isversioned", "scenequote.id" ,"datatype");
    }

    @Override
    public String getEntityName() {
        return "bcm_scenemembertree";
    }

    @Override
    public MemberReader.NodeList getAllNodes(String modelNum) {
        MemberReader.NodeList nodeList = super.getAllNodes(modelNum);
        Map<Long, IDNumberTreeNode> id2Node = nodeList.getId2Node();

        id2Node.values().forEach(node -> {
            IDNumberTreeNode quoteNode = node;
            // Each node gets a "quoteNode" property. It is the node itself when scenequote.id is
            // 0, the node with that id when it is in the same list, and otherwise
            // NotFoundTreeNode. For example, a quote id of 7 with no node 7 gives
            // NotFoundTreeNode. The cast unboxes, so the property must be a non-null Long.
            long quoteId = (long) node.getProperty("scenequote.id");
            if(quoteId != 0){
                quoteNode = id2Node.get(quoteId);
                if(quoteNode==null){
                    quoteNode = IDNumberTreeNode.NotFoundTreeNode;
                }
            }
            node.addProperty("quoteNode",quoteNode);
        });

        return nodeList;
    }
}
