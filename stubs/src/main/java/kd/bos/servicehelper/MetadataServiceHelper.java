// Stand-in for the host platform, written from this project's callers.
package kd.bos.servicehelper;

import kd.bos.entity.MainEntityType;
import kd.bos.orm.EntityTypeRegistry;

public class MetadataServiceHelper {

    /** The entity's type from the metadata file; throws when it is not declared. */
    public static MainEntityType getDataEntityType(String entityName) {
        return EntityTypeRegistry.get(entityName);
    }
}
