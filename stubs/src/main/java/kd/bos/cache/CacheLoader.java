// Stand-in for the host platform, written from this project's callers.
package kd.bos.cache;

/** Loads a value missing from a cache. */
@FunctionalInterface
public interface CacheLoader<T> {

    T load();
}
