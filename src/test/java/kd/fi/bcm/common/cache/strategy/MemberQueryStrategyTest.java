/*
 * Exercises the member-tree query strategies and the member cache against a model built by
 * MemberFixture. loadTrees resolves a strategy for each member-tree entity and checks the loaded
 * nodes, their extra properties, long numbers and share nodes, and the failure for an unknown
 * entity. intercompanyReloadInPlace deletes, adds and moves intercompany members, then invalidates
 * the dimension and ends the request. It then checks that the already cached map object now shows
 * those changes. intercompanyNamesBySql writes language rows with plain SQL and reads the names
 * back in the request language.
 */
package kd.fi.bcm.common.cache.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.fi.bcm.common.BCMConstant;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberFixture;
import kd.fi.bcm.common.cache.MemberReader;
import kd.fi.bcm.common.cache.MemberReader.NodeList;
import kd.fi.bcm.common.cache.localcache.SyncCacheUtil;
import kd.fi.bcm.common.enums.DimEntityNumEnum;

import com.google.common.collect.Sets;

public class MemberQueryStrategyTest {

    @After
    public void tearDown() {
        // Ends the fixture's request after every test; ending a request is also what makes the
        // cache reload in intercompanyReloadInPlace, so one test's request state must not carry
        // into the next.
        MemberFixture.endRequest();
    }

