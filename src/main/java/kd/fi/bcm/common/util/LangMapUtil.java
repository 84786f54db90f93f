/*
 * Builds platform LocaleString values from maps keyed by Lang, storing each value under the enum's
 * name and skipping entries whose key or value is null. Both toLocaleString overloads start from a
 * fresh LocaleString, while merge writes into the one it is given. The private constructor leaves
 * only the static methods for use.
 */
package kd.fi.bcm.common.util;

import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.lang.Lang;

public class LangMapUtil {
    private LangMapUtil() {

    }

    public static LocaleString toLocaleString(Map<Lang, String> langMap) {
        LocaleString localeString = new LocaleString();
        if (langMap == null || langMap.isEmpty()) {
            return localeString;
        } else {
            for (Map.Entry<Lang, String> entry : langMap.entrySet()) {
                Lang lang = entry.getKey();
                String value = entry.getValue();

                if (lang != null && value != null) {
                    localeString.put(lang.name(), value);
                }
            }
            return localeString;
        }

    }

    public static LocaleString toLocaleString(Map<Lang, String> langMap, Lang defaultLang) {
        LocaleString localeString = toLocaleString(langMap);
        if (defaultLang != null && langMap != null) {
            String defaultValue = langMap.get(defaultLang);
            if (defaultValue != null && !defaultValue.isEmpty()) {
                // Set only when defaultLang maps to a non-empty string; otherwise the result
                // matches the one-argument overload.
                localeString.setLocaleValue(defaultValue);
            }
        }
        return localeString;
    }

    public static LocaleString merge(LocaleString localeString, Map<Lang, String> langMap) {
        // A null target falls back to a new LocaleString. Otherwise the given instance is changed
        // in place and returned, with map entries overwriting same-named keys.
        if (localeString == null) {
            return toLocaleString(langMap);
        }
        if (langMap == null || langMap.isEmpty()) {
            return localeString;
        } else {
            for (Map.Entry<Lang, String> entry : langMap.entrySet()) {
                Lang lang = entry.getKey();
                String value = entry.getValue();

                if (lang != null && value != null) {
                    localeString.put(lang.name(), value);
                }
            }
            return localeString;
        }
    }


}
