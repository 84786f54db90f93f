/*
 * Loads consolidation business-rule records and their assignments. It reads common script content
 * to be imported into rule scripts, fetches rules assigned to processes, and fetches rules
 * distributed to templates or other objects for a given execution method. Template lookups first
 * map a template to the first template of its group, ordered by sequence and then version number,
 * so every version in a group shares one distribution record. Rule number and name lookups go
 * through a global cache keyed by rule id.
 */
package kd.fi.bcm.common.bizrule;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.script.ScriptInfo;
import kd.bos.script.util.SimpleScriptInfo;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberReader;
import kd.fi.bcm.common.enums.BizRuleRunStatusEnum;
import kd.fi.bcm.common.enums.rule.BizRuleExecMethodEnum;
import kd.fi.bcm.common.enums.rule.BizRuleExecuteTypeEnum;
import kd.fi.bcm.common.util.LongUtil;
import kd.fi.bcm.common.util.QFBuilder;

import org.apache.commons.collections.CollectionUtils;

/**
 * 业务规则服务类
 */
public class BizRuleServiceHelper {

	/**
	 * Process numbers used as fallback map keys by getAmountedProcessBizRules when no distribution
	 * row names a specific process.
	 */
	public static final List<String> INT_ONLY_PROCESS = Arrays.asList("EIRpt", "IRpt", "CSTE");

	/**
	 * 获取默认引入的公共脚本
	 *
	 * @param model
	 * @return
	 */
	public static List<ScriptInfo> getDefImportScript(String model) {
		// The thread cache key holds only the model number, not the excluded rule id read below,
		// so whatever the first call in a thread builds is what later calls for that model get.
		return ThreadCache.get("getDefImportScript->"+model, ()->{
			QFBuilder qf = new QFBuilder();
			qf.add("model.number", QCP.equals, model);
			qf.add("iscommon", QCP.equals, true);
			qf.add("defaultimport", QCP.equals, true);
			qf.add(new QFilter("deletestatus", QCP.equals, false));
			qf.add("status", QCP.equals, "1");
			// When the thread has marked a rule id to exclude, that rule is left out of the
			// defaults; the supplier's 0L is used only if the cached entry has no value.
			if (ThreadCache.exists("exclude_rule_id")) {
				qf.add("id",QCP.not_equals, ThreadCache.get("exclude_rule_id", ()->0l));
			}
			// 需要注意：默认引入的业务规则相同的脚本名称只能有一个，否则脚本名称重复导致每次规则都重新进行规则脚本编译
			List<ScriptInfo> list = new ArrayList<>(6);
			// Rules with empty content are skipped, and each kept rule becomes a script named
			// after the rule name plus ".js".
			BusinessDataServiceHelper.loadFromCache("bcm_bizruleentity", "name,content", qf.toArray()).values().forEach(r-> {
				if (StringUtils.isNotEmpty(r.getString("content"))) {
					list.add(new SimpleScriptInfo(r.getString("name")+".js", r.getString("content")));
				}
			});
			return list;
		});
	}

	/**
	 * Joins the content of the enabled, non-deleted, common, non-default-import rules whose number
	 * is one of the given rules. Returns an empty string when none match.
	 */
	public static String getImportScript(String model, String ... rules) {
		StringBuilder script = new StringBuilder();
		QFBuilder qf = new QFBuilder();
		qf.add("model.number", QCP.equals, model);
		qf.add("iscommon", QCP.equals, true);
		qf.add("defaultimport", QCP.equals, false);
		qf.add(new QFilter("deletestatus", QCP.equals, false));
		qf.add("status", QCP.equals, "1");
		qf.add("number", "in", Lists.newArrayList(rules));
		BusinessDataServiceHelper.loadFromCache("bcm_bizruleentity", "content", qf.toArray()).values().forEach(r-> {
			if (StringUtils.isNotEmpty(r.getString("content"))) {
				// The newline goes only between pieces, so the result has no leading or trailing
				// separator.
				if (script.length() > 0) {
					script.append("\n");
				}
				script.append(r.getString("content"));
			}
		});
		return script.toString();
	}

