/*
 * Checks the relation sets and cross models in the collect package. DisBitSet relates row keys to
 * column values and must survive its own byte-string form. TemplateDisBitSet relates dimension
 * members to template ids and must survive ObjectSerialUtil. MemberCrossModel and
 * WithFixMemCrossModel store member crosses as index lists and expand them back into
 * dimension-to-member maps.
 */
package kd.fi.bcm.common.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import kd.fi.bcm.common.Pair;
import kd.fi.bcm.common.util.ObjectSerialUtil;

public class CollectTest {

    /**
     * LinkedHashSet keeps argument order, so constructors that take these sets see values in a
     * fixed order; Set.equals ignores order, so comparisons with other set types still hold.
     */
    private static <T> Set<T> set(T... values) {
        return new LinkedHashSet<>(Arrays.asList(values));
    }

    @Test
    public void disBitSetMatchesAndSurvivesSerialization() { // K1
        // Rows 1 and 2 and columns a, b, c form the initial universe; row 3 and column d are
        // outside it and become readable only through the three-argument put with true.
        DisBitSet<Long, String> bits = new DisBitSet<>(set(1L, 2L), set("a", "b", "c"));
        bits.put(1L, "b");
        bits.put(2L, set("a", "c"));
        bits.put(3L, set("d"), true);
        // The string form is recognised by isByteSerialized and rebuilt with the key classes, and
        // every check below runs on the rebuilt copy.
        String text = bits.toByteSerialized();
        assertTrue(DisBitSet.isByteSerialized(text));
        DisBitSet<Long, String> read = new DisBitSet<>(text, Long.class, String.class);
        assertTrue(read.isMatch(1L, "b"));
        assertFalse(read.isMatch(1L, "a"));
        // An unknown row gives false instead of throwing, while hasRow tells rows that exist apart
        // from unknown ones.
        assertFalse(read.isMatch(9L, "a"));
        assertTrue(read.hasRow(3L) && !read.hasRow(9L));
        assertEquals(set("a", "c"), read.get(2L));
        assertEquals(set("d"), read.get(3L));
        read.put(4L, "a", true);
        assertEquals(set("a"), read.toMap().get(4L));
        // Rebuilding from toMap gives an equal map, so toMap carries everything the set holds.
        assertEquals(read.toMap(), new DisBitSet<>(read.toMap()).toMap());
    }

    @Test
    public void templateDisBitSetRelatesMembersToTemplates() { // K2
        Map<String, Set<Long>> dims = new HashMap<>();
        dims.put("Year", set(2023L, 2024L));
        dims.put("Entity", set(5L));
        TemplateDisBitSet bits = new TemplateDisBitSet(set(100L, 200L), dims);
        bits.put("Period", 12L, set(200L, 300L));
        bits.put("Year", 2025L, set(300L));
        TemplateDisBitSet read = (TemplateDisBitSet) ObjectSerialUtil.deSerializedBytes(ObjectSerialUtil.toByteSerialized(bits));
        assertTrue(read.isMatch("Year", 2023L, 100L));
        assertFalse("only the listed dimensions are kept", read.isMatch("Entity", 5L, 100L));
        assertFalse(read.isMatch("Year", 2025L, 100L));
        assertEquals(set(200L, 300L), read.get("Period", 12L));
        // A cross lookup intersects the template sets of its pairs: Period 12 gives {200, 300} and
        // Year 2024 gives {200}, so the result is {200}. With Year 2025 ({300}) it is {300}, and
        // with Entity 5 it is empty.
        List<Pair<String, Long>> cross = Arrays.asList(Pair.onePair("Period", 12L), Pair.onePair("Year", 2024L));
        assertEquals(Collections.singleton(200L), read.get(cross));
        assertTrue(read.isMatch(cross, 200L));
        assertFalse(read.isMatch(cross, 300L));
        assertEquals(Collections.singleton(300L), read.get(Arrays.asList(Pair.onePair("Period", 12L), Pair.onePair("Year", 2025L))));
        assertEquals(Collections.emptySet(), read.get(Arrays.asList(Pair.onePair("Period", 12L), Pair.onePair("Entity", 5L))));
        // put with a dimension-to-members map relates each listed member, here Scenario 1 and 2,
        // to the templates; the pair-list form does the same for single members.
        read.put(Collections.singletonMap("Scenario", set(1L, 2L)), set(400L));
        read.put(Arrays.asList(Pair.onePair("Currency", 3L)), set(100L));
        assertEquals(set(400L), read.get("Scenario", 2L));
        assertTrue(read.isMatch("Currency", 3L, 100L));
    }

    @Test
    public void memberCrossModelsStoreCrossesCompactly() { // K3
        // Members are numbered per dimension in the order first seen: A1=0 and A2=1, E1=0 and
        // E2=1. The three crosses therefore become [0,0], [1,0] and [0,1].
        MemberCrossModel model = new MemberCrossModel(Arrays.asList("Account", "Entity"));
        model.addCross(Arrays.asList("A1", "E1"));
        model.addCross(Arrays.asList("A2", "E1"));
        model.addCross(Arrays.asList("A1", "E2"));
        assertEquals(Arrays.asList(Arrays.asList(0, 0), Arrays.asList(1, 0), Arrays.asList(0, 1)), model.getCrossMembIdxs());
        assertEquals(Arrays.asList("E1", "E2"), model.getDimMembers("Entity"));
        List<Map<String, String>> seen = new ArrayList<>();
        // iterateCrossDims hands over one map per cross in insertion order, each equal to get at
        // the same index.
        model.iterateCrossDims(seen::add);
        assertEquals(model.get(1), seen.get(1));
        assertEquals("A2", seen.get(1).get("Account"));

        // Fixed dimensions override every cross: Entity E9 replaces E1, and Year, which is not
        // among the cross dimensions, is added. size still counts only the one stored cross.
        WithFixMemCrossModel fixed = new WithFixMemCrossModel(Arrays.asList("Account", "Entity"));
        fixed.addCross(Arrays.asList("A1", "E1"));
        fixed.addFixDimension("Entity", "E9");
        fixed.addFixDimension("Year", "FY2024");
        Map<String, String> expected = new HashMap<>();
        expected.put("Account", "A1");
        expected.put("Entity", "E9");
        expected.put("Year", "FY2024");
        assertEquals(expected, fixed.get(0));
        assertEquals(Collections.singletonList("E9"), fixed.getDimMembers("Entity"));
        assertEquals(1, fixed.size());
        List<Map<String, String>> fixedSeen = new ArrayList<>();
        fixed.iterateCrossDims(fixedSeen::add);
        assertEquals(Collections.singletonList(expected), fixedSeen);
    }
}
