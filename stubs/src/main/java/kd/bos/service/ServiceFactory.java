// Stand-in for the host platform, written from this project's callers.
package kd.bos.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.coderule.api.CodeRuleServiceImpl;

/**
 * Platform services by registered name. "ICodeRuleService" is the numbering service.
 */
public class ServiceFactory {

    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    static {
        SERVICES.put("ICodeRuleService", new CodeRuleServiceImpl());
    }

    public static Object getService(String name) {
        return SERVICES.get(name);
    }
}
