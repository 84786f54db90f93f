/*
 * Enumerates the fields that can be chosen when building an export file rule, each with a code
 * string, a display name from its bridge and an integer type that groups related fields. Callers
 * resolve a stored code back to the constant with getRpaIniFileEnumByNumber or straight to its
 * display name with getNameByCode; both return null for a null or unmatched code.
 */
package kd.fi.bcm.common.enums.integration;

import kd.fi.bcm.common.enums.MultiLangEnumBridge;

/**
 * @Description: rpa导出可选字段枚举
 * 
 */
public enum ExportFileRuleEnum {
	/**
	 * Constants are grouped by the type value: the report number and name fields, including the
	 * two JQ report fields declared last, use 0; the organization fields use 1; year, period and
	 * scene fields use 2; fixed value, scheme name, currency, system time and template catalog use
	 * 3; enterprise code, report type code, company name and report data use 4. Declaration order
	 * does not follow the type value, so iterating values() interleaves the groups.
	 */
	REPORT_NUMBER("reportnumber", new MultiLangEnumBridge("报表编码", "ExportFileRuleEnum_0", "fi-bcm-common"), 0), REPORT_NAME(
			"reportname", new MultiLangEnumBridge("报表名称", "ExportFileRuleEnum_1", "fi-bcm-common"),
			0), ORG_NUMBER("orgnumber", new MultiLangEnumBridge("组织编码", "ExportFileRuleEnum_2",
					"fi-bcm-common"), 1), ORG_NAME("orgname", new MultiLangEnumBridge("组织名称",
							"ExportFileRuleEnum_3", "fi-bcm-common"), 1), ORG_SIMPLENAME("orgsimplename",
									new MultiLangEnumBridge("组织简称", "ExportFileRuleEnum_4", "fi-bcm-common"), 1),
	ORG_CODE("orgcode", new MultiLangEnumBridge("组织机构代码", "ExportFileRuleEnum_5", "fi-bcm-common"),
			1), YEAR_NUMBER("yearnumber", new MultiLangEnumBridge("财年编码", "ExportFileRuleEnum_6",
					"fi-bcm-common"), 2), YEAR_NAME("yearname", new MultiLangEnumBridge("财年名称",
							"ExportFileRuleEnum_7", "fi-bcm-common"), 2), PERIOD_NUMBER("periodnumber",
									new MultiLangEnumBridge("期间编码", "ExportFileRuleEnum_8", "fi-bcm-common"),
									2), PERIOD_NAME("periodname", new MultiLangEnumBridge("期间名称",
											"ExportFileRuleEnum_9", "fi-bcm-common"),
											2), SCENE_NUMBER("scenenumber", new MultiLangEnumBridge("情景编码",
													"ExportFileRuleEnum_20", "fi-bcm-common"), 2), SCENE_NAME(
															"scenename", new MultiLangEnumBridge("情景名称",
																	"ExportFileRuleEnum_21", "fi-bcm-common"), 2), TXT(
																			"txt", new MultiLangEnumBridge("固定值",
																					"ExportFileRuleEnum_10",
																					"fi-bcm-common"), 3), SCHEMENAME(
																							"schemename",
																							new MultiLangEnumBridge(
																									"方案名称",
																									"ExportFileRuleEnum_19",
																									"fi-bcm-common"),
																							3), CURRENCY_NUMBER(
																									"currencynumber",
																									new MultiLangEnumBridge(
																											"币种编码",
																											"ExportFileRuleEnum_11",
																											"fi-bcm-common"),
																									3), CURRENCY_NAME(
																											"currencyname",
																											new MultiLangEnumBridge(
																													"币种名称",
																													"ExportFileRuleEnum_12",
																													"fi-bcm-common"),
																											3), SYSTEM_TIME(
																													"systemtime",
																													new MultiLangEnumBridge(
																															"系统时间",
																															"ExportFileRuleEnum_13",
																															"fi-bcm-common"),
																													3), TEMPCATALOG(
																															"tempcatalog",
																															new MultiLangEnumBridge(
																																	"模板分类",
																																	"ExportFileRuleEnum_14",
																																	"fi-bcm-common"),
																															3), ENTERPRISECODE(
																																	"enterpriseCode",
																																	new MultiLangEnumBridge(
																																			"本企业代码",
																																			"ExportFileRuleEnum_15",
																																			"fi-bcm-common"),
																																	4), REPORTTYPECODE(
																																			"reportTypeCode",
																																			new MultiLangEnumBridge(
																																					"报表类型码",
																																					"ExportFileRuleEnum_16",
																																					"fi-bcm-common"),
																																			4), COMPANY_NAME(
																																					"companyname",
																																					new MultiLangEnumBridge(
																																							"企业名称",
																																							"ExportFileRuleEnum_17",
																																							"fi-bcm-common"),
																																					4), REPORTDATATYPE(
																																							"reportdatatype",
																																							new MultiLangEnumBridge(
																																									"报表数据",
																																									"ExportFileRuleEnum_18",
																																									"fi-bcm-common"),
																																							4), JQ_REPORT_NUMBER(
																																									"jqrptnumber",
																																									new MultiLangEnumBridge(
																																											"久其报表编码",
																																											"ExportFileRuleEnum_22",
																																											"fi-bcm-common"),
																																									0), JQ_REPORT_NAME(
																																											"jqrptname",
																																											new MultiLangEnumBridge(
																																													"久其报表名称",
																																													"ExportFileRuleEnum_23",
																																													"fi-bcm-common"),
																																											0);

	/**
	 * code is the key both lookups compare against; every constant's code is distinct, so the
	 * first match in a scan is the only match.
	 */
	private String code;
	private MultiLangEnumBridge bridge;
	private Integer type;

	private ExportFileRuleEnum(String code, MultiLangEnumBridge bridge, Integer type) {
		this.code = code;
		this.bridge = bridge;
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Resolves the display name through the bridge on each call instead of storing the text in the
	 * constant.
	 */
	public String getName() {
		return bridge.loadKDString();
	}

	/**
	 * Returns the constant whose code equals the argument exactly; the null guard returns before
	 * the scan, and a code outside the declared set, such as "orgid", also yields null.
	 */
	public static ExportFileRuleEnum getRpaIniFileEnumByNumber(String code) {
		if (code == null) {
			return null;
		}
		for (ExportFileRuleEnum enu : values()) {
			// Matching is case sensitive: most codes are lowercase, but enterpriseCode and
			// reportTypeCode keep capitals, so "enterprisecode" finds nothing.
			if (enu.getCode().equals(code)) {
				return enu;
			}
		}
		return null;
	}

	/**
	 * Runs the same scan as getRpaIniFileEnumByNumber but returns the display name directly, so
	 * "currencyname" yields the name resolved from its bridge and an unknown code yields null
	 * rather than any default text.
	 */
	public static String getNameByCode(String code) {
		if (code == null) {
			return null;
		}
		for (ExportFileRuleEnum enu : values()) {
			if (enu.getCode().equals(code)) {
				return enu.getName();
			}
		}
		return null;
	}

}
