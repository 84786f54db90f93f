// Stand-in for the host platform, written from this project's callers.
package kd.bos.exception;

/** Platform error codes used by the callers. */
public final class BosErrorCode {

    public static final ErrorCode sQL = new ErrorCode("bos.sql", "SQL error: %s");
    public static final ErrorCode fulltextException = new ErrorCode("bos.fulltextException",
            "Full-text service error: %s");

    private BosErrorCode() {
    }
}
