/*
 * Checks the value behaviour of Pair, Tuple and PairList: equality, hash codes, the toString
 * format and in-place replacement. It also checks that they round-trip through Jackson JSON and
 * Java serialization, and pins a few OrgRelaProcessMembPool lookups, including that clearing the
 * collection returned by getRelaProcessMembPool leaves isRelaProcess unchanged.
 */
package kd.fi.bcm.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

public class TuplesTest {

    @Test
    public void pairsTuplesAndPairLists() {
        Pair<String, Integer> p = Pair.onePair("a", 1);
        assertEquals(Pair.onePair("a", 1), p);
        assertEquals(Pair.onePair("a", 1).hashCode(), p.hashCode());
        assertNotEquals(Pair.onePair("a", 2), p);
        // Null components compare equal, so onePair and the constructor must agree even when both
        // parts are null.
        assertEquals(Pair.onePair(null, null), new Pair<>(null, null));
        assertEquals("Pair[p1=a,p2=1]", p.toString());
        Tuple<String, Long, Boolean> t = Tuple.create("x", 2L, null);
        assertEquals(new Tuple<>("x", 2L, null), t);
        // A null component prints as <null>, and the Long 2L prints without a suffix.
        assertEquals("Tuple[p1=x,p2=2,p3=<null>]", t.toString());

        PairList<String, Integer> list = PairList.newWithParam("a", 1).addPair("b", 2).addPair("a", 1);
        // replace swaps every element equal to the old pair, not just the first one: both ("a",1)
        // entries, at positions 0 and 2, become ("c",3) while ("b",2) keeps its place, which gives
        // the keys c, b, c.
        list.replace(Pair.onePair("a", 1), Pair.onePair("c", 3));
        List<String> keys = new ArrayList<>();
        list.forEach(x -> keys.add(x.p1));
        assertEquals(Arrays.asList("c", "b", "c"), keys);
        assertTrue(list.contains(Pair.onePair("b", 2)));
        assertEquals("[Pair[p1=c,p2=3], Pair[p1=b,p2=2], Pair[p1=c,p2=3]]", list.toString());

        assertTrue(OrgRelaProcessMembPool.isRelaProcess("EJE"));
        assertFalse(OrgRelaProcessMembPool.isRelaProcess("Rpt"));
        assertTrue(OrgRelaProcessMembPool.isRelaProcess4WorkPaper("Rpt"));
        assertTrue(OrgRelaProcessMembPool.isRelaYear("AllYear") && OrgRelaProcessMembPool.isRelaPeriod("LastPeriod"));
        OrgRelaProcessMembPool.getRelaProcessMembPool().clear();
        // The lookup still answers true after the returned pool has been emptied, which is the
        // behaviour this line pins.
        assertTrue(OrgRelaProcessMembPool.isRelaProcess("EJE"));
    }

    @Test
    public void pairsAndTuplesSurviveJsonAndJavaSerialization() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        Pair<String, Integer> p = Pair.onePair("a", 1);
        // The anonymous TypeReference subclass keeps the generic arguments, so Jackson rebuilds a
        // Pair<String, Integer> rather than choosing its own default types for the components.
        assertEquals(p, mapper.readValue(mapper.writeValueAsString(p), new TypeReference<Pair<String, Integer>>() { }));
        Tuple<String, Integer, String> t = Tuple.create("x", 2, "z");
        assertEquals(t, mapper.readValue(mapper.writeValueAsString(t),
                new TypeReference<Tuple<String, Integer, String>>() { }));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The PairList holds a Tuple as its value, so the whole graph of list, pair and tuple
            // must be Serializable for writeObject to succeed.
            out.writeObject(PairList.newWithParam("k", t));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            PairList<?, ?> back = (PairList<?, ?>) in.readObject();
            assertEquals(Pair.onePair("k", t), back.getPair(0));
        }
    }
}
