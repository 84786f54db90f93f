/*
 * Catalogs the built-in consolidation dimensions. Each constant pairs a localized label with a
 * full number (the default bcm_dimension.number, per the field note), a short code and a preset
 * flag. The static lookups scan values() in declaration order and return the first match. That
 * match is also the only one, because every number and every short code here is distinct. Only
 * getDimNumber falls back to a bcm_dimension query for one model, so it can resolve short codes
 * that are not enum constants.
 */
package kd.fi.bcm.common.enums;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.sdk.annotation.SdkDeprecated;

public enum DimTypesEnum {

	/**
	 * Each label argument comes from a static resource getter run while the enum class
	 * initializes, so the stored name is fixed at that moment; getName loads it again on each
	 * call.
	 */
	ENTITY(getENTITY(), "Entity", "E", true),
	ACCOUNT(getACCOUNT(), "Account", "A", true),
	YEAR(getYEAR(), "Year", "FY", true),
	PERIOD(getPERIOD(), "Period", "P", true),
	SCENARIO(getSCENARIO(), "Scenario", "S", true),
	PROCESS(getPROCESS(), "Process", "BP", true),
	CURRENCY(getCURRENCY(), "Currency", "C", true),
	AUDITTRIAL(getAUDITTRIAL(), "AuditTrail", "AT", true),
	CHANGETYPE(getCHANGETYPE(), "ChangeType", "CT", true),
	INTERCOMPANY(getINTERCOMPANY(), "InternalCompany", "IC", true),
	/**
	 * The six constants from MULTIGAAP to DATASORT are the only ones built with the preset flag
	 * false.
	 */
	MULTIGAAP(getMULTIGAAP(), "MultiGAAP", "MG", false),
	PROJECT(getPROJECT(), "Project", "PRO", false),
	BUSINESSPARTNER(getBUSINESSPARTNER(), "BusinessPartner", "CBP", false),
	MULTIBOOK(getMULTIBOOK(), "MultiBook", "MB", false),
	VERSION(getVERSION(), "Version", "V", false),
	DATASORT(getDATASORT(), "DataSort", "DS", false),
	DATATYPE(getDATATYPE(), "DataType", "DT", true),
	MYCOMPANY(getMYCOMPANY(), "MyCompany", "MC", true),
	METRIC(getMETRIC(), "Metric", "M", true);

	private DimTypesEnum(String name, String number, String shortNumber, boolean isPreSeted) {
		this.name = name;
		this.number = number;
		this.shortNumber = shortNumber;
		this.isPreSeted = isPreSeted;
	}
	
	private boolean isPreSeted;

	private String name;

	/**
	 * default dimension number, equal bcm_dimension.number
	 */
	private String number;

	private String shortNumber;

	public boolean isPreSeted() {
		return isPreSeted;
	}
	/**
	 * Switches on the number and calls the matching resource getter again, so the label is loaded
	 * per call rather than taken from the value captured at class load. Every constant has a case,
	 * so the stored name comes back only for a number added without extending the switch.
	 */
	public String getName() {
		// 保证多语言
		switch (number) {
		case "Entity":
			return getENTITY();
		case "Account":
			return getACCOUNT();
		case "Year":
			return getYEAR();
		case "Period":
			return getPERIOD();
		case "Scenario":
			return getSCENARIO();
		case "Process":
			return getPROCESS();
		case "Currency":
			return getCURRENCY();
		case "AuditTrail":
			return getAUDITTRIAL();
		case "ChangeType":
			return getCHANGETYPE();
		case "InternalCompany":
			return getINTERCOMPANY();
		case "MultiGAAP":
			return getMULTIGAAP();
		case "Project":
			return getPROJECT();
		case "BusinessPartner":
			return getBUSINESSPARTNER();
		case "MultiBook":
			return getMULTIBOOK();
		case "Version":
			return getVERSION();
		case "DataSort":
			return getDATASORT();
		case "DataType":
			return getDATATYPE();
		case "MyCompany":
			return getMYCOMPANY();
		case "Metric":
			return getMETRIC();
		}
		return this.name;
	}

	@SdkDeprecated
	public String getNumber() {
		return number;
	}

	public String getShortNumber() {
		return shortNumber;
	}

	/**
	 * Matches the full number case-sensitively: "Year" gives "FY", while "year" gives the empty
	 * string. A null argument throws NullPointerException from equals.
	 */
	public static String getShortNumberByNumber(String number) {
		for (DimTypesEnum t : DimTypesEnum.values()) {
			if (number.equals(t.getNumber())) {
				return t.getShortNumber();
			}
		}
		return "";
	}

	/**
	 * Unlike getShortNumberByNumber, matching here ignores case, so "entity" resolves to ENTITY. A
	 * null or unknown number raises a RuntimeException naming the input instead of returning null.
	 */
	public static DimTypesEnum getDimTypesEnumByNumber(String number) {
		for (DimTypesEnum d : DimTypesEnum.values()) {
			if (d.getNumber().equalsIgnoreCase(number)) {
				return d;
			}
		}
		throw new RuntimeException(String.format("not found DimTypesEnum by number:%s", number));
	}

