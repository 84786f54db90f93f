// Stand-in for the host platform, written from this project's callers.
package kd.bos.form.field;

import kd.bos.dataentity.entity.LocaleString;

/**
 * An item of a combo box: the caption shown and the value stored.
 */
public class ComboItem {

    private LocaleString caption;

    private String value;

    public ComboItem(LocaleString caption, String value) {
        this.caption = caption;
        this.value = value;
    }

    public LocaleString getCaption() {
        return caption;
    }

    public String getValue() {
        return value;
    }
}
