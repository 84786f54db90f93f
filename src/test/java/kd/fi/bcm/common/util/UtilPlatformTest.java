/*
 * Tests helpers that go through platform services: code-rule numbering, portal tab styles, the
 * product blacklist, OLAP data-source lookup with its account check, licence groups, OLAP source
 * measures and upgrade notes. Tests that turn on a global switch (a parameter, a system property,
 * a meta-database row or a cached flag) put it back in a finally block so the next test sees the
 * default. The request context is ended after each test.
 */
package kd.fi.bcm.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

import kd.bos.cache.ThreadCache;
import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.coderule.api.CodeRuleServiceImpl;
import kd.bos.context.RequestContext;
import kd.bos.context.RequestEnd;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;
import kd.bos.license.api.LicenseCheckResult;
import kd.bos.olap.dataSources.ComputingCommandInfo;
import kd.bos.olap.dataSources.FixedMeasure;
import kd.bos.olap.dataSources.MetadataCommandInfo;
import kd.bos.olap.dataSources.OlapCubes;
import kd.bos.olap.dataSources.SaveCommandInfo;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.entity.param.CustomParam;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.servicehelper.productsetting.ProductSettingServiceHelper;
import kd.epm.epbs.business.paramsetting.ParamSettingServiceHelper;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.fi.bcm.common.cache.MemberFixture;
import kd.fi.bcm.common.enums.OlapSourceEnum;

/**
 * The utilities that call platform services: numbering, parameters, licences, caches, OLAP.
 */
public class UtilPlatformTest {

    /**
     * The two numbering tests install a code rule for this entity before asking for numbers.
     */
    private static final String MEMBER_ENTITY = "bcm_accountmembertree";

    @After
    public void endRequest() {
        RequestEnd.end();
    }

    @Test
    public void codeRuleNumbersAreHandedOutAndRecycled() { // U5
        ((CodeRuleServiceImpl) CodeRuleUtil.getCodeRuleService()).setCodeRule(new CodeRuleInfo(MEMBER_ENTITY, "A", 4));
        // With prefix A and four digits, a batch of three gives A0001 to A0003 in order.
        assertArrayEquals(new String[]{"A0001", "A0002", "A0003"}, CodeRuleUtil.batchGetCodeRuleNumbers(MEMBER_ENTITY, "createtime", 3));
        // Recycling succeeds only for a number that was handed out. A0009 was never issued, so
        // recycling it returns false.
        assertTrue(CodeRuleUtil.recycleCodeRuleNumber(MEMBER_ENTITY, "description", null, "A0002"));
        assertFalse("a number never handed out cannot be recycled", CodeRuleUtil.recycleCodeRuleNumber(MEMBER_ENTITY, "description", null, "A0009"));
        // The next single number reuses the recycled A0002 before issuing a new one.
        assertEquals("A0002", CodeRuleUtil.getCodeRuleNumber(MEMBER_ENTITY, "createtime"));
        CodeRuleUtil.batchRecycleCodeRuleNumbers(MEMBER_ENTITY, null, new String[]{"A0003", "A0001"});
        // The recycled A0001 and A0003 come back in ascending order, and the third number
        // continues the fresh sequence at A0004.
        assertArrayEquals(new String[]{"A0001", "A0003", "A0004"}, CodeRuleUtil.getDimensionNumber(MEMBER_ENTITY, null, 3));
    }

    @Test
    public void codeRuleSyncContinuesAfterTheLastNumberInUse() { // U5: sync over several batches
        ((CodeRuleServiceImpl) CodeRuleUtil.getCodeRuleService()).setCodeRule(new CodeRuleInfo(MEMBER_ENTITY, "A", 4));
        // Syncing to A0150 as the last number in use makes the next numbers A0151 and then A0152,
        // the latter from the overload with a third argument.
        CodeRuleUtil.syncCodeRuleNumbers(MEMBER_ENTITY, null, null, "A0150");
        assertEquals("A0151", CodeRuleUtil.getCodeRuleNumber(MEMBER_ENTITY, "createtime"));
        assertEquals("A0152", CodeRuleUtil.getCodeRuleNumber(MEMBER_ENTITY, "createtime", null));
    }

