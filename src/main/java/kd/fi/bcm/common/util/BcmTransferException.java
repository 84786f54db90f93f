/*
 * An unchecked exception carrying only a message; its one constructor passes the message to
 * RuntimeException, which fills in the stack as usual, and no cause can be attached.
 */
package kd.fi.bcm.common.util;

/**
 * Carries a business error's message from where it happened to where it is reported. When its
 * stack is empty, ThrowableHelper shows only the message.
 */
public class BcmTransferException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BcmTransferException(String message) {
        super(message);
    }
}
