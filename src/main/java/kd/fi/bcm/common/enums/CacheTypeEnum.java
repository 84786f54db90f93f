/*
 * Plain names of cache kinds with no data attached, so code tells them apart only by constant
 * identity or name.
 */
package kd.fi.bcm.common.enums;

/**
 * The kinds of cache handed out by CacheGenFactory.
 */
public enum CacheTypeEnum {
    CommonCache,
    TemporaryCache,
    TemplateModelReadCache,
    DimMemberCache,
    BizStatusCache,
    TemplateAlternateFloatCache
}
