// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.common.util;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/** JSON text from and to beans (Jackson, bean properties); reading is {@link kd.bos.util.JSONUtils#cast}. */
public class JSONUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private JSONUtils() {
    }

    public static String toJson(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public static <T> T cast(String json, Class<T> clazz) throws IOException {
        return kd.bos.util.JSONUtils.cast(json, clazz);
    }
}
