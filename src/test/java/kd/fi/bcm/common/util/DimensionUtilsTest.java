/*
 * Tests the member tree helpers in BCMTreeUtils, DimensionUtils and DynUtils. The picker-tree
 * tests build trees from plain id, parentid, number and name maps, with the model id and search
 * text placed in ThreadCache. The other tests build a standard member model through MemberFixture,
 * change it, call DimensionUtils, and read the outcome back with QueryServiceHelper or
 * BusinessDataServiceHelper. Every test ends its request through MemberFixture.endRequest, and the
 * capped-tree test clears its setting in a finally block.
 */
package kd.fi.bcm.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PackageDataEvent;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.IFormView;
import kd.bos.form.control.TreeEntryGrid;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.epm.epbs.business.paramsetting.ParamSettingServiceHelper;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberFixture;

/**
 * Member trees: picker nodes, dimension upkeep and dynamic-object properties, on the model of
 * {@link MemberFixture#standard()}.
 */
public class DimensionUtilsTest {

    /**
     * Entity number of the account member tree. It is used both as the query entity and as the
     * tree type passed to DimensionUtils.
     */
    private static final String ACCOUNT = "bcm_accountmembertree";

    @After
    public void endRequest() {
        // Runs after every test, so request-level state built by one test is not seen by the next.
        MemberFixture.endRequest();
    }

    /**
     * The tree builders read each row by the keys id, parentid, number and name. In these tests a
     * parentid of 0 marks a top-level row, matching the head id passed to setEntryNode.
     */
    private static Map<String, String> row(String id, String parentId, String number, String name) {
        Map<String, String> row = new HashMap<>();
        row.put("id", id);
        row.put("parentid", parentId);
        row.put("number", number);
        row.put("name", name);
        return row;
    }

    private static List<String> texts(List<TreeNode> nodes) {
        // Keeps node order, so the assertions check order as well as content.
        return nodes.stream().map(TreeNode::getText).collect(Collectors.toList());
    }

    @Test
    public void pickerTreeKeepsTheMaximumCountAndSearchHits() { // U1
        // The model id goes into ThreadCache because the dimMaxCount below is set for that model
        // only.
        ThreadCache.put("getModelId", 77L);
        ParamSettingServiceHelper.set(77L, "dimMaxCount", "1");
        try {
            List<Map<String, String>> rows = Arrays.asList(row("1", "0", "A", "Account"), row("2", "1", "1001", "Cash"),
                    row("3", "1", "1002", "Bank"), row("4", "9", "2001", "Loan"));
            TreeNode plain = BCMTreeUtils.setEntryNode(new TreeNode(), rows, "0");
            // With a cap of one, Account keeps only its first child, Cash.
            assertEquals(Collections.singletonList("Cash"), texts(plain.getChildren().get(0).getChildren()));
            // With search text, setEntryNodeWithBreak keeps matching rows past the cap. Bank
            // contains "an", so it follows Cash, and Loan matches too.
            ThreadCache.put("search_text", "an");
            TreeNode searched = BCMTreeUtils.setEntryNodeWithBreak(new TreeNode(), rows, "0");
            assertEquals("a row without its parent hangs under the head", Arrays.asList("Account", "Loan"), texts(searched.getChildren()));
            assertEquals(Arrays.asList("Cash", "Bank"), texts(searched.getChildren().get(0).getChildren()));
            // spreadAllNode marks every node opened, leaves included, so Bank counts as opened
            // even though it has no children.
            BCMTreeUtils.spreadAllNode(searched);
            assertTrue(searched.getChildren().get(0).getChildren().get(1).getIsOpened());
        } finally {
            // Cleared in finally so that a failed assertion does not leave the cap on model 77.
            ParamSettingServiceHelper.set(77L, "dimMaxCount", null);
        }
    }

