/*
 * Registers one CalcNode as several dispatch services of app bcm_calcnode in cloud "fi", then
 * checks that MsServiceHelper reaches the matching method, passes the arguments and returns or
 * parses the answer. Void methods leave entries in calls, which are compared at the end. Calls by
 * class path go through ServiceLookup and leave a finished trace span. The @After removes every
 * registration, so each test starts unregistered.
 */
package kd.fi.bcm.common.msservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import kd.bos.exception.KDBizException;
import kd.bos.service.lookup.ServiceLookup;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.trace.TraceSpan;
import kd.bos.trace.Tracer;
import kd.fi.bcm.common.cache.factory.CacheGenFactory;
import kd.fi.bcm.common.msservice.param.ConvertParam;

public class MsServiceHelperTest {

    /** A calculation node's services: answers from what it is given and records the calls. */
    public static class CalcNode {
        /**
         * Only methods with no useful answer, plus convert, record themselves, so the list shows
         * the order of those calls alone.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Set by each test before calling; convert returns it unchanged for MsServiceHelper to
         * parse.
         */
        String convertAnswer;

        public String convert(String param) {
            calls.add("convert " + param);
            return convertAnswer;
        }

        public String mcCalculate(String ctx) {
            return "calculated " + ctx;
        }

        public void cslCalculate(String ctx, String orgNode) {
            calls.add("csl " + ctx + " " + orgNode);
        }

        public String mcConvert(String ctx) {
            return "converted " + ctx;
        }

        public String doCheck(String ctx) {
            return "checked " + ctx;
        }

        public void mcDataCollect(String ctx) {
            calls.add("collect " + ctx);
        }

        public void invalidateAllCurrOutlineCache(String processId) {
            calls.add("invalidate " + processId);
        }
    }

    private static final String[] SERVICES = {"ConvertService", "McCalculateMsService", "CslService", "McConvertMsService",
        "MergeChkService", "McDataCollectMsService"};
    private final CalcNode node = new CalcNode();

    @After
    public void unregister() {
        for (String s : SERVICES) {
            DispatchServiceHelper.unregisterBizService("fi", "bcm_calcnode", s);
        }
        ServiceLookup.unregister("bcm_calcnode", "kd.fi.bcm.CalcFactory", "CslService");
    }

    @Test
    public void callsReachTheRegisteredServiceAndParseItsAnswer() {
        for (String s : SERVICES) {
            DispatchServiceHelper.registerBizService("fi", "bcm_calcnode", s, node);
        }
        node.convertAnswer = "[\"r1\",\"r2\"]";

        // The empty ConvertParam reaches the node as "{}", and the answer ["r1","r2"] is parsed
        // into a list.
        assertEquals(Arrays.asList("r1", "r2"), MsServiceHelper.invokeConvertService(new ConvertParam()));
        assertEquals("calculated c1", MsServiceHelper.invokeMcCalculateService("c1"));
        MsServiceHelper.invokeCslService("c2", "org1");
        assertEquals("converted m1", MsServiceHelper.invokeMcConvertService("m1"));
        assertEquals("checked k1", MsServiceHelper.invokeMergeChkService("k1"));
        assertEquals("calculated c4", MsServiceHelper.invokeService("fi", "bcm_calcnode", "McCalculateMsService", "mcCalculate", "c4"));
        MsServiceHelper.invokeMcDataCollectService("d1");
        MsServiceHelper.invokeInvalidateOutlineCache("p1");
        // Exactly the four recording calls appear, in the order they were made.
        assertEquals(Arrays.asList("convert {}", "csl c2 org1", "collect d1", "invalidate p1"), node.calls);
        // the local outline cache of a process is dropped here, without the remote service
        CacheGenFactory.getTemporaryCache().put("p1|outline", "o");
        // Only the temporary-cache key "p1|outline" is dropped; node.calls gains nothing, which is
        // why the next recorded call lands at index 4.
        MsServiceHelper.invalidateAllCurrOutlineCache("p1");
        assertNull(CacheGenFactory.getTemporaryCache().getIfPresent("p1|outline"));

        // Mapping app id "bcm" to bcm_calcnode lets the class-path call given "bcm" find the
        // service registered under bcm_calcnode.
        ServiceLookup.mapServiceAppId("bcm", "bcm_calcnode");
        ServiceLookup.register("bcm_calcnode", "kd.fi.bcm.CalcFactory", "CslService", node);
        MsServiceHelper.invokeBizServiceByGivenClassPath("fi", "bcm", "kd.fi.bcm.CalcFactory", "CslService",
                "cslCalculate", "c3", "org2");
        assertEquals("csl c3 org2", node.calls.get(4));
        List<TraceSpan> spans = Tracer.finishedSpans();
        // The last finished span is typed "bcm." plus the service name and named after the called
        // method.
        assertEquals("bcm.CslService", spans.get(spans.size() - 1).getType());
        assertEquals("cslCalculate", spans.get(spans.size() - 1).getName());
    }

    @Test
    public void badAnswersAndFailedLookupsReachTheCaller() {
        DispatchServiceHelper.registerBizService("fi", "bcm_calcnode", "ConvertService", node);
        // Text that is not JSON is refused with msJsonCastErr, and the message names the text and
        // the target type List.
        node.convertAnswer = "not json";
        try {
            MsServiceHelper.invokeConvertService(new ConvertParam());
            fail("an answer that is no JSON list must be refused");
        } catch (KDBizException e) {
            assertEquals("fi.bcm.msJsonCastErr", e.getErrorCode().getCode());
            assertTrue(e.getMessage(), e.getMessage().startsWith("parse Json not json to java.util.List fail"));
        }
        // Valid JSON that is an object rather than an array is refused with the same code.
        node.convertAnswer = "{}";
        try {
            MsServiceHelper.invokeConvertService(new ConvertParam());
            fail("an object is no list");
        } catch (KDBizException e) {
            assertEquals("fi.bcm.msJsonCastErr", e.getErrorCode().getCode());
        }
        // the span is closed even when the service is not found
        try {
            // App "nobody" has no mapping and no registration, so the lookup fails with
            // IllegalStateException.
            MsServiceHelper.invokeBizServiceByGivenClassPath("fi", "nobody", "kd.fi.bcm.CalcFactory", "CslService",
                    "cslCalculate", "c", "o");
            fail("no service is registered for app nobody");
        } catch (IllegalStateException expected) {
            assertNull(Tracer.currentSpan());
        }
    }
}
