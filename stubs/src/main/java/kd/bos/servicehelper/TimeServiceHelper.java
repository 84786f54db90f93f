// Stand-in for the host platform, written from this project's callers.
package kd.bos.servicehelper;

import java.util.Date;

/** The server time. */
public final class TimeServiceHelper {

    private TimeServiceHelper() {
    }

    public static Date now() {
        return new Date();
    }
}
