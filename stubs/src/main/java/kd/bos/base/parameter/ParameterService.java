// Stand-in for the host platform, written from this project's callers.
package kd.bos.base.parameter;

/**
 * Platform-wide settings. Whether the new portal is supported is read from the system property
 * "portal.newportal.support" ("true" turns it on).
 */
public class ParameterService {

    public static boolean isSupportNewPortal() {
        return Boolean.parseBoolean(System.getProperty("portal.newportal.support"));
    }
}
