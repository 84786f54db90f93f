/*
 * Groups the business-change and name records of one entity member under its id.
 */
package kd.fi.bcm.common.cache.entity;

import java.util.List;

/**
 * The business changes and the names of one entity member.
 */
public class EntityChangeRecord {

    private final Long entityId;
    private final List<EntityBizRecord> bizRecords;
    private final List<EntityNameRecord> nameRecords;

    /**
     * Both lists are kept as passed, not copied, so changes the caller makes to them show here
     * too.
     */
    public EntityChangeRecord(Long entityId, List<EntityBizRecord> bizRecords, List<EntityNameRecord> nameRecords) {
        this.entityId = entityId;
        this.bizRecords = bizRecords;
        this.nameRecords = nameRecords;
    }

    public List<EntityBizRecord> getBizRecords() {
        return bizRecords;
    }

    public List<EntityNameRecord> getNameRecords() {
        return nameRecords;
    }
}
