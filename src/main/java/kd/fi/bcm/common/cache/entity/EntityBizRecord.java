/*
 * Carries one immutable business change of an entity member, namely its change type with effective
 * and expiry dates, and is serializable.
 */
package kd.fi.bcm.common.cache.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One business change of an entity member (a row of its bizchangerds entries): the change type
 * and the dates between which it holds (a null expiry date is open-ended).
 */
public class EntityBizRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String changeType;
    private final Date bizEffDate;
    private final Date bizExpDate;

    /**
     * The Date objects are kept as given, not copied, so a caller that changes one also changes
     * the record.
     */
    public EntityBizRecord(String changeType, Date bizEffDate, Date bizExpDate) {
        this.changeType = changeType;
        this.bizEffDate = bizEffDate;
        this.bizExpDate = bizExpDate;
    }

    public String getChangeType() {
        return changeType;
    }

    public Date getBizEffDate() {
        return bizEffDate;
    }

    public Date getBizExpDate() {
        return bizExpDate;
    }
}
