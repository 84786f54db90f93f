package kd.fi.bcm.common.dynamicObjectModel;

/**
 * How adjustment heads and entries are loaded; each value has one strategy in LoadStrategyFactory.
 */
public enum AdjustLoadTypeEnum {
    /** Rows of a query data set, as DataSetDynamicModel. */
    DataSetRow,
    /** Primary keys queried, then full objects loaded by key, as LoadDynamicModel. */
    LoadNoFields,
    /** Objects loaded with the selected fields only, as LoadDynamicModel. */
    LoadWithFields,
    /** Objects loaded through the cache, as LoadFromCacheDynamicModel. */
    LoadFromCache,
    /** Plain query result objects, as QueryDynamicModel. */
    Query
}
