// Stand-in for the host platform, written from this project's callers.
package kd.bos.servicehelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.service.lookup.ServiceLookup;

/**
 * Calls business services of a cloud and application. The services are local objects that a caller
 * registers; invokeBizService calls the named method on the registered object for real.
 */
public class DispatchServiceHelper {

    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    private DispatchServiceHelper() {
    }

    public static void registerBizService(String cloudId, String appId, String serviceName, Object service) {
        SERVICES.put(cloudId + "|" + appId + "|" + serviceName, service);
    }

    public static void unregisterBizService(String cloudId, String appId, String serviceName) {
        SERVICES.remove(cloudId + "|" + appId + "|" + serviceName);
    }

    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... paras) {
        Object service = SERVICES.get(cloudId + "|" + appId + "|" + serviceName);
        if (service == null) {
            throw new IllegalStateException("service not found: " + cloudId + "/" + appId + "/" + serviceName);
        }
        return ServiceLookup.invoke(service, methodName, paras);
    }
}
