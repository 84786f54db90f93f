/*
 * Resolves a class by name and invokes the first public static, non-varargs method whose name
 * matches and whose parameters accept the runtime argument types.
 */
package kd.fi.bcm.common.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.apache.commons.lang3.ClassUtils;

/**
 * Calls a static method of a class that is looked up by name, so a caller can use a class of a
 * higher layer without depending on it.
 */
public class InvokeUtils {

    /**
     * Calls the public static method of that name whose parameters accept the arguments and returns
     * its result. A missing class or method, or an exception thrown by the method, is raised as an
     * unchecked exception.
     */
    public static Object invokeStaticMethod(String className, String method, Object... args) {
        // An explicit null array is treated as no arguments; passing a single null argument needs
        // a cast, as in (Object) null.
        Object[] params = args == null ? new Object[0] : args;
        Class<?>[] argTypes = new Class<?>[params.length];
        for (int i = 0; i < params.length; i++) {
            // A null argument has no class and is entered as null; ClassUtils.isAssignable counts
            // null as matching any non-primitive parameter.
            argTypes[i] = params[i] == null ? null : params[i].getClass();
        }
        try {
            Class<?> clazz = Class.forName(className);
            for (Method m : clazz.getMethods()) {
                if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers())
                        && !m.isVarArgs() && ClassUtils.isAssignable(argTypes, m.getParameterTypes(), true)) {
                    return m.invoke(null, params);
                }
            }
            // Thrown inside the try, so the ReflectiveOperationException handler below wraps it
            // the same way as a missing class.
            throw new NoSuchMethodException(className + "." + method);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // A runtime exception from the target is rethrown as is; a checked exception or an
            // Error is wrapped in IllegalStateException.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
