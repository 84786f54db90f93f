// Stand-in for the host platform, written from this project's callers.
package kd.bos.license.api;

/**
 * Outcome of a licence check with the reason shown to the user.
 */
public class LicenseCheckResult {

    private final boolean hasLicense;

    private final String msg;

    public LicenseCheckResult(boolean hasLicense, String msg) {
        this.hasLicense = hasLicense;
        this.msg = msg;
    }

    public boolean getHasLicense() {
        return hasLicense;
    }

    public String getMsg() {
        return msg;
    }
}
