// Stand-in for the host platform, written from this project's callers.
package kd.bos.lang;

import kd.bos.context.RequestContext;

/** Languages; the name is the locale id used as key of multi-language values (e.g. "zh_CN"). */
public enum Lang {
    zh_CN, en_US, zh_TW, RU;

    /** The language of the current request. */
    public static Lang get() {
        return RequestContext.get().getLang();
    }

    /** The language with this locale id ("zh_CN", "en-US", ... ignoring case); null when unknown. */
    public static Lang from(String locale) {
        if (locale == null) {
            return null;
        }
        String id = locale.trim().replace('-', '_');
        for (Lang lang : values()) {
            if (lang.name().equalsIgnoreCase(id)) {
                return lang;
            }
        }
        if ("ru_RU".equalsIgnoreCase(id)) {
            return RU;
        }
        return null;
    }
}
