// Stand-in for the host platform, written from this project's callers.
package kd.bos.form.control;

/**
 * A control of a form, known by its key.
 */
public class Control {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
