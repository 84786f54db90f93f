/*
 * Checks ObjectUtils' null-tolerant equality and text conversion. Two nulls are equal, a single
 * null never equals a value, distinct instances with equal contents are equal, and null becomes
 * empty text.
 */
package kd.fi.bcm.fel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectUtilsTest {

    @Test
    public void nullSafeEqualsAndText() {
        assertTrue(ObjectUtils.equals(null, null));
        assertTrue(ObjectUtils.equals(new String("a"), "a"));
        assertFalse(ObjectUtils.equals("a", null));
        assertFalse(ObjectUtils.equals(null, "a"));
        // Integer 1 and Long 1 count as not equal, so this equality tells boxed wrapper types
        // apart instead of comparing numeric value.
        assertTrue(ObjectUtils.notEqual(1, 1L));
        assertEquals("", ObjectUtils.toString(null));
        assertEquals("12", ObjectUtils.toString(12));
    }
}