    @Test
    public void filteringDropsBranchesLeftWithoutLeaves() { // U1: the iterative filter
        // No dimMaxCount is set for model 78 here, so both children of Liabilities reach the
        // filter.
        ThreadCache.put("getModelId", 78L);
        List<Map<String, String>> rows = Arrays.asList(row("1", "0", "A", "Assets"), row("2", "1", "1001", "Cash"),
                row("3", "0", "L", "Liabilities"), row("4", "3", "2001", "Loan"), row("5", "3", "2002", "Bond"));
        TreeNode root = BCMTreeUtils.setEntryNode(new TreeNode(), rows, "0");
        // A node is kept when it passes or has a kept descendant. Loan passes, so Liabilities
        // stays as its parent, while Bond and the whole Assets branch are dropped.
        TreeNode kept = BCMTreeUtils.filterTree(root, n -> n.getText().startsWith("Lo"));
        assertEquals(Collections.singletonList("Liabilities"), texts(kept.getChildren()));
        assertEquals(Collections.singletonList("Loan"), texts(kept.getChildren().get(0).getChildren()));
        // When nothing passes, the result is null rather than an empty root.
        assertNull("nothing passes", BCMTreeUtils.filterTree(kept, n -> false));
    }

    @Test
    public void consolidationSchemeRootNodes() { // U9
        MemberFixture f = MemberFixture.standard();
        long dimId = f.dimId("Account");
        // Points the Account dimension at the account tree and turns opendimview on, which
        // isOpenDimView then reads back.
        MemberFixture.save(BusinessDataServiceHelper.loadSingle(dimId, "bcm_dimension"), "membermodel", ACCOUNT, "opendimview", true);
        // Consolidation scheme CS1 in the same model. Its key is set on Assets and on a new top
        // member, Liab.
        long scheme = (Long) MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_isscheme"), "number", "CS1", "model", f.modelId).getPkValue();
        MemberFixture.save(f.get("Account", "Assets"), "cslscheme", scheme);
        f.member("Account", "Account", "Liab", "cslscheme", scheme);
        assertTrue(DimensionUtils.isOpenDimView(dimId));

        // Calling sync twice must not duplicate roots; the scheme still lists exactly two.
        DimensionUtils.syncCslRootMember(f.modelId, dimId, scheme);
        DimensionUtils.syncCslRootMember(f.modelId, dimId, scheme);
        DynamicObjectCollection roots = DimensionUtils.getAllNodeOfCsl(scheme);
        // Roots come back in sequence order, Assets before Liab.
        assertEquals(Arrays.asList(f.id("Account", "Assets"), f.id("Account", "Liab")),
                roots.stream().map(r -> r.getLong("member.id")).collect(Collectors.toList()));
        // Each root maps to itself and every member under it. Liab has no children, so its set
        // holds only itself.
        Map<Long, Set<Long>> nodes = DimensionUtils.getAllMemberNodes(f.modelId, scheme, 0, ACCOUNT, true);
        Map<Long, Set<Long>> expected = new LinkedHashMap<>();
        expected.put(f.id("Account", "Assets"), new HashSet<>(Arrays.asList(f.id("Account", "Assets"), f.id("Account", "Cash"), f.id("Account", "Bank"))));
        expected.put(f.id("Account", "Liab"), Collections.singleton(f.id("Account", "Liab")));
        assertEquals(expected, nodes);
        // Key order follows the roots, which map equality alone would not check.
        assertEquals(Arrays.asList(f.id("Account", "Assets"), f.id("Account", "Liab")), Arrays.asList(nodes.keySet().toArray()));

        // Member ids are passed as strings.
        DimensionUtils.deleteCslRootNode(f.modelId, dimId, Collections.singletonList(String.valueOf(f.id("Account", "Liab"))));
        assertEquals(1, DimensionUtils.getAllNodeOfCsl(scheme).size());
        DimensionUtils.syncCslRootMember(f.modelId, dimId, scheme);
        assertEquals("the re-added root comes after the highest sequence", 2,
                QueryServiceHelper.queryOne("bcm_cslrootnode", "dseq", new QFilter("member", "=", f.id("Account", "Liab")).toArray()).getInt("dseq"));
    }

