/*
 * Tests adjustment documents from raw input to generated head and entry objects. The map and
 * headMap helpers build raw maps that feed both AdjustModelParser and AdjustHeadMap. fill gives
 * AdjustHeadDyn and AdjustHeadMap identical content, so that assertSortedDocument can demand the
 * same sorted result from both. The other tests cover the currency branch of genDynamic, entry
 * copies, repair of a head's owning organisation list, AdjustQueryParam field selection and the
 * JSON keys of settings beans. Every test runs on a freshly reset store, and the request is ended
 * after each one.
 */
package kd.fi.bcm.common.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.context.RequestEnd;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.MemStore;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.bcm.common.Pair;
import kd.fi.bcm.common.dynamicObjectModel.AdjustLoadTypeEnum;
import kd.fi.bcm.common.dynamicObjectModel.IDynamicObjectModel;
import kd.fi.bcm.common.dynamicObjectModel.ILoadStrategy;
import kd.fi.bcm.common.dynamicObjectModel.LoadStrategyFactory;
import kd.fi.bcm.common.dynamicObjectModel.QueryDynamicModel;

/**
 * Adjustment documents: maps to documents, the two head models, copies, repair of owning
 * organisations, query parameters and settings beans.
 */
public class AdjustTest {

    @Before
    public void clearStore() {
        // Each test starts from a reset store, so the row saved and read back in
        // queryParamSelectsFieldsForTheLoad is the only row there.
        MemStore.reset();
    }

    @After
    public void endRequest() {
        // JUnit runs this even after a failed test, so the request is ended before the next test
        // begins.
        RequestEnd.end();
    }

    /**
     * Reads its arguments as alternating String keys and values; for example, map("a", 1, "b", 2)
     * gives {a=1, b=2}. An odd count throws ArrayIndexOutOfBoundsException and a non-String key
     * throws ClassCastException. The result is a mutable HashMap, which the tests rely on when
     * they remove a key.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Builds one raw head whose number is "ADJ-" plus the id, so a null id gives "ADJ-null".
     * unknownkey is a field the conversion must pass over without failing, and adjustDatas holds
     * the entry maps. The two page dimension lists each hold one row: common dimension 7 with
     * member 70, and spread dimension 8. Those lists are ArrayLists so that callers can change
     * them.
     */
    private static Map<String, Object> headMap(Long id, List<Map<String, Object>> bodies) {
        return map("id", id, "number", "ADJ-" + id, "process", "IRpt", "unknownkey", "x", "adjustDatas", bodies,
                "commembentry", new ArrayList<>(Collections.singletonList(map("comdimension", 7L, "commembid", 70L, "seq", 1))),
                "spreadmembentry", new ArrayList<>(Collections.singletonList(map("spreaddimension", 8L, "seq", 1))));
    }

    /**
     * Head 11 has two entries whose amounts arrive as the Strings "100" and "30" and as a
     * BigDecimal. The second head has no id and one entry with an Integer debit, and its spread
     * list is removed to show that the list is optional.
     */
    @Test
    public void mapsBecomeDocumentsWithComputedSummoney() { // A1
        List<Map<String, Object>> maps = Arrays.asList(
                headMap(11L, Arrays.asList(map("debit", "100", "credit", "30", "dseq", 1), map("credit", new BigDecimal("5"), "dseq", 2))),
                headMap(null, Collections.singletonList(map("debit", 1, "description", "d"))));
        // a head without spread page dimensions
        maps.get(1).remove("spreadmembentry");
        // p1 holds the heads in input order, and p2 groups the converted entries by the id of
        // their head.
        Pair<List<DynamicObject>, Map<Long, List<DynamicObject>>> docs = AdjustModelParser.convertMapForDynamic(maps);
        DynamicObject first = docs.p1.get(0);
        assertEquals(11L, first.getLong("id"));
        assertEquals("ADJ-11", first.getString("number"));
        assertEquals(70L, first.getDynamicObjectCollection("commembentry").get(0).getLong("commembid"));
        assertEquals(8L, first.getDynamicObjectCollection("spreadmembentry").get(0).getLong("spreaddimension"));
        // The generated id is also the key under which that head's entries are filed, as the last
        // assertion shows.
        assertNotEquals("a head without id gets a new one", 0L, docs.p1.get(1).getLong("id"));
        List<DynamicObject> bodies = docs.p2.get(11L);
        assertEquals(2, bodies.size());
        // Each entry's adjust field is the head object itself, not an id.
        assertSame(first, bodies.get(0).get("adjust"));
        // compareTo ignores scale, so the String "30" passes whatever scale it is converted to.
        assertEquals(0, new BigDecimal("30").compareTo(bodies.get(0).getBigDecimal("credit")));
        assertEquals("d", docs.p2.get(docs.p1.get(1).getLong("id")).get(0).getString("description"));

        // the same map through the map head: its entries get summoney = debit - credit
        Pair<DynamicObject, Collection<DynamicObject>> doc = new AdjustHeadMap().parseByMap(maps.get(0)).genDynamic();
        // summoney is debit minus credit, with a missing side read as zero: 100 - 30 = 70 for the
        // first entry and 0 - 5 = -5 for the second.
        List<BigDecimal> summoney = doc.p2.stream().map(e -> e.getBigDecimal("summoney")).collect(Collectors.toList());
        assertEquals(Arrays.asList(new BigDecimal("70"), new BigDecimal("-5")), summoney);
    }

