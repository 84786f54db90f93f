// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.common.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The business metrics service. Callers reach it by name through reflection. Every metric and
 * record it is given is kept, in order, and can be read back.
 */
public final class BizMetricsServiceHelper {

    private static final List<Map<String, Object>> METRICS = Collections.synchronizedList(new ArrayList<>());
    private static final List<Map<String, Object>> RECORDS = Collections.synchronizedList(new ArrayList<>());

    private BizMetricsServiceHelper() {
    }

    public static void metrics(String name, Date time, Map<String, String> labels, double value) {
        Map<String, Object> m = new LinkedHashMap<>(8);
        m.put("name", name);
        m.put("time", time);
        m.put("labels", labels);
        m.put("value", value);
        METRICS.add(m);
    }

    public static void record(String app, String form, String name, Date time, Map<String, String> labels,
            long dataCount, long cost) {
        Map<String, Object> m = new LinkedHashMap<>(8);
        m.put("app", app);
        m.put("form", form);
        m.put("name", name);
        m.put("time", time);
        m.put("labels", labels);
        m.put("dataCount", dataCount);
        m.put("cost", cost);
        RECORDS.add(m);
    }

    /** The metrics given so far (name, time, labels, value), oldest first. */
    public static List<Map<String, Object>> getMetrics() {
        synchronized (METRICS) {
            return new ArrayList<>(METRICS);
        }
    }

    /** The records given so far (app, form, name, time, labels, dataCount, cost), oldest first. */
    public static List<Map<String, Object>> getRecords() {
        synchronized (RECORDS) {
            return new ArrayList<>(RECORDS);
        }
    }
}
