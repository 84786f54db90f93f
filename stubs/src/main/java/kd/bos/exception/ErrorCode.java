// Stand-in for the host platform, written from this project's callers.
package kd.bos.exception;

/** A code and a message pattern (String.format style) of an error. */
public class ErrorCode {

    private final String code;
    private final String message;

    public ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
