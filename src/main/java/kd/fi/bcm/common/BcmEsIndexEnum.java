/*
 * Describes five search indexes for bcm entities. Each constant holds an index name, the entity it
 * indexes and an EsIndexConfig, which the constructor builds once from the index name and a field
 * list. All five declare the same four fields, and resolveIndexEnum maps a stored index name back
 * to its constant.
 */
package kd.fi.bcm.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.epm.epbs.business.es.EsIndexConfig;
import kd.epm.epbs.business.es.EsIndexField;

public enum BcmEsIndexEnum {
    /**
     * Field recipe shared by every constant: id is typed "id"; modelId is typed "label" under
     * alias "model"; number and name are typed "text" with embeddingSource set to true.
     */
    INVCHARGE_TYPE("index_bcm_invchangetype",
            "bcm_invchangetype",
            fields(field("id", "id"),
                    field("modelId", "model", "label"),
                    field("number", "text", true),
                    field("name", "text", true))),

    CSL_SCHEME("index_bcm_cslscheme",
            "bcm_cslscheme",
            fields(field("id", "id"),
                    field("modelId", "model", "label"),
                    field("number", "text", true),
                    field("name", "text", true))),
    INVCHANGE_CASE_ENTITY("index_bcm_invchangecaseentity",
            "bcm_invchangecaseentity",
            fields(field("id", "id"),
                    field("modelId", "model", "label"),
                    field("number", "text", true),
                    field("name", "text", true))),
    IS_SCHEME("index_bcm_isscheme",
            "bcm_isscheme",
            fields(field("id", "id"),
                    field("modelId", "model", "label"),
                    field("number", "text", true),
                    field("name", "text", true))),
    /**
     * This index name ends in _inv, so it does not equal "index_" plus the entity name, as it does
     * for the four constants above.
     */
    INV_PAPER_TEMPLATE("index_bcm_papertemplate_inv",
            "bcm_papertemplate",
            fields(field("id", "id"),
                    field("modelId", "model", "label"),
                    field("number", "text", true),
                    field("name", "text", true)));
    // 存储的索引名称
    private final String indexName;
    // 实体名称
    private final String entityName;
    // 配置信息
    private final EsIndexConfig indexConfig;

    BcmEsIndexEnum(String indexName, String entityName, List<EsIndexField> fields) {
        this.entityName = entityName;
        this.indexName = indexName;
        this.indexConfig = new EsIndexConfig(indexName, fields);
    }

    public String getIndexName() {
        return indexName;
    }

    public EsIndexConfig getIndexConfig() {
        return indexConfig;
    }

    public String getEntityName() {
        return entityName;
    }

    /**
     * Scans the five constants in declaration order and returns null when nothing matches,
     * including for a null argument, since equals on a non-null name never throws. Matching is
     * case-sensitive.
     */
    public static BcmEsIndexEnum resolveIndexEnum(String indexName) {
        for (BcmEsIndexEnum value : BcmEsIndexEnum.values()) {
            if (value.getIndexName().equals(indexName)) {
                return value;
            }
        }
        return null;
    }

    private static EsIndexField field(String fieldName, String type) {
        return new EsIndexField(fieldName, type);
    }

    private static EsIndexField field(String fieldName, String type, boolean embeddingSource) {
        return new EsIndexField(fieldName, type).setEmbeddingSource(embeddingSource);
    }

    /**
     * Argument order here is name, alias, type, while the two-argument form takes name, type.
     */
    private static EsIndexField field(String fieldName, String alias, String type) {
        return new EsIndexField(fieldName, type).setAlias(alias);
    }

    private static List<EsIndexField> fields(EsIndexField... args) {
        return new ArrayList<>(Arrays.asList(args));
    }
}
