/*
 * Holds one page-layout dimension row as immutable ids and a sequence, converting whatever raw
 * values the caller passes into Long and Integer at construction.
 */
package kd.fi.bcm.common.adjust;

/**
 * One page-layout dimension row of an adjustment head: the dimension, its member (common page
 * dimensions only) and the row sequence. Ids and sequence are taken from numbers or their text.
 */
public class AdjustDimensionEntry {

    private final Long dimId;
    private final Long memberId;
    private final Integer seq;

    public AdjustDimensionEntry(Object dimId, Object memberId, Object seq) {
        this.dimId = toLong(dimId);
        this.memberId = toLong(memberId);
        Long seqValue = toLong(seq);
        // The sequence goes through Long, so "3" and 3L both give 3; intValue truncates values
        // beyond int range.
        this.seq = seqValue == null ? null : seqValue.intValue();
    }

    public AdjustDimensionEntry(Object dimId, Object seq) {
        this(dimId, null, seq);
    }

    public Long getDimId() {
        return dimId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public Integer getSeq() {
        return seq;
    }

    /**
     * Null stays null. Numbers convert by longValue, which drops any fraction (2.9 gives 2). Other
     * values parse from trimmed text, so " 12 " gives 12, and non-numeric text throws
     * NumberFormatException.
     */
    private static Long toLong(Object value) {
        if (value == null) {
            return null;
        }
        return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString().trim());
    }
}
