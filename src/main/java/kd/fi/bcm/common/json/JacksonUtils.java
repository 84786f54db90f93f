/*
 * Turns objects into JSON text with one shared ObjectMapper; a Jackson failure becomes an
 * IllegalArgumentException whose localized message embeds Jackson's own message and keeps the
 * original as its cause.
 */
package kd.fi.bcm.common.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.bcm.common.auditlog.LocalDateFormat;

/**
 * Jackson 序列化工具
 */
public class JacksonUtils {

    /**
     * Built once and shared, since an ObjectMapper is safe to use from many threads once
     * configured; with FAIL_ON_EMPTY_BEANS off, an object with no serializable properties gives
     * "{}" instead of an error.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    /**
     * Dates are written as epoch milliseconds.
     */
    public static String toJson(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(ResManager.loadKDString("对象转换为JSON失败：%s", "JacksonUtils_0", "fi-bcm-common", e.getMessage()), e);
        }
    }

    /**
     * Dates are written as text in the given format.
     */
    public static String toJson(Object obj, LocalDateFormat dateFormat) {
        try {
            // writer().with gives a new writer for this call only, so the shared mapper keeps
            // writing dates as epoch milliseconds for other callers.
            return MAPPER.writer().with(dateFormat).writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(ResManager.loadKDString("对象转换为JSON失败：%s", "JacksonUtils_0", "fi-bcm-common", e.getMessage()), e);
        }
    }
}
