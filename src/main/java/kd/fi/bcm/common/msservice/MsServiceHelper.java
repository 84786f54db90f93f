/*
 * Wraps remote service calls for the consolidation module. Most helpers go through
 * invokeBizService, which calls the "bcm_calcnode" app in the "fi" cloud with string arguments and
 * reads the result as a String. invokeConvertService then parses that result from JSON into a
 * List. invokeBizServiceByGivenClassPath looks up the dispatch service for an app and calls it
 * through an explicit factory class path inside a trace span. invalidateAllCurrOutlineCache acts
 * on the global cache directly, while invokeInvalidateOutlineCache sends the same kind of request
 * to the remote CslService.
 */
package kd.fi.bcm.common.msservice;

import java.io.IOException;
import java.util.List;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.service.DispatchService;
import kd.bos.service.lookup.ServiceLookup;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.trace.TraceSpan;
import kd.bos.trace.Tracer;
import kd.bos.util.JSONUtils;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.fi.bcm.common.msservice.param.ConvertParam;
import kd.sdk.annotation.SdkDeprecated;

public class MsServiceHelper {

    @SdkDeprecated
    public static <T> T invokeService(String cloudId, String appId, String serviceName, String methodName, Object... paras) {
        // The cast is unchecked, so a wrong T shows up as ClassCastException where the caller
        // assigns the result, not here.
        return (T) DispatchServiceHelper.invokeBizService(cloudId, appId, serviceName, methodName, paras);
    }

    private static String invokeBizService(String serviceName, String methodName, Object... params) {
        // Cloud and app are fixed. The result is cast to String, so the wrappers that ignore it
        // still need the remote method to return a String or null.
        return (String) DispatchServiceHelper.invokeBizService("fi", "bcm_calcnode", serviceName, methodName, params);
    }

    // 按指定的工厂类路径调用服务，并记录调用链路
    public static <T> T invokeBizServiceByGivenClassPath(String cloudId, String appId, String clazzPath, String serviceName, String methodName, Object... paras) {
        // try-with-resources closes the span even when invoke throws. The span is named
        // appId.serviceName and records the method name.
        try ( TraceSpan span = Tracer.create(appId + "." + serviceName, methodName)) {
            DispatchService service = serviceLookup(appId);
            String factory = clazzPath;
            return (T)service.invoke(factory, serviceName, methodName, paras);
        }
    }

    private static DispatchService serviceLookup(String appId) {
        DispatchService service = null;
        // The given app id is first mapped to the app that actually serves it, and that app is
        // used for the lookup.
        String serviceAppId = ServiceLookup.getServiceAppId(appId);
        service = (DispatchService) ServiceLookup.lookup(DispatchService.class, serviceAppId);
        return service;
    }

    public static List<String> invokeConvertService(ConvertParam param) {
        String result = invokeBizService("ConvertService", "convert", param.toString());
        // Parsed as a raw List. Its declared element type String is not checked against what the
        // JSON holds.
        return castJson2Object(result, List.class);
    }

    public static void invokeMcDataCollectService(String ctx) {
        invokeBizService("McDataCollectMsService", "mcDataCollect", ctx);
    }

    public static String invokeMcCalculateService(String ctx) {
        return invokeBizService("McCalculateMsService","mcCalculate",ctx);
    }

    public static String invokeMcConvertService(String ctx) {
        return invokeBizService("McConvertMsService","mcConvert",ctx);
    }

    public static void invokeCslService(String ctx,String orgNode) {
        // Passes two arguments, the context and the org node.
        invokeBizService("CslService","cslCalculate", ctx,orgNode);
    }

    public static void invokeInvalidateOutlineCache (String processId) {
        invokeBizService("CslService","invalidateAllCurrOutlineCache", processId);
    }

    private static <T> T castJson2Object(String json, Class<T> clazz){
        try {
            // A parse IOException is wrapped in KDBizException with code fi.bcm.msJsonCastErr,
            // naming the JSON, the target class and the cause.
            return (T) JSONUtils.cast(json, clazz);
        } catch (IOException e) {
            throw new KDBizException(new ErrorCode("fi.bcm.msJsonCastErr", "parse Json %s to %s fail,cause:%s"),
                    json,clazz.getName(),e.getMessage());
        }
    }

    public static void invalidateAllCurrOutlineCache(String processId) {
        // Runs locally through GlobalCacheServiceHelper and makes no remote call.
        GlobalCacheServiceHelper.invalidateAllCurrentCache(processId);
    }

    public static String invokeMergeChkService(String ctx) {
        return invokeBizService("MergeChkService","doCheck",ctx);
    }
}
