// Stand-in for the host platform, written from this project's callers.
package kd.bos.form;

/**
 * What a form is opened with: the app and the open style (present from the start).
 */
public class FormShowParameter {

    private String appId;

    private OpenStyle openStyle = new OpenStyle();

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public OpenStyle getOpenStyle() {
        return openStyle;
    }
}
