/*
 * Builds a model with a Process dimension holding IRpt and EIRpt, plus two templates of group 77.
 * Small helpers save rules, process allotments and distributions. The tests then check how
 * BizRuleServiceHelper finds rules by model, process and template. Each test gets a fresh model
 * from MemberFixture and ends the request afterwards.
 */
package kd.fi.bcm.common.bizrule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.script.ScriptInfo;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.bcm.common.cache.MemberFixture;
import kd.fi.bcm.common.enums.rule.BizRuleExecMethodEnum;
import kd.fi.bcm.common.enums.rule.BizRuleExecuteTypeEnum;

public class BizRuleServiceHelperTest {

    /**
     * Set by model() for each test: the fixture, the ids of the two process members and the ids of
     * the two templates.
     */
    private MemberFixture f;
    private long irpt;
    private long eirpt;
    private long template;
    private long firstTemplate;

    @Before
    public void model() {
        f = MemberFixture.model();
        f.dim("Process", "BP");
        f.member("Process", null, "Process");
        irpt = f.member("Process", "Process", "IRpt");
        eirpt = f.member("Process", "Process", "EIRpt");
        // two templates of one group: rules are bound to the group's first template
        template = template("T2", 2);
        // T2 is saved before T1, so the group's first template by sequence is not also the first
        // one saved.
        firstTemplate = template("T1", 1);
    }

    @After
    public void endRequest() {
        MemberFixture.endRequest();
    }

