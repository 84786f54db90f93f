/*
 * Null-tolerant helpers: equals is true for the same reference or two nulls and false when only
 * one side is null, notEqual negates it, and toString turns null into an empty string.
 */
package kd.fi.bcm.fel.common;

import kd.sdk.annotation.SdkDeprecated;

/**
 *描述：手动实现部分Object类的方法
 *
 */
public class ObjectUtils {


    @SdkDeprecated
    public static boolean equals(Object object1, Object object2) {
        if (object1 == object2) {
            return true;
        }
        if((object1 == null) || (object2 == null)) {
            return false;
        }
        return object1.equals(object2);
    }

    @SdkDeprecated
    public static String toString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    @SdkDeprecated
    public static boolean notEqual(Object object1, Object object2) {
        return !ObjectUtils.equals(object1, object2);
    }
}
