/*
 * Checks the spread model types: dimensions and their members, member equality, user objects
 * holding assist dimensions, and header objects that show members from plain maps. The header test
 * keeps a reference to the Entity map and changes it after addMember. The later show-value
 * assertions therefore depend on the header reading that same map.
 */
package kd.fi.bcm.spread.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import kd.bos.exception.KDBizException;

public class SpreadModelTest {

    /** S1: a dimension holds its members; members compare by dimension and number. */
    @Test
    public void dimensionHoldsMembersThatCompareByDimensionAndNumber() {
        Dimension account = new Dimension("Account", "Account", "uq1");
        DimMember cash = new DimMember("Cash", "1001", "C", account);
        account.addMember(cash);
        account.addMember(new DimMember("Bank", "1002", null, account));

        assertEquals(2, account.getMembers().size());
        // Equality looks only at the dimension number and the member number. A different name, a
        // missing simple name and a null first dimension argument still compare equal, while the
        // Entity dimension does not.
        assertEquals(cash, new DimMember("other", "1001", null, new Dimension(null, "Account", "")));
        assertNotEquals(cash, new DimMember("Cash", "1001", null, new Dimension(null, "Entity", "")));
        // The copy equals the original yet carries none of its two members.
        IDimension copy = account.copy();
        assertEquals(account, copy);
        assertTrue(copy.getMembers().isEmpty());

        UserObject uo = new UserObject();
        uo.setAssistDim(Arrays.asList(cash));
        List<IDimMember> assist = uo.getAssistDim();
        assertEquals("Account", assist.get(0).getDimension().getNumber());
        assertEquals("1001", assist.get(0).getNumber());
        // a parent-son number is kept for entity members only
        cash.setPar_SonNum("P1");
        // Account is not an entity dimension, so the number set on cash is dropped.
        assertNull(cash.getPar_SonNum());
        DimMember org = new DimMember("Org", "E01", null, new Dimension("Entity", "Entity", ""));
        org.setPar_SonNum("E00");
        assertEquals("E00", org.getPar_SonNum());
    }

    /** S6: a header object shows its members by display type and caches the shown text. */
    @Test
    public void headObjectShowsMembersByDisplayType() {
        HeadObject head = new HeadObject();
        Map<String, Object> ent = new HashMap<>();
        ent.put("number", "E01");
        ent.put("parentNum", "E00");
        ent.put("memName", "Company");
        ent.put("isleaf", false);
        ent.put("id", 7L);
        head.addMember("Entity", ent);
        Map<String, Object> acct = new HashMap<>();
        acct.put("number", "1001");
        acct.put("memName", "Cash");
        acct.put("simplename", "");
        head.addMember("Account", acct);

        assertEquals(2, head.size());
        // When a parent is given, the member number is the parent number, an underscore and the
        // number, giving E00_E01. Account has no parent and stays 1001.
        assertEquals("E00_E01", head.getMemberNum("Entity"));
        assertEquals(Arrays.asList("E01", "1001"), head.getCombineListWithOutParent(Arrays.asList("Entity", "Account")));
        assertEquals(7L, head.getMemberId("Entity"));
        assertEquals(Arrays.asList("E00_E01", "1001"), head.getCombineList(Arrays.asList("Entity", "Account")));
        assertEquals("{Account=1001, Entity=E00_E01}", head.getCombineMap(Arrays.asList("Account", "Entity")).toString());
        assertEquals("{Entity=Pair[p1=E00_E01,p2=Company]}", head.getNumberNameMap(Arrays.asList("Entity")).toString());
        assertFalse(head.isLeaf("Entity"));
        // Entity is marked not leaf, while Account has no isleaf entry and counts as a leaf.
        assertTrue(head.isLeaf("Account"));
        // A non-leaf member gets the "+  " sign before its number and name.
        assertEquals("+  E00_E01 Company", head.getShowValue("numberandname", "Entity"));
        // an expanded (“-  ”) parent keeps its sign when the display type changes
        ent.put("msv", "-  E00_E01 Company");
        assertEquals("-  Company", head.getShowValue("name", "Entity"));
        // With an empty simple name, the member name Cash is shown.
        assertEquals("Cash", head.getShowValue("simple", "Account"));
        // An unknown dimension gives null here, while getMemberNum on it throws with a message
        // that starts with the dimension number.
        assertNull(head.getShowValue("number", "Period"));
        try {
            head.getMemberNum("Period");
            fail();
        } catch (KDBizException e) {
            assertTrue(e.getMessage().startsWith("Period"));
        }
    }
}