    @Test
    public void conversionErrorsNameRowEntryAndField() { // A1: error path
        // Head 1 has no entries and converts without error; the second entry of head 2 carries
        // "abc", which can't become a number, so the whole call must fail.
        List<Map<String, Object>> maps = Arrays.asList(headMap(1L, Collections.emptyList()),
                headMap(2L, Arrays.asList(map("debit", 1), map("debit", "abc"))));
        try {
            AdjustModelParser.convertMapForDynamic(maps);
            fail();
        } catch (KDBizException e) {
            // The message counts from 1: it names the second head, its second detail, the field
            // debit and the rejected value abc.
            assertTrue(e.getMessage(), e.getMessage().startsWith("第2条分录的明细第2列字段debit转换值[abc]错误"));
        }
    }

    /**
     * Gives either head model the same content: process IRpt, one common page dimension (7, member
     * 70, seq 1) and one spread dimension (8, seq 1). It also adds three entries of {groupnum,
     * dseq, debit, credit} out of order, so that the sorting done by genDynamic shows.
     */
    private static void fill(IAdjustHead head) {
        head.set("process", "IRpt");
        head.addCommonPageMemberDim(7L, 70L, 1);
        head.addSpreadMemberDim(8L, 1);
        Object[][] rows = {{2, 1, "50", null}, {1, 2, null, "20"}, {1, 1, "10", "4"}};
        for (Object[] r : rows) {
            IAdjustEntry e = head.newEntry();
            e.set("groupnum", r[0]);
            e.set("dseq", r[1]);
            // A missing amount is stored as null, not zero, so the summoney rule has to handle
            // nulls.
            e.set("debit", r[2] == null ? null : new BigDecimal((String) r[2]));
            e.set("credit", r[3] == null ? null : new BigDecimal((String) r[3]));
        }
    }

    /**
     * Expects entries ordered by groupnum and then by dseq: 1/1, 1/2, 2/1. showseq is then
     * numbered from 2 as 2, 3, 4, and summoney is 10 - 4 = 6, 0 - 20 = -20 and 50 - 0 = 50.
     */
    private static void assertSortedDocument(IAdjustHead head, Pair<DynamicObject, Collection<DynamicObject>> doc) {
        List<DynamicObject> entries = new ArrayList<>(doc.p2);
        assertEquals("IRpt", doc.p1.getString("process"));
        assertEquals(Arrays.asList("1/1", "1/2", "2/1"), entries.stream().map(e -> e.getInt("groupnum") + "/" + e.getInt("dseq")).collect(Collectors.toList()));
        assertEquals(Arrays.asList(2, 3, 4), entries.stream().map(e -> e.getInt("showseq")).collect(Collectors.toList()));
        assertEquals(Arrays.asList("6", "-20", "50"), entries.stream().map(e -> e.getBigDecimal("summoney").toPlainString()).collect(Collectors.toList()));
        entries.forEach(e -> assertSame(doc.p1, e.get("adjust")));
        // false selects the common page dimensions and true the spread ones; a spread dimension
        // carries no member, so its member id is null.
        AdjustDimensionEntry common = head.getPageLayoutDim(false).iterator().next();
        AdjustDimensionEntry spread = head.getPageLayoutDim(true).iterator().next();
        assertEquals(Arrays.asList(7L, 70L, 1), Arrays.asList(common.getDimId(), common.getMemberId(), common.getSeq()));
        assertEquals(Arrays.asList(8L, null, 1), Arrays.asList(spread.getDimId(), spread.getMemberId(), spread.getSeq()));
    }

