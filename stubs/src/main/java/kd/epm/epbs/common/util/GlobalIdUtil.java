// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.common.util;

import kd.bos.servicehelper.DBServiceHelper;

/** New ids. */
public final class GlobalIdUtil {

    private GlobalIdUtil() {
    }

    public static String genStringId() {
        return DBServiceHelper.genStringId();
    }
}
