// Stand-in for the host platform, written from this project's callers.
package kd.bos.servicehelper.license;

import kd.bos.license.api.LicenseCheckResult;

/**
 * Licence checks. This stand-in holds no licence at all: every check refuses, whatever user,
 * group or module is asked for, and the result says what was checked.
 */
public class LicenseServiceHelper {

    public static LicenseCheckResult checkUserInGroup(Long userId, Long groupId) {
        return new LicenseCheckResult(false, "no licence: user " + userId + " is not licensed in group " + groupId);
    }

    public static LicenseCheckResult checkLicenseModules(String moduleId) {
        return new LicenseCheckResult(false, "no licence for module " + moduleId);
    }
}
