// Stand-in for the host platform, written from this project's callers.
package kd.bos.entity.param;

/**
 * Selects a group of customer parameters by its number.
 */
public class CustomParam {

    private String groupNumber;

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }
}