    @Test
    public void tabOpenStyleFollowsTheTileMenuSwitch() { // U27
        IFormView main = mock(IFormView.class);
        when(main.getPageId()).thenReturn("root");
        // The main view is its own main view, while the child returns main. The page ids tell the
        // helper which of the two it has been given.
        when(main.getMainView()).thenReturn(main);
        IFormView child = mock(IFormView.class);
        when(child.getPageId()).thenReturn("p1");
        when(child.getMainView()).thenReturn(main);
        FormShowParameter fromMain = new FormShowParameter();
        FormShowParameter fromChild = new FormShowParameter();

        // Without the tile-menu switch the page opens in _submaintab_ and no app id is set.
        XkMergeUtils.setNewTabPage("bcm", main, fromMain);
        assertEquals(ShowType.NewTabPage, fromMain.getOpenStyle().getShowType());
        assertEquals("_submaintab_", fromMain.getOpenStyle().getTargetKey());
        assertNull(fromMain.getAppId());

        CustomParam group = new CustomParam();
        group.setGroupNumber("kd_svc_customerparam");
        // Saving the custom parameter turns the switch on for the checks inside the try block.
        SystemParamServiceHelper.saveCustomParameter(group, Collections.singletonMap("tile_menu_mode_enable", "true"));
        try {
            // The parameter alone is not enough: isXkMainTab stays false until the portal system
            // property is also set.
            assertFalse("the switch also needs the new portal", XkMergeUtils.isXkMainTab());
            System.setProperty("portal.newportal.support", "true");
            // With both set, a call from the main view opens a new tab in tabap with the app id
            // filled in. A call from the child view uses MainNewTabPage instead.
            XkMergeUtils.setMainNewTabPage("bcm", main, fromMain);
            XkMergeUtils.setMainNewTabPage("bcm", child, fromChild);
        } finally {
            SystemParamServiceHelper.saveCustomParameter(group, Collections.singletonMap("tile_menu_mode_enable", "false"));
            System.clearProperty("portal.newportal.support");
        }
        assertEquals(ShowType.NewTabPage, fromMain.getOpenStyle().getShowType());
        assertEquals("tabap", fromMain.getOpenStyle().getTargetKey());
        assertEquals("bcm", fromMain.getAppId());
        assertEquals(ShowType.MainNewTabPage, fromChild.getOpenStyle().getShowType());
        assertFalse(XkMergeUtils.isXkMainTab());
    }

    @Test
    public void blacklistNeedsTheGlobalSwitch() { // U3
        ProductSettingServiceHelper.addBlackFeature("bcm_u3_off", "intrdiff");
        ProductSettingServiceHelper.addBlackFeature("bcm_u3_on", "intrdiff");
        ProductSettingServiceHelper.addBlackFeature("cm", "u3feature");
        // The feature is on the list, but hasFeature stays false while the global
        // isPEnableBlackList parameter is unset.
        assertFalse(BlackListUtils.hasFeature("bcm_u3_off", "intrdiff"));
        ParamSettingServiceHelper.set(0L, "isPEnableBlackList", true);
        try {
            // With the switch on, a listed feature reports true and an unlisted one reports false.
            // hasFeatureInCm looks under the cm key.
            assertTrue(BlackListUtils.hasFeature("bcm_u3_on", "intrdiff"));
            assertFalse(BlackListUtils.hasFeature("bcm_u3_on", "elim"));
            assertTrue(BlackListUtils.hasFeatureInCm("u3feature"));
        } finally {
            ParamSettingServiceHelper.set(0L, "isPEnableBlackList", null);
        }
    }

    @Test
    public void olapConnectionOfAModel() { // U7
        MemberFixture f = MemberFixture.model();
        // The data source belongs to the current account, so the lookup through the model's
        // datasource field passes the account check.
        DynamicObject ds = MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("epbs_datasource"),
                "number", "DS_" + f.modelNum, "dataconnect", "olap-" + f.modelNum, "username", "olapuser", "password", "secret",
                "accountid", RequestContext.get().getAccountId());
        MemberFixture.save(BusinessDataServiceHelper.loadSingle(f.modelId, "bcm_model"), "datasource", ds);
        DatasourceModel connect = DataConnectCacheUtil.getCacheConnectAddress(f.modelNum);
        assertEquals(Arrays.asList("olap-" + f.modelNum, "olapuser", "secret"),
                Arrays.asList(connect.getDataconnect(), connect.getUsername(), connect.getPassword()));

