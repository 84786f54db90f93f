// Stand-in for the host platform, written from this project's callers.
package kd.bos.context;

import java.util.UUID;

import kd.bos.lang.Lang;

/**
 * The context of the current request, one per thread. {@link #get()} always answers: a thread
 * without a context gets a default one (account "1", user "1", language zh_CN,
 * a fresh trace id) that the caller can change through the setters or replace with {@link #set}.
 */
public class RequestContext {

    private static final String DEFAULT_ACCOUNT_ID = "1";
    private static final String DEFAULT_USER_ID = "1";

    private static final ThreadLocal<RequestContext> CURRENT = new ThreadLocal<>();

    private String accountId = DEFAULT_ACCOUNT_ID;
    private String userId = DEFAULT_USER_ID;
    private Lang lang = Lang.zh_CN;
    private String traceId = newTraceId();

    public RequestContext() {
    }

    private static String newTraceId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /** The current thread's context, created with the defaults when there is none. */
    public static RequestContext get() {
        RequestContext ctx = CURRENT.get();
        if (ctx == null) {
            ctx = new RequestContext();
            CURRENT.set(ctx);
        }
        return ctx;
    }

    public static RequestContext getOrCreate() {
        return get();
    }

    /** Makes ctx the current thread's context; null removes it (the next get() makes a default one). */
    public static void set(RequestContext ctx) {
        if (ctx == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(ctx);
        }
    }

    /** Makes a copy of ctx the current thread's context and returns the copy. */
    public static RequestContext copyAndSet(RequestContext ctx) {
        RequestContext copy = ctx == null ? new RequestContext() : ctx.copy();
        CURRENT.set(copy);
        return copy;
    }

    public RequestContext copy() {
        RequestContext copy = new RequestContext();
        copy.accountId = accountId;
        copy.userId = userId;
        copy.lang = lang;
        copy.traceId = traceId;
        return copy;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The user id as a number (0 when it is not numeric). */
    public long getCurrUserId() {
        try {
            return userId == null ? 0L : Long.parseLong(userId.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public Lang getLang() {
        return lang;
    }

    public void setLang(Lang lang) {
        this.lang = lang;
    }

    public String getTraceId() {
        return traceId;
    }
}
