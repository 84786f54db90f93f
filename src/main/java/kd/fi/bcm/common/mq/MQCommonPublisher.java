/*
 * Builds typed MQMessage objects for the consolidation module and sends them to queues in the "fi"
 * region. Each publish method sets a MQMessageTypeEnum type on a new message and fills a
 * String-keyed body map. It then passes the message to publishMessage, which opens a simple
 * publisher on the chosen queue, sends inside the current database transaction or right away, and
 * closes the publisher. The chosen queue is bcm_queue by default, or a dedicated queue for data
 * collection, calculation, DI and trace logs. Send errors are only logged and never thrown. Data
 * collection works differently: it first saves its real payload to bcm_savemessagebody under a
 * generated id and sends only that id.
 */
package kd.fi.bcm.common.mq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mq.MQFactory;
import kd.bos.mq.MessagePublisher;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.bcm.common.auditlog.AuditLogESIndexStrategy;
import kd.fi.bcm.common.auditlog.LocalDateFormat;
import kd.fi.bcm.common.json.JacksonUtils;
import kd.fi.bcm.common.oplog.OpLogs;
import kd.fi.bcm.common.trace.TraceLogMsg;
import kd.fi.bcm.common.util.GlobalIdUtil;
import kd.fi.bcm.common.util.ObjectSerialUtil;
import kd.fi.bcm.fel.common.StringUtils;

/**
 * MQ消息发送器
 *
 */
public class MQCommonPublisher {
    private final static Log LOG = LogFactory.getLog(MQCommonPublisher.class);

    /**
     * Region passed to every publisher created in publishMessage.
     */
    public static final String MQ_REGION = "fi";

    public final static String MQ_QUEUE_NAME = "bcm_queue";

    public final static String MQ_QUEUE_DC = "bcm_datacollect";

    /**
     * 穿透消息专用队列
     */
    public final static String MQ_QUEUE_CALC = "bcm_calc_queue";

    /**
     * DI集成专用队列
     */
    public final static String MQ_QUEUE_DI ="di";

    /**
     * Queue that publishTraceLog sends to.
     */
    public final static String MQ_QUEUE_TRACELOG = "bcm_tracelog";

    public final static String MQ_QUEUE_ADJUSTDIMOPERTRACELOG = "bcm_adjustdimopertracelog";
    
    public final static String MQ_QUEUE_INVTRACELOG = "bcm_invtracelog";

    /**
     * 按MQ类型和名称 分别创建对应的发布者发送消息
     * @param msg MQ消息
     * @param isTranscation 是否事务性
     * @param quename 队列名称
     */
    public static void  publishMessage(MQMessage msg,boolean isTranscation,String quename){

        // Declared outside the try so the finally block can close the publisher even when sending
        // throws.
        MessagePublisher pub = null;
        try {
            pub = MQFactory.get().createSimplePublisher(MQ_REGION, quename);
            // When isTranscation is true, the message goes through publishInDbTranscation, which
            // ties the send to the current database transaction. Otherwise publish sends it at
            // once.
            if (isTranscation) {
                pub.publishInDbTranscation(null, msg.genSendMQFormatMessage());
            } else {
                pub.publish(msg.genSendMQFormatMessage());
            }
        } catch (Exception e) {
            // The exception is logged with the formatted message and then swallowed, so the caller
            // never learns that the send failed. genSendMQFormatMessage is called once more here
            // to build the log text.
            LOG.error(String.format("bcm-mq-consumer fail: %s", msg.genSendMQFormatMessage()), e);
        } finally {
            // pub is still null if createSimplePublisher itself threw, so there is nothing to
            // close.
            if ( pub != null ) {
                pub.close();
            }
        }
    }


    /**
     * Shortcut that sends to the shared bcm_queue.
     */
    public static void  publishMessage(MQMessage msg,boolean isTranscation){
        //调用公共队列类型
        publishMessage(msg,isTranscation,MQ_QUEUE_NAME);
    }
    /**
     * 发布审计日志消息
     * @param indexName es的索引名称
     * @param dataMap 具体的数据Map
     */
    public static void publishAuditSummaryLog(String indexName, Map<String, Object> dataMap) {
        LOG.debug("start send audit_log message, index: " + indexName);
        // An empty index name throws IllegalArgumentException before any message is built, unlike
        // send failures, which are only logged.
        if (StringUtils.isEmpty(indexName)) {
            throw new IllegalArgumentException("param 'indexName' is empty");
        }
        MQMessage msg = new MQMessage(MQMessageTypeEnum.Type_Audit_Summary_Log);
        // The body has two entries: the Elasticsearch index name under "_esindex", and the data
        // map as JSON written with LocalDateFormat for date values.
        Map<String, Object> messageBody = new HashMap<>(4);
        messageBody.put(MQConstant.auditLogIndexName, indexName);
        messageBody.put("content", JacksonUtils.toJson(dataMap, new LocalDateFormat()));
        msg.setSendMessage(messageBody);
        publishMessage(msg, false);
        LOG.debug("audit_log send message success, index: " + indexName);
    }

