/*
 * Checks the tree node that MemberReader returns for the standard fixture: navigation, share
 * members, long numbers, names by request language, custom property values, quoted scenarios,
 * period and year fields, and cloning. The test changes the request language mid-way, and tearDown
 * puts zh_CN back before ending the request because the language is request-wide state.
 */
package kd.fi.bcm.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.lang.Lang;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.dataentity.entity.DynamicObject;

public class IDNumberTreeNodeTest {

    @After
    public void tearDown() {
        RequestContext.get().setLang(Lang.zh_CN);
        MemberFixture.endRequest();
    }

    /** C10: navigation, long number, share members, names by language, properties, custom property values, clone. */
    @Test
    public void treeNode() {
        RequestContext.get().setLang(Lang.zh_CN);
        MemberFixture f = MemberFixture.standard();
        String m = f.modelNum;
        LocaleString name = new LocaleString("zh_CN", "EA name");
        name.put("en_US", "EA en");
        MemberFixture.save(f.get("Entity", "EA"), "name", name);
        DynamicObject region = MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_definedproperty"),
                "number", "Region", "propertyn", "1", "dimension", f.dimId("Account"), "model", f.modelId);
        DynamicObject east = MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_definedpropertyvalue"),
                "number", "East", "propertyid", region.getPkValue(), "dimension", f.dimId("Account"), "model", f.modelId);
        MemberFixture.save(f.get("Account", "Cash"), "dpropertyid1", east.getPkValue());

        IDNumberTreeNode root = MemberReader.findEntityMemberByNum(m, "Entity");
        // All descendants come depth-first in save order, and the share of EA under Group2 makes
        // "EA" appear twice.
        assertEquals(Arrays.asList("Group", "EA", "EB", "Group2", "EA"),
                root.getAllChildren().stream().map(IDNumberTreeNode::getNumber).collect(Collectors.toList()));
        IDNumberTreeNode group = MemberReader.findEntityMemberByNum(m, "Group");
        IDNumberTreeNode ea = group.getChildren().get(0);
        // getBrother gives EA's siblings without EA itself, which here is only EB.
        assertEquals(Collections.singletonList(MemberReader.findEntityMemberByNum(m, "EB")), ea.getBrother());
        assertSame(root, ea.parent(root.getId()));
        assertSame(ea, ea.closest(ea.getId()));
        IDNumberTreeNode share = ea.getShareNodes().get(0);
        assertSame(ea, share.getBaseTreeNode());
        // Both names are a parent number, "_" and the member number: the share sits under Group2,
        // the base under Group.
        assertEquals("Group2_EA", share.getParent_SonNumber());
        assertEquals("Group_EA", ea.getVirtualEntity());
        // the share leaf counts as its base member when storage ids are asked for
        assertEquals(3, root.getStorageAllChildrenIds(2, false).size());
        assertEquals(2, root.getStorageAllChildrenIds(2, true).size());
        // The long number is the path from the root joined with "!", as the fixture builds it.
        assertEquals("Account!Assets!Cash", MemberReader.findMemberByNumber(m, "Account", "Cash").getLongNumber());

        assertEquals("EA name", ea.getName());
        RequestContext.get().setLang(Lang.en_US);
        assertEquals("EA en", ea.getName());
        // EB was saved with the plain name "EB name" and no en_US entry, yet under en_US that name
        // is still returned.
        assertEquals("EB name", MemberReader.findEntityMemberByNum(m, "EB").getName());
        assertEquals("East", MemberReader.findMemberByNumber(m, "Account", "Cash").getCustomPropVal("Region"));
        assertEquals(Collections.singleton("Region"), MemberReader.getDimensionProp(m, "Account"));

        IDNumberTreeNode budget = MemberReader.findScenaMemberByNum(m, "Budget");
        // Budget's scenequote holds Actual's id, and its quoteNode property resolves to Actual's
        // cached node.
        assertSame(MemberReader.findScenaMemberByNum(m, "Actual"), budget.getProperty("quoteNode"));
        // 229 matches M_M02's expmonth 2 and expday 29 in the fixture.
        assertEquals(229, MemberReader.findPeriodMemberByNum(m, "M_M02").getPeriodLastDay());
        assertEquals(2024, MemberReader.findFyMemberByNum(m, "FY2024").getYear());
        IDNumberTreeNode copy = ea.clone();
        assertNotSame(ea, copy);
        assertEquals(ea.getLongNumber(), copy.getLongNumber());
        // Both the base EA and its share are at level 3 in the fixture (Entity, Group or Group2,
        // EA), and both are in this result.
        List<IDNumberTreeNode> leaves = root.getAllChildren(3);
        assertTrue(leaves.contains(ea) && leaves.contains(share));
    }
}
