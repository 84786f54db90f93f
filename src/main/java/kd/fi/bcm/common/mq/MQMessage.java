/*
 * Builds the MQ payload: the type is fixed at construction, the body is set separately, and
 * genSendMQFormatMessage wraps both into one JSON object through JacksonUtils.
 */
package kd.fi.bcm.common.mq;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.fi.bcm.common.json.JacksonUtils;

/**
 * BCM MQ 消息：消息类型用于路由，消息体为发送的键值
 */
public class MQMessage {

    private final MQMessageTypeEnum messageType;

    private Map<String, Object> sendMessage;

    public MQMessage(MQMessageTypeEnum messageType) {
        this.messageType = messageType;
    }

    /**
     * The live body map, so a caller may put into it after setting it.
     */
    public Map<String, Object> getSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(Map<String, Object> sendMessage) {
        this.sendMessage = sendMessage;
    }

    /**
     * The payload handed to the publisher: JSON text holding the type name under "messageType"
     * and the body under "sendMessage".
     */
    public String genSendMQFormatMessage() {
        // A LinkedHashMap keeps messageType ahead of sendMessage in the JSON text.
        Map<String, Object> message = new LinkedHashMap<>(2);
        message.put("messageType", messageType.name());
        // A body that was never set is null and is written as JSON null.
        message.put("sendMessage", sendMessage);
        return JacksonUtils.toJson(message);
    }
}
