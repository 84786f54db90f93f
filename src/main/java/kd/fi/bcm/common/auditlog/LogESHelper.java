/*
 * Reports the operation key running on the current thread, for use in log records.
 */
package kd.fi.bcm.common.auditlog;

import kd.bos.context.OperationContext;

/**
 * 审计/追踪日志辅助
 */
public class LogESHelper {

    private LogESHelper() {
    }

    /**
     * The operation running on the given form in this thread (its operation key, for example
     * "save"); empty when the form id is empty or when no operation runs.
     */
    public static String getOperateType(String formId) {
        OperationContext context = OperationContext.get();
        // The form id is checked together with the context, so an empty form id gives "" even
        // while an operation runs.
        if (formId == null || formId.isEmpty() || context == null) {
            return "";
        }
        String opMethod = context.getOpMethod();
        // Never returns null, so callers can write the value into a log field directly.
        return opMethod == null ? "" : opMethod;
    }
}
