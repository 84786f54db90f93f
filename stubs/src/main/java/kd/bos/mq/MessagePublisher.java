// Stand-in for the host platform, written from this project's callers.
package kd.bos.mq;

/**
 * Publishes messages to one queue of a region.
 */
public interface MessagePublisher {

    void publish(Object message);

    void publishInDbTranscation(String dbRouteKey, Object message);

    void close();
}