	/**
	 * Matches the short code exactly, so "FY" finds YEAR but "fy" does not; an unknown code
	 * returns null instead of throwing.
	 */
	public static DimTypesEnum getDimTypesEnumByShowNumber(String showNumber) {
		for (DimTypesEnum d : DimTypesEnum.values()) {
			if (d.getShortNumber().equals(showNumber)) {
				return d;
			}
		}
		return null;
	}

	/**
	 * Uses the same case-insensitive match as getDimTypesEnumByNumber but answers false instead of
	 * throwing. A null argument throws NullPointerException.
	 */
	public static boolean include(String dimension){
		for (DimTypesEnum t : DimTypesEnum.values()) {
			if (dimension.equalsIgnoreCase(t.getNumber())) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Enum short codes are checked first, so "IC" returns "InternalCompany" with no query.
	 */
	public static String getDimNumber(String shortNum, long modelId){
		for (DimTypesEnum t : DimTypesEnum.values()) {
			if (shortNum.equals(t.getShortNumber())) {
				return t.getNumber();
			}
		}

		// Reached only for codes no constant holds. The model filter restricts the lookup to
		// dimensions of the given model, and a null result from queryOne leads to the exception
		// below.
		QFilter filter = new QFilter("shortnumber","=", shortNum);
		QFilter modelFilter = new QFilter("model", "=", modelId);
		DynamicObject dy = QueryServiceHelper.queryOne("bcm_dimension", "number", new QFilter[] {filter, modelFilter});
		if (dy != null){
			return dy.getString("number");
		}
		throw new RuntimeException(String.format("not found DimTypesEnum by shortnumber:%s", shortNum));
	}
	/**
	 * Compares against getName, which reloads the label per call; a name that matches nothing
	 * gives the empty string.
	 */
	public static String getNumberByName(String name) {
		for (DimTypesEnum t : DimTypesEnum.values()) {
			if (t.getName().equals(name)) {
				return t.getNumber();
			}
		}
		return "";
	}

	/**
	 * Every label getter follows this pattern: default text, a key from DimTypesEnum_0 to
	 * DimTypesEnum_18 in constant order, and the fi-bcm-common module.
	 */
	private static String getENTITY() {
		return ResManager.loadKDString("组织", "DimTypesEnum_0",
				"fi-bcm-common", new Object[0]);
	}
	private static String getACCOUNT() {
		return ResManager.loadKDString("科目", "DimTypesEnum_1",
				"fi-bcm-common", new Object[0]);
	}
	private static String getYEAR() {
		return ResManager.loadKDString("财年", "DimTypesEnum_2",
				"fi-bcm-common", new Object[0]);
	}
	private static String getPERIOD() {
		return ResManager.loadKDString("期间", "DimTypesEnum_3",
				"fi-bcm-common", new Object[0]);
	}
	private static String getSCENARIO() {
		return ResManager.loadKDString("情景", "DimTypesEnum_4",
				"fi-bcm-common", new Object[0]);
	}
	private static String getPROCESS() {
		return ResManager.loadKDString("过程", "DimTypesEnum_5",
				"fi-bcm-common", new Object[0]);
	}
	private static String getCURRENCY() {
		return ResManager.loadKDString("币种", "DimTypesEnum_6",
				"fi-bcm-common", new Object[0]);
	}
	private static String getAUDITTRIAL() {
		return ResManager.loadKDString("审计线索", "DimTypesEnum_7",
				"fi-bcm-common", new Object[0]);
	}
	private static String getCHANGETYPE() {
		return ResManager.loadKDString("变动类型", "DimTypesEnum_8",
				"fi-bcm-common", new Object[0]);
	}
	private static String getINTERCOMPANY() {
		return ResManager.loadKDString("往来组织", "DimTypesEnum_9",
				"fi-bcm-common", new Object[0]);
	}
	private static String getMULTIGAAP() {
		return ResManager.loadKDString("准则", "DimTypesEnum_10",
				"fi-bcm-common", new Object[0]);
	}
	private static String getPROJECT() {
		return ResManager.loadKDString("项目", "DimTypesEnum_11",
				"fi-bcm-common", new Object[0]);
	}
	private static String getBUSINESSPARTNER() {
		return ResManager.loadKDString("商务伙伴", "DimTypesEnum_12",
				"fi-bcm-common", new Object[0]);
	}
	private static String getMULTIBOOK() {
		return ResManager.loadKDString("多账簿", "DimTypesEnum_13",
				"fi-bcm-common", new Object[0]);
	}
	private static String getVERSION() {
		return ResManager.loadKDString("版本", "DimTypesEnum_14",
				"fi-bcm-common", new Object[0]);
	}
	private static String getDATASORT() {
		return ResManager.loadKDString("数据分类", "DimTypesEnum_15",
				"fi-bcm-common", new Object[0]);
	}
	private static String getDATATYPE() {
		return ResManager.loadKDString("数据类型", "DimTypesEnum_16",
				"fi-bcm-common", new Object[0]);
	}
	private static String getMYCOMPANY() {
		return ResManager.loadKDString("我方组织", "DimTypesEnum_17",
				"fi-bcm-common", new Object[0]);
	}
	private static String getMETRIC() {
		return ResManager.loadKDString("度量", "DimTypesEnum_18",
				"fi-bcm-common", new Object[0]);
	}
	
}
