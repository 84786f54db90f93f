// Stand-in for the host platform, written from this project's callers.
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObjectCollection;

/** The data of an open form. */
public interface IDataModel {

    /** The rows of an entry of the form's data. */
    DynamicObjectCollection getEntryEntity(String entryKey);
}
