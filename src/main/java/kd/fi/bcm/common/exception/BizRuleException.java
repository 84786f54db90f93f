/*
 * Lets business-rule errors travel as a Rhino WrappedException: a plain message is wrapped in an
 * EvaluatorException, an error code with its arguments and optional cause in a KDBizException, and
 * any other throwable is wrapped as given.
 */
package kd.fi.bcm.common.exception;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;

import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.WrappedException;

public class BizRuleException extends WrappedException {

    private static final long serialVersionUID = -7117222397122709050L;

    public BizRuleException(String message) {
        super(new EvaluatorException(message));
    }

    public BizRuleException(Throwable exception) {
        super(exception);
    }

    public BizRuleException(ErrorCode errorCode, Object... args) {
        super(new KDBizException(errorCode, args));
    }

    public BizRuleException(Throwable cause, ErrorCode errorCode, Object... args) {
        super(new KDBizException(cause, errorCode, args));
    }
}
