// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.business.log.trace;

/**
 * OLAP trace information of the current thread: records what it is given, readable back on the
 * same thread until {@link #clear()}.
 */
public class OlapTraceServiceHelper {

    private static final ThreadLocal<BaseOlapOpType> OP_TYPE = new ThreadLocal<>();
    private static final ThreadLocal<BaseOlapOpTarget> OP_TARGET = new ThreadLocal<>();
    private static final ThreadLocal<Long> TRACE_LOG_ID = new ThreadLocal<>();

    private OlapTraceServiceHelper() {
    }

    public static void setTraceOpInfo(BaseOlapOpType opType, BaseOlapOpTarget opTarget) {
        OP_TYPE.set(opType);
        OP_TARGET.set(opTarget);
    }

    public static void setTraceLog(long traceLogId, String desc) {
        TRACE_LOG_ID.set(traceLogId);
    }

    public static BaseOlapOpType getTraceOpType() {
        return OP_TYPE.get();
    }

    public static BaseOlapOpTarget getTraceOpTarget() {
        return OP_TARGET.get();
    }

    public static Long getTraceLogId() {
        return TRACE_LOG_ID.get();
    }

    public static void clear() {
        OP_TYPE.remove();
        OP_TARGET.remove();
        TRACE_LOG_ID.remove();
    }
}
