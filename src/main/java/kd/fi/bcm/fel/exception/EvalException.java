/*
 * Unchecked failure of expression evaluation, so evaluating methods can throw it without declaring
 * it; the second constructor keeps the underlying cause.
 */
package kd.fi.bcm.fel.exception;

/**
 * 描述：表达式求值异常
 *
 */
public class EvalException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public EvalException(String msg) {
        super(msg);
    }

    public EvalException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
