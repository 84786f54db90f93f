/*
 * Evaluates one operand node in the caller's context; a null node yields null instead of a
 * NullPointerException, so absent operands are tolerated.
 */
package kd.fi.bcm.fel.function;

import kd.fi.bcm.fel.context.FelContext;
import kd.fi.bcm.fel.parser.FelNode;

/**
 * 描述：对子节点求值
 *
 */
public class TolerantFunction {

    private TolerantFunction() {
    }

    /**
     * The value of one child node; a missing node has no value.
     */
    public static Object eval(FelContext context, FelNode node) {
        return node == null ? null : node.eval(context);
    }
}
