/*
 * Checks that DataTypeConvertUtil turns string ids into longs, keeping list order and dropping
 * empty and null entries, and turns long sets back into string sets.
 */
package kd.fi.bcm.common.datatypeutil;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class DataTypeConvertUtilTest {

    @Test
    public void convertsIdLists() {
        assertEquals(Arrays.asList(3L, 1L, 2L), DataTypeConvertUtil.convert(Arrays.asList("3", "", null, "1", "2")));
        assertEquals(new HashSet<>(Arrays.asList(7L, 8L)),
                DataTypeConvertUtil.convert(new HashSet<>(Arrays.asList("7", "8"))));
        assertEquals(new HashSet<>(Arrays.asList("7", "8")),
                DataTypeConvertUtil.convertLong2String(new HashSet<>(Arrays.asList(7L, 8L))));
    }
}
