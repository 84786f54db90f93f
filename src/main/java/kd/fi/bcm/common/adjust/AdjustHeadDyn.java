/*
 * Adjust head backed by a bcm_rptadjust DynamicObject: set and get pass straight through to it,
 * and page-member and spread-member dimensions become rows of its commembentry and spreadmembentry
 * collections. newEntry creates an AdjustEntryDyn and registers it through the base class before
 * returning it, so callers fill in an entry that is already counted. genDynamic sorts the
 * registered entries, derives each one's summoney, builds its entry object and links that back to
 * this same head object.
 */
package kd.fi.bcm.common.adjust;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.bcm.common.OrgRelaProcessMembPool;
import kd.fi.bcm.common.Pair;

public class AdjustHeadDyn extends IAdjustHead {

    /**
     * The entity metadata is looked up each time an instance is created, and this object is both
     * the stored head and the head returned by genDynamic.
     */
    private DynamicObject data = new DynamicObject(MetadataServiceHelper.getDataEntityType("bcm_rptadjust"));

    @Override
    public void set(String key, Object value) {
        data.set(key, value);
    }


    @Override
    public Object get(String key) {
        return data.get(key);
    }

    @Override
    public void addCommonPageMemberDim(Long dimId, Long memberId, Integer seq) {
        DynamicObjectCollection commembentry = data.getDynamicObjectCollection("commembentry");
        DynamicObject comm = commembentry.addNew();
        comm.set("commembid", memberId);
        comm.set("comdimension", dimId);
        comm.set("seq", seq);
    }

    @Override
    public void addSpreadMemberDim(Long dimId, Integer seq) {
        DynamicObjectCollection commembentry = data.getDynamicObjectCollection("spreadmembentry");
        DynamicObject comm = commembentry.addNew();
        comm.set("seq", seq);
        comm.set("spreaddimension", dimId);
    }

    @Override
    public IAdjustEntry newEntry() {
        // The entry is added to the head's entries before it is filled in, so later changes to it
        // are seen by genDynamic and getData.
        IAdjustEntry adjustEntry = new AdjustEntryDyn();
        this.addEntry(adjustEntry);
        return adjustEntry;
    }

    @Override
    public Collection<AdjustDimensionEntry> getPageLayoutDim(boolean isSpread) {
        if (!isSpread) {
            // Common page rows carry dimension, member and seq; spread rows have no member, so
            // only dimension and seq are passed.
            DynamicObjectCollection commembentry = this.data.getDynamicObjectCollection("commembentry");
            if (commembentry != null) {
                return commembentry.stream().map(e -> new AdjustDimensionEntry((Long) e.get("comdimension"), (Long) e.get("commembid"),
                        (Integer) e.get("seq"))).collect(Collectors.toList());
            }
            return Collections.emptyList();
        }
        DynamicObjectCollection spreadmembentry = this.data.getDynamicObjectCollection("spreadmembentry");
        return spreadmembentry.stream().map(e -> new AdjustDimensionEntry(
                (Long) e.get("spreaddimension"), (Integer) e.get("seq"))).collect(Collectors.toList());
    }


    @Override
    public Pair<DynamicObject, Collection<DynamicObject>> genDynamic() {
        // The counter starts at 1 and incrementAndGet runs before use, so the first sorted entry
        // gets showseq 2, the second 3, and so on.
        AtomicInteger showseq = new AtomicInteger(1);
        // Entries are sorted in their natural order before numbering, so showseq follows that
        // order and not the order in which they were added.
        return Pair.onePair(this.data, this.entrys.stream().sorted().map(e -> {
            // summoney is debit minus credit with null taken as zero, e.g. debit 100 and credit 30
            // give 70.
            e.set("summoney", AdjustOperationUtils.handleSummoney(e.getDebit(), e.getCredit()));
            // 组织关系流程的多币种分录无折算前金额时,将当前金额移入折算前金额
            if(OrgRelaProcessMembPool.isRelaProcess(this.getProcess()) &&this.isMultiplecurrency()
                    && ((e.get("cvtbeforedebit") == null && e.get("cvtbeforecredit") == null)
                    || (isZero(e.get("cvtbeforecredit")) && isZero(e.get("cvtbeforedebit"))))) {
                // Runs only for the relation process with multiple currency, when both
                // pre-conversion amounts are null or both are zero. Scale is ignored, so 0.00
                // counts as zero. The current amounts are cleared after the move.
                e.set("cvtbeforedebit", e.get("debit"));
                e.set("cvtbeforecredit", e.get("credit"));
                e.set("cvtbeforesummoney", e.get("summoney"));
                e.set("debit", null);
                e.set("credit", null);
                e.set("summoney", null);
            }
            // Every generated entry points its adjust field at this.data, the same head object
            // that is returned as the pair's first element.
            DynamicObject adjustdata = e.genDynamic();
            adjustdata.set("adjust", this.data);
            adjustdata.set("showseq", showseq.incrementAndGet());
            return adjustdata;
        }).collect(Collectors.toList()));
    }

    @Override
    public Object getData() {
        return this.data;
    }

    /**
     * Only a BigDecimal with signum 0 counts, so null and other numeric types are treated as
     * non-zero; nulls are covered by the separate both-null test.
     */
    private static boolean isZero(Object value) {
        return value instanceof BigDecimal && ((BigDecimal) value).signum() == 0;
    }
}
