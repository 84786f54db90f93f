// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.common.enums;

/** Data types of database fields. */
public enum DbFieldDateTypeEnum {
    LONG,
    VARCHAR,
    BIGDECIMAL
}