    /***
     * 操作日志消息发布
     * @param opEventLog
     */
    public static void publishOpEventLog(OpLogs.OpEventLog opEventLog) {
        //不通过模型编码，找不到对应的索引
        if (StringUtils.isEmpty(opEventLog.getModelNumber())) {
            // No index name can be built without a model number, so the log is dropped after a
            // warning.
            LOG.warn("op_log not found model number", JacksonUtils.toJson(opEventLog));
            return;
        }
        //模型编码生成索引后缀
        String indexName = AuditLogESIndexStrategy.buildOpLogIndexName(opEventLog.getModelNumber());
        // The index name comes from the model number through AuditLogESIndexStrategy. The body has
        // the same two-entry shape as publishAuditSummaryLog.
        MQMessage msg = new MQMessage(MQMessageTypeEnum.Type_Op_event_Log);
        Map<String, Object> messageBody = new HashMap<>(4);
        messageBody.put(MQConstant.auditLogIndexName, indexName);
        messageBody.put("content", JacksonUtils.toJson(opEventLog, new LocalDateFormat()));
        msg.setSendMessage(messageBody);
        publishMessage(msg, false);
    }

    /**
     * 数据收集MQ消息，使用独立按队列
     * @param orgId 组织Id集合
     * @param ctx 数据收集上下文 {srcModel:xx,tarModel:xx,year:xx,period:xx,scene:xx,currency:xx}
     */
    public static void publishDataCollect(List<Long> orgId, String ctx){
        MQMessage msg = new MQMessage(MQMessageTypeEnum.Type_DataCollect);
        // 发消息只带消息 ID，实现的时候放的是一个单据id
        Map<String, Object> messageBody = new HashMap<>(1);
        // The same generated id is the only entry of the queued body and also the primary key of
        // the saved bcm_savemessagebody record. The message stays small while the org list and
        // context are kept in the database.
        Long messageId = GlobalIdUtil.genGlobalLongId();
        messageBody.put(MQConstant.MESSAGE_TEXT_ID, messageId);
        msg.setSendMessage(messageBody);

        Map<String, Object> message = new HashMap<>();
        message.put(MQConstant.datdCollectCtx,ctx);
        message.put(MQConstant.datdCollectOrg,orgId);
        // The record holds the context and org ids as JSON, together with the message type.
        DynamicObject saveMessageInform = BusinessDataServiceHelper.newDynamicObject("bcm_savemessagebody");
        saveMessageInform.set("id",messageId);
        saveMessageInform.set("messageinform", JacksonUtils.toJson(message));
        saveMessageInform.set("type",MQMessageTypeEnum.Type_DataCollect);
        // The record is saved before publishing, so it already exists when the message goes out.
        SaveServiceHelper.save(new DynamicObject[] {saveMessageInform});
        // Sent without a transaction to the bcm_datacollect queue.
        publishMessage(msg,false,MQ_QUEUE_DC);
    }

    /***
     * 调用参照多字段，变更数据源单据或模型。刷新参照穿透表的消息(复用同图表数据收集)
     * @param ctx 调用参照多字段上下文
     */
    public static void  publishDataTraceInfo(String ctx, String deleteIds,Long saveId,Long modelId){

        // The body carries ctx as dataFromList, plus the delete ids, model id and saved id. It
        // goes to bcm_queue without a transaction.
        MQMessage msg = new MQMessage(MQMessageTypeEnum.Type_DataTrace_DataFrom);
        Map<String, Object> map = new HashMap<>();
        map.put("dataFromList", ctx);
        map.put("deleteIds", deleteIds);
        map.put("modelId", modelId);
        map.put("saveId", saveId);
        msg.setSendMessage(map);
        publishMessage(msg,false);

    }
	/***
	 * 调用参照多字段，变更继承维度模型。刷新参照穿透表的消息(复用同图表数据收集)
	 * @param ctx 调用参照多字段上下文
	 */
    public static void  publishDataTraceInfoEx(String ctx, String deleteIds,Long extendsmodelId,Long modelId){

        // Same body shape as publishDataTraceInfo, but with extendsmodelId in place of saveId and
        // its own message type.
        MQMessage msg = new MQMessage(MQMessageTypeEnum.Type_DataTrace_DataFrom_Ex);
        Map<String, Object> map = new HashMap<>();
        map.put("dataFromList", ctx);
        map.put("deleteIds", deleteIds);
        map.put("modelId", modelId);
        map.put("extendsmodelId", extendsmodelId);
        msg.setSendMessage(map);
        publishMessage(msg,false);

    }