    @Test
    public void bothHeadModelsGenerateHeadAndSortedEntries() { // A2
        AdjustHeadDyn dyn = new AdjustHeadDyn();
        fill(dyn);
        assertSortedDocument(dyn, dyn.genDynamic());
        // The Dyn model returns its own data object as the head, and the same instance on a second
        // call.
        assertSame(dyn.getData(), dyn.genDynamic().p1);

        AdjustHeadMap map = new AdjustHeadMap();
        fill(map);
        // The map model is given an id before genDynamic so that each generated entry map can
        // point back to head 5.
        map.set("id", 5L);
        assertSortedDocument(map, map.genDynamic());
        // genDynamic also writes the three entries back into the map's adjustDatas list, as maps
        // whose adjust value is the head id.
        List<Map<String, Object>> adjustDatas = (List<Map<String, Object>>) map.getData().get("adjustDatas");
        assertEquals(3, adjustDatas.size());
        assertEquals(5L, adjustDatas.get(0).get("adjust"));
    }

    @Test
    public void relationProcessWithMultipleCurrencyMovesAmountsBeforeConversion() { // A2: branch
        AdjustHeadDyn head = new AdjustHeadDyn();
        // CADJ with multiplecurrency set is the branch that moves an entry's amounts into its
        // before-conversion fields when the entry has none of its own.
        head.set("process", "CADJ");
        head.set("multiplecurrency", true);
        // moved has no dseq, so it sorts first. It has no before-conversion amounts, so its debit
        // 9 becomes cvtbeforedebit 9 and cvtbeforesummoney 9, and debit is reset to 0.
        IAdjustEntry moved = head.newEntry();
        moved.set("debit", new BigDecimal("9"));
        IAdjustEntry kept = head.newEntry();
        kept.set("dseq", 1);
        kept.set("debit", new BigDecimal("3"));
        // kept already has cvtbeforedebit 2, so nothing moves: debit stays 3 and summoney is 3.
        kept.set("cvtbeforedebit", new BigDecimal("2"));
        // zero amounts with a scale, as decimal fields are loaded, count as no amount
        IAdjustEntry scaled = head.newEntry();
        scaled.set("dseq", 2);
        scaled.set("debit", new BigDecimal("5"));
        scaled.set("cvtbeforedebit", new BigDecimal("0.00"));
        scaled.set("cvtbeforecredit", new BigDecimal("0.00"));
        // Entries come back sorted by dseq, so indexes 0, 1 and 2 are moved, kept and scaled.
        List<DynamicObject> entries = new ArrayList<>(head.genDynamic().p2);
        DynamicObject m = entries.get(0);
        assertEquals(Arrays.asList("9", "9", "0"), Arrays.asList(m.getBigDecimal("cvtbeforedebit").toPlainString(),
                m.getBigDecimal("cvtbeforesummoney").toPlainString(), m.getBigDecimal("debit").toPlainString()));
        DynamicObject k = entries.get(1);
        assertEquals(Arrays.asList("2", "3", "3"), Arrays.asList(k.getBigDecimal("cvtbeforedebit").toPlainString(),
                k.getBigDecimal("debit").toPlainString(), k.getBigDecimal("summoney").toPlainString()));
        assertEquals("5", entries.get(2).getBigDecimal("cvtbeforedebit").toPlainString());
        // Without multiplecurrency the same process moves nothing: cvtbeforedebit stays 0 and
        // summoney is the plain 9.
        AdjustHeadDyn singleCurrency = new AdjustHeadDyn();
        singleCurrency.set("process", "CADJ");
        singleCurrency.newEntry().set("debit", new BigDecimal("9"));
        DynamicObject single = singleCurrency.genDynamic().p2.iterator().next();
        assertEquals(Arrays.asList("0", "9"), Arrays.asList(single.getBigDecimal("cvtbeforedebit").toPlainString(),
                single.getBigDecimal("summoney").toPlainString()));
    }

