// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.metadata;

public interface IMetadata {
    String getName();

    /** The stored column name; empty for properties that are not stored on their own (entries). */
    String getAlias();
}