        // a model known only to the app cache is read back from its serialized form
        String gone = f.modelNum + "_gone";
        // Only the model number itself is cached here, with no bcm_model row behind it. After the
        // entry under LOCAL_COMMON_CACHE_KEY plus the number is removed, the lookup must still
        // find the connection.
        DataConnectCacheUtil.cacheDataSource(gone, new DatasourceModel("olap-gone", "u", "p"));
        GlobalCacheServiceHelper.invalidateCommonCacheByKey(DataConnectCacheUtil.LOCAL_COMMON_CACHE_KEY + gone);
        assertEquals("olap-gone", DataConnectCacheUtil.getCacheConnectAddress(gone).getDataconnect());
    }

    @Test
    public void olapConnectionOfAnotherAccountIsRefused() { // U7: account check
        MemberFixture f = MemberFixture.model();
        DynamicObject ds = MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("epbs_datasource"),
                "number", "DS_" + f.modelNum, "dataconnect", "olap-x", "username", "u", "password", "p", "accountid", "acct-other");
        MemberFixture.save(BusinessDataServiceHelper.loadSingle(f.modelId, "bcm_model"), "datasource", ds);
        try {
            // A data source whose accountid differs from the request's account throws
            // KDBizException, and the message names that account.
            DataConnectCacheUtil.getDataSource(f.modelNum);
            fail("a data source bound to another account is refused");
        } catch (KDBizException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("acct-other"));
        }
        // The isSkipDataSourceCheck parameter lets the same lookup return the connection without
        // the account check.
        ParamSettingServiceHelper.set(0L, "isSkipDataSourceCheck", true);
        try {
            assertEquals("olap-x", DataConnectCacheUtil.getDataSource(f.modelNum).getDataconnect());
        } finally {
            ParamSettingServiceHelper.set(0L, "isSkipDataSourceCheck", null);
        }
        // With the account now correct, the empty password is the only fault left.
        ds.set("accountid", RequestContext.get().getAccountId());
        ds.set("password", "");
        MemberFixture.save(ds);
        try {
            DataConnectCacheUtil.getDataSource(f.modelNum);
            fail("a connection without password is refused");
        } catch (KDBizException unexpected) {
            fail(unexpected.getMessage());
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("password"));
        }
    }

    @Test
    public void licenceIsRefusedAlsoThroughTheFallbackGroups() { // U17
        // The cached isXkEpm flag is cleared so the deployment check runs again against the
        // current meta table.
        GlobalCacheServiceHelper.invalidateCommonCacheByKey("isXkEpm");
        DB.update(DBRoute.meta, "delete from t_meta_formdesign where fnumber = ?", new Object[]{"xkbcm_usergroupuser_ext"});
        LicenseCheckResult result = LicenseServiceUtils.checkUserInGroup(7L, LicenseServiceUtils.xhGroupId);
        assertFalse(result.getHasLicense());
        // Without the form-design row, the refusal message names group 401.
        assertTrue(result.getMsg(), result.getMsg().endsWith("group 401"));

        // a new-core deployment (its form design is in the meta database) tries the two fallback groups
        DB.update(DBRoute.meta, "insert into t_meta_formdesign (fid, fnumber) values (?, ?)", new Object[]{"xk1", "xkbcm_usergroupuser_ext"});
        // The flag is cleared again because the row inserted just before changes the answer
        // isXkEpm must give.
        GlobalCacheServiceHelper.invalidateCommonCacheByKey("isXkEpm");
        try {
            assertTrue(LicenseServiceUtils.isXkEpm());
            result = LicenseServiceUtils.checkUserInGroup(7L, LicenseServiceUtils.xhGroupId);
            assertFalse(result.getHasLicense());
            // On this deployment the same check fails with a message naming a different group id.
            assertTrue(result.getMsg(), result.getMsg().endsWith("group 2403221260109710336"));
            // The module check fails, and its message names the last module argument.
            result = LicenseServiceUtils.checkLicenseModules("bcm_ultimate", "xk_bcm");
            assertFalse(result.getHasLicense());
            assertTrue(result.getMsg(), result.getMsg().endsWith("module xk_bcm"));
        } finally {
            // The row and the cached flag are both removed so that later tests see the plain
            // deployment.
            DB.update(DBRoute.meta, "delete from t_meta_formdesign where fnumber = ?", new Object[]{"xkbcm_usergroupuser_ext"});
            GlobalCacheServiceHelper.invalidateCommonCacheByKey("isXkEpm");
        }
    }

    @Test
    public void sourceMeasureIsAddedWhereTheCubeHasIt() { // U20
        // Only U20CUBE has the FSOURCE measure, so the U20PLAIN commands below must never gain a
        // source.
        OlapCubes.setMeasures("U20CUBE", Arrays.asList("FMONEY", "FSOURCE"));
        OlapCubes.setMeasures("U20PLAIN", Collections.singletonList("FMONEY"));
        SaveCommandInfo money = new SaveCommandInfo();
        money.setMeasures(Collections.singletonList("FMONEY"));
        SaveCommandInfo quantity = new SaveCommandInfo();
        quantity.setMeasures(Collections.singletonList("FQTY"));
        ComputingCommandInfo computing = new ComputingCommandInfo();
        computing.setMainMeaName("FMONEY");
        SaveCommandInfo plain = new SaveCommandInfo();
        plain.setMeasures(Collections.singletonList("FMONEY"));

        // J1 adds FSOURCE with value 103 to the command whose measures include FMONEY. The FQTY
        // command gets none, a computing command takes an int source of 108 directly, and the cube
        // without FSOURCE adds nothing.
        OlapCommandUtil.addSourceMeasure("U20CUBE", money, OlapSourceEnum.J1);
        OlapCommandUtil.addSourceMeasure("U20CUBE", quantity, OlapSourceEnum.J1);
        OlapCommandUtil.addSourceMeasure("U20CUBE", computing, 108);
        OlapCommandUtil.addSourceMeasure("U20PLAIN", plain, OlapSourceEnum.J1);
        assertEquals("FSOURCE=103", fixed(money));
        assertEquals("", fixed(quantity));
        assertEquals("FSOURCE=108", fixed(computing.getFixedMeasures()));
        assertEquals("", fixed(plain));
        MetadataCommandInfo metadata = new MetadataCommandInfo();
        OlapCommandUtil.addSourceMeasure("U20CUBE", metadata, OlapSourceEnum.J1); // has no fixed measures: logged only
        // Turning the command read-only sets an expression on the FLock measure.
        OlapCommandUtil.setReadonlyExpression(metadata, true);
        assertEquals("[__Measures__.FLock] == 1", metadata.getReadonlyExpression());

        // The property turns on the development check for the calls below and is cleared in the
        // finally block.
        System.setProperty("bcm.dev", "true");
        try {
            // The check passes when a source is set, and also on a cube that has no source
            // measure.
            OlapCommandUtil.checkIsSetSource("U20CUBE", money);
            OlapCommandUtil.checkIsSetSource("U20PLAIN", plain);
            try {
                // Missing a source on a cube that has one throws a RuntimeException whose cause is
                // KDBizException.
                OlapCommandUtil.checkIsSetSource("U20CUBE", quantity);
                fail("in development a command on a cube with sources must set one");
            } catch (RuntimeException expected) {
                assertTrue(expected.getCause() instanceof KDBizException);
            }
            // The UNCHECKSOURCE flag in the thread cache skips the check, so the same command now
            // passes.
            ThreadCache.put(OlapCommandUtil.UNCHECKSOURCE, Boolean.TRUE);
            OlapCommandUtil.checkIsSetSource("U20CUBE", quantity);
        } finally {
            System.clearProperty("bcm.dev");
        }
    }

    private static String fixed(SaveCommandInfo cmd) {
        return fixed(cmd.getFixedMeasures());
    }

    /**
     * Renders fixed measures as name=value pairs joined by commas. An empty list gives "", which
     * is how the assertions show that no source was added.
     */
    private static String fixed(List<FixedMeasure> measures) {
        return measures.stream().map(m -> m.getName() + "=" + m.getValue()).collect(Collectors.joining(","));
    }

    @Test
    public void upgradeNotesPerLanguageNewestFirst() { // U26
        VersionUpgradeInfoModel notes = VersionUpgradeInfoModel.getInstance();
        Map<String, List<String>> zh = notes.getData("zh_CN");
        // Versions come back newest first, in key order, and each maps to its list of image names.
        assertEquals(Arrays.asList("6.0.2", "6.0.1"), Arrays.asList(zh.keySet().toArray()));
        assertEquals(Arrays.asList("bcm_upgrade_602_1.png", "bcm_upgrade_602_2.png"), zh.get("6.0.2"));
        // A language with no notes of its own gets the English image files.
        assertEquals("a language without notes falls back to English",
                Collections.singletonList("bcm_upgrade_602_1_en.png"), notes.getData("ja_JP").get("6.0.2"));
    }
}
