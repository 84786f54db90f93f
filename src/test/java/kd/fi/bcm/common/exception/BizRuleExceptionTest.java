/*
 * Checks that business errors thrown from Java helpers called inside a Rhino script reach the Java
 * caller in a usable form. runRule exposes a RuleApi instance to the script as "api", evaluates
 * the script and returns the WrappedException it raises. The test then looks at what that
 * exception wraps. An error code with arguments arrives as a KDBizException carrying the same code
 * and the formatted text, while a plain message arrives as an EvaluatorException whose details are
 * that message.
 */
package kd.fi.bcm.common.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.WrappedException;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;

public class BizRuleExceptionTest {

    /**
     * The two %s slots take check's rule and why in order, so "R001" and "no data" give "rule R001
     * failed: no data".
     */
    private static final ErrorCode RULE_FAILED = new ErrorCode("bcm.rule", "rule %s failed: %s");

    /** Java helper a rule script calls; it reports a business error the way rule helpers do. */
    public static class RuleApi {
        public void check(String rule, String why) {
            throw new BizRuleException(RULE_FAILED, rule, why);
        }

        public void stop(String why) {
            throw new BizRuleException(why);
        }
    }

    private static WrappedException runRule(String script) {
        // Context.enter binds a Rhino context to this thread; the finally's Context.exit pairs
        // with it even when evaluation throws, so no context is left on the thread.
        Context cx = Context.enter();
        try {
            Scriptable scope = cx.initStandardObjects();
            ScriptableObject.putProperty(scope, "api", Context.javaToJS(new RuleApi(), scope));
            cx.evaluateString(scope, script, "rule.js", 1, null);
            // Reached only when the script ends without throwing; the AssertionError from fail is
            // not a WrappedException, so it escapes the catch and fails the test, and the return
            // only satisfies the compiler.
            fail("the rule should fail");
            return null;
        } catch (WrappedException e) {
            return e;
        } finally {
            Context.exit();
        }
    }

    @Test
    public void businessErrorPassesThroughTheScriptEngine() {
        WrappedException e = runRule("var x = 1;\napi.check('R001', 'no data');");
        // The thrown BizRuleException must arrive as it was thrown rather than rewrapped by the
        // engine, so its own type is checked before what it wraps.
        assertTrue(e instanceof BizRuleException);
        Throwable cause = e.getWrappedException();
        assertTrue(cause instanceof KDBizException);
        assertSame(RULE_FAILED, ((KDBizException) cause).getErrorCode());
        assertEquals("rule R001 failed: no data", cause.getMessage());

        // a plain message travels as an evaluator error
        Throwable plain = runRule("api.stop('stopped by rule');").getWrappedException();
        assertTrue(plain instanceof EvaluatorException);
        assertEquals("stopped by rule", ((EvaluatorException) plain).details());
    }
}
