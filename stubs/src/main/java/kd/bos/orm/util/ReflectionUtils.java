// Stand-in for the host platform, written from this project's callers.
package kd.bos.orm.util;

import java.lang.reflect.AccessibleObject;

public class ReflectionUtils {

    public static void makeAccessible(AccessibleObject member) {
        if (!member.isAccessible()) {
            member.setAccessible(true);
        }
    }
}
