// Stand-in for the host platform, written from this project's callers.
package kd.bos.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Decodes configured secrets. A value written as "base64:" followed by Base64 text is decoded; any
 * other value is plain text and comes back unchanged.
 */
public class Encrypters {

    private static final String PREFIX = "base64:";

    private Encrypters() {
    }

    public static String decode(String value) {
        if (value == null || !value.startsWith(PREFIX)) {
            return value;
        }
        return new String(Base64.getDecoder().decode(value.substring(PREFIX.length())), StandardCharsets.UTF_8);
    }
}
