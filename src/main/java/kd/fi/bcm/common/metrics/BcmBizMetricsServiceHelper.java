/*
 * Calls two metrics methods on a helper class that is looked up by name through reflection, so the
 * class need not be present at runtime. Each Method is resolved lazily with double-checked locking
 * on the class monitor and cached in a volatile field. When the lookup fails the field stays null,
 * and the next call tries the lookup again. Both public methods build the metric name as "epm-"
 * plus the enum number and swallow every failure, so callers never see exceptions from metrics.
 */
package kd.fi.bcm.common.metrics;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

public class BcmBizMetricsServiceHelper {
    private static final String PREFIX = "epm-";
    private static final String TARGET_CLASS = "kd.epm.epbs.common.metrics.BizMetricsServiceHelper";
    private static volatile Method metricsMethod;
    private static volatile Method recordMethod;

    private static Method getMetricsMethod() {
        if (metricsMethod == null) {
            synchronized (BcmBizMetricsServiceHelper.class) {
                if (metricsMethod == null) {
                    try {
                        Class<?> clazz = Class.forName(TARGET_CLASS);
                        // The parameter types must match exactly, including the primitive double,
                        // and getMethod finds only public methods.
                        metricsMethod = clazz.getMethod("metrics", String.class, Date.class, Map.class, double.class);
                    } catch (Exception e) {
                        // metrics helper unavailable, skip
                    }
                }
            }
        }
        return metricsMethod;
    }

    private static Method getRecordMethod() {
        if (recordMethod == null) {
            synchronized (BcmBizMetricsServiceHelper.class) {
                if (recordMethod == null) {
                    try {
                        Class<?> clazz = Class.forName(TARGET_CLASS);
                        recordMethod = clazz.getMethod("record", String.class, String.class,
                                String.class, Date.class, Map.class, long.class, long.class);
                    } catch (Exception e) {
                        // metrics helper unavailable, skip
                    }
                }
            }
        }
        return recordMethod;
    }

    public static void bizMetrics(BcmMetricsEnum action, Map<String, String> labels, double value) {
        try {
            Method method = getMetricsMethod();
            if (method != null) {
                // The target is null because the method is static. For TEMPLATE_SAVE the name
                // passed is "epm-bcm_templateSave", stamped with the current time.
                method.invoke(null, PREFIX + action.getNumber(), new Date(), labels, value);
            }
        } catch (Exception e) {
            // metrics are optional, ignore failures
        }
    }

    public static void record(String form, BcmMetricsEnum action, Map<String, String> labels, long dataCount, long cost) {
        try {
            Method method = getRecordMethod();
            if (method != null) {
                // The first argument is always the fixed string "cm". dataCount and cost are boxed
                // to match the two long parameters.
                method.invoke(null, "cm", form, PREFIX + action.getNumber(), new Date(), labels, dataCount, cost);
            }
        } catch (Exception e) {
            // metrics are optional, ignore failures
        }
    }
}
