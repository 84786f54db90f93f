/*
 * Evaluates the binary multiplication operator of the expression engine with arbitrary precision.
 * call evaluates both child nodes and fills in a null operand from the other one. It then
 * multiplies as BigDecimal when either side counts as floating point by BigAdd.isFloat, otherwise
 * as BigInteger when either counts as an integer. Any other operand types, and conversion
 * failures, end in an EvalException whose localized message shows both operands.
 */
package kd.fi.bcm.fel.function.operator.big;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.bcm.fel.common.NumberUtil;
import kd.fi.bcm.fel.compile.InterpreterSourceBuilder;
import kd.fi.bcm.fel.compile.SourceBuilder;
import kd.fi.bcm.fel.context.FelContext;
import kd.fi.bcm.fel.exception.EvalException;
import kd.fi.bcm.fel.function.StableFunction;
import kd.fi.bcm.fel.function.TolerantFunction;
import kd.fi.bcm.fel.parser.FelNode;

/**
 * 描述：float,int 高精度*
 * 
 *
 */
public class BigMul extends StableFunction {

    @Override
    public Object call(FelNode node, FelContext context) {
        List<FelNode> children = node.getChildren();
        if (children == null || children.isEmpty()) {
            return null;
        }
        Object left = TolerantFunction.eval(context, children.get(0));
        // Both the first and the second child are read, so this operator works on two operands; an
        // empty child list has already returned null above.
        Object right = TolerantFunction.eval(context, children.get(1));
        try {
            // A null operand is replaced by NumberUtil.convertNullObjectAsBase of the other
            // operand; right is handled after left, so its replacement is derived from left's
            // already replaced value.
            if (left == null) {
                left = NumberUtil.convertNullObjectAsBase(right);
            }
            if (right == null) {
                right = NumberUtil.convertNullObjectAsBase(left);
            }
            if(left == null && right == null) {
                return null;
            }
            // The float test runs before the integer test, so a mixed pair such as 2 * 1.5 goes
            // through BigDecimal instead of being forced into BigInteger.
            if (BigAdd.isFloat(left) || BigAdd.isFloat(right)) {
                BigDecimal l = NumberUtil.toBigDecimal(left);
                BigDecimal r = NumberUtil.toBigDecimal(right);
                return calc(l,r);
            }
            if (BigAdd.isInt(left) || BigAdd.isInt(right)) {
                BigInteger l = NumberUtil.toBigInteger(left);
                BigInteger r = NumberUtil.toBigInteger(right);
                return  calc(l,r);
            }
        } catch (NumberFormatException e) {
            throw new EvalException(String.format(ResManager.loadKDString("执行乘法失败“%1$s*%2$s”。","BigMul_0","fi-bcm-common",new Object[0]), 
            		NumberUtil.outputData(left),NumberUtil.outputData(right)),e);
        }
        // Reached when neither operand is recognised by BigAdd.isFloat or BigAdd.isInt, so no
        // multiplication was attempted.
        throw new EvalException(String.format(ResManager.loadKDString("执行乘法失败“%1$s*%2$s”。","BigMul_0","fi-bcm-common",new Object[0]), 
        		NumberUtil.outputData(left),NumberUtil.outputData(right)));
    }

    @Override
    public String getName() {
        return "*";
    }
    
    public Object calc(BigDecimal left,BigDecimal right)
    {
    	return left.multiply(right);
    }
    
    public Object calc(BigInteger left,BigInteger right)
    {
    	return left.multiply(right);
    }

   @Override
    public SourceBuilder toMethod(FelNode node, FelContext ctx) {

        return InterpreterSourceBuilder.getInstance();
    }
}
