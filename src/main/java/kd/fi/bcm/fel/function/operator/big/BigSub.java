/*
 * Evaluates the minus operator with arbitrary precision, covering both binary subtraction and
 * unary negation. call reads one or two child nodes and turns a single operand into 0 minus that
 * operand. In the binary case it fills in a null operand from the other one. It then subtracts as
 * BigDecimal if either side is floating point per BigAdd.isFloat, otherwise as BigInteger if
 * either is an integer; other types and NumberFormatException end in a localized EvalException.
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
 * 描述：高精度-
 * 
 *
 */
public class BigSub extends StableFunction {

	@Override
	public Object call(FelNode node, FelContext context) {
		List<FelNode> children = node.getChildren();
		if(children == null || children.isEmpty()) {
			return null;
		}
		Object left = TolerantFunction.eval(context, children.get(0));
		Object right = null;
		// Unary case: an operand 5 becomes 0 - 5 = -5; left is set to the Integer 0, so the branch
		// chosen below follows the operand's own type.
		if(children.size() == 1) {//如果只有一个数是负数
			if(left == null) {
				return null;
			}
			right = left;
			left = 0;
		}else {
			right = TolerantFunction.eval(context, children.get(1));
			if (left == null) {
				left = NumberUtil.convertNullObjectAsBase(right);
			}
			if (right == null) {
				right = NumberUtil.convertNullObjectAsBase(left);
			}
			if(left == null && right == null) {
				return null;
			}
		}
		try {
			if (BigAdd.isFloat(left) || BigAdd.isFloat(right)) {
				BigDecimal l = NumberUtil.toBigDecimal(left);
				BigDecimal r = NumberUtil.toBigDecimal(right);
				return l.subtract(r);
			}
			if (BigAdd.isInt(left) || BigAdd.isInt(right)) {
				BigInteger l = NumberUtil.toBigInteger(left);
				BigInteger r = NumberUtil.toBigInteger(right);
				return l.subtract(r);
			}
		} catch (NumberFormatException e) {
			throw new EvalException(String.format(ResManager.loadKDString("执行减法失败“%1$s-%2$s”。","BigSub_0","fi-bcm-common",new Object[0]), 
					NumberUtil.outputData(left),NumberUtil.outputData(right)),e);
		}
		// Reached when neither operand is recognised as float or integer, so no subtraction was
		// attempted.
		throw new EvalException(String.format(ResManager.loadKDString("执行减法失败“%1$s-%2$s”。","BigSub_0","fi-bcm-common",new Object[0]), 
				NumberUtil.outputData(left),NumberUtil.outputData(right)));
	}

	@Override
	public String getName() {
		return "-";
	}

	@Override
	public SourceBuilder toMethod(FelNode node, FelContext ctx) {
		return InterpreterSourceBuilder.getInstance();
	}

}
