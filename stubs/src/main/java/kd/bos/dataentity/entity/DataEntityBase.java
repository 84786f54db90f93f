// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.entity;

import kd.bos.dataentity.metadata.IDataEntityType;

public abstract class DataEntityBase {
    public abstract IDataEntityType getDataEntityType();

    public abstract Object getPkValue();
}
