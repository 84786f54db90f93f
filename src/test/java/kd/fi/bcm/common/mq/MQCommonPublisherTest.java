/*
 * Publishes one message through each MQCommonPublisher entry point and reads them back from
 * in-memory queues in region "fi". Each queued message is JSON holding messageType, the enum name,
 * and sendMessage, the body; take checks the type and returns the body. Data collection stores its
 * payload in bcm_savemessagebody and queues only the saved id. Before each test, MemStore is reset
 * and all five queues are drained. The test ends by requiring every queue to be empty, so every
 * message sent must be read.
 */
package kd.fi.bcm.common.mq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.mq.MQFactory;
import kd.bos.orm.MemStore;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.bcm.common.auditlog.LocalDateFormat;
import kd.fi.bcm.common.oplog.OpLogs;
import kd.fi.bcm.common.trace.TraceLogMsg;
import kd.fi.bcm.common.util.ObjectSerialUtil;

public class MQCommonPublisherTest {

    /**
     * Every queue the publisher writes to in these tests; emptyQueues and the final check both
     * walk this list.
     */
    private static final String[] QUEUES = {"bcm_queue", "bcm_datacollect", "bcm_calc_queue", "di", "bcm_tracelog"};

    @Before
    public void emptyQueues() {
        MemStore.reset();
        for (String q : QUEUES) {
            // receive returns null once a queue is empty, which ends the drain.
            while (MQFactory.get().receive("fi", q) != null) {
                // drain
            }
        }
    }

    /** The next message of the queue: its type name and body, checked against the type. */
    private static JSONObject take(String queue, MQMessageTypeEnum type) {
        JSONObject msg = JSONObject.parseObject((String) MQFactory.get().receive("fi", queue));
        assertEquals(type.name(), msg.getString("messageType"));
        return msg.getJSONObject("sendMessage");
    }

