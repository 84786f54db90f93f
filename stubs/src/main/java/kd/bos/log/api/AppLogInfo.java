// Stand-in for the host platform, written from this project's callers.
package kd.bos.log.api;

import java.util.Date;

/**
 * An application operation log entry: a plain object holding what it is given.
 */
public class AppLogInfo {

    private String opName;
    private String opDescription;
    private Date opTime;

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getOpDescription() {
        return opDescription;
    }

    public void setOpDescription(String opDescription) {
        this.opDescription = opDescription;
    }

    public Date getOpTime() {
        return opTime;
    }

    public void setOpTime(Date opTime) {
        this.opTime = opTime;
    }
}
