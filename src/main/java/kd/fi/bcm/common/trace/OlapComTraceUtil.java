/*
 * Tags OLAP commands with a trace id and gathers operation log details in TraceLogCache, but only
 * while tracing is switched on. isTrace reads a global boolean parameter by reflection and keeps
 * the answer in ThreadCache. getUniqueid lazily builds a ten-digit id and caches it. A trace id is
 * that id followed by a suffix: either the all-zero command code, or a four-digit padded rule id
 * plus a row id. The setTraceId overloads call addTraceId first and then register the unique id
 * with OlapTraceServiceHelper. The sub* helpers split trace ids back apart and assume an
 * eight-character suffix.
 */
package kd.fi.bcm.common.trace;

import java.lang.reflect.Method;
import java.util.HashMap;

import kd.bos.cache.ThreadCache;
import kd.bos.context.RequestContext;
import kd.bos.log.api.AppLogInfo;
import kd.bos.olap.dataSources.CommandInfo;
import kd.epm.epbs.business.log.trace.OlapTraceServiceHelper;
import kd.fi.bcm.common.OlapEnhancementHelper;
import kd.fi.bcm.common.util.GlobalIdUtil;
import kd.fi.bcm.common.util.LongUtil;

public class OlapComTraceUtil {

	public static final String TraceOlapCache = "toc";
	public static final String TraceOpCache = "topc";
	public static final String TraceId = "traceId";
	public static final String ComCommand = "00000000";
	public static final String RuleId = "ruleid";
	public static final String Uniqueid = "uniqueid";
	public final static String BCM_DEBUG_LINE_NUMBER = "bcmDebugLineNumber";

	/**
	 * olap击中后需要cache key，规则计算时cache关联
	 */
	public static void setTraceId(CommandInfo commandInfo, String rowId) {
		// addTraceId runs first so that the ext properties map exists. The block below then
		// overwrites any trace id it wrote with the rule-specific form.
		addTraceId(commandInfo, true);
		if (commandInfo.getExtProperties() != null) {
			Object ruleId = TraceLogCache.get(OlapComTraceUtil.RuleId);
			// Example: uniqueid "1234567890", rule id 7 and rowId "0012" give "1234567890" +
			// "0007" + "0012".
			Long newUn = LongUtil.toLong(ruleId);
			commandInfo.getExtProperties().put(OlapComTraceUtil.TraceId,
					OlapComTraceUtil.getUniqueid() + String.format("%04d", newUn) + rowId);
		}
		// This line runs without checking isTrace, so the unique id is registered even when
		// tracing is off.
		OlapTraceServiceHelper.setTraceLog(Long.parseLong(getUniqueid()), null);
	}

	/**
	 * olap不需要击中后的cache key
	 */
	public static void setTraceId(CommandInfo commandInfo, boolean setOpInfo) {
		addTraceId(commandInfo, setOpInfo);
		OlapTraceServiceHelper.setTraceLog(Long.parseLong(getUniqueid()), null);
	}

	/**
	 * olap击中后需要cache key，规则计算时cache关联
	 */
	public static void addTraceId(CommandInfo commandInfo, boolean setOpInfo) {
		// When tracing is off, the command is left untouched and no op info is recorded.
		if (!isTrace()) {
			return;
		}
		if (commandInfo.getExtProperties() == null) {
			commandInfo.setExtProperties(new HashMap<String, String>());
		}
		// When a rule id is cached, no trace id is written here. The rowId overload of setTraceId
		// supplies the rule form instead.
		if(!TraceLogCache.exists(OlapComTraceUtil.RuleId)){
			commandInfo.getExtProperties().put(OlapComTraceUtil.TraceId, OlapComTraceUtil.getUniqueid() + OlapComTraceUtil.ComCommand);
		}
		if (setOpInfo) {
			OlapEnhancementHelper.setTraceOpInfo();
		}

	}

