/*
 * Seeds a model, an Entity dimension and a two-level entity member tree through the generic save
 * helper, then reads that tree back through the member reader and prints each child. It also
 * evaluates a big-decimal subtraction over operand nodes built by hand. The language is set first
 * and RequestEnd.end() runs last, so every save and lookup happens inside one request. The saves
 * must run in this order because each later row refers to ids returned by earlier ones: model,
 * then dimension, then root, then leaves.
 */
package example;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.context.RequestEnd;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.lang.Lang;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberReader;
import kd.fi.bcm.fel.context.FelContext;
import kd.fi.bcm.fel.function.operator.big.BigSub;
import kd.fi.bcm.fel.parser.FelNode;

/**
 * Does the platform's part and no more: opens a request, puts a model with an entity tree into the
 * stand-in through the product's own save calls, calls some jobs and prints their results, then
 * ends the request. Arguments: the entity members to put under the root (default EA EB).
 */
public class Example {

    public static void main(String[] args) {
        RequestContext.get().setLang(Lang.en_US);
        // With no arguments the tree gets the two leaves EA and EB; otherwise each argument
        // becomes one leaf number.
        List<String> entities = args.length > 0 ? Arrays.asList(args) : Arrays.asList("EA", "EB");

        // save returns the generated primary key, which the later rows store as their model
        // reference.
        long model = save("bcm_model", "number", "DEMO", "name", "Demo model");
        long dim = save("bcm_dimension", "number", "Entity", "name", "Entity", "shortnumber", "E", "model", model);
        // The root sits at level 1 with longnumber equal to its number; each child below builds
        // its longnumber as "Entity!" plus its own number, e.g. Entity!EA.
        long root = save("bcm_entitymembertree", "number", "Entity", "name", "All entities", "model", model,
                "dimension", dim, "level", 1, "longnumber", "Entity", "storagetype", "1");
        // seq gives each leaf its dseq in argument order, starting at 1: EA gets 1, EB gets 2.
        int seq = 0;
        for (String number : entities) {
            save("bcm_entitymembertree", "number", number, "name", "Entity " + number, "model", model,
                    "dimension", dim, "parent", root, "level", 2, "dseq", ++seq, "isleaf", true,
                    "longnumber", "Entity!" + number, "storagetype", "1");
        }

        // C7/C10: member lookup and the tree node model
        IDNumberTreeNode top = MemberReader.findMemberByNumber("DEMO", "Entity", "Entity");
        System.out.println("model id of DEMO: " + MemberReader.findModelIdByNum("DEMO"));
        // Each child prints its longnumber, its name, the number of its parent (the root, Entity)
        // and its leaf flag.
        for (IDNumberTreeNode child : top.getChildren()) {
            System.out.println("member " + child.getLongNumber() + " (" + child.getName() + "), parent "
                    + child.getParent().getNumber() + ", leaf " + child.isLeaf());
        }

        // F1: high-precision subtraction of two operands handed in by the caller
        BigSub sub = new BigSub();
        // The node has two children whose eval returns 10.25 and 0.1. The context is null because
        // Leaf.eval never reads it.
        System.out.println("BigSub 10.25 - 0.1 = " + sub.call(node(new BigDecimal("10.25"), new BigDecimal("0.1")), null));

        RequestEnd.end();
    }

    /** An operator node whose operands are the given values (the expression parser is the caller's). */
    private static FelNode node(Object... operands) {
        // Each operand is wrapped in a childless Leaf, and those leaves become the children of a
        // value-less Leaf that is returned.
        List<FelNode> children = new java.util.ArrayList<>();
        for (Object value : operands) {
            children.add(new Leaf(value, null));
        }
        return new Leaf(null, children);
    }

    /**
     * A minimal FelNode: eval always returns the fixed value whatever the context, and getChildren
     * returns the list it was given, which is null for an operand leaf.
     */
    private static final class Leaf implements FelNode {
        private final Object value;
        private final List<FelNode> children;

        Leaf(Object value, List<FelNode> children) {
            this.value = value;
            this.children = children;
        }

        @Override
        public List<FelNode> getChildren() {
            return children;
        }

        @Override
        public Object eval(FelContext context) {
            return value;
        }
    }

    /**
     * fieldValues alternates a field name (cast to String) and its value, so its length must be
     * even.
     */
    private static long save(String entity, Object... fieldValues) {
        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < fieldValues.length; i += 2) {
            obj.set((String) fieldValues[i], fieldValues[i + 1]);
        }
        SaveServiceHelper.save(new DynamicObject[] {obj});
        // The primary key is read after the save call, and the cast requires a Long key.
        return (Long) obj.getPkValue();
    }
}
