// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.common.util;

import kd.bos.service.lookup.ServiceLookup;

/** Reflection by class and method name; failures are thrown unchecked. */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /** The class of this name, loaded and initialised. */
    public static Class<?> getClazz(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Class not found: " + className, e);
        }
    }

    /** Calls the public static method of that name whose parameters accept args. */
    public static Object invokeStaticMethod(String className, String methodName, Object[] args) {
        return ServiceLookup.invoke(getClazz(className), null, methodName, args);
    }
}
