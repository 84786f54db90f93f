// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty extends IMetadata {
    Object getValueFast(Object dataEntity);

    void setValueFast(Object dataEntity, Object value);
}