	/**
	 * 获取默认执行规则
	 * 
	 * @param model
	 * @return
	 */
	public static Collection<DynamicObject> getDefaultBizRules(String model, Consumer<QFBuilder> filter, String... processes) {
		// Each argument is first looked up as a process member number. If no member matches, the
		// string itself is converted to an id with LongUtil.toLong.
		List<Long> processIds = new ArrayList<>(10);
		if (processes != null) {
			for (String process : processes) {
				IDNumberTreeNode processNode = MemberReader.findProcessMemberByNum(model, process);
				if (processNode != IDNumberTreeNode.NotFoundTreeNode) {
					processIds.add(processNode.getId());
				} else {
					processIds.add(LongUtil.toLong(process));
				}
			}
		}
		QFBuilder qf = new QFBuilder();
		qf.add("model.number", QCP.equals, model);
		qf.add("bizrule.status", QCP.equals, "1");
		qf.add("bizrule.runstatus", QCP.not_equals, String.valueOf(BizRuleRunStatusEnum.ADDED.getIndex()));
		// With null or no processes, no member filter is added, so assignments for all processes
		// of the model are returned.
		if (CollectionUtils.isNotEmpty(processIds)) {
			qf.add("member", "in", processIds);
		}
		qf.add(new QFilter("bizrule.deletestatus", QCP.equals, false));
		// The caller's consumer runs after the fixed conditions and can add more to the same
		// builder.
		if (filter != null) {
			filter.accept(qf);
		}
		// Rows come back ordered by process member and then by execsort ascending. Each row is an
		// assignment row carrying the rule's id, content and execute type.
		return BusinessDataServiceHelper.loadFromCache("bcm_bizrulealloprocess", "bizrule.id,bizrule.content,bizrule.executetype", qf.toArray(), "member,execsort asc").values();
	}

