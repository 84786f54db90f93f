/*
 * Gives an adjustment head one shape whatever its storage. Subclasses supply field access,
 * page-layout rows, entry creation and conversion. This base keeps the entry list and reads the
 * id, the process and the multi-currency flag through get.
 */
package kd.fi.bcm.common.adjust;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.bcm.common.Pair;

/**
 * One adjustment document head (bcm_rptadjust) with its entries (bcm_rptadjustdata), held either
 * as a dynamic object or as a plain map. Entries are kept in the order they are added; genDynamic
 * emits them in their natural order.
 */
public abstract class IAdjustHead {

    /**
     * addEntry appends in call order and does not check for duplicates, so adding the same entry
     * twice keeps it twice.
     */
    protected List<IAdjustEntry> entrys = new ArrayList<>(16);

    public abstract void set(String key, Object value);

    public abstract Object get(String key);

    /**
     * Adds one row of the common page dimensions (commembentry).
     */
    public abstract void addCommonPageMemberDim(Long dimId, Long memberId, Integer seq);

    /**
     * Adds one row of the spread dimensions (spreadmembentry).
     */
    public abstract void addSpreadMemberDim(Long dimId, Integer seq);

    /**
     * Creates an entry of the head's own kind and registers it with this head.
     */
    public abstract IAdjustEntry newEntry();

    /**
     * The spread dimensions when isSpread is true, else the common page dimensions.
     */
    public abstract Collection<AdjustDimensionEntry> getPageLayoutDim(boolean isSpread);

    /**
     * The head as a bcm_rptadjust object and its entries as bcm_rptadjustdata objects.
     */
    public abstract Pair<DynamicObject, Collection<DynamicObject>> genDynamic();

    public abstract Object getData();

    public void addEntry(IAdjustEntry entry) {
        this.entrys.add(entry);
    }

    /**
     * The head id, or null when none is set.
     */
    public Long getId() {
        Object id = get("id");
        if (id == null) {
            return null;
        }
        // Numbers convert by longValue; other values parse from their text, so "1001" gives 1001,
        // and non-numeric text throws NumberFormatException.
        return id instanceof Number ? ((Number) id).longValue() : Long.valueOf(id.toString());
    }

    /**
     * The number of the process member the document is written to.
     */
    public String getProcess() {
        Object process = get("process");
        // Any non-null value is returned as its text.
        return process == null ? null : process.toString();
    }

    public boolean isMultiplecurrency() {
        // Only a Boolean true or text equal to "true", ignoring case, counts. A missing field
        // becomes the text "null", which parses as false.
        return Boolean.parseBoolean(String.valueOf(get("multiplecurrency")));
    }
}
