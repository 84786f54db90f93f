// Stand-in for the host platform, written from this project's callers.
package kd.bos.entity.cache;

/** A shared application cache region. Values are stored serialized (see {@link AppCache}). */
public interface IAppCache {

    void put(String key, Object value);

    /** The value read back as type (a String reads the stored form), or null. */
    <T> T get(String key, Class<T> type);
}
