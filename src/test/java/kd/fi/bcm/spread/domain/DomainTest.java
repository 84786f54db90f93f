/*
 * Exercises row and column dimension domains and the row-column filter domain built from a base
 * point's inner lines. extendStructure expands a domain's dimensions into a grid: on the domain's
 * own axis the size is the product of member counts, and on the other axis it is the number of
 * dimensions. Dimensions are matched by number, and the cached member list must be reset after a
 * replacement before it is read again.
 */
package kd.fi.bcm.spread.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import kd.fi.bcm.spread.domain.view.builder.dynamic.BasePointInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.BasePointInnerLineInfo;
import kd.fi.bcm.spread.model.DimMember;
import kd.fi.bcm.spread.model.Dimension;

public class DomainTest {

    /**
     * Builds a dimension whose members reuse each text as both name and number.
     */
    private static Dimension dim(String number, String... members) {
        Dimension d = new Dimension(number, number, "");
        for (String m : members) {
            d.addMember(new DimMember(m, m, null, d));
        }
        return d;
    }

    /** S11: row and column domains expand their dimensions into a grid; dimensions are replaced in place. */
    @Test
    public void domainsExpandAndReplaceDimensions() {
        RowDimDomain rows = new RowDimDomain();
        rows.addDimension(dim("Entity", "E1", "E2", "E3"));
        rows.addDimension(dim("Account", "A1", "A2", "A3", "A4"));
        // Rows: 3 entities × 4 accounts = 12 rows, with one header column per dimension = 2
        // columns.
        rows.extendStructure();
        assertEquals(12, rows.getSpanInfo().getRowcount());
        assertEquals(2, rows.getSpanInfo().getColcount());
        ColumnDimDomain cols = new ColumnDimDomain();
        cols.addDimension(dim("Period", "M1", "M2"));
        // A column domain flips the axes: 2 periods give 2 columns, and its single dimension gives
        // 1 row.
        cols.extendStructure();
        assertEquals(2, cols.getSpanInfo().getColcount());
        assertEquals(1, cols.getSpanInfo().getRowcount());

        // All members across both dimensions: 3 + 4 = 7.
        assertEquals(7, rows.getAllMembers().size());
        // The old dimension is located through a new, empty instance with the same number, so
        // lookups here go by number rather than by identity.
        rows.replaceDimension(dim("Account"), dim("Account", "A9"));
        // The cached list is cleared before counting; after that the count is 3 entities + 1
        // account = 4.
        rows.resetCachedMemberList();
        assertEquals(4, rows.getAllMembers().size());
        // The new Account dimension sits at index 1, the position of the one it replaced.
        assertEquals("A9", rows.getDimension(1).getMembers().get(0).getNumber());
        assertNull(rows.getDimension(dim("Period")));
        assertTrue(rows.containsDimension("Account") && rows.containsDimension(dim("Entity")) && !rows.containsDimension("Period"));
        assertTrue(rows.removeDimension(dim("Entity")));
        assertEquals(1, rows.getDimSize());
        try {
            new ColumnDimDomain().extendStructure();
            fail();
        } catch (IllegalArgumentException expected) {
            // an empty domain cannot expand
        }

        BasePointInnerLineInfo first = new BasePointInnerLineInfo(dim("Entity"), 0, true, false, false);
        first.getDynaMembScopes().add("E1");
        BasePointInnerLineInfo second = new BasePointInnerLineInfo(dim("Entity"), 1, true, false, false);
        second.getDynaMembScopes().add("E2");
        RCFilterDimDomian rc = new RCFilterDimDomian(new BasePointInfo("B2:C3", BasePointInfo.DIRECT_V),
            Arrays.asList(first, second));
        // The lookup returns the first Entity line, and that line's scope list now holds the
        // second line's E2 after its own E1.
        assertSame(first, rc.getBaseLineInfo("Entity"));
        rc.getBaseLineInfo("Entity"); // a second lookup adds nothing again
        assertEquals(Arrays.asList("E1", "E2"), first.getDynaMembScopes());
    }
}