    @Test
    public void memberQueriesAndTreeGrid() { // U9
        MemberFixture f = MemberFixture.standard();
        // A valid number yields null, and an invalid one yields a message.
        assertNull(DimensionUtils.checkNumber("a.b_1"));
        // Reserved words are matched regardless of case: None hits none.
        assertTrue(DimensionUtils.checkNumber("None").contains("all、other、none、null"));
        // Two dots in a row are rejected.
        assertTrue(DimensionUtils.checkNumber("a..b").contains("小数点之间必须有其他字符"));
        assertEquals(Collections.singletonList("EntityInput"),
                DimensionUtils.getAllSuitAuMemsOfAssoSto(f.modelId).stream().map(IDNumberTreeNode::getNumber).collect(Collectors.toList()));
        // The ids come back as strings and cover the given member and what lies under it.
        Set<String> ids = DimensionUtils.getALLNodeIds(f.modelId, "Entity", "bcm_entitymembertree", Collections.singletonList(f.id("Entity", "Group")));
        assertEquals("Group, its members and the share of EA", 4, ids.size());
        assertTrue(ids.containsAll(Arrays.asList(String.valueOf(f.id("Entity", "Group")), String.valueOf(f.id("Entity", "EB")))));
        // For EA the result is just its parent, Group.
        assertEquals(Collections.singleton(f.id("Entity", "Group")), DimensionUtils.getallSuperOrSubMems(f.modelId, "bcm_entitymembertree", f.id("Entity", "EA")));
        assertTrue(DimensionUtils.getSelectMemberFields(ACCOUNT).endsWith("assostoremem.name as assostoremem"));
        assertEquals("kd.fi.bcm.formplugin.dimension.batchimp.AccountDimensionBatchImport", DimensionUtils.getPluginClassName(ACCOUNT));
        assertTrue(DimensionUtils.getProperties(ACCOUNT, "bcm").containsAll(Arrays.asList("accounttype", "memberid", "createtime")));

        TreeEntryGrid grid = new TreeEntryGrid();
        // Collapses count rows starting at the given row: start 3 and count 2 give rows 3 and 4.
        DimensionUtils.collapseExpNode(3, 2, grid);
        assertEquals(new HashSet<>(Arrays.asList(3, 4)), grid.getCollapsedRows());
        // The mocked view and model hand getSelectMember the real grid and these entry rows, in
        // dseq order.
        DynamicObjectCollection entry = QueryServiceHelper.query(ACCOUNT, "id,number", new QFilter("model", "=", f.modelId).toArray(), "dseq");
        IFormView view = mock(IFormView.class);
        IDataModel model = mock(IDataModel.class);
        when(view.getControl("treeentryentity")).thenReturn(grid);
        when(view.getModel()).thenReturn(model);
        when(model.getEntryEntity("treeentryentity")).thenReturn(entry);
        // With no row selected, the first row, the root Account, is returned.
        assertEquals("Account", DimensionUtils.getSelectMember("treeentryentity", view).getString("number"));
        grid.selectRows(0, 2);
        // With rows 0 and 2 selected, row 2, the last one selected, is returned.
        assertEquals(entry.get(2).getString("number"), DimensionUtils.getSelectMember("treeentryentity", view).getString("number"));
        grid.selectRows(99);
        // A selected index past the end of the entry gives null, not an exception.
        assertNull(DimensionUtils.getSelectMember("treeentryentity", view));
    }

