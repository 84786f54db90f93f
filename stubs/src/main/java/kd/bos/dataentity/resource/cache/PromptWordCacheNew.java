// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.resource.cache;

import kd.bos.lang.Lang;

/** Texts per language. The stand-in ships no translations, so every language gets the text as written. */
public final class PromptWordCacheNew {

    private PromptWordCacheNew() {
    }

    public static String getPromptWord(String text, String resId, Lang lang, String project) {
        return text;
    }
}