	public static void setTraceLog(AppLogInfo applogInfo) {
		if (!isTrace()) {
			return;
		}
		// The key is "topc" plus the request trace id, so every operation in one request shares a
		// single TraceLogMsg.
		String key = getOpCacheKey(RequestContext.get());
		TraceLogMsg log = new TraceLogMsg();
		// A later call in the same request appends its operation name to the description, which
		// setOpdesc caps at 200 characters. The name and date from the first call are kept.
		if (TraceLogCache.exists(key)) {
			TraceLogMsg info = (TraceLogMsg) TraceLogCache.get(key);
			info.setOpdesc(info.getOpdesc() + ";" + applogInfo.getOpName());
			log = info;
		} else {
			log.setOpname(applogInfo.getOpName());
			log.setOpdesc(applogInfo.getOpDescription());
			log.setOpdate(applogInfo.getOpTime());
		}
		TraceLogCache.put(key, log);
	}

	/**
	 * 添加日志单中olapcache关联key
	 *
	 */
	private static void cacheOlapTraceLog() {
		// The key is "toc" plus the request trace id. Only the first captured call stack per
		// request is stored; later calls leave it unchanged.
		String key = getOlapCacheKey(RequestContext.get());
		if (!TraceLogCache.exists(key)) {
			TraceLogCache.put(key, getThreadTrace());
		}
	}

	static String getOlapCacheKey(RequestContext ctx) {
		return TraceOlapCache + ctx.getTraceId();
	}

	static String getOpCacheKey(RequestContext ctx) {
		return TraceOpCache + ctx.getTraceId();
	}

	public static String getThreadTrace() {
		StringBuilder traceInfo = new StringBuilder(500);
		StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
		int size = stackElements.length;
		// The loop starts at index 2 to skip the getStackTrace and getThreadTrace frames. It keeps
		// only kd.fi.bcm. frames that are outside this class. The length check runs after each
		// append, so the result can pass 500 characters by one frame.
		for (int i = 2; i < size; i++) {
			String msg = stackElements[i].toString();
			if (msg.contains(OlapComTraceUtil.class.getSimpleName())) {
				continue;
			}
			if (!msg.contains("kd.fi.bcm.")) {
				continue;
			}
			String[] ss = msg.split("\\.");
			// The frame is cut to its last two dot-separated parts. For example,
			// "kd.fi.bcm.x.Foo.bar(Foo.java:12)" becomes "bar(Foo.java:12)".
			msg = ss[ss.length - 2] + "." + ss[ss.length - 1];
			traceInfo.append(i == 0 ? msg : "  " + msg);
			if (i < size - 1) {
				traceInfo.append("\n");
			}
			if (traceInfo.length() > 500) {
				break;
			}
		}
		return traceInfo.toString();
	}

	public static boolean isTrace() {
		// Class and method are looked up by name, so a missing class or any invocation error gives
		// false. ThreadCache means the lookup runs at most once per cache scope.
		return (boolean) ThreadCache.get("OlapComTraceUtil.isTrace", () -> {
			try {
				Class clazz = Class.forName("kd.fi.bcm.business.serviceHelper.ConfigServiceHelper");
				Method initRpt = clazz.getMethod("getGlobalBoolParam", String.class);
				return (Boolean)initRpt.invoke(null, "P004");
			} catch (Exception e) {
				return false;
			}
		});

	}

	public static String getUniqueid() {
		// Keeps the last ten digits of a generated global long id. Because it is cached in
		// TraceLogCache, every trace id in the same cache scope shares it.
		return (String) TraceLogCache.get(OlapComTraceUtil.Uniqueid, () -> {
			String uniqueid = String.valueOf(GlobalIdUtil.genGlobalLongId());
			return uniqueid.substring(uniqueid.length() - 10);
		});
	}

	//sub log id from olaptraceid
	public static long subUniqueidFromOlap(String olaptraceid){
		// Drops the trailing eight characters and parses the rest. For example,
		// "123456789000000000" gives 1234567890.
		return Long.parseLong(olaptraceid.substring(0,olaptraceid.length()-8));
	}

	public static String subRuleId(String id){
		// Joins the first two and the last six characters. For example, "ab12345678" gives
		// "ab345678". Input shorter than six characters throws StringIndexOutOfBoundsException.
		return id.substring(0, 2) +  id.substring(id.length() - 6);
	}

	//sub rule id from olaptraceid
	public static String subRuleIdFromOlap(String olaptraceid){
		// Returns the last eight characters, the part that subUniqueidFromOlap drops.
		return olaptraceid.substring(olaptraceid.length()-8);
	}
}
