/*
 * The two methods work only as a pair, since the text is just the Base64 form of Java
 * serialization and the reading side needs the same classes on its classpath.
 */
package kd.fi.bcm.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

/**
 * Java serialization carried as text: the serialized bytes are written as Base64, so the result can
 * be stored in a string cache or sent in a message, and deSerializedBytes reads it back.
 */
public class ObjectSerialUtil {

    public static String toByteSerialized(Object obj) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream at the end of the try flushes its buffered block data, which is why
        // toByteArray is read only after the try.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        } catch (IOException e) {
            // An object graph with a non-serializable part fails here with
            // NotSerializableException, wrapped as IllegalStateException.
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static Object deSerializedBytes(String serialized) {
        // Text that is not valid Base64 throws IllegalArgumentException from the decoder, outside
        // the try and unwrapped.
        byte[] bytes = Base64.getDecoder().decode(serialized);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A class missing on the reading side gives ClassNotFoundException, which is also
            // wrapped.
            throw new IllegalStateException(e);
        }
    }
}
