/*
 * Contract for a named function: call evaluates it for an expression node in a context, and
 * toMethod gives the SourceBuilder for that node.
 */
package kd.fi.bcm.fel.function;

import kd.fi.bcm.fel.compile.SourceBuilder;
import kd.fi.bcm.fel.context.FelContext;
import kd.fi.bcm.fel.parser.FelNode;

/**
 * 描述：稳定函数（相同参数得到相同结果）
 *
 */
public abstract class StableFunction {

    public abstract Object call(FelNode node, FelContext context);

    public abstract String getName();

    public abstract SourceBuilder toMethod(FelNode node, FelContext ctx);
}
