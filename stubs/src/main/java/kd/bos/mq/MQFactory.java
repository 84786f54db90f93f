// Stand-in for the host platform, written from this project's callers.
package kd.bos.mq;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Message queue factory over an in-memory broker: one FIFO queue per region and queue name. A
 * published message is kept in serialized form, so a reader gets its own copy, and a message that
 * cannot be serialized is refused as a real broker would refuse it.
 */
public class MQFactory {

    private static final MQFactory INSTANCE = new MQFactory();

    /**
     * Queues live only in this JVM's memory, so other processes never see a published message and
     * the waiting messages are lost at exit, unlike a real broker.
     */
    private final Map<String, Deque<byte[]>> queues = new HashMap<>();

    protected MQFactory() {
    }

    public static MQFactory get() {
        return INSTANCE;
    }

    public MessagePublisher createSimplePublisher(String region, String queue) {
        if (region == null || region.isEmpty() || queue == null || queue.isEmpty()) {
            throw new IllegalArgumentException("region and queue are required");
        }
        return new SimplePublisher(region, queue);
    }

    /** Takes the oldest message of the queue (a copy), or null when the queue is empty. */
    public Object receive(String region, String queue) {
        byte[] bytes;
        synchronized (queues) {
            Deque<byte[]> q = queues.get(key(region, queue));
            bytes = q == null ? null : q.pollFirst();
        }
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read message of queue " + key(region, queue), e);
        }
    }

    /** The number of messages waiting in the queue. */
    public int size(String region, String queue) {
        synchronized (queues) {
            Deque<byte[]> q = queues.get(key(region, queue));
            return q == null ? 0 : q.size();
        }
    }

    void put(String region, String queue, Object message) {
        if (message == null) {
            throw new IllegalArgumentException("message is null");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(message);
        } catch (IOException e) {
            throw new IllegalArgumentException("message cannot be serialized: " + e, e);
        }
        synchronized (queues) {
            queues.computeIfAbsent(key(region, queue), k -> new ArrayDeque<>()).addLast(bytes.toByteArray());
        }
    }

    private static String key(String region, String queue) {
        return region + "/" + queue;
    }

    private final class SimplePublisher implements MessagePublisher {
        private final String region;
        private final String queue;
        private boolean closed;

        SimplePublisher(String region, String queue) {
            this.region = region;
            this.queue = queue;
        }

        @Override
        public void publish(Object message) {
            if (closed) {
                throw new IllegalStateException("publisher of " + key(region, queue) + " is closed");
            }
            put(region, queue, message);
        }

        /** The stand-in has no transaction to wait for, so the message is published at once. */
        @Override
        public void publishInDbTranscation(String dbRouteKey, Object message) {
            publish(message);
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
