/*
 * Acts as a Consumer that turns each key-value pair into a ComboItem and appends it to the list
 * given at construction, so the caller's list grows as pairs are fed in.
 */
package kd.fi.bcm.common.util;

import java.util.List;
import java.util.function.Consumer;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.form.field.ComboItem;
import kd.bos.lang.Lang;
import kd.sdk.annotation.SdkDeprecated;

public class DynamicEnum implements Consumer<String[]> {


    private List<ComboItem> comboItems;

    @SdkDeprecated
    public DynamicEnum(List<ComboItem> items){
        comboItems = items;
    }

    @Override
    public void accept(String[] t) {
        // The array needs at least two elements: index 0 becomes the caption, tagged with the
        // current language, and index 1 becomes the item value.
        String key = t[0];
        String value = t[1];
        LocaleString caption = new LocaleString(Lang.get().toString(), key);
        comboItems.add(new ComboItem(caption,value));
    }

}
