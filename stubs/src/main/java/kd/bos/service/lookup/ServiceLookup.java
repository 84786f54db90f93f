// Stand-in for the host platform, written from this project's callers.
package kd.bos.service.lookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.service.DispatchService;

/**
 * A registry of local service objects. A caller registers a service under an application, a factory
 * class path and a service name; the {@link DispatchService} looked up for that application invokes
 * the named method on it for real. Applications may be deployed under another service application
 * ({@link #mapServiceAppId}); unmapped ones serve themselves.
 */
public class ServiceLookup {

    private static final Map<String, String> SERVICE_APP_IDS = new ConcurrentHashMap<>();
    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLookup() {
    }

    public static void mapServiceAppId(String appId, String serviceAppId) {
        SERVICE_APP_IDS.put(appId, serviceAppId);
    }

    public static void register(String serviceAppId, String factory, String serviceName, Object service) {
        SERVICES.put(serviceAppId + "|" + factory + "|" + serviceName, service);
    }

    public static void unregister(String serviceAppId, String factory, String serviceName) {
        SERVICES.remove(serviceAppId + "|" + factory + "|" + serviceName);
    }

    public static String getServiceAppId(String appId) {
        return SERVICE_APP_IDS.getOrDefault(appId, appId);
    }

    public static Object lookup(Class<?> type, String serviceAppId) {
        if (type != DispatchService.class) {
            throw new IllegalArgumentException("no service of type " + type.getName());
        }
        return (DispatchService) (factory, serviceName, methodName, paras) -> {
            Object service = SERVICES.get(serviceAppId + "|" + factory + "|" + serviceName);
            if (service == null) {
                throw new IllegalStateException("service not found: " + serviceAppId + "/" + factory + "/" + serviceName);
            }
            return invoke(service, methodName, paras);
        };
    }

    /**
     * Calls the public method of the service with that name whose parameters take the arguments.
     * An exception thrown by the method reaches the caller as it was thrown.
     */
    public static Object invoke(Object service, String methodName, Object... paras) {
        return invoke(service.getClass(), service, methodName, paras);
    }

    /** The same on a class; with a null target only its static methods are candidates. */
    public static Object invoke(Class<?> type, Object target, String methodName, Object... paras) {
        Object[] args = paras == null ? new Object[0] : paras;
        for (Method m : type.getMethods()) {
            if (m.getName().equals(methodName) && (target != null || Modifier.isStatic(m.getModifiers()))
                    && accepts(m.getParameterTypes(), args)) {
                try {
                    if (!Modifier.isPublic(m.getDeclaringClass().getModifiers())) {
                        m.setAccessible(true);
                    }
                    return m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("method not found: " + type.getName() + "." + methodName);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? wrapper(types[i]) : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrapper(Class<?> p) {
        if (p == int.class) {
            return Integer.class;
        }
        if (p == long.class) {
            return Long.class;
        }
        if (p == boolean.class) {
            return Boolean.class;
        }
        if (p == double.class) {
            return Double.class;
        }
        if (p == float.class) {
            return Float.class;
        }
        if (p == short.class) {
            return Short.class;
        }
        if (p == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
