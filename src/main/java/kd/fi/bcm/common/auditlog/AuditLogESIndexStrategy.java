/*
 * Derives the Elasticsearch index name for a model's operation log by prefixing the model number.
 */
package kd.fi.bcm.common.auditlog;

import java.util.Locale;

/**
 * 审计日志 ES 索引命名策略
 */
public class AuditLogESIndexStrategy {

    public static final String OP_LOG_INDEX_PREFIX = "bcm_oplog_";

    /**
     * One operation-log index per model. Index names must be lowercase, so the model number is
     * lowercased: "M01" gives "bcm_oplog_m01".
     */
    public static String buildOpLogIndexName(String modelNumber) {
        // Locale.ENGLISH keeps the lowercasing the same on any server locale; a null model number
        // throws.
        return OP_LOG_INDEX_PREFIX + modelNumber.toLowerCase(Locale.ENGLISH);
    }
}
