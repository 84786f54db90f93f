// Stand-in for the host platform, written from this project's callers.
package kd.bos.exception;

import java.util.IllegalFormatException;

/**
 * A platform error: an {@link ErrorCode} whose message pattern is formatted with the arguments
 * (String.format; placeholders without an argument are dropped). A Throwable as last argument
 * also becomes the cause.
 */
public class KDException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final ErrorCode errorCode;
    private final transient Object[] args;

    public KDException(ErrorCode errorCode, Object... args) {
        super(format(errorCode, args), lastThrowable(args));
        this.errorCode = errorCode;
        this.args = args;
    }

    public KDException(Throwable cause, ErrorCode errorCode, Object... args) {
        super(format(errorCode, args), cause);
        this.errorCode = errorCode;
        this.args = args;
    }

    /** A plain message, not formatted. */
    protected KDException(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
        this.args = new Object[0];
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public Object[] getArgs() {
        return args;
    }

    static String format(ErrorCode errorCode, Object... args) {
        String pattern = errorCode == null ? null : errorCode.getMessage();
        if (pattern == null || args == null || args.length == 0) {
            return pattern == null ? null : pattern.replace("%s", "").trim();
        }
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return pattern.replace("%s", "").trim();
        }
    }

    private static Throwable lastThrowable(Object... args) {
        return args != null && args.length > 0 && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
    }
}