    @Test
    public void everyPublishLeavesItsMessageOnItsQueue() {
        Map<String, Object> audit = new HashMap<>();
        audit.put("user", "u1");
        MQCommonPublisher.publishAuditSummaryLog("bcm_audit_1", audit);
        OpLogs.OpEventLog opLog = new OpLogs.OpEventLog();
        opLog.setModelNumber("M01");
        MQCommonPublisher.publishOpEventLog(opLog);
        // The org ids and context do not travel on the queue; they go into a stored
        // bcm_savemessagebody row.
        MQCommonPublisher.publishDataCollect(Arrays.asList(11L, 12L), "{\"year\":\"FY2024\"}");
        MQCommonPublisher.publishDataTraceInfo("ctx", "1,2", 5L, 9L);
        MQCommonPublisher.publishDataTraceInfoEx("ctx", "3", 6L, 9L);
        // The two integration calls take different queues: true, true lands on bcm_calc_queue, and
        // false, false on bcm_queue with isEntryIntergate false.
        MQCommonPublisher.publishDataIntegration("bcm_int", true, true);
        MQCommonPublisher.publishDataIntegration("bcm_int", false, false);
        MQCommonPublisher.publishDIDataIntegration("bcm_di", false);
        MQCommonPublisher.publishDIDataIntegrationBat("{\"a\":1}");
        MQCommonPublisher.publishDIDataIntegrationBatEpdm("{\"b\":2}");
        MQCommonPublisher.publishEtlTaskCollect("etl");
        TraceLogMsg trace = new TraceLogMsg();
        trace.setOpname("calc");
        MQCommonPublisher.publishTraceLog(trace);
        MQMessage inTx = new MQMessage(MQMessageTypeEnum.Type_EtlTaskCollect);
        inTx.setSendMessage(new HashMap<>(java.util.Collections.singletonMap("etlTaskParams", "tx")));
        // Sending through publishMessage with true puts this message on bcm_queue after the ETL
        // message published before it.
        MQCommonPublisher.publishMessage(inTx, true);

        // bcm_queue returns messages in publish order: audit, op event, the two trace messages,
        // integration, then the two ETL messages.
        JSONObject body = take("bcm_queue", MQMessageTypeEnum.Type_Audit_Summary_Log);
        assertEquals("bcm_audit_1", body.getString(MQConstant.auditLogIndexName));
        // The body's content is the map written as JSON text, so it is parsed again to read a
        // field.
        assertEquals("u1", JSONObject.parseObject(body.getString("content")).getString("user"));
        body = take("bcm_queue", MQMessageTypeEnum.Type_Op_event_Log);
        // The op-event index name is "bcm_oplog_" followed by the model number in lower case, so
        // M01 gives bcm_oplog_m01.
        assertEquals("bcm_oplog_m01", body.getString(MQConstant.auditLogIndexName));
        assertEquals("M01", JSONObject.parseObject(body.getString("content")).getString("modelNumber"));

        // The body carries only the id of the saved row, which is loaded to check the stored
        // context, orgs and type.
        long id = take("bcm_datacollect", MQMessageTypeEnum.Type_DataCollect).getLongValue(MQConstant.MESSAGE_TEXT_ID);
        DynamicObject saved = BusinessDataServiceHelper.loadSingle(id, "bcm_savemessagebody");
        JSONObject inform = JSONObject.parseObject(saved.getString("messageinform"));
        assertEquals("{\"year\":\"FY2024\"}", inform.getString(MQConstant.datdCollectCtx));
        assertEquals(Arrays.asList(11L, 12L), inform.getJSONArray(MQConstant.datdCollectOrg).toJavaList(Long.class));
        assertEquals("Type_DataCollect", saved.getString("type"));

        assertEquals(5L, take("bcm_queue", MQMessageTypeEnum.Type_DataTrace_DataFrom).getLongValue("saveId"));
        assertEquals(6L, take("bcm_queue", MQMessageTypeEnum.Type_DataTrace_DataFrom_Ex).getLongValue("extendsmodelId"));
        assertEquals("bcm_int", take("bcm_calc_queue", MQMessageTypeEnum.Type_Integration).getString("intEntity"));
        assertEquals(false, take("bcm_queue", MQMessageTypeEnum.Type_Integration).getBoolean("isEntryIntergate"));
        assertEquals("bcm_di", take("di", MQMessageTypeEnum.Type_DIIntegration).getString("intEntity"));
        assertEquals("{\"a\":1}", take("di", MQMessageTypeEnum.Type_DIIntegrationBat).getString("mqMap"));
        assertEquals("{\"b\":2}", take("di", MQMessageTypeEnum.Type_DIIntegrationBatEpdm).getString("mqMap"));
        assertEquals("etl", take("bcm_queue", MQMessageTypeEnum.Type_EtlTaskCollect).getString("etlTaskParams"));
        assertEquals("tx", take("bcm_queue", MQMessageTypeEnum.Type_EtlTaskCollect).getString("etlTaskParams"));
        String serialized = take("bcm_tracelog", MQMessageTypeEnum.Type_TraceLogMsg).getString(MQConstant.TRACELOGMSG);
        // The trace message travels as a serialized string, and ObjectSerialUtil turns it back
        // into a TraceLogMsg.
        assertEquals("calc", ((TraceLogMsg) ObjectSerialUtil.deSerializedBytes(serialized)).getOpname());
        for (String q : QUEUES) {
            assertEquals(q, 0, MQFactory.get().size("fi", q));
        }
    }

    @Test
    public void rejectsOrDropsLogsItCannotIndexAndFormatsDates() {
        try {
            // An empty index name is refused with IllegalArgumentException before anything is
            // queued.
            MQCommonPublisher.publishAuditSummaryLog("", new HashMap<>());
            fail("an empty index name must be refused");
        } catch (IllegalArgumentException expected) {
            // nothing sent
        }
        // An op-event log with no model number is dropped silently, so bcm_queue stays empty.
        MQCommonPublisher.publishOpEventLog(new OpLogs.OpEventLog());
        assertNull(MQFactory.get().receive("fi", "bcm_queue"));

        Date at = new Date(1700000000000L);
        MQCommonPublisher.publishAuditSummaryLog("bcm_audit_1", java.util.Collections.singletonMap("at", at));
        String content = take("bcm_queue", MQMessageTypeEnum.Type_Audit_Summary_Log).getString("content");
        // Dates in content are written through LocalDateFormat, not as milliseconds; the expected
        // text uses the same formatter, so it holds in any time zone.
        assertEquals("{\"at\":\"" + new LocalDateFormat().format(at) + "\"}", content);
    }
}