	/**
	 * 根据指定范围获取业务规则
	 * @param modelId
	 * @param objectId
	 * @param executeTypeEnum
	 * @param execMethodEnum
	 * @return
	 */
	public static List<DynamicObject> getAmountedBizRules(long modelId, long objectId, BizRuleExecuteTypeEnum executeTypeEnum,
						   					  		      BizRuleExecMethodEnum execMethodEnum, long process) {

		// The object id is replaced by its group's first template for the report,
		// internal-transaction and equity execute types.
		QFBuilder qfBuilder = new QFBuilder("model", QCP.equals, modelId);
		qfBuilder.and("object.id", QCP.equals, getFirstObjectId(modelId, objectId, executeTypeEnum));
		// Process 0 marks rows not bound to any process. Both kinds are fetched so that a fallback
		// exists.
		qfBuilder.and("process", QCP.in, Arrays.asList(process, 0L));
		qfBuilder.and("exectype", QCP.equals, execMethodEnum.getValue());
		qfBuilder.add("entryentity.bizrule.status", QCP.equals, "1");
		qfBuilder.add("entryentity.bizrule.runstatus", QCP.not_equals, String.valueOf(BizRuleRunStatusEnum.ADDED.getIndex()));
		DynamicObjectCollection loads = QueryServiceHelper.query("bcm_bizruledistribution",
				"process.id,entryentity.seq,entryentity.bizrule.*",
				qfBuilder.toArray(), "entryentity.seq");
		if (!loads.isEmpty()){
			//优先指定执行特定过程的规则
			List<DynamicObject> processDyns = new ArrayList<>(10);
			List<DynamicObject> noProcessDyns = new ArrayList<>(10);
			for (DynamicObject load : loads) {
				if (load.getLong("process.id") == 0) {
					noProcessDyns.add(load);
				} else {
					processDyns.add(load);
				}
			}
			// Rows for the specific process win. For example, rows with process ids 0, 5 and 5
			// return only the two rows for 5; if only process-0 rows exist, those are returned.
			return processDyns.isEmpty() ? noProcessDyns : processDyns;
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * 指定过程的业务规则
	 * @param modelId
	 * @param objectIds
	 * @param process
	 * @return
	 */
	public static List<Long> getObjectsAmountedBizRules(long modelId, List<Long> objectIds, long process) {

		QFBuilder qfBuilder = new QFBuilder("model", QCP.equals, modelId);
		// Object ids are used as given, with no group mapping as in getAmountedBizRules.
		qfBuilder.and("object.id", QCP.in, objectIds);
		qfBuilder.and("process", QCP.in, Arrays.asList(process, 0L));
		qfBuilder.add("entryentity.bizrule.status", QCP.equals, "1");
		qfBuilder.add("entryentity.bizrule.runstatus", QCP.not_equals, String.valueOf(BizRuleRunStatusEnum.ADDED.getIndex()));
		DynamicObjectCollection loads = QueryServiceHelper.query("bcm_bizruledistribution",
				"process.id,entryentity.seq,entryentity.bizrule.*",
				qfBuilder.toArray(), "entryentity.seq");
		// 这里不区分过程，如果需要区分则调用接口 getAmountedBizRules
		return loads.stream().map(load->load.getLong("entryentity.bizrule.id")).distinct().collect(Collectors.toList());
	}

	/**
	 * 获取指定模板和类型规则
	 * @param modelId
	 * @param objectId
	 * @param executeTypeEnum
	 * @param execMethodEnum
	 * @return key=过程ID，值=规则列表
	 */
	public static Map<Long, List<DynamicObject>> getAmountedProcessBizRules(long modelId, long objectId, BizRuleExecuteTypeEnum executeTypeEnum,
													   BizRuleExecMethodEnum execMethodEnum) {
		// No process condition is applied here, so rows for all processes are fetched and then
		// grouped by process id.
		QFBuilder qfBuilder = new QFBuilder("model", QCP.equals, modelId);
		qfBuilder.and("object.id", QCP.equals, getFirstObjectId(modelId, objectId, executeTypeEnum));
		qfBuilder.and("exectype", QCP.equals, execMethodEnum.getValue());
		qfBuilder.add("entryentity.bizrule.status", QCP.equals, "1");
		qfBuilder.add("entryentity.bizrule.runstatus", QCP.not_equals, String.valueOf(BizRuleRunStatusEnum.ADDED.getIndex()));
		DynamicObjectCollection loads = QueryServiceHelper.query("bcm_bizruledistribution",
				"process.id,entryentity.seq,entryentity.bizrule.*",
				qfBuilder.toArray(), "entryentity.seq");
		if (!loads.isEmpty()){
			Map<Long, List<DynamicObject>> map = new HashMap<>(16);
			for (DynamicObject load : loads) {
				// Rows with process 0 are kept out of the map at first.
				if (load.getLong("process.id") != 0) {
					map.computeIfAbsent(load.getLong("process.id"), k -> new ArrayList<>()).add(load);
				}
			}
			// 整数类过程支持全过程执行
			if (map.isEmpty()) {
				// This is reached only when every row has process 0. The whole row list is then
				// put under each INT_ONLY_PROCESS member found in this model; for example, if
				// EIRpt and IRpt both exist, both keys map to the same collection.
				String modelNum = MemberReader.findModelNumberById(modelId);
				IDNumberTreeNode processNode = null;
				for (String process : INT_ONLY_PROCESS) {
					processNode = MemberReader.findProcessMemberByNum(modelNum, process);
					if (processNode != IDNumberTreeNode.NotFoundTreeNode) {
						map.put(processNode.getId(), loads);
					}
				}
			}
			return map;
		} else {
			return Collections.emptyMap();
		}
	}

	/**
	 * Builds keys shaped "objectId|processId|exectype" for distribution rows whose object is a
	 * group-first template of the given objects and whose process and execution method are in the
	 * given lists.
	 */
	public static Set<String> getAmountedBizRuleKeys(long modelId, List<Long> objectIds, BizRuleExecuteTypeEnum executeTypeEnum,
													 List<String> execMethods, List<Long> processes) {
		QFBuilder qfBuilder = new QFBuilder("model", QCP.equals, modelId);
		List<Long> firstObjectIds = getFirstObjectIds(objectIds, executeTypeEnum);
		// Returns before querying when the mapping yields no object ids.
		if (firstObjectIds.isEmpty()) {
			return Collections.emptySet();
		}

		Set<String> keys = new HashSet<>(16);
		qfBuilder.and("object", QCP.in, firstObjectIds);
		qfBuilder.and("process", QCP.in, processes);
		qfBuilder.and("exectype", QCP.in, execMethods);
		DynamicObjectCollection loads = QueryServiceHelper.query("bcm_bizruledistribution",
				"object.id,process.id,exectype",
				qfBuilder.toArray(), "entryentity.seq");
		for (DynamicObject load : loads) {
			keys.add(String.join("|",
					load.getString("object.id"),
					load.getString("process.id"),
					load.getString("exectype")));
		}
		return keys;
	}

	/**
	 * Produces a label such as "rule(R01|Payroll)" from the cached number and name.
	 */
	public static String getBizRuleBaseInfo(long ruleId) {
		DynamicObject dyna = getBizRuleObject(ruleId);
		return "rule(" + dyna.getString("number") + "|" + dyna.getString("name") + ")";
	}

	public static String getBizRuleNum(long ruleId) {
		return getBizRuleObject(ruleId).getString("number");
	}

	public static String getBizRuleName(long ruleId) {
		return getBizRuleObject(ruleId).getString("name");
	}

	/**
	 * The rule is cached globally under "BizRuleInfo-" plus its id, and only number and name are
	 * loaded.
	 */
	private static DynamicObject getBizRuleObject(long ruleId) {
		return GlobalCacheServiceHelper.getOrLoadNode("BizRuleInfo-"+ruleId,
				()->{
					DynamicObject dyna = BusinessDataServiceHelper.loadSingleFromCache(ruleId, "bcm_bizruleentity", "number,name");
					return dyna;
				});
	}

	/**
	 * 获取实际执行业务规则的对象ID，如报告模板实际执行类型影响整个报告组
	 * @param executeTypeEnum
	 * @return
	 */
	public static Long getFirstObjectId(long modelId, Long objectId, BizRuleExecuteTypeEnum executeTypeEnum) {
		// Only RPT_ONLY maps to report templates, and INTR_ONLY and EQUITY_ONLY map to paper
		// templates. Any other type returns objectId unchanged.
		String form = "";
		if (executeTypeEnum == BizRuleExecuteTypeEnum.RPT_ONLY) {
			form = "bcm_templateentity";
		} else if (executeTypeEnum == BizRuleExecuteTypeEnum.INTR_ONLY || executeTypeEnum == BizRuleExecuteTypeEnum.EQUITY_ONLY) {
			form = "bcm_papertemplate";
		}
		if (StringUtils.isEmpty(form)) {
			return objectId;
		}

		// Throws when the given template id is absent from the chosen form.
		DynamicObject template = QueryServiceHelper.queryOne(form, "number,group", new QFilter[] {new QFilter("id", QCP.equals, objectId)});
		if (template == null) {
			throw new KDBizException(String.format("template id = %s not exist", objectId));
		}

		QFBuilder qfBuilder = new QFBuilder("model", QCP.equals, modelId);
		qfBuilder.add("group", QCP.equals, template.getLong("group"));
		// Fetches a single primary key from the same model and group, ordered by sequence and then
		// versionnumber ascending, so the lowest-ordered version stands for the whole group.
		List<Object> templateArray = QueryServiceHelper.queryPrimaryKeys(form, qfBuilder.toArray(),
				"sequence,versionnumber asc", 1);
		if (!templateArray.isEmpty()) {
			return (Long) templateArray.get(0);
		}
		// Throws if the group query returns nothing.
		throw new KDBizException(String.format("template number %s not min version", template.getString("number")));
	}

	/**
	 * 获取实际执行业务规则的对象ID，如报告模板实际执行类型影响整个报告组
	 * @param executeTypeEnum
	 * @return
	 */
	public static List<Long> getFirstObjectIds(List<Long> objectIds, BizRuleExecuteTypeEnum executeTypeEnum) {
		// RPT_ONLY uses report templates, and every other type uses paper templates.
		String form = "";
		if (executeTypeEnum == BizRuleExecuteTypeEnum.RPT_ONLY) {
			form = "bcm_templateentity";
		} else {
			form = "bcm_papertemplate";
		}
		if (StringUtils.isEmpty(form)) {
			return objectIds;
		}
		DynamicObjectCollection query = QueryServiceHelper.query(form, "number,group", new QFilter[] { new QFilter("id", QCP.in, objectIds) });
		// Holds one group id per template found, so duplicates are possible when two given ids
		// share a group.
		List<Long> groups = query.stream().map(er -> er.getLong("group")).collect(Collectors.toList());
		if (!groups.isEmpty()) {
			Set<Long> groupIds = new HashSet<>(16);
			List<Long> newObjectIds = new ArrayList<>(10);
			// Rows come sorted by sequence and versionnumber, and the set keeps only the first id
			// seen per group. For example, if group 7 has ids 11 (sequence 1) and 12 (sequence 2),
			// only 11 is kept.
			DynamicObjectCollection objects = QueryServiceHelper.query(form, "id,group",
					new QFilter[] { new QFilter("group", QCP.in, groups) }, "sequence,versionnumber asc");
			objects.forEach(c -> {
				Long groupId = c.getLong("group");
				if (groupIds.add(groupId)) {
					newObjectIds.add(c.getLong("id"));
				}
			});
			return newObjectIds;
		} else {
			// When none of the given ids is found, the original list is returned unchanged.
			return objectIds;
		}
	}
}
