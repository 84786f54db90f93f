/*
 * Exercises MemberReader over the standard fixture: member lookups by id, number, long number,
 * case-insensitive number and predicate; share-to-base conversion; model and dimension metadata
 * maps; and entity business-change and name records resolved by period. Results come through
 * caches, so data saved after a first read needs the matching cache key invalidated before it can
 * show, as the dimension-variable case does. tearDown ends the request after each test.
 */
package kd.fi.bcm.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

import com.google.common.collect.Sets;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.bcm.common.cache.entity.EntityChangeRecord;
import kd.fi.bcm.common.enums.CommonModelEnum;
import kd.fi.bcm.common.enums.DataTypeEnum;

public class MemberReaderTest {

    @After
    public void tearDown() {
        MemberFixture.endRequest();
    }

    /** C7: member lookups by id, number, long number, predicate, share and base members. */
    @Test
    public void memberLookup() {
        MemberFixture f = MemberFixture.standard();
        String m = f.modelNum;
        // Lookup by entity name and id returns the same node object as the later lookup by number.
        IDNumberTreeNode ea = MemberReader.findMemberById(m, "bcm_entitymembertree", f.id("Entity", "EA"));
        assertEquals("EA", ea.getNumber());
        assertSame(ea, MemberReader.findEntityMemberByNum(m, "EA"));
        assertSame(ea, MemberReader.findMemberByIgnorCaseNumber(m, "Entity", "ea"));
        assertNull(MemberReader.findMemberByIgnorCaseNumber(m, "Entity", "zz"));
        assertSame(ea, MemberReader.findMemberByLongNumber(m, "Entity", "Entity!Group!EA"));
        assertSame(IDNumberTreeNode.NotFoundTreeNode, MemberReader.findMemberByNumber(m, "Entity", "nope"));
        // This lookup, like findEntityMemberById below, takes the model id rather than the model
        // number.
        assertEquals("M_M02", MemberReader.findPeriodMemberById(f.modelId, f.id("Period", "M_M02")).getNumber());
        assertEquals(f.id("Year", "FY2024"), (long) MemberReader.findFyMemberByNum(m, "FY2024").getId());
        assertEquals("USD", MemberReader.findCurrencyMemberById(m, f.id("Currency", "USD")).getNumber());
        assertEquals("Budget", MemberReader.findScenaMemberByNum(m, "Budget").getNumber());
        assertEquals("Budget", MemberReader.findScenaMemberById(m, f.id("Scenario", "Budget")).getNumber());
        assertEquals("FY2023", MemberReader.findFyMemberById(m, f.id("Year", "FY2023")).getNumber());
        assertEquals("EB", MemberReader.findEntityMemberById(f.modelId, f.id("Entity", "EB")).getNumber());
        assertSame(MemberReader.findProcessMemberByNum(m, "IRpt"), MemberReader.findProcessMemberById(m, f.id("Process", "IRpt")));
        // Within Account only Bank starts with "B", so the predicate has one match.
        assertEquals("Bank", MemberReader.findMemberByPredicate(m, "Account", n -> n.getNumber().startsWith("B")).getNumber());
        List<String> currencies = new ArrayList<>();
        MemberReader.findMemberByConsumer(m, "Currency", n -> currencies.add(n.getNumber()));
        // The consumer visits the root first, then the members in save order.
        assertEquals(Arrays.asList("Currency", "CNY", "USD"), currencies);
        assertTrue(MemberReader.isExitProcessMember(m, "IRpt"));
        assertTrue(MemberReader.isExistMember(m, "Account", "Cash"));
        assertTrue(MemberReader.isExistMemberById(m, "Account", f.id("Account", "Cash")));
        // UD1 has only its root and U1A.
        assertEquals(2, MemberReader.getAllNodeByDimNum("UD1", m).size());

        List<IDNumberTreeNode> eas = MemberReader.findEntityMemberByPredicate(m, "EA", n -> true);
        // Both the base EA and its share match; the share comes second, and its id is used for the
        // conversions below.
        assertEquals(2, eas.size());
        long shareId = eas.get(1).getId();
        // The nested map goes from dimension number to member number to that member's share nodes.
        assertSame(eas.get(1), MemberReader.getAllNodeByNumber2ShareNodeFromCache("bcm_entitymembertree", m).get("Entity").get("EA").get(0));
        assertEquals(f.id("Entity", "EA"), (long) MemberReader.change2BaseMember(m, shareId));
        assertEquals(Sets.newHashSet(f.id("Entity", "EA"), f.id("Entity", "EB")),
                MemberReader.change2BaseMember("bcm_entitymembertree", Sets.newHashSet(shareId, f.id("Entity", "EB"))));
        // Only ids with no member in the dimension are returned: Cash exists, -5 does not.
        assertEquals(Collections.singleton(-5L), MemberReader.filterNotExistIds(f.modelId, f.dimId("Account"),
                Sets.newHashSet(f.id("Account", "Cash"), -5L)));
        IDNumberTreeNode cash = MemberReader.findMemberByNumber(m, "Account", "Cash");
        // isChild takes the child first and the parent second; swapping them gives false.
        assertTrue(MemberReader.isChild(cash, cash.getParent()));
        assertFalse(MemberReader.isChild(cash.getParent(), cash));

        // dimension variables of the common variable model answer any model, ignoring case
        MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_currencymembertree"), "number", "$CurVar",
                "name", "var", "model", CommonModelEnum.DIMENSION_VAR.getModelId(),
                "dimension", CommonModelEnum.DIMENSION_VAR.getDimensionId(), "status", "C");
        // Dimension variables are held in the common cache under this key; without invalidating it
        // the list read earlier would not contain $CurVar.
        GlobalCacheServiceHelper.invalidateCommonCacheByKey("mr_getDimVariables_bcm_currencymembertree");
        assertEquals("$CurVar", MemberReader.findCurrencyMemberByNum(m, "$curvar").getNumber());
    }

    /** C8: model and dimension metadata. */
    @Test
    public void modelAndDimensions() {
        MemberFixture f = MemberFixture.standard();
        String m = f.modelNum;
        assertEquals(f.modelId, (long) MemberReader.findModelIdByNum(m));
        assertEquals(m, MemberReader.findModelNumberById(f.modelId));
        // Show-number lookups use "S" plus the model number, as the fixture saves it.
        assertEquals(m, MemberReader.findModelNumberByShowNum("S" + m));
        assertEquals(f.modelId, (long) MemberReader.findModelIdByShowNum("S" + m));
        assertEquals("S" + m, MemberReader.findModelSNumberById(f.modelId));
        Calendar begin = Calendar.getInstance();
        begin.setTime(MemberReader.findModelBeginDate(m));
        assertEquals(1997, begin.get(Calendar.YEAR));
        // Short number "E", set in the fixture, maps back to the dimension number.
        assertEquals("Entity", MemberReader.getDimensionShortNumber2NumberMap(m).get("E"));
        assertTrue(MemberReader.isExistAuditTrailDimension(m));
        // The fixture creates neither a Datasort nor a MyCompany dimension, so both checks are
        // false.
        assertFalse(MemberReader.isExistDatasortDimension(f.modelId) || MemberReader.isExistMyCompanyDimension(f.modelId));
        assertTrue(MemberReader.isExistChangeTypeDimension(m) && MemberReader.isExistDimension(m, "UD1"));
        assertEquals(f.dimId("Account"), (long) MemberReader.getDimensionIdByNum(f.modelId, "Account"));
        assertEquals("Account", MemberReader.getDimensionNumById(f.dimId("Account")));
        assertEquals("Account dim", MemberReader.getDimensionNameById(f.dimId("Account")));
        // Each value is number, name and id joined with ";".
        assertEquals("Account;Account dim;" + f.dimId("Account"), MemberReader.getDimensionNumber2nameMap(m).get("A"));
        assertEquals("CNY name", MemberReader.getMemberNumber2NameMap(f.modelId, "Currency").get("CNY"));
        MemberFixture.save(f.get("Currency", "USD"), "simplename", "Dollar");
        Map<String, String> simple = MemberReader.getMemberNumber2SimpleNameMap(f.modelId, "Currency");
        // USD's simplename "Dollar" is used, while CNY has none and falls back to its name.
        assertEquals(Arrays.asList("CNY name", "Dollar"), Arrays.asList(simple.get("CNY"), simple.get("USD")));

        // Keys are dimension number, "_" and member number; the fixture gives Cash datatype "1"
        // and Bank datatype "3".
        Map<String, DataTypeEnum> types = MemberReader.getMemberDataType(f.modelId, "bcm_accountmembertree", "Account");
        assertEquals(DataTypeEnum.CURRENCY, types.get("Account_Cash"));
        assertEquals(DataTypeEnum.TXT, types.get("Account_Bank"));

        // Cash takes part in merging once isparticipmerge is true, so only Bank stays in the
        // no-merge list.
        MemberFixture.save(f.get("Account", "Cash"), "isparticipmerge", true);
        List<String> noMerge = MemberReader.getNoMergeMembers(m, "Account");
        assertTrue(noMerge.contains("Bank"));
        assertFalse(noMerge.contains("Cash"));
        assertEquals(new HashSet<>(noMerge), MemberReader.getNoMergeMembersSet(m, "Account"));
    }

    /** The two mends: locale names keyed by number, and the bcm/epm maps under keys of their own. */
    @Test
    public void dimensionMapsKeyedRight() {
        MemberFixture f = MemberFixture.standard();
        assertEquals("Account dim", MemberReader.getDimNumMapLocaleNameById(f.modelId).get("Account"));
        // With true the value is the dimension id followed by its number; with false this model
        // yields an empty map, so the two results are cached apart.
        assertEquals(f.dimId("Entity") + "Entity", MemberReader.getDimensionShortNumber2NumberMap(f.modelNum, true).get("E"));
        assertTrue(MemberReader.getDimensionShortNumber2NumberMap(f.modelNum, false).isEmpty());
    }

    /** C9: business-change and name records of entity members, name by period. */
    @Test
    public void entityChangeRecords() {
        MemberFixture f = MemberFixture.standard();
        DynamicObject ea = f.get("Entity", "EA");
        DynamicObjectCollection biz = ea.getDynamicObjectCollection("bizchangerds");
        // One business-change row of type "1" in effect from 1 Jan 2023.
        DynamicObject row = biz.addNew();
        row.set("changetype", "1");
        row.set("bizeffdate", date(2023, 1, 1));
        // Two name rows: "EA old" for January 2023 only, "EA new" from 1 Feb 2023 with no end
        // date.
        DynamicObjectCollection names = ea.getDynamicObjectCollection("namechangerds");
        row = names.addNew();
        row.set("changename", "EA old");
        row.set("nameeffdate", date(2023, 1, 1));
        row.set("nameexpdate", date(2023, 1, 31));
        row = names.addNew();
        row.set("changename", "EA new");
        row.set("nameeffdate", date(2023, 2, 1));
        // Saving the base member writes both entry collections.
        MemberFixture.save(ea);

        long eaId = f.id("Entity", "EA");
        long ebId = f.id("Entity", "EB");
        Map<Long, EntityChangeRecord> recs = MemberReader.getEntChangeRecs(f.modelNum, Arrays.asList(eaId, ebId));
        assertEquals("1", recs.get(eaId).getBizRecords().get(0).getChangeType());
        assertEquals(2, recs.get(eaId).getNameRecords().size());
        // EB is still in the result, with an empty business list rather than a missing entry.
        assertTrue(recs.get(ebId).getBizRecords().isEmpty());

        long fy = f.id("Year", "FY2023");
        // M_M01 runs 1 to 31 January, inside the "EA old" row; M_M02 starts on 1 February, when
        // "EA new" begins.
        assertEquals("EA old", MemberReader.getEntNameRecs(f.modelNum, eaId, fy, f.id("Period", "M_M01")).getName());
        assertEquals("EA new", MemberReader.getEntNameRecs(f.modelNum, eaId, fy, f.id("Period", "M_M02")).getName());
        // For M_M03 only EA has a name row in force, so EB is left out of the keys.
        assertEquals(Collections.singleton(eaId), MemberReader.getEntNameRecs(f.modelNum,
                Arrays.asList(eaId, ebId), fy, f.id("Period", "M_M03")).keySet());

        // 2024 is after the row's effective date of 1 Jan 2023, 2022 is before it.
        assertTrue(MemberReader.isEffective(date(2024, 5, 1), biz));
        assertFalse(MemberReader.isEffective(date(2022, 5, 1), biz));
        // Both ids come back, but only EA's list is non-empty, so the filter keeps EA alone.
        assertEquals(Collections.singletonList(eaId), MemberReader.getEntBizRecs(f.modelNum, new HashSet<>(Arrays.asList(eaId, ebId)))
                .entrySet().stream().filter(e -> !e.getValue().isEmpty()).map(Map.Entry::getKey).collect(Collectors.toList()));
    }

    static Date date(int y, int mon, int d) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields, so equal dates compare equal; the month is given 1-based
        // and shifted to Calendar's 0-based month.
        c.clear();
        c.set(y, mon - 1, d);
        return c.getTime();
    }
}
