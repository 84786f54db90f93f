// Stand-in for the host platform, written from this project's callers.
package kd.bos.exception;

/** A business error shown to the user; its message is the given text or the formatted error code. */
public class KDBizException extends KDException {

    private static final long serialVersionUID = 1L;

    public KDBizException(String message) {
        super(message, new ErrorCode("bos.bizException", message));
    }

    public KDBizException(ErrorCode errorCode, Object... args) {
        super(errorCode, args);
    }

    public KDBizException(Throwable cause, ErrorCode errorCode, Object... args) {
        super(cause, errorCode, args);
    }
}
