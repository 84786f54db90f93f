// Stand-in for the host platform, written from this project's callers.
package kd.bos.logging;

/**
 * A logger. Messages may hold "{}" placeholders filled from the arguments in order; a Throwable
 * as last argument is logged with its stack trace.
 */
public interface Log {

    void debug(String msg);

    void info(String msg);

    void info(String msg, Object... args);

    void warn(String msg);

    void warn(String msg, Object... args);

    void error(String msg);

    void error(String msg, Object... args);

    boolean isDebugEnabled();

    boolean isInfoEnabled();
}