    @Test
    public void deletingMembersCleansWhatRefersToThem() { // U9
        MemberFixture f = MemberFixture.standard();
        long cash = f.id("Account", "Cash");
        long bank = f.id("Account", "Bank");
        DynamicObject cashPart = MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_structofaccountp"), "number", "P1");
        DynamicObject bankPart = MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_structofaccountp"), "number", "P2");
        // Cash is stored with storage type 2 and owns part P1. Bank, with type 3, owns P2 and
        // redirects to Cash through assostoremem.
        MemberFixture.save(f.get("Account", "Cash"), "storagetype", "2", "accountpart", cashPart);
        MemberFixture.save(f.get("Account", "Bank"), "storagetype", "3", "accountpart", bankPart, "assostoremem", cash);
        // Assets redirects to Bank, a reference the Cash cleanup must leave alone.
        MemberFixture.save(f.get("Account", "Assets"), "assostoremem", bank);
        // There are two permission rows for Cash, one per dimension, so the delete can be shown to
        // stay within the Account dimension.
        DynamicObject perm = MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_memberperm"),
                "member", cash, "dimension", f.dimId("Account"), "model", f.modelId);
        MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_memberperm"), "member", cash, "dimension", f.dimId("Entity"), "model", f.modelId);
        // An extension structure whose association entry names both Cash and Bank.
        DynamicObject ext = BusinessDataServiceHelper.newDynamicObject("bcm_structofextend");
        ext.set("number", "X1");
        ext.set("model", f.modelId);
        ext.set("level", 1);
        ext.getDynamicObjectCollection("entryentityasso").addNew().set("assomem", cash);
        ext.getDynamicObjectCollection("entryentityasso").addNew().set("assomem", bank);
        MemberFixture.save(ext);

        Object[] pks = {cash, bank};
        // Both members are passed in, yet only Cash's part is deleted.
        DimensionUtils.deleteAccountpart(pks, ACCOUNT);
        assertFalse(QueryServiceHelper.exists("bcm_structofaccountp", cashPart.getPkValue()));
        assertTrue("the share member's part stays", QueryServiceHelper.exists("bcm_structofaccountp", bankPart.getPkValue()));
        // A member that redirects to the given member loses the reference: Bank's assostoremem
        // becomes 0. Assets, which points at Bank, keeps its value.
        DimensionUtils.updateRedirectMember(QueryServiceHelper.query(ACCOUNT, "id", new QFilter("id", "=", cash).toArray()), ACCOUNT);
        assertEquals(0L, BusinessDataServiceHelper.loadSingle(bank, ACCOUNT).getLong("assostoremem_id"));
        assertEquals(bank, BusinessDataServiceHelper.loadSingle(f.id("Account", "Assets"), ACCOUNT).getLong("assostoremem_id"));
        // Only the Account dimension's row for Cash is removed; the Entity one is left.
        DimensionUtils.deleteMemberPerm(Collections.singleton(String.valueOf(cash)), f.dimId("Account"), f.modelId);
        assertFalse(QueryServiceHelper.exists("bcm_memberperm", perm.getPkValue()));
        assertEquals(1, QueryServiceHelper.query("bcm_memberperm", "id", new QFilter("model", "=", f.modelId).toArray()).size());
        // Cash's association row leaves the extension structure, and Bank's row remains.
        DimensionUtils.deleteExtAssoMember(f.modelId, Collections.singletonList(String.valueOf(cash)));
        assertEquals(Collections.singletonList(bank), BusinessDataServiceHelper.loadSingle(ext.getPkValue(), "bcm_structofextend")
                .getDynamicObjectCollection("entryentityasso").stream().map(r -> r.getLong("assomem")).collect(Collectors.toList()));

