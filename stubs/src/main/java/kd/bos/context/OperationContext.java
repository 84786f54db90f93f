// Stand-in for the host platform, written from this project's callers.
package kd.bos.context;

/** The form operation running on this thread, if any ({@link #get()} is null outside one). */
public class OperationContext {

    private static final ThreadLocal<OperationContext> CURRENT = new ThreadLocal<>();

    private String formId;
    private String opMethod;

    public static OperationContext get() {
        return CURRENT.get();
    }

    /** Makes ctx the current operation; null ends it. */
    public static void set(OperationContext ctx) {
        if (ctx == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(ctx);
        }
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getOpMethod() {
        return opMethod;
    }

    public void setOpMethod(String opMethod) {
        this.opMethod = opMethod;
    }
}
