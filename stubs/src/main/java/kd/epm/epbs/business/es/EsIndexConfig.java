// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.business.es;

import java.util.List;

/** A search index definition: the index name and its fields, as given. */
public class EsIndexConfig {

    private final String indexName;
    private final List<EsIndexField> fields;

    public EsIndexConfig(String indexName, List<EsIndexField> fields) {
        this.indexName = indexName;
        this.fields = fields;
    }

    public String getIndexName() {
        return indexName;
    }

    public List<EsIndexField> getFields() {
        return fields;
    }
}