    @Test
    public void entriesAreCopiedByFieldsOrByClone() { // A3
        // The source entry has id 42 so that the copies can be checked for a reset id.
        DynamicObject entry = BusinessDataServiceHelper.newDynamicObject("bcm_rptadjustdata");
        entry.set("id", 42L);
        entry.set("debit", new BigDecimal("12"));
        entry.set("description", "src");
        // The two flag values select the two copy paths; both must reset the id to 0 and keep the
        // other values.
        for (boolean orm : new boolean[]{false, true}) {
            DynamicObject copy = AdjustOperationUtils.copyDynamicObject(entry, orm);
            assertEquals(0L, copy.getLong("id"));
            assertEquals("src", copy.getString("description"));
            assertEquals(0, new BigDecimal("12").compareTo(copy.getBigDecimal("debit")));
        }
        // Copying leaves the source's id untouched.
        assertEquals(42L, entry.getLong("id"));
        // A null debit counts as zero, so summoney is 0 - 30 = -30.
        assertEquals(new BigDecimal("-30"), AdjustOperationUtils.handleSummoney(null, new BigDecimal("30")));
    }

    /**
     * Builds an unsaved entry owned by the given entity; in these tests, entrysource "2" marks a
     * linkage entry.
     */
    private static DynamicObject adjustData(long entity, String entrysource) {
        DynamicObject data = BusinessDataServiceHelper.newDynamicObject("bcm_rptadjustdata");
        data.set("entity", entity);
        data.set("entrysource", entrysource);
        return data;
    }

    private static List<Long> belongOrgs(DynamicObject head) {
        return head.getDynamicObjectCollection("belongorglist").stream().map(r -> r.getLong("belongorgmem_id")).collect(Collectors.toList());
    }

    @Test
    public void owningOrganisationsAreRepairedFromTheEntries() { // A4
        // Entities 5, 6, 7, 5 have entrysource 3, 2, 1, 3. The linkage entry 6 is dropped and the
        // duplicate 5 is listed once, which leaves [5, 7] in first-seen order. The first of these,
        // 5, becomes the head's belongorg and entity.
        List<DynamicObject> entries = Arrays.asList(adjustData(5L, "3"), adjustData(6L, "2"), adjustData(7L, "1"), adjustData(5L, "3"));
        DynamicObject head = BusinessDataServiceHelper.newDynamicObject("bcm_rptadjust");
        head.set("process", "IRpt");
        AdjustRepairDataServiceHelper.repairHeadBelongOrgListByDyna(head, entries, false);
        assertEquals("linkage entries are left out", Arrays.asList(5L, 7L), belongOrgs(head));
        assertEquals(5L, head.getLong("belongorg_id"));
        assertEquals(5L, head.getLong("entity_id"));
        // Repair also stamps each kept entry's merge_id with its own entity, here 7.
        assertEquals(7L, entries.get(2).getLong("merge_id"));

        // Marking the head as linkage changes nothing by itself, because the list is already
        // filled and force is false.
        head.set("entrysource", "sourcelinkage");
        AdjustRepairDataServiceHelper.repairHeadBelongOrgListByDyna(head, entries, false);
        assertEquals("a filled list is kept unless forced", Arrays.asList(5L, 7L), belongOrgs(head));
        // When forced, the linkage head rebuilds its list from entry 6 only and takes 6 as its
        // entity.
        AdjustRepairDataServiceHelper.repairHeadBelongOrgListByDyna(head, entries, true);
        assertEquals("a linkage head keeps only linkage entries", Collections.singletonList(6L), belongOrgs(head));
        assertEquals(6L, head.getLong("entity_id"));
    }