        QFilter[] ofModel = new QFilter("model", "=", f.modelId).toArray();
        // Each pair adds a custom property value for the account and a task status for the entity:
        // Cash with EA, and Bank with EB.
        for (long[] row : new long[][]{{cash, f.id("Entity", "EA")}, {bank, f.id("Entity", "EB")}}) {
            MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_dimcustompro_value"), "model", f.modelId, "member", row[0]);
            MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_taskstatus"), "model", f.modelId, "entity", row[1]);
        }
        // Deleting by Cash and by EA leaves exactly one row of each kind, the one for Bank or for
        // EB.
        DimensionUtils.deleteCustomProValues(f.modelId, Collections.singleton(String.valueOf(cash)));
        DimensionUtils.deleteTaskStatus(Collections.singleton(String.valueOf(f.id("Entity", "EA"))), f.modelId);
        assertEquals(bank, QueryServiceHelper.queryOne("bcm_dimcustompro_value", "member", ofModel).getLong("member"));
        assertEquals(f.id("Entity", "EB"), QueryServiceHelper.queryOne("bcm_taskstatus", "entity", ofModel).getLong("entity"));

        // moving Cash gives its share under a share parent Cash's new sequence
        long share = f.share("Account", "Bank", "Cash");
        // Cash gets dseq 42 in memory and is passed with its parent Assets. moveShare then writes
        // that sequence to the share row created above.
        DynamicObject moved = BusinessDataServiceHelper.loadSingle(cash, ACCOUNT);
        moved.set("dseq", 42);
        DimensionUtils.moveShare(ACCOUNT, moved, f.get("Account", "Assets"), f.modelId);
        assertEquals(42, BusinessDataServiceHelper.loadSingle(share, ACCOUNT).getInt("dseq"));
    }

    @Test
    public void dynamicObjectProperties() { // U10
        MemberFixture f = MemberFixture.standard();
        DynamicObject cash = BusinessDataServiceHelper.loadSingle(f.id("Account", "Cash"), ACCOUNT);
        // The model reference comes back as its Long id.
        assertEquals(Long.valueOf(f.modelId), DynUtils.getBaseId("u10", cash, "model"));
        DynUtils.setProperty("u10", cash, "simplename", "CA");
        // setProperty changes the loaded object, and getProperty reads the new value back, with
        // null as the default.
        assertEquals("CA", DynUtils.getProperty("u10", cash, "simplename", null));
        assertEquals("simplename", DynUtils.getDataEntityProperty("u10", cash, "simplename").getName());
        assertEquals("an unknown property gives the default", "none", DynUtils.getProperty("u10", cash, "nosuchfield", "none"));
        // The property set is exactly id, number, name and model.
        assertEquals(new HashSet<>(Arrays.asList("id", "number", "name", "model")), DynUtils.getDynamicTypeProperties("bcm_fymember"));
        // Blank values are skipped, so the row holding a single space adds nothing between 1001
        // and 1002.
        assertEquals("1001,1002", DynUtils.joinString(",", "number", Arrays.asList(row2("1001"), row2(" "), row2("1002"))));

        PackageDataEvent amount = new PackageDataEvent();
        // The format value holds the display text and then the number. formatNumber rewrites the
        // text without trailing zeros, turning 12.500 into 12.5.
        amount.setFormatValue(new Object[]{"12.500", new BigDecimal("12.5")});
        DynUtils.formatNumber(amount);
        assertEquals("12.5", ((Object[]) amount.getFormatValue())[0]);
        PackageDataEvent zero = new PackageDataEvent();
        zero.setFormatValue(new Object[]{"0.00", BigDecimal.ZERO});
        // With the flag true, a zero amount is blanked to null.
        DynUtils.formatNumber(zero, true);
        assertNull(((Object[]) zero.getFormatValue())[0]);
        PackageDataEvent hidden = new PackageDataEvent();
        hidden.setFormatValue(new Object[]{"8.00", new BigDecimal("8")});
        // With the flag true, a nonzero amount is masked as three asterisks.
        DynUtils.formatNumber(hidden, true);
        assertEquals("***", ((Object[]) hidden.getFormatValue())[0]);
    }

    private static DynamicObject row2(String number) {
        // An unsaved fiscal-year object carrying only a number, which is all joinString reads
        // here.
        DynamicObject year = BusinessDataServiceHelper.newDynamicObject("bcm_fymember");
        year.set("number", number);
        return year;
    }
}
