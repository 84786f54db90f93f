/*
 * Shared string keys for MQ message bodies. They cover cache-clearing keys and modes, the model
 * and dimension keys, the Elasticsearch index key, the data-collection context and org keys, the
 * trace-log key, and the id key used when a payload is saved apart from the message.
 */
package kd.fi.bcm.common.mq;

/**
 * BCM MQ 消息使用的常量
 *
 */
public class MQConstant {
    public final static String Local_cache_keys = "Local_cache_keys";
    public final static String clear_type = "clear_type";
    public final static String clear_all_like = "clear_all_like";
    public final static String clear_equals = "clear_equals";
    // 清空所有类型的本地缓存
    public final static String clear_all_cache = "clear_all_cache";
    //指定清除缓存id
    public final static String cache_type = "cache_type";
    //清除全部本地缓存
    public final static String cache_type_all = "all_cache";
    //模型编码
    public final static String modelNumber = "model";
    //维度编码
    public final static String dimNumber = "dim";
    /**
     * 定义审计日志消息要用到的es索引信息
     */
    public final static String auditLogIndexName = "_esindex";

    /**
     * This key and the next one name entries in the JSON that publishDataCollect saves to
     * bcm_savemessagebody, not entries in the queued body.
     */
    public final static String datdCollectCtx = "dataCollectCtx";

    public final static String datdCollectOrg = "dataCollectOrg";

    public final static String TRACELOGMSG = "tracelogmsg";

    /**
     * The body key under which publishDataCollect sends the generated id of the saved record.
     */
    public final static String MESSAGE_TEXT_ID = "message_text_id";
}
