/*
 * Calls BcmBizMetricsServiceHelper's two entry points and checks the entries they add to
 * BizMetricsServiceHelper's metric and record lists. The sizes are taken first, so each new entry
 * is looked up at the old size whatever earlier tests added.
 */
package kd.fi.bcm.common.metrics;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import kd.epm.epbs.common.metrics.BizMetricsServiceHelper;

public class BcmBizMetricsServiceHelperTest {

    @Test
    public void metricAndRecordReachTheMetricsService() {
        Map<String, String> labels = Collections.singletonMap("model", "M01");
        int metrics = BizMetricsServiceHelper.getMetrics().size();
        int records = BizMetricsServiceHelper.getRecords().size();

        // The metric's labels and value 1.5 pass through unchanged; only the name is derived from
        // the enum.
        BcmBizMetricsServiceHelper.bizMetrics(BcmMetricsEnum.CAL, labels, 1.5);
        BcmBizMetricsServiceHelper.record("bcm_templateentity", BcmMetricsEnum.TEMPLATE_SAVE, labels, 10L, 250L);

        List<Map<String, Object>> m = BizMetricsServiceHelper.getMetrics();
        assertEquals(metrics + 1, m.size());
        Map<String, Object> metric = m.get(metrics);
        assertEquals("epm-bcm_cal", metric.get("name"));
        assertEquals(labels, metric.get("labels"));
        assertEquals(1.5, (Double) metric.get("value"), 0);

        List<Map<String, Object>> r = BizMetricsServiceHelper.getRecords();
        assertEquals(records + 1, r.size());
        Map<String, Object> record = r.get(records);
        // The record's app is always "cm" here, while the form, labels, data count 10 and cost 250
        // pass through as given.
        assertEquals("cm", record.get("app"));
        assertEquals("bcm_templateentity", record.get("form"));
        assertEquals("epm-bcm_templateSave", record.get("name"));
        assertEquals(10L, record.get("dataCount"));
        assertEquals(250L, record.get("cost"));
    }
}
