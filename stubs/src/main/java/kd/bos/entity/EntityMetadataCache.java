// Stand-in for the host platform, written from this project's callers.
package kd.bos.entity;

import kd.bos.orm.EntityTypeRegistry;

/**
 * Entity types by name, from the stand-in's metadata file.
 */
public class EntityMetadataCache {

    private EntityMetadataCache() {
    }

    /** Throws when the metadata file does not declare the entity. */
    public static MainEntityType getDataEntityType(String entityName) {
        return EntityTypeRegistry.get(entityName);
    }
}
