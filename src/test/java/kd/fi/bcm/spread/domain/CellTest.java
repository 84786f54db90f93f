/*
 * Exercises Cell, a sheet cell that keeps its attributes, lock, id, redirect flag and dimension
 * members in one user-object map read through typed getters. It also covers change tracking in
 * setValue and the formatting of members for display and saving. Each test builds fresh cells, and
 * the @After hook calls RequestEnd.end after every test.
 */
package kd.fi.bcm.spread.domain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import kd.bos.context.RequestEnd;
import kd.fi.bcm.spread.common.CellConstant;
import kd.fi.bcm.spread.model.DimMember;
import kd.fi.bcm.spread.model.Dimension;

public class CellTest {

    private final Dimension entity = new Dimension("Entity", "Entity", "");
    private final Dimension account = new Dimension("Account", "Account", "");

    @After
    public void endRequest() {
        RequestEnd.end();
    }

    /** S2: the cell's attribute bag: typed reads, lock, id, and the redirect flag set and cleared. */
    @Test
    public void userObjectBagKeepsCellAttributes() {
        Cell cell = new Cell();
        // getEXTColNumber reads back the text stored under EXT_COL.
        cell.setUserObject(CellConstant.EXT_COL, "Entity");
        cell.setLock(true);
        cell.setCellId(12);
        // Stored as the Integer 5, this entry reads back as 0 through getEXTROWPKID, while
        // SpreadManagerTest's Long 9 reads back as 9.
        cell.setUserObject(CellConstant.EXTROWPKID, 5);

        assertEquals("Entity", cell.getEXTColNumber());
        assertTrue(cell.isLock());
        assertEquals(Integer.valueOf(12), cell.getCellId());
        assertEquals(Long.valueOf(0), cell.getEXTROWPKID());
        // The two-argument getUserObject returns the given default when the key is absent.
        assertEquals("none", cell.getUserObject("missing", "none"));
        cell.setLock(false);
        // Unlocking removes the LOCKED entry rather than storing false in it.
        assertNull(cell.getUserObject(CellConstant.LOCKED));

        cell.setHasReactMember(true);
        assertTrue(cell.hasReactMember());
        cell.setHasReactMember(false);
        assertFalse(cell.hasReactMember());
        cell.removeUserObject(CellConstant.EXT_COL);
        // After EXT_COL is removed, getEXTUserObject gives empty text rather than null.
        assertEquals("", cell.getEXTUserObject());
        cell.clearAllUserObject();
        // Once every entry is cleared, getCellId reports -1 for a cell with no id.
        assertEquals(Integer.valueOf(-1), cell.getCellId());
    }

    /** S3: a value change is flagged only when kind or value differs; numbers compare by value. */
    @Test
    public void setValueTracksRealChanges() {
        Cell cell = new Cell();
        // setValue returns whether the content changed, and setting null on a fresh cell is no
        // change.
        assertFalse(cell.setValue(null));
        assertTrue(cell.setValue(5));
        // The Integer 5 is stored as BigDecimal 5, so later numeric inputs are compared as
        // decimals.
        assertEquals(new BigDecimal("5"), cell.getValue());
        // Clearing the change flag here isolates the following checks from the earlier change.
        cell.setChangeVal(false);
        assertFalse(cell.setValue(5L));
        // 5.00 matches 5 by numeric value, although BigDecimal.equals would reject it for its
        // different scale.
        assertFalse(cell.setValue(new BigDecimal("5.00")));
        // The text "5" differs in kind from the number 5, so it counts as a change.
        assertTrue(cell.setValue("5"));
        cell.setChangeVal(false);
        assertTrue(cell.setValue(1.1));
        assertEquals("1.1", cell.valueToString());
        cell.setChangeVal(false);
        // Going from a value back to null is a change; the variant then reports null and the cell
        // prints as empty text.
        assertTrue(cell.setValue(null));
        assertTrue(cell.getVariant().isNull());
        assertEquals("", cell.valueToString());
        // Text of only spaces counts as a null value.
        cell.setValue("  ");
        assertTrue(cell.isNullValue());
        // a pending value goes through the same change check; formulas lose their leading "="
        cell.setNewValue(7L);
        cell.overrideCellDataWithNewData();
        assertEquals("{\"value\":7}", cell.toJSon());
        cell.setFormula("=A1+1");
        assertTrue(cell.hasFormula());
        // getFormula returns the formula text without its leading "=".
        assertEquals("A1+1", cell.getFormula());
    }

