/*
 * Text forms of objects: reflectionToString lists one object's fields through commons-lang, while
 * deepToString walks maps, collections and arrays itself through appendDeep.
 */
package kd.fi.bcm.common.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 对象的文本表示
 */
public class ToStringHelper {

    private ToStringHelper() {
    }

    /**
     * The object's own fields by reflection, as ClassName[field=value,...]. An object met again
     * while it is being printed (a parent reached from its child) is shown by identity only.
     */
    public static String reflectionToString(Object obj) {
        if (obj == null) {
            // null gives "null" before reflection, which needs an object to inspect.
            return "null";
        }
        // SHORT_PREFIX_STYLE prints the simple class name, so a Point prints as Point[x=1,y=2].
        return ReflectionToStringBuilder.toString(obj, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * Maps, collections and arrays with their contents printed in turn; other values by their own
     * toString.
     */
    public static String deepToString(Object obj) {
        StringBuilder sb = new StringBuilder();
        appendDeep(sb, obj);
        return sb.toString();
    }

    /**
     * Recurses into each element, so a map from a to a list of 1 and 2 prints as {a=[1, 2]}, with
     * strings unquoted.
     */
    private static void appendDeep(StringBuilder sb, Object obj) {
        // Entries come in the map's own iteration order, each written as key=value.
        if (obj instanceof Map) {
            sb.append('{');
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) obj).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> e = it.next();
                appendDeep(sb, e.getKey());
                sb.append('=');
                appendDeep(sb, e.getValue());
                // The separator is written only when another entry follows, so there is no
                // trailing comma.
                if (it.hasNext()) {
                    sb.append(", ");
                }
            }
            sb.append('}');
        } else if (obj instanceof Collection) {
            sb.append('[');
            Iterator<?> it = ((Collection<?>) obj).iterator();
            while (it.hasNext()) {
                appendDeep(sb, it.next());
                if (it.hasNext()) {
                    sb.append(", ");
                }
            }
            sb.append(']');
        } else if (obj != null && obj.getClass().isArray()) {
            sb.append('[');
            int len = Array.getLength(obj);
            for (int i = 0; i < len; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                appendDeep(sb, Array.get(obj, i));
            }
            sb.append(']');
        } else {
            // Anything else, including null, goes through StringBuilder.append(Object), which
            // writes its toString or "null".
            sb.append(obj);
        }
    }
}
