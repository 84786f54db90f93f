// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.entity;

import java.util.HashMap;

import kd.bos.context.RequestContext;

/**
 * A text per language, keyed by the language name ("zh_CN", "en_US", ...). The locale value is the
 * text of the request language (RequestContext), else the zh_CN text, else any text.
 */
public class LocaleString extends HashMap<String, String> {
    private static final long serialVersionUID = 1L;
    private static final String DEFAULT_LANG = "zh_CN";

    public LocaleString() {
    }

    /** The text in the request language. */
    public LocaleString(String value) {
        put(currentLang(), value);
    }

    public LocaleString(String lang, String value) {
        put(lang, value);
    }

    public static String currentLang() {
        RequestContext rc = RequestContext.get();
        return rc == null || rc.getLang() == null ? DEFAULT_LANG : rc.getLang().name();
    }

    public String getLocaleValue() {
        String v = get(currentLang());
        if (v != null) {
            return v;
        }
        v = get(DEFAULT_LANG);
        if (v != null) {
            return v;
        }
        for (String s : values()) {
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    public void setLocaleValue(String value) {
        put(currentLang(), value);
    }

    @Override
    public String toString() {
        String v = getLocaleValue();
        return v == null ? "" : v;
    }
}
