// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.business.es;

/** One field of a search index: name, type, optional alias and whether its source is embedded. */
public class EsIndexField {

    private final String fieldName;
    private final String type;
    private String alias;
    private boolean embeddingSource;

    public EsIndexField(String fieldName, String type) {
        this.fieldName = fieldName;
        this.type = type;
    }

    public EsIndexField setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public EsIndexField setEmbeddingSource(boolean embeddingSource) {
        this.embeddingSource = embeddingSource;
        return this;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getType() {
        return type;
    }

    public String getAlias() {
        return alias;
    }

    public boolean isEmbeddingSource() {
        return embeddingSource;
    }
}
