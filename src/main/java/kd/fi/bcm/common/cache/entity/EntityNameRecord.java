/*
 * Carries one immutable name of an entity member, with the effective and expiry dates of that
 * name, and is serializable.
 */
package kd.fi.bcm.common.cache.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One name of an entity member in the request language (a row of its namechangerds entries) and
 * the dates between which it holds (a null expiry date is open-ended).
 */
public class EntityNameRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final Date nameEffDate;
    private final Date nameExpDate;

    /**
     * The Date objects are kept as given, not copied, so a caller that changes one also changes
     * the record.
     */
    public EntityNameRecord(String name, Date nameEffDate, Date nameExpDate) {
        this.name = name;
        this.nameEffDate = nameEffDate;
        this.nameExpDate = nameExpDate;
    }

    public String getName() {
        return name;
    }

    public Date getNameEffDate() {
        return nameEffDate;
    }

    public Date getNameExpDate() {
        return nameExpDate;
    }
}
