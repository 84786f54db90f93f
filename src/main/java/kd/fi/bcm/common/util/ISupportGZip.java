package kd.fi.bcm.common.util;

/**
 * Marks a serializable model whose stored form may be gzip-compressed (for example a sheet
 * manager kept in a page cache). It adds no methods: the implementer only has to be
 * serializable.
 */
public interface ISupportGZip {
}
