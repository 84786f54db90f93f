/*
 * Checks the spread enums' lookups by code. For an unknown code, DataSourceTypeEnum and
 * MetaDataTypeEnum return null, VDataTypeEnum falls back to CM, and EPMDataTypeEnum maps a null
 * value to TABLE. MetaDataTypeEnum matches case-sensitively, and getName gives the text in the
 * request language.
 */
package kd.fi.bcm.spread.domain.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SpreadEnumsTest {

    /** S12: source and data-type enums found by code, with fallbacks, and named in the request language. */
    @Test
    public void enumsAreFoundByCode() {
        assertEquals(DataSourceTypeEnum.EB_MODEL, DataSourceTypeEnum.getByType("3"));
        assertNull(DataSourceTypeEnum.getByType("9"));
        assertEquals("预算体系", DataSourceTypeEnum.EB_MODEL.getName());
        // The code EPDM selects EPM, so a code need not equal its constant's name.
        assertEquals(VDataTypeEnum.EPM, VDataTypeEnum.getVDataTypeByType("EPDM"));
        assertEquals(VDataTypeEnum.CM, VDataTypeEnum.getVDataTypeByType("nope"));
        assertEquals(EPMDataTypeEnum.SQL, EPMDataTypeEnum.getByValue("3"));
        assertEquals(EPMDataTypeEnum.TABLE, EPMDataTypeEnum.getByValue(null));
        assertEquals(MetaDataTypeEnum.ENTITY, MetaDataTypeEnum.getByType("ENTITY"));
        assertNull(MetaDataTypeEnum.getByType("entity"));
    }
}
