package kd.fi.bcm.fel.parser;

import java.util.List;

import kd.fi.bcm.fel.context.FelContext;

/**
 * 描述：表达式节点
 *
 */
public interface FelNode {

    /**
     * The operand nodes of this node, in order; null or empty for a leaf.
     */
    List<FelNode> getChildren();

    /**
     * The value of this node in the given context.
     */
    Object eval(FelContext context);
}
