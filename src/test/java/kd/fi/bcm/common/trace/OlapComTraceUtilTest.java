/*
 * Tests how OlapComTraceUtil tags OLAP commands with trace ids, folds the app logs of one request
 * into one cached TraceLogMsg, and saves trace log rows. Each test starts in a fresh request with
 * an empty MemStore and P004 set to true for model 0. Each test ends by clearing that setting and
 * the request. A trace id is the request's ten-character unique id followed by eight characters of
 * rule data.
 */
package kd.fi.bcm.common.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.context.RequestEnd;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.log.api.AppLogInfo;
import kd.bos.olap.dataSources.CommandInfo;
import kd.bos.orm.MemStore;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.epm.epbs.business.log.trace.OlapTraceServiceHelper;
import kd.epm.epbs.business.paramsetting.ParamSettingServiceHelper;

public class OlapComTraceUtilTest {

    @Before
    public void traceOn() {
        // Ending any open request first drops the request-level trace state an earlier test left
        // behind, and the MemStore reset makes the row counts below start from zero.
        RequestEnd.end();
        MemStore.reset();
        ParamSettingServiceHelper.set(0L, "P004", true);
    }

    @After
    public void traceOff() {
        // Setting null removes the value, so later tests do not run with tracing on.
        ParamSettingServiceHelper.set(0L, "P004", null);
        RequestEnd.end();
    }

    private static String traceId(CommandInfo command) {
        // The id is kept in the command's ext properties under the OlapComTraceUtil.TraceId key.
        return command.getExtProperties().get(OlapComTraceUtil.TraceId);
    }

    @Test
    public void traceIdsLandOnCommands() {
        CommandInfo plain = new CommandInfo() { };
        OlapComTraceUtil.setTraceId(plain, false);
        // The unique id stays fixed for the request, so later commands reuse it, and it also
        // serves as the OLAP trace log id.
        String uniqueid = OlapComTraceUtil.getUniqueid();
        assertEquals(10, uniqueid.length());
        // With no rule id in TraceLogCache, the rule part is eight zeros.
        assertEquals(uniqueid + "00000000", traceId(plain));
        assertEquals(Long.valueOf(uniqueid), OlapTraceServiceHelper.getTraceLogId());
        assertEquals(Long.parseLong(uniqueid), OlapComTraceUtil.subUniqueidFromOlap(traceId(plain)));
        assertEquals("00000000", OlapComTraceUtil.subRuleIdFromOlap(traceId(plain)));
        // subRuleId keeps the first two and the last six characters: ab12345678 gives ab345678.
        assertEquals("ab345678", OlapComTraceUtil.subRuleId("ab12345678"));

        TraceLogCache.put(OlapComTraceUtil.RuleId, 7L);
        CommandInfo ruled = new CommandInfo() { };
        OlapComTraceUtil.setTraceId(ruled, "01");
        // The cached rule id 7 is padded to four digits and the given 01 follows it, so the eight
        // rule characters are 000701.
        assertEquals(uniqueid + "0007" + "01", traceId(ruled));

        // a new request with tracing off puts nothing on the command
        RequestEnd.end();
        ParamSettingServiceHelper.set(0L, "P004", false);
        CommandInfo off = new CommandInfo() { };
        OlapComTraceUtil.setTraceId(off, true);
        // With tracing off, not even an empty ext property map is created.
        assertNull(off.getExtProperties());
    }

    @Test
    public void operationsOfOneRequestShareOneTraceLog() {
        AppLogInfo first = new AppLogInfo();
        first.setOpName("save");
        first.setOpDescription("saved the report");
        first.setOpTime(new Date(0));
        AppLogInfo second = new AppLogInfo();
        second.setOpName("submit");
        // Both calls fall in one request, so they share one TraceLogMsg. The first keeps its name
        // and time, and the second, which has no description, adds its op name after a semicolon.
        OlapComTraceUtil.setTraceLog(first);
        OlapComTraceUtil.setTraceLog(second);
        TraceLogMsg log = (TraceLogMsg) TraceLogCache.get(OlapComTraceUtil.getOpCacheKey(RequestContext.get()));
        assertEquals("save", log.getOpname());
        assertEquals("saved the report;submit", log.getOpdesc());
        assertEquals(new Date(0), log.getOpdate());
        // the calling bcm frames, without the trace util's own
        String where = TraceLogCache.get("where", OlapComTraceUtil::getThreadTrace);
        // getThreadTrace runs as the supplier of TraceLogCache.get, so that call is the top frame.
        // The trace text itself is the failure message.
        assertTrue(where, where.trim().startsWith("get(TraceLogCache.java:") && !where.contains("OlapComTraceUtil"));

        RequestEnd.end();
        // Ending the request removes the cached log entry.
        assertFalse(TraceLogCache.exists(OlapComTraceUtil.getOpCacheKey(RequestContext.get())));
    }

    @Test
    public void saveAddsOneTraceLogRowPerCall() {
        TraceLogMsg msg = new TraceLogMsg();
        msg.setUsername("u1");
        msg.setOpname("calc");
        msg.setOpdesc(new String(new char[250]).replace('\0', 'd'));
        msg.setOpdate(new Date(0));
        msg.setTraceid("123456789000000000");
        msg.setDetail("detail");
        msg.setPid(3L);
        msg.setUniqueid(1234567890L);
        // Each save inserts a new row, so two calls on one message give two rows.
        msg.save();
        msg.save();

        DynamicObjectCollection rows = QueryServiceHelper.query(TraceLogMsg.BCM_TRACEOPLOG,
                "username,opname,opdesc,opdate,traceid,detail,pid,uniqueid", null);
        assertEquals(2, rows.size());
        assertEquals("u1", rows.get(0).getString("username"));
        // The 250-character description is stored cut to 200 characters.
        assertEquals(200, rows.get(0).getString("opdesc").length());
        assertEquals(new Date(0), rows.get(0).getDate("opdate"));
        assertEquals("123456789000000000", rows.get(1).getString("traceid"));
        assertEquals(3L, rows.get(1).getLong("pid"));
        assertEquals(1234567890L, rows.get(1).getLong("uniqueid"));
    }
}
