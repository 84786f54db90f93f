/*
 * Attaches trace and audit information to OLAP commands before they run. Each enhance call first
 * records the current form's operation type as trace info. Then, only if the static block found
 * CommandInfo.setExtProperties, it passes the commands and the cube's model id to
 * OlapAuditServiceHelper. The support flag and the reflected setter are shared static state, set
 * once at class load. isCubeEnableAudit asks the audit service directly and turns any error into
 * false.
 */
package kd.fi.bcm.common;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.Lists;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kd.bos.cache.CacheConfigInfo;
import kd.bos.context.OperationContext;
import kd.bos.encrypt.Encrypters;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.olap.dataSources.CommandInfo;
import kd.bos.orm.util.ReflectionUtils;
import kd.epm.epbs.business.log.audit.OlapAuditServiceHelper;
import kd.epm.epbs.business.log.trace.BaseOlapOpTarget;
import kd.epm.epbs.business.log.trace.BaseOlapOpType;
import kd.epm.epbs.business.log.trace.OlapTraceServiceHelper;
import kd.fi.bcm.common.auditlog.ESClient;
import kd.fi.bcm.common.auditlog.LogESHelper;
import kd.fi.bcm.common.cache.MemberReader;
import kd.fi.bcm.spread.common.util.StringUtil;

public class OlapEnhancementHelper {

    private static final Log LOG = LogFactory.getLog(OlapEnhancementHelper.class);
    /**
     * Null only until the static block runs, which sets it to true or false. Callers still test it
     * with Boolean.TRUE.equals, which treats null as false.
     */
    private static Boolean isSupportAudit = null;
    private static Method commandInfoPropSetter = null;

    private static final CacheConfigInfo CUBE_AUDIT_CACHE;
    private static Cache<String, Boolean> CUBE_AUDIT_ENABLE_CACHE;

    public static void enhanceOlapCommandWithAudit(String cube, String operationType, CommandInfo commandInfo) {
        // This overload rejects null with NullPointerException, while the collection overload
        // throws IllegalArgumentException.
        Objects.requireNonNull(commandInfo, "parameter commandInfo can not be null");
        // Trace info is set before the support check, so tracing still happens when audit is
        // unsupported.
        setTraceOpInfo();
        if (Boolean.TRUE.equals(isSupportAudit)) {
            // The single command is wrapped in a one-element list so both overloads make the same
            // service call.
            OlapAuditServiceHelper.enhanceCommandWithAudit(MemberReader.findModelIdByNum(cube), cube, Lists.newArrayList(commandInfo));
        }
    }

    public static void enhanceOlapCommandWithAudit(String cube, String operationType, Collection<CommandInfo> commandInfos) {
        if (commandInfos == null) {
            throw new IllegalArgumentException("parameter commandInfo can not be null");
        }

        setTraceOpInfo();
        if (Boolean.TRUE.equals(isSupportAudit)) {
            OlapAuditServiceHelper.enhanceCommandWithAudit(MemberReader.findModelIdByNum(cube), cube, commandInfos);
        }
    }

    public static void setTraceOpInfo() {
        OperationContext context = OperationContext.get();
        // When no OperationContext is bound, an empty form id is passed on. Trace info is set only
        // if LogESHelper returns a non-empty operation type for it.
        String formId = Objects.nonNull(context) ? context.getFormId() : "";
        String operationType = LogESHelper.getOperateType(formId);
        if (!StringUtil.isEmptyString(operationType)) {
            OlapTraceServiceHelper.setTraceOpInfo(new BaseOlapOpType(operationType), new BaseOlapOpTarget(formId));
        }
    }

    private static Map<String, String> setExtendProp(String eventId, String dataIndexName) {

        Map<String, String> extendProps = new HashMap<>(4);

        extendProps.put("eventId", eventId);
        extendProps.put("auditIndex", dataIndexName);

        Map<String, String> configMap = ESClient.getServerConfig("audit");

        String httpport = configMap.get("httpport");
        String port = (httpport == null) ? configMap.get("port") : httpport;
        extendProps.put("audit.ip", configMap.get("ip"));
        extendProps.put("audit.port", port);
        extendProps.put("audit.username", configMap.get("username"));
        extendProps.put("audit.password", Encrypters.decode(configMap.get("password")));
        extendProps.put("audit.batchSize", configMap.get("batchSize"));
        LOG.info("auditIndex: {}, ip: {},  port: {},  username: {},  batchSize: {}", dataIndexName,
                configMap.get("ip"), port, configMap.get("username"), configMap.get("batchSize"));

        return extendProps;
    }

    private static void setExtendPropOnCommand(CommandInfo command, Map<String, String> extendProps) {
        try {
            commandInfoPropSetter.invoke(command, extendProps);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new KDBizException(new ErrorCode("olap.command.setExtProperties", e.getMessage()), e);
        }
    }


    static {
        try {
            // getDeclaredMethod finds only methods declared on CommandInfo itself. If the method
            // is absent, NoSuchMethodException turns audit support off for the whole class.
            commandInfoPropSetter = CommandInfo.class.getDeclaredMethod("setExtProperties", Map.class);
            // Makes the setter callable even if it is not public.
            ReflectionUtils.makeAccessible(commandInfoPropSetter);
            isSupportAudit = true;
        } catch (NoSuchMethodException e) {
            isSupportAudit = false;
        }

        LOG.info("OLAP_Client supports audit log: " + isSupportAudit);

        //初始化体系审计日志缓存
        CUBE_AUDIT_CACHE = new CacheConfigInfo();
        CUBE_AUDIT_CACHE.setTimeout(2);
        CUBE_AUDIT_CACHE.setMaxMemSize(100000);

        // Entries expire 10 seconds after their last read or write. recordStats turns on the
        // cache's hit and miss counters.
        CUBE_AUDIT_ENABLE_CACHE = CacheBuilder.newBuilder()
                .recordStats()
                .expireAfterAccess(10, TimeUnit.SECONDS)
                .build();
    }

    public static boolean isCubeEnableAudit(String cube) {
        try {
            // Any failure in the model lookup or the audit service is logged and reported as
            // false. The cube then looks audit-disabled instead of the error reaching the caller.
            return OlapAuditServiceHelper.isOpenAudit(MemberReader.findModelIdByNum(cube));
        } catch (Exception e) {
            LOG.error("check cube is audit enable error: " + e.getMessage(), e);
            return false;
        }
    }

    public static void updateCubeEnableAudit(String cube, Boolean isEnableAuditLog) {
        // Stores the flag under the cube number, replacing any earlier entry. It lapses 10 seconds
        // after its last access.
        CUBE_AUDIT_ENABLE_CACHE.put(cube, isEnableAuditLog);
    }
}
