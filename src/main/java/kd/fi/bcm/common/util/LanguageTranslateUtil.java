/*
 * Collects translations of one resource text across languages and turns them into LocaleString
 * values. getTranslate asks the prompt-word cache for four fixed languages, then overlays what
 * ResManager returns. getValue feeds that map into getName.
 */
package kd.fi.bcm.common.util;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.resource.cache.PromptWordCacheNew;
import kd.bos.lang.Lang;

/**
 * 多语言工具类
 */
public class LanguageTranslateUtil {
    public static Map<Lang, String> getTranslate(String des, String resId, String projectNum) {
        Map<Lang, String> langMap = Maps.newHashMapWithExpectedSize(4);
        langMap.put(Lang.zh_CN, PromptWordCacheNew.getPromptWord(des, resId, Lang.zh_CN, projectNum));
        langMap.put(Lang.en_US, PromptWordCacheNew.getPromptWord(des, resId, Lang.en_US, projectNum));
        langMap.put(Lang.zh_TW, PromptWordCacheNew.getPromptWord(des, resId, Lang.zh_TW, projectNum));
        langMap.put(Lang.RU, PromptWordCacheNew.getPromptWord(des, resId, Lang.RU, projectNum));
        LocaleString localeString = ResManager.getLocaleString(des, resId, projectNum);
        // Entries from ResManager overwrite cache values for the same Lang after conversion
        // through Lang.from, and may add languages beyond the four.
        localeString.forEach((locId,desc) -> langMap.put(Lang.from(locId),desc));
        return langMap;
    }


    public static Object getName(String name, Map<Lang, String> trans) {
        // Copies only zh_CN, en_US and zh_TW from the map; RU and any other language are dropped,
        // and a missing language is put as null.
        LocaleString ls_name = new LocaleString();
        ls_name.put("zh_CN", trans.get(Lang.zh_CN));
        ls_name.put("en_US", trans.get(Lang.en_US));
        ls_name.put("zh_TW", trans.get(Lang.zh_TW));
        return ls_name;
    }
    public static Object getValue(String des, String resId, String projectNum){
        Map<Lang, String> map = LanguageTranslateUtil.getTranslate(des,resId,projectNum);
        return LanguageTranslateUtil.getName(des,map);
    }

    public static LocaleString mapToLocaleString(Map<String, String> map) {
        // Null or empty input gives an empty LocaleString; otherwise keys are copied unchanged as
        // locale ids.
        if(map == null || map.size() == 0){
            return new LocaleString();
        }
        LocaleString ls = new LocaleString();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, String> entry = iterator.next();
            ls.put(entry.getKey(), entry.getValue());
        }
        return ls;
    }
}
