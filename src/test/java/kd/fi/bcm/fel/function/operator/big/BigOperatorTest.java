/*
 * Runs the big-number subtract and multiply operators against hand-built parse nodes. node wraps
 * each operand in a leaf that returns it, and call passes the parent node and a shared empty
 * context to StableFunction.call. assertFails checks the EvalException text and whether a
 * NumberFormatException is its cause. The cases show that doubles become exact decimals, integral
 * operands widen to BigInteger instead of overflowing, a null side becomes zero, one operand means
 * negation, and number text is parsed.
 */
package kd.fi.bcm.fel.function.operator.big;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import kd.fi.bcm.fel.compile.InterpreterSourceBuilder;
import kd.fi.bcm.fel.context.FelContext;
import kd.fi.bcm.fel.exception.EvalException;
import kd.fi.bcm.fel.function.StableFunction;
import kd.fi.bcm.fel.parser.FelNode;

public class BigOperatorTest {

    /**
     * An empty anonymous context that none of the leaves read.
     */
    private static final FelContext CTX = new FelContext() {
    };

    /** A leaf giving a fixed value, or an operator node over such leaves. */
    private static FelNode node(Object... operands) {
        List<FelNode> children = new ArrayList<>();
        for (Object o : operands) {
            children.add(new FelNode() {
                @Override
                public List<FelNode> getChildren() {
                    return null;
                }

                @Override
                public Object eval(FelContext context) {
                    return o;
                }
            });
        }
        // The parent throws on eval, so an operator that evaluates the node it is given instead of
        // its children fails loudly.
        return new FelNode() {
            @Override
            public List<FelNode> getChildren() {
                return children;
            }

            @Override
            public Object eval(FelContext context) {
                throw new UnsupportedOperationException();
            }
        };
    }

    private static Object call(StableFunction f, Object... operands) {
        return f.call(node(operands), CTX);
    }

    /**
     * withCause separates text that was parsed as a number and failed (a NumberFormatException
     * cause is present) from operands that were never treated as numbers (no cause).
     */
    private static void assertFails(StableFunction f, String message, boolean withCause, Object... operands) {
        try {
            call(f, operands);
            // fail throws an AssertionError, which the EvalException catch does not take, so a
            // call that returns normally fails the test.
            fail("EvalException expected");
        } catch (EvalException e) {
            assertEquals(message, e.getMessage());
            assertEquals(withCause, e.getCause() instanceof NumberFormatException);
        }
    }

    @Test
    public void subtractsAndMultipliesExactly() {
        BigSub sub = new BigSub();
        BigMul mul = new BigMul();
        assertEquals("-", sub.getName());
        assertEquals("*", mul.getName());
        // For any node, toMethod returns the singleton InterpreterSourceBuilder.
        assertSame(InterpreterSourceBuilder.getInstance(), sub.toMethod(node(), CTX));
        assertSame(InterpreterSourceBuilder.getInstance(), mul.toMethod(node(), CTX));
        // In double arithmetic 0.3 - 0.2 is not exactly 0.1. An exact 0.1 of scale 1 shows the
        // doubles are taken as the decimals 0.3 and 0.2 before subtracting. BigDecimal.equals also
        // compares scale.
        assertEquals(new BigDecimal("0.1"), call(sub, 0.3d, 0.2d));
        // 1.5 × 1.25 = 1.875 with scale 1 + 2 = 3, matching the expected value's scale exactly.
        assertEquals(new BigDecimal("1.875"), call(mul, 1.5d, new BigDecimal("1.25")));
        // In long arithmetic Long.MAX_VALUE - (-1) would wrap to Long.MIN_VALUE. The BigInteger
        // 2^63 shows the integral operands are widened before subtracting.
        assertEquals(new BigInteger("9223372036854775808"), call(sub, Long.MAX_VALUE, -1));
        // (2^63 - 1) × (2^63 - 1) is far outside long range, and the BigInteger operand and the
        // Long operand still combine.
        assertEquals(new BigInteger("85070591730234615847396907784232501249"),
                call(mul, new BigInteger("9223372036854775807"), Long.MAX_VALUE));
    }

    @Test
    public void nullSidesUnaryMinusAndText() {
        BigSub sub = new BigSub();
        BigMul mul = new BigMul();
        // a null side counts as the zero of the other side's kind
        assertEquals(new BigDecimal("-1.5"), call(sub, null, new BigDecimal("1.5")));
        // 7 - null gives BigInteger 7, because the integer operand decides that the null side is
        // an integral zero.
        assertEquals(BigInteger.valueOf(7), call(sub, 7, null));
        assertEquals(BigInteger.ZERO, call(mul, null, 4L));
        // 2.50 × 0 keeps scale 2 + 0, so the result is 0.00 rather than plain 0.
        assertEquals(new BigDecimal("0.00"), call(mul, new BigDecimal("2.50"), null));
        // With both sides null there is no kind to take zero from, so the result is null; a call
        // with no operands at all also gives null.
        assertNull(call(sub, null, null));
        assertNull(call(mul, null, null));
        assertNull(call(sub));
        // a single operand is a unary minus
        assertEquals(BigInteger.valueOf(-5), call(sub, 5));
        // A lone double negates to the BigDecimal -2.5, the same decimal path as two doubles.
        assertEquals(new BigDecimal("-2.5"), call(sub, 2.5d));
        assertNull(call(sub, new Object[] {null}));
        // number text is read beside a number; other text fails with the operands in the message
        assertEquals(BigInteger.valueOf(-7), call(sub, 5, "12"));
        // "abc" beside a number is tried as a number, so the parse failure is kept as the cause.
        // The message quotes both operands joined by the operator sign.
        assertFails(sub, "执行减法失败“5-abc”。", true, 5, "abc");
        // Two texts are never parsed as numbers, so there is no NumberFormatException cause.
        assertFails(sub, "执行减法失败“a-b”。", false, "a", "b");
        assertFails(mul, "执行乘法失败“2.5*x1”。", true, 2.5d, "x1");
        // A null side beside text gives no numeric kind, so there is no parse cause, and the null
        // prints as the word null in the message.
        assertFails(mul, "执行乘法失败“null*x”。", false, null, "x");
    }
}
