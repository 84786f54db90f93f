/*
 * Checks that BcmEsIndexEnum resolves constants by full index name and exposes the index
 * configuration of CSL_SCHEME with its field list.
 */
package kd.fi.bcm.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import kd.epm.epbs.business.es.EsIndexConfig;
import kd.epm.epbs.business.es.EsIndexField;

public class BcmEsIndexEnumTest {

    @Test
    public void indexDefinitionsResolveByIndexName() {
        BcmEsIndexEnum inv = BcmEsIndexEnum.resolveIndexEnum("index_bcm_papertemplate_inv");
        assertSame(BcmEsIndexEnum.INV_PAPER_TEMPLATE, inv);
        assertEquals("bcm_papertemplate", inv.getEntityName());
        // Lookup matches the index name only: the bare entity name and null both give null.
        assertNull(BcmEsIndexEnum.resolveIndexEnum("bcm_papertemplate"));
        assertNull(BcmEsIndexEnum.resolveIndexEnum(null));

        EsIndexConfig config = BcmEsIndexEnum.CSL_SCHEME.getIndexConfig();
        assertEquals("index_bcm_cslscheme", config.getIndexName());
        List<EsIndexField> fields = config.getFields();
        assertEquals(4, fields.size());
        // The second of the four fields is a label field aliased "model" that is not an embedding
        // source.
        EsIndexField model = fields.get(1);
        assertEquals("modelId", model.getFieldName());
        assertEquals("label", model.getType());
        assertEquals("model", model.getAlias());
        assertFalse(model.isEmbeddingSource());
        // The last field is the text field used as the embedding source, and it has no alias.
        EsIndexField name = fields.get(3);
        assertEquals("text", name.getType());
        assertTrue(name.isEmbeddingSource());
        assertNull(name.getAlias());
    }
}