    /** C6: every member-tree entity has a strategy that loads the model's tree with its properties. */
    @Test
    public void loadTrees() {
        MemberFixture f = MemberFixture.standard();
        String m = f.modelNum;
        // EOld is expected to be absent from the loaded Entity tree further down, so this member
        // checks that such a row is left out.
        f.member("Entity", "Group", "EOld", "status", "A");
        // Defines a custom property Region on the Entity dimension with one value East under it;
        // the property-value strategy is later expected to expose the owning property's number as
        // "property.number".
        DynamicObject prop = MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_definedproperty"),
                "number", "Region", "propertyn", "1", "dimension", f.dimId("Entity"));
        MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_definedpropertyvalue"), "number", "East",
                "name", "East", "level", 1, "propertyid", prop.getPkValue(), "dimension", f.dimId("Entity"), "model", f.modelId);
        // Each of these dimensions gets one root member numbered like the dimension itself, which
        // is exactly the node the enum loop below looks up.
        for (String d : new String[]{"MultiGAAP", "DataSort", "DataType", "MyCompany", "Metric", "Extends"}) {
            f.dim(d, d);
            f.member(d, null, d);
        }
        // For every enum value the strategy must report the same entity name, and its number2Node
        // map must hold, under the dimension number, a member with that same number, for example
        // the Period tree holding a member numbered Period.
        for (DimEntityNumEnum dim : DimEntityNumEnum.values()) {
            IMemberQuery query = MemberQueryStrategy.getStrategy(dim.getEntityNum(), null);
            assertEquals(dim.getEntityNum(), query.getEntityName());
            assertNotNull(dim.getNumber(), query.getAllNodes(m).getNumber2Node().get(dim.getNumber()).get(dim.getNumber()));
        }
        // Period nodes carry extra properties loaded with the tree, checked on M_M02 including its
        // link to the previous period M_M01.
        IDNumberTreeNode m02 = node("bcm_periodmembertree", null, m, "Period", "M_M02");
        assertEquals("2", m02.getProperty("effmonth"));
        assertEquals("29", m02.getProperty("expday"));
        assertEquals("M_M01", m02.getProperty("lastperiod"));
        assertEquals(Boolean.FALSE, m02.getProperty("isadjust"));
        assertEquals("1", node("bcm_audittrialmembertree", null, m, "AuditTrail", "EntityInput").getProperty("datasource"));
        // The number2Node key for EA under Group is "Group_EA" while its long number joins the
        // path with "!", giving "Entity!Group!EA"; EA also appears exactly once in the share-node
        // map.
        NodeList entities = MemberQueryStrategy.getStrategy("bcm_entitymembertree", null).getAllNodes(m);
        assertEquals("Entity!Group!EA", entities.getNumber2Node().get("Entity").get("Group_EA").getLongNumber());
        assertFalse(entities.getNumber2Node().get("Entity").containsKey("EOld"));
        assertEquals(1, entities.getNumber2ShareNode().get("Entity").get("EA").size());
        assertEquals("Region", node("bcm_definedpropertyvalue", null, m, "Entity", "East").getProperty("property.number"));
        // The user-defined strategy is built for one dimension number, so its tree holds only the
        // UD1 key.
        assertEquals(Collections.singleton("UD1"),
                MemberQueryStrategy.getStrategy("bcm_userdefinedmembertree", "UD1").getAllNodes(m).getNumber2Node().keySet());
        // An entity with no registered strategy must throw a RuntimeException instead of returning
        // null.
        try {
            MemberQueryStrategy.getStrategy("bcm_nosuchtree", null);
            fail();
        } catch (RuntimeException expected) {
            // no strategy for an unknown entity
        }
    }

    /**
     * Looks a node up by dimension number and then member number; a dimension missing from the map
     * throws a NullPointerException here, which fails the calling test.
     */
    private static IDNumberTreeNode node(String entity, String dimNum, String modelNum, String dim, String number) {
        return MemberQueryStrategy.getStrategy(entity, dimNum).getAllNodes(modelNum).getNumber2Node().get(dim).get(number);
    }

    /** C5 on the incremental tree: the intercompany tree is reloaded in place after the request end. */
    @Test
    public void intercompanyReloadInPlace() throws InterruptedException {
        MemberFixture f = MemberFixture.standard();
        String m = f.modelNum;
        // Keeps the cached id-to-node map so the checks after the reload can prove it was updated
        // in place rather than replaced.
        Map<Long, IDNumberTreeNode> nodes = MemberReader.getAllNodeFromCache("bcm_icmembertree", m);
        long ebId = f.id("InternalCompany", "EB");
        assertTrue(nodes.containsKey(ebId));
        // Pauses so that the modifytime given to EC below is later than the moment the cache was
        // filled.
        Thread.sleep(5);
        // EB is removed from the store and its id is passed to SyncCacheUtil for this model and
        // dimension. EC is then added with a fresh modifytime. Invalidating the dimension and
        // ending the request lets the reload pick up both changes.
        DeleteServiceHelper.delete("bcm_icmembertree", new kd.bos.orm.query.QFilter("id", "=", ebId).toArray());
        SyncCacheUtil.saveMemberCache(f.modelId, f.dimId("InternalCompany"), Collections.singleton(ebId));
        long ecId = f.member("InternalCompany", "ICEntity", "EC", "modifytime", new Date());
        GlobalCacheServiceHelper.invalidateAboutDim(m, "bcm_icmembertree");
        MemberFixture.endRequest();

        // assertSame means any caller still holding the old map sees the deletion and the new
        // member without fetching again.
        assertSame(nodes, MemberReader.getAllNodeFromCache("bcm_icmembertree", m));
        assertFalse(nodes.containsKey(ebId));
        IDNumberTreeNode ec = MemberReader.findMemberByNumber(m, "InternalCompany", "EC");
        assertEquals(ecId, (long) ec.getId());
        assertEquals("ICEntity", ec.getParent().getNumber());
        // EC must join ICEntity's children next to EA, so the reload rebuilds parent and child
        // links and not only the id map.
        assertEquals(Sets.newHashSet(f.id("InternalCompany", "EA"), ecId), ec.getParent().getChildrenIds());
        assertTrue(ec.isInternalCompany());

        // a member moved to another parent shows among the new parent's descendants
        IDNumberTreeNode ea = MemberReader.findMemberByNumber(m, "InternalCompany", "EA");
        // EA starts with no descendants, so after the move its descendant set must hold exactly
        // EC.
        assertTrue(ea.getAllChildrenIds().isEmpty());
        Thread.sleep(5);
        // Re-parents EC under EA with a later modifytime; after invalidation and request end the
        // descendant set of EA is recomputed.
        MemberFixture.save(f.get("InternalCompany", "EC"), "parent", ea.getId(), "modifytime", new Date());
        GlobalCacheServiceHelper.invalidateAboutDim(m, "bcm_icmembertree");
        MemberFixture.endRequest();
        assertEquals(Collections.singleton(ecId), MemberReader.findMemberByNumber(m, "InternalCompany", "EA").getAllChildrenIds());
    }

    /** C12: member names of the intercompany tree in the request language, by raw SQL. */
    @Test
    public void intercompanyNamesBySql() {
        // nanoTime serves as a model id that other tests' rows will not share; modelId + 1 is a
        // second model whose name must not leak into the result.
        long modelId = System.nanoTime();
        DB.execute(BCMConstant.DBROUTE, "insert into t_bcm_structoficentity (fid, fmodelid) values (?, ?), (?, ?)",
                new Object[]{modelId, modelId, modelId + 1, modelId + 1});
        DB.execute(BCMConstant.DBROUTE, "insert into t_bcm_structoficentity_l (fpkid, fid, flocaleid, fname) values "
                + "(?, ?, 'zh_CN', 'A zh'), (?, ?, 'en_US', 'A en'), (?, ?, 'zh_CN', 'other model')",
                new Object[]{"p" + modelId, modelId, "q" + modelId, modelId, "r" + modelId, modelId + 1});
        // Under the default zh_CN request language only the zh_CN row of modelId comes back, keyed
        // by the model id as a string.
        assertEquals(Collections.singletonMap(String.valueOf(modelId), "A zh"),
                IcMemberQuery.queryLanguageTable("t_bcm_structoficentity_l", modelId, "bcm_icmembertree"));
        // Switches to en_US; the finally block restores zh_CN so later tests keep the default
        // language even if the assertion fails.
        RequestContext.get().setLang(kd.bos.lang.Lang.en_US);
        try {
            assertEquals("A en", IcMemberQuery.queryLanguageTable("t_bcm_structoficentity_l", modelId, null)
                    .get(String.valueOf(modelId)));
        } finally {
            RequestContext.get().setLang(kd.bos.lang.Lang.zh_CN);
        }
        // A null table name yields an empty map rather than an exception.
        assertTrue(IcMemberQuery.queryLanguageTable(null, modelId, null).isEmpty());
    }
}