    /**
     * Saves a version 1 template of group 77 with the given sequence and returns its id.
     */
    private long template(String number, int sequence) {
        return id(MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_templateentity"),
                "model", f.modelId, "number", number, "group", 77L, "sequence", sequence, "versionnumber", 1));
    }

    /**
     * Saves an enabled rule (status 1) whose name is its number plus _name; runstatus 0 marks a
     * rule that is not yet in use.
     */
    private DynamicObject rule(String number, String content, boolean common, boolean defaultImport, String runStatus) {
        return MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_bizruleentity"),
                "model", f.modelId, "number", number, "name", number + "_name", "content", content,
                "iscommon", common, "defaultimport", defaultImport, "status", "1", "runstatus", runStatus);
    }

    /**
     * Binds a rule to a process member with an execution sort value.
     */
    private void allot(DynamicObject rule, long process, int sort) {
        MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_bizrulealloprocess"),
                "model", f.modelId, "bizrule", rule, "member", process, "execsort", sort);
    }

    /**
     * Saves one distribution of the rules to a template and a process, where process 0 means no
     * process, with one entry row per rule in the given order.
     */
    private void distribute(long object, long process, BizRuleExecMethodEnum method, DynamicObject... rules) {
        DynamicObject d = BusinessDataServiceHelper.newDynamicObject("bcm_bizruledistribution");
        d.set("model", f.modelId);
        d.set("object", object);
        d.set("process", process);
        d.set("exectype", method.getValue());
        DynamicObjectCollection entries = d.getDynamicObjectCollection("entryentity");
        for (DynamicObject rule : rules) {
            entries.addNew().set("bizrule", rule);
        }
        MemberFixture.save(d);
    }

    private static long id(DynamicObject o) {
        return (Long) o.getPkValue();
    }

    /**
     * Reads one Long field per row, using a path such as bizrule.id or entryentity.bizrule.id,
     * depending on which query produced the rows.
     */
    private static List<Long> ruleIds(Collection<DynamicObject> rows, String field) {
        return rows.stream().map(r -> r.getLong(field)).collect(Collectors.toList());
    }

    @Test
    public void rulesFoundByModelProcessAndObject() {
        // D1 and D2 are common default imports, I1 to I3 are common scripts for explicit import,
        // and C1 and C2 are non-common rules for distribution.
        rule("D1", "var a = 1;", true, true, "1");
        DynamicObject excluded = rule("D2", "var b = 2;", true, true, "1");
        rule("I1", "function f() {}", true, false, "1");
        rule("I2", "function g() {}", true, false, "1");
        rule("I3", "", true, false, "1");
        DynamicObject calc = rule("C1", "calc();", false, false, "1");
        DynamicObject check = rule("C2", "check();", false, false, "1");

        // Excluding D2's id through the thread cache leaves D1 as the only default import, named
        // after the rule's name with .js.
        ThreadCache.put("exclude_rule_id", id(excluded));
        List<ScriptInfo> defaults = BizRuleServiceHelper.getDefImportScript(f.modelNum);
        assertEquals(1, defaults.size());
        assertEquals("D1_name.js", defaults.get(0).getName());
        assertEquals("var a = 1;", defaults.get(0).getContent());
        // Scripts are joined with a newline in the order asked, and I3's empty content adds
        // nothing, not even a separator.
        assertEquals("function f() {}\nfunction g() {}", BizRuleServiceHelper.getImportScript(f.modelNum, "I1", "I2", "I3"));

        distribute(firstTemplate, irpt, BizRuleExecMethodEnum.TEMP_SAVE, calc, check);
        distribute(firstTemplate, eirpt, BizRuleExecMethodEnum.TEMP_SAVE, check);
        // Asked with T2, the helper finds the rules distributed to T1, the group's first template.
        // Only the IRpt distribution counts, and its rules keep the entry order calc, check.
        List<DynamicObject> found = BizRuleServiceHelper.getAmountedBizRules(f.modelId, template,
                BizRuleExecuteTypeEnum.RPT_ONLY, BizRuleExecMethodEnum.TEMP_SAVE, irpt);
        assertEquals(Arrays.asList(id(calc), id(check)), ruleIds(found, "entryentity.bizrule.id"));
    }

    @Test
    public void processBindingAndFallbacks() {
        DynamicObject r1 = rule("R1", "r1();", false, false, "1");
        DynamicObject r2 = rule("R2", "r2();", false, false, "1");
        DynamicObject added = rule("R3", "r3();", false, false, "0");
        allot(r1, irpt, 2);
        allot(r2, irpt, 1);
        allot(added, irpt, 0);
        // On IRpt, r2 has sort 1, r1 has sort 2, and R3 has sort 0 with runstatus 0, so the
        // expected list is [r2, r1]; EIRpt has r1 alone.
        allot(r1, eirpt, 1);
        // by process number or id, each process in execution order; rules not yet in use are left out
        assertEquals(Arrays.asList(id(r2), id(r1)),
                ruleIds(BizRuleServiceHelper.getDefaultBizRules(f.modelNum, null, "IRpt"), "bizrule.id"));
        // The process may also be given as its id in string form.
        assertEquals(Arrays.asList(id(r1)),
                ruleIds(BizRuleServiceHelper.getDefaultBizRules(f.modelNum, null, String.valueOf(eirpt)), "bizrule.id"));
        // The callback adds a filter, here execsort = 1, which leaves r2.
        assertEquals(Arrays.asList(id(r2)), ruleIds(BizRuleServiceHelper.getDefaultBizRules(f.modelNum,
                qf -> qf.add("execsort", "=", 1), "IRpt"), "bizrule.id"));

        // rules not bound to a process serve every process without rules of its own
        distribute(firstTemplate, 0L, BizRuleExecMethodEnum.TEMP_OPEN, r1);
        distribute(firstTemplate, irpt, BizRuleExecMethodEnum.TEMP_OPEN, r2);
        // IRpt gets r2 from its own distribution; EIRpt has none, so it gets r1 from the process 0
        // distribution.
        assertEquals(Arrays.asList(id(r2)), ruleIds(BizRuleServiceHelper.getAmountedBizRules(f.modelId, template,
                BizRuleExecuteTypeEnum.RPT_ONLY, BizRuleExecMethodEnum.TEMP_OPEN, irpt), "entryentity.bizrule.id"));
        assertEquals(Arrays.asList(id(r1)), ruleIds(BizRuleServiceHelper.getAmountedBizRules(f.modelId, template,
                BizRuleExecuteTypeEnum.RPT_ONLY, BizRuleExecMethodEnum.TEMP_OPEN, eirpt), "entryentity.bizrule.id"));
        assertTrue(BizRuleServiceHelper.getObjectsAmountedBizRules(f.modelId,
                Arrays.asList(firstTemplate), eirpt).contains(id(r1)));
        // Keys have the form template id|process id|exec method value.
        assertTrue(BizRuleServiceHelper.getAmountedBizRuleKeys(f.modelId, Arrays.asList(firstTemplate),
                BizRuleExecuteTypeEnum.RPT_ONLY, Arrays.asList(BizRuleExecMethodEnum.TEMP_OPEN.getValue()),
                Arrays.asList(irpt)).contains(firstTemplate + "|" + irpt + "|" + BizRuleExecMethodEnum.TEMP_OPEN.getValue()));

        // with no process-bound rows, the rows go to the integration processes the model has
        distribute(firstTemplate, 0L, BizRuleExecMethodEnum.COLLECT_AFTER, r1);
        Map<Long, List<DynamicObject>> byProcess = BizRuleServiceHelper.getAmountedProcessBizRules(f.modelId, template,
                BizRuleExecuteTypeEnum.RPT_ONLY, BizRuleExecMethodEnum.COLLECT_AFTER);
        // Only process 0 rows exist for COLLECT_AFTER, so the map is keyed by IRpt and EIRpt, each
        // holding r1 alone.
        assertEquals(new HashSet<>(Arrays.asList(irpt, eirpt)), byProcess.keySet());
        assertEquals(Arrays.asList(id(r1)), ruleIds(byProcess.get(irpt), "entryentity.bizrule.id"));

        try {
            // -1 matches no template, and the exception message names the id.
            BizRuleServiceHelper.getFirstObjectId(f.modelId, -1L, BizRuleExecuteTypeEnum.RPT_ONLY);
            fail("unknown template");
        } catch (KDBizException e) {
            assertEquals("template id = -1 not exist", e.getMessage());
        }
        // Base info reads rule(number|name).
        assertEquals("rule(R1|R1_name)", BizRuleServiceHelper.getBizRuleBaseInfo(id(r1)));
        assertEquals(Arrays.asList("R2", "R2_name"), Arrays.asList(BizRuleServiceHelper.getBizRuleNum(id(r2)),
                BizRuleServiceHelper.getBizRuleName(id(r2))));
        // one object per template group: the group's first template
        assertEquals(Arrays.asList(firstTemplate), BizRuleServiceHelper.getFirstObjectIds(Arrays.asList(template, firstTemplate),
                BizRuleExecuteTypeEnum.RPT_ONLY));
    }
}