    @Test
    public void relationProcessHeadsOwnTheirEntity() { // A4: relation process branch
        DynamicObject head = BusinessDataServiceHelper.newDynamicObject("bcm_rptadjust");
        // For CADJ the list is just the head's own entity 9, and a null entry list is accepted.
        head.set("process", "CADJ");
        head.set("entity", 9L);
        AdjustRepairDataServiceHelper.repairHeadBelongOrgListByDyna(head, null, false);
        assertEquals(Collections.singletonList(9L), belongOrgs(head));
        assertEquals("belongorg is not set for the relation process", 0L, head.getLong("belongorg_id"));
        // repairHeadBelongOrgList reports false for this head with an empty entry list, even when
        // forced.
        assertEquals(false, AdjustRepairDataServiceHelper.repairHeadBelongOrgList(head, Collections.emptyList(), true));
    }

    @Test
    public void queryParamSelectsFieldsForTheLoad() throws Exception { // A5
        // A new param starts with default head fields such as id, process, entity and
        // multiplecurrency, and a field added as extra does not appear in getHeadProperty.
        AdjustQueryParam param = new AdjustQueryParam(1L);
        param.addExtraHeadField("entrysource");
        Set<String> head = param.getHeadProperty();
        assertTrue(head.containsAll(Arrays.asList("id", "process", "entity", "multiplecurrency")));
        assertFalse(head.contains("entrysource") || head.contains("belongorglist"));
        // Explicit fields replace the defaults. A field also registered as extra stays out of the
        // set, whether it was registered before (entrysource) or after (dseq), which leaves {id,
        // entity} and {id, debit}.
        param.addHeadFieldBatch(Arrays.asList("id", "entrysource"));
        param.addHeadField("entity");
        assertEquals(new HashSet<>(Arrays.asList("id", "entity")), param.getHeadProperty());
        param.addEntryFieldBatch(Arrays.asList("id", "debit"));
        param.addEntryField("dseq");
        param.addExtraEntryField("dseq");
        assertEquals(new HashSet<>(Arrays.asList("id", "debit")), param.getEntryProperty());

        DynamicObject data = BusinessDataServiceHelper.newDynamicObject("bcm_rptadjustdata");
        // debit is set as the String "8", and the Query load strategy reads it back as the
        // BigDecimal 8, loading only the selected entry fields, with its last two arguments null.
        data.set("debit", "8");
        SaveServiceHelper.save(new DynamicObject[]{data});
        param.setEntryLoadType(AdjustLoadTypeEnum.Query);
        ILoadStrategy<IDynamicObjectModel> strategy = LoadStrategyFactory.getLoadStrategy(param.getEntryLoadType());
        List<IDynamicObjectModel> rows = strategy.loadData("bcm_rptadjustdata", param.getEntryProperty(), null, null);
        assertEquals(0, new BigDecimal("8").compareTo(((QueryDynamicModel) rows.get(0)).getData().getBigDecimal("debit")));
        // Setting the entry load type leaves the head load type at LoadNoFields.
        assertEquals(AdjustLoadTypeEnum.LoadNoFields, param.getAdjustLoadType());
    }

    @Test
    public void settingsBeansKeepTheirJsonKeys() { // A6
        AuditConfig config = new AuditConfig(1L, 2L);
        // The default items come in the fixed type order s, a, c, oc, sc, ch.
        config.genDefaultConfigItem();
        assertEquals(Arrays.asList("s", "a", "c", "oc", "sc", "ch"),
                config.getAuditConfig().stream().map(AuditConfig.operationConfigItem::getType).collect(Collectors.toList()));
        config.getAuditConfig().get(1).setEnable(true);
        String json = JSON.toJSONString(config.getAuditConfig());
        // fastjson writes each item with the short key a for the type and b for the enable flag,
        // and parseArray maps them back, so the enabled second item survives the round trip.
        assertTrue(json, json.startsWith("[{\"a\":\"s\",\"b\":false"));
        List<AuditConfig.operationConfigItem> read = JSON.parseArray(json, AuditConfig.operationConfigItem.class);
        assertEquals("a", read.get(1).getType());
        assertTrue(read.get(1).isEnable());

        AdjustDataBean<String> bean = new AdjustDataBean<>();
        // A null entry is ignored rather than stored.
        bean.addEntry(null);
        bean.addEntry("e1");
        assertEquals(Collections.singletonList("e1"), bean.getEntries());
    }
}