    /**
     * 数据集成MQ消息，使用单独MQ队列
     * @param intEntity 集成基础实体
     * @param isEntryIntergate 是否分录级集成
     */
    public static void publishDataIntegration(String intEntity, boolean isEntryIntergate,boolean isUseSpecialService){
        MQMessage msg = new MQMessage(MQMessageTypeEnum.Type_Integration);
        Map<String, Object> map = new HashMap<>();
        map.put("intEntity", intEntity);
        map.put("isEntryIntergate", isEntryIntergate);
        msg.setSendMessage(map);
        //与穿透计算共用专用队列
        if(isUseSpecialService){
            publishMessage(msg,false,MQ_QUEUE_CALC);
        }else{
            publishMessage(msg,false);
        }
    }
    
    /**
     * DI集成MQ消息，使用单独MQ队列
     * @param intEntity 集成基础实体
     */
    public static void publishDIDataIntegration(String intEntity,boolean isUseSpecialService){
        MQMessage msg = new MQMessage(MQMessageTypeEnum.Type_DIIntegration);
        Map<String, Object> map = new HashMap<>();
        map.put("intEntity", intEntity);
        msg.setSendMessage(map);
        // Sent to the "di" queue without a transaction. The body holds only intEntity.
        publishMessage(msg, false, MQ_QUEUE_DI);
    }

    /**
     * DI集成MQ消息，使用单独MQ队列(事务外批量，带过程构建来源)
     */
    public static void publishDIDataIntegrationBat(String mqMap){
        // The body is the single mqMap string. It goes to the "di" queue.
        MQMessage msg = new MQMessage(MQMessageTypeEnum.Type_DIIntegrationBat);
        Map<String, Object> map = new HashMap<>();
        map.put("mqMap", mqMap);
        msg.setSendMessage(map);
        publishMessage(msg, false, MQ_QUEUE_DI);
    }

    /**
     * DI集成MQ消息，使用单独MQ队列(事务外批量，带过程构建来源)
     */
    public static void publishDIDataIntegrationBatEpdm(String mqMap){
        // Same as publishDIDataIntegrationBat except for the message type, which lets the two
        // kinds of message be routed apart.
        MQMessage msg = new MQMessage(MQMessageTypeEnum.Type_DIIntegrationBatEpdm);
        Map<String, Object> map = new HashMap<>();
        map.put("mqMap", mqMap);
        msg.setSendMessage(map);
        publishMessage(msg, false, MQ_QUEUE_DI);
    }

    /**
     * ETL任务收集MQ消息，使用BCM本身的MQ队列
     * @param etlTaskParams
     */
    public static void publishEtlTaskCollect(String etlTaskParams){
        MQMessage msg = new MQMessage(MQMessageTypeEnum.Type_EtlTaskCollect);
        Map<String, Object> map = new HashMap<>();
        map.put("etlTaskParams", etlTaskParams);
        msg.setSendMessage(map);
        // Names bcm_queue explicitly, which has the same effect as the two-argument overload.
        publishMessage(msg, false, MQ_QUEUE_NAME);
    }

    /***
     * 发布穿透日志到MQ队列
     * @param traceLogMsg
     */
    public static void publishTraceLog(TraceLogMsg traceLogMsg){
        MQMessage msg = new MQMessage(MQMessageTypeEnum.Type_TraceLogMsg);
        // The body has one entry: the TraceLogMsg turned into bytes by ObjectSerialUtil, not into
        // JSON, stored under "tracelogmsg".
        msg.setSendMessage(new HashMap<>(1));
        msg.getSendMessage()
                .put(MQConstant.TRACELOGMSG,
                        ObjectSerialUtil.toByteSerialized(traceLogMsg));
        publishMessage(msg, false, MQ_QUEUE_TRACELOG);
    }
}
