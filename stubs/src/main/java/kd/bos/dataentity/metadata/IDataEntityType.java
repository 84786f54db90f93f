// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.metadata;

public interface IDataEntityType extends IMetadata {
}
