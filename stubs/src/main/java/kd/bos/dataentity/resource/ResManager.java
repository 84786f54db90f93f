// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.resource;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.lang.Lang;

/**
 * Multi-language texts. There are no translations here: a text is returned as written, formatted
 * with {@link String#format} when arguments are given. Null or empty ids are fine.
 */
public final class ResManager {

    private ResManager() {
    }

    public static String loadKDString(String text, String resId, String project) {
        return text;
    }

    public static String loadKDString(String text, String resId, String project, Object... args) {
        return format(text, args);
    }

    public static String loadResFormat(String text, String resId, String project, Object... args) {
        return format(text, args);
    }

    /** The text as its zh_CN value (the language it is written in; no translations here). */
    public static LocaleString getLocaleString(String text, String resId, String project) {
        return new LocaleString(Lang.zh_CN.name(), text);
    }

    private static String format(String text, Object... args) {
        if (text == null || args == null || args.length == 0) {
            return text;
        }
        return String.format(text, args);
    }
}
