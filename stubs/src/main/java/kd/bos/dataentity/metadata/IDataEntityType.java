// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.metadata.dynamicobject.DataEntityPropertyCollection;

public interface IDataEntityType extends IMetadata {
    DataEntityPropertyCollection getProperties();

    IDataEntityProperty getPrimaryKey();
}
