// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo.util.io;

/** Closing without failing. */
public final class IOUtils {

    private IOUtils() {
    }

    /** Closes the resource if not null; a failure while closing is ignored. */
    public static void closeQuietly(AutoCloseable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Exception ignored) {
            // closing quietly
        }
    }
}
