// Stand-in for the host platform, written from this project's callers.
package kd.bos.form;

/**
 * How a form opens: the show type and, for a tab page, the key of the tab container.
 */
public class OpenStyle {

    private ShowType showType;

    private String targetKey;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }
}