    /** S4: member texts by display pattern, member keys and replacing a dimension's member. */
    @Test
    public void memberTextsAndKeys() {
        Cell cell = new Cell();
        // The Entity member carries CoA as its third argument, and the Account member has null
        // there.
        cell.addDims2UserObject(Arrays.asList(new DimMember("Company A", "E01", "CoA", entity),
            new DimMember("Cash", "1001", null, account)));

        // The default display writes each member as dimension!name|number, joins them with ";" and
        // wraps them in brackets.
        assertEquals("[Entity!Company A|E01;Account!Cash|1001]", cell.displayDimMsg());
        assertFalse(cell.isFloatMember());
        // Pattern 1 gives names only. Pattern 4 gives dimension!third-argument and falls back to
        // the name when that argument is null, as for Cash. isFloatMember reads true only after
        // this pattern-4 call.
        assertEquals("Company A;Cash", cell.displayDimMsg(1));
        assertEquals("Entity!CoA;Account!Cash", cell.displayDimMsg(4));
        assertTrue(cell.isFloatMember());
        // getMemberKey returns one number per requested dimension in the requested order, with
        // null where the cell has no member of that dimension.
        assertArrayEquals(new String[] {"1001", null},
            cell.getMemberKey(Arrays.asList(account, new Dimension("Period", "Period", ""))));
        // toSaveFormat lists member numbers in the order the members were added.
        assertArrayEquals(new String[] {"E01", "1001"}, cell.toSaveFormat());

        // Containment goes by dimension: a member numbered x matches because the cell already
        // holds an Account member.
        assertTrue(cell.isMembUserObjContainMember(new DimMember("x", "x", null, account)));
        assertFalse(cell.isMembUserObjContainMember(Arrays.asList(new DimMember("x", "x", null, new Dimension("P", "Period", "")))));
        // Assist-dimension members follow the cell's own members in the combined list.
        cell.setAssistDim(Arrays.asList(new DimMember("P", "P1", null, new Dimension("Product", "Product", ""))));
        assertEquals("[E01, 1001, P1]", cell.getMemberFromUserObjectWithAssistDim().stream().map(m -> m.getNumber())
            .collect(java.util.stream.Collectors.toList()).toString());
        // Replacing by list swaps in the member of the same dimension and leaves the Entity member
        // in place; the single-member overload does the same for Entity.
        cell.replaceDims2UserObject(Arrays.asList(new DimMember("Cash2", "1002", null, account)));
        assertEquals("1002", cell.getMemb4UserObject("Account").getNumber());
        cell.replaceDims2UserObject(new DimMember("Company B", "E02", null, entity));
        assertEquals("E02", cell.getMemb4UserObject("Entity").getNumber());
        assertEquals("E02", cell.getMemberFromUserObjectDimNumbers().get("Entity"));
        Cell single = new Cell();
        single.addDim2UserObject(new DimMember("Cash", "1001", null, account));
        // Pattern 2 writes a lone member as number|name, without brackets.
        assertEquals("1001|Cash", single.displayDimMsg(2));
        // Copying appends the other cell's members after the existing ones. The cell keeps its own
        // 1001 first and gains E02 and 1002 behind it, so its Account 1001 is not replaced.
        single.copyDimMember2UserObject(cell);
        assertArrayEquals(new String[] {"1001", "E02", "1002"}, single.toSaveFormat());
        single.clearMembersOfUserObject();
        // Clearing members leaves no non-null member entries.
        assertTrue(single.getNotNullMemberUserObject().isEmpty());
    }
}
