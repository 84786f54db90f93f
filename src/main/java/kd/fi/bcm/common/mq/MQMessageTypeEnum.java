/*
 * Message types set on each MQMessage so the receiving side can route it. A type carries no body
 * schema.
 */
package kd.fi.bcm.common.mq;

/**
 * MQ消息类型，主要是为了路由, 不做消息体绑定
 */
public enum MQMessageTypeEnum {
    //模板分配本地缓存清理
    Type_TemplateDispense_Cache_Clear,
    //brs模板缓存清理
    Type_Template_Cache_Clear,
    // 转换非wcc缓存更新
    Type_Local_Cache_Clear,
    // 审计日志消息
    Type_Audit_Summary_Log,
    // 操作日志消息
    Type_Op_event_Log,
    // 数据收集消息
    Type_DataCollect,
    // 穿透信息消息（图表数据收集消息） 变数据源单据时刷新使用
    Type_DataTrace_DataFrom,
    // 穿透信息扩展消息（图表数据收集消息）单据变动时使用 变维度子模型触发变数源单据
    Type_DataTrace_DataFrom_Ex,
    /**
     * Set by publishDataIntegration, which sends to bcm_queue or bcm_calc_queue.
     */
    Type_Integration,
    /**
     * This type and the next two are sent to the "di" queue.
     */
    Type_DIIntegration,
    Type_DIIntegrationBat,
    Type_DIIntegrationBatEpdm,
    // 集中式部署，计算节点刷新本地缓存。
    Type_Local_Cache_Reload,
    /**
     * Marks a body that holds a byte-serialized TraceLogMsg.
     */
    Type_TraceLogMsg,
    Type_AdjustDimOperationLogMsg,
    Type_InvFormulaTraceLog,
    Type_EtlTaskCollect
}
