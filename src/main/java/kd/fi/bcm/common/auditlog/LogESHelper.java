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
     * "save"); empty when the form id is empty, when no operation runs, or when the running
     * operation belongs to another form.
     */
    public static String getOperateType(String formId) {
        OperationContext context = OperationContext.get();
        if (formId == null || formId.isEmpty() || context == null || !formId.equals(context.getFormId())) {
            return "";
        }
        String opMethod = context.getOpMethod();
        return opMethod == null ? "" : opMethod;
    }
}
