/*
 * Holds the string codes of the system dimensions and their built-in members, covering rates,
 * change types, entry methods, currencies, GAAP, scenarios, intercompany, business processes,
 * entity, period, year and views. It also holds a few sets, lists and maps built from those codes
 * when the class loads, and one null-aware string comparison. The derived collections are static
 * finals that initialize in textual order, so any one that reads another constant must stay below
 * it. Several names share the same string, so comparing values cannot tell those names apart.
 */
package kd.fi.bcm.common;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.bcm.common.util.MapInitHelper;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 系统维度常量信息，包含编码常量以及常用函数
 */
@SdkDeprecated
public class SysMembConstant {
	
	//账户
	public static final String A_Account = "Account";
	// 汇率科目

	public final static String A_BOYRate = "BOYRate";
	public final static String A_BOYAverageRate = "BOYAverageRate";
	public final static String A_BOYUserdefinedRate = "BOYUserdefinedRate";
	public final static String A_ClosingRate = "ClosingRate";
	public final static String A_AverageRate = "AverageRate";
	public final static String A_UserdefinedRate = "UserdefinedRate";
	/**
	 * ExchangeRate and EntryExchangeRate are not added to rateNumbers below, so checks against
	 * that set return false for them.
	 */
	public static final String A_ExchangeRate = "ExchangeRate";
	public static final String A_EntryExchangeRate = "EntryExchangeRate";

	/**
	 * 每月天数，下标为月份（0 占位）
	 */
	public static final List<Integer> dayofMonth = Collections.unmodifiableList(Arrays.asList(0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31));

	/**
	 * 汇率编码，含自定义汇率 1~10
	 */
	public final static Set<String> rateNumbers = Collections.unmodifiableSet(new HashSet<String>(16) {
		// An instance initializer of an anonymous HashSet subclass fills the set before it is
		// wrapped read-only. It adds six base codes, then for i from 1 to 10 both
		// BOYUserdefinedRate+i and UserdefinedRate+i (i=3 gives BOYUserdefinedRate3 and
		// UserdefinedRate3), 26 codes in all.
		private static final long serialVersionUID = 1L;
		{add(A_BOYRate);add(A_BOYAverageRate);add(A_BOYUserdefinedRate);add(A_ClosingRate);add(A_AverageRate);add(A_UserdefinedRate);for (int i=1;i<=10;i++) {add(A_BOYUserdefinedRate+i);add(A_UserdefinedRate+i);}}
	});

	/**
	 * 上期汇率编码（汇率编码加 "pre" 前缀）
	 */
	public final static Set<String> preRateNumbers = Collections.unmodifiableSet(new HashSet<String>(16) {
		// Each of the 26 codes in rateNumbers gets a "pre" prefix, so ClosingRate becomes
		// preClosingRate and UserdefinedRate10 becomes preUserdefinedRate10. Static fields
		// initialize in textual order, so rateNumbers is already filled here. Moving this field
		// above it would run forEach on null and fail class initialization.
		private static final long serialVersionUID = 1L;
		{rateNumbers.forEach(e-> add("pre"+e));}
	});

	//变动类型
	public static final String CT_CHANGETYPE = "ChangeType";
	/**
	 * CT_CT01None and CT_EndBalance both hold EndingBalance, and CT_BeginY and CT_BBOY both hold
	 * BBOY, so either name matches the same member.
	 */
	public static final String CT_CT01None = "EndingBalance";

	public static final String CT_YTD = "YTD";
	public static final String CT_CURRPERIOD = "CurrentPeriod";

	public static final String CT_EndBalance = "EndingBalance";
	public static final String CT_BeginY = "BBOY"; //期初数

	public static final String CT_BBOY01 = "BBOY01"; // 期初数1
	public static final String CT_BBOY02 = "BBOY02"; // 期初数2
	public static final String CT_BBOY03 = "BBOY03"; // 期初数3
	public static final String CT_BBOY04 = "BBOY04"; // 期初数4

	public static final String CT_BFLY = "BFLY";

	public static final String CT_FYIncrease = "FYIncrease";// 本年增加
	public static final String CT_FyDecrease = "FYDecrease";// 本年减少
	public static final String CT_CPIncrease = "CPIncrease";// 本期增加
	public static final String CT_CPDecrease = "CPDecrease";// 本期减少
	public static final String CT_BBOY = "BBOY";// 期初余额
	
	public static final String CT_CPTraDif = "CPTraDif";// 本期传递差异
	public static final String CT_FYTraDif = "FYTraDif";// 本年累计传递差异
	public static final String CT_FYChange = "FYChanges";// 本年合计变动
	public static final String CT_CPChanges = "CPChanges";// 本期合计变动
	// bop--本期期初
	public static final String CT_BOP = "BOP";
	// CTNone:无变动类型
	public static final String CT_CTNone = "CTNone";

	//录入方式
	public static final String AT_AuditTrail = "AuditTrail";

	public static final String AT_Integration = "Integration";

	public static final String AT_ENTITYINPUT = "EntityInput";// 实体录入

	public static final String AT_RPTDS = "RptDS";
	
	public static final String AT_ADJE = "ADJE";// 调整
	
	public static final String AT_ATTotal = "ATTotal";// 汇总值
	public static final String AT_ManualJournal = "ManualJournal";// 手工调整
	public static final String AT_AutoJournal = "AutoJournal";// 自动调整
	public static final String AT_LinkageJournal = "LinkageJournal";// 联动调整
	public static final String AT_DataCollection = "DataCollection";// 数据采集
	public static final String AT_CWP = "CWP";
	public static final String AT_AUTOCWP = "AutoCWP";
	public static final String AT_UTTotal = "UTTotal";
	
	public static final String AT_ATNone = "ATNone";
	public static final String AT_TraDif = "TraDif";// 传递差异
	
	public static final String AT_EntityInputTraDif = "EntityInputTraDif";// 实体录入传递差异

	public static final String C_EC = "EC";

	public static final String C_DC = "DC";
	public static final String C_PC = "PC";
	public static final String C_OC = "OC";
	/* 币种维度 */
	public static final String C_Currency = "Currency";

	public static final String C_CNONE = "CNone";
	
	/**
	 * Same value as C_Currency. C_DimensionShortNum on the next line holds the one-letter code C.
	 */
	public static final String C_DimensionCurrency= "Currency";
	public static final String C_DimensionShortNum = "C";
	
	public static final String C_CNY = "CNY";

	public static final String C_INVESTORGEC = "INVESTORGEC";
	public static final String C_INVESTORGPC = "INVESTORGPC";

	public static final String C_HOLDERORGEC = "HOLDERORGEC";
	public static final String C_HOLDERORGPC = "HOLDERORGPC";
	
	public static final String C_COMMONORGEC = "COMMONORGEC";
	
	/**系统函数 CURENTITYEC----- 币种维度 */
	public static final String C_CURENTITYEC = "CURENTITYEC";
	public static final String C_CURENTITYPC = "CURENTITYPC";
	
	/**
	 * Holds EC, DC and PC only, so contains returns false for OC, CNone and the investor, holder
	 * and entity currency codes.
	 */
	public static final Set<String> CurrencyVariable = Collections.unmodifiableSet(
			Sets.newHashSet(C_EC,C_DC,C_PC)
	);

	//会计准则
	public static final String MG_PRCGAAP = "PRCGAAP";

	public static final String NONE = "None";
	public static final String MG_NONE = "MGNone";
	public static final String MG_IFRS = "IFRS";
	public static final String MG_MultiGAAP = "MultiGAAP";
	
	//报告类型
	public static final String S_MRPT = "MRpt";
	
	public static final String S_ACTUAL = "Actual";
	public static final String S_Scenario = "Scenario";
	
	//预算 
	public static final String S_Budget = "Budget";
	public static final String S_NoScenario = "NoScenario";                        

	//内部公司
	public static final String IC_NONE = "ICNone";
	public static final String IC_ICTotal = "ICTotal";
	public static final String IC_ICEntity = "ICEntity";
	public static final String IC_ICOEntity = "ICOEntity";
	public static final String IC_InternalCompany = "InternalCompany";
	/**
	 * Joins three codes with '!', the same character as SystemSeparator.LONGNUMBER_SEPARAROT,
	 * giving InternalCompany!ICTotal!ICOEntity. The next line gives
	 * InternalCompany!ICTotal!ICEntity. Renaming any of the three parts changes both strings.
	 */
	public static final String IC_LN_ICOEntity = IC_InternalCompany+"!"+IC_ICTotal+"!"+IC_ICOEntity; // 对方内部公司
	public static final String IC_LN_ICEntity = IC_InternalCompany+"!"+IC_ICTotal+"!"+IC_ICEntity; // 本方内部公司

	// 内部公司：投资单位、持有单位
	public static final String IC_INVESTORG = "InvestOrg";
	public static final String IC_HOLDERORG = "HolderOrg";

	//母公司
	public static final String MC_MyCompany = "MyCompany";
	public static final String MC_NONE = "MCNone";

	// 母公司：投资单位、持有单位
	public static final String MC_INVESTORG = "InvestOrg";
	public static final String MC_HOLDERORG = "HolderOrg";



	//过程表
	public static final String BP_Process = "Process";
	public static final String BP_IRPT = "IRpt";
	public static final String BP_CSTE = "CSTE";
	public static final String BP_CS = "CS";
	public static final String BP_EIRpt = "EIRpt";
	public static final String BP_TCF = "TCF";
	
	public static final String BP_ADJ = "ADJ";
	public static final String BP_ADJT = "ADJT";
	public static final String BP_EJET = "EJET";
	public static final String BP_EJE = "EJE";
	public static final String BP_PCT = "PCT";
	public static final String BP_PC = "PC";
	public static final String BP_CC = "CC";
	public static final String BP_CT = "CT";

	/**
	 * These values are upper case (SIRPT, SRPT), while BP_IRPT is IRpt. String equality is
	 * case-sensitive, so each constant must be used as written.
	 */
	public static final String BP_SIRpt = "SIRPT";
	public static final String BP_SRpt = "SRPT";
	public static final String BP_SADJ = "SADJ";
	public static final String BP_SCADJ = "SCADJ";
	public static final String BP_SCCADJ = "SCCADJ";
	public static final String BP_CCADJ = "CCADJ";
	public static final String BP_ADJA = "ADJA";
	public static final String BP_DADJ ="DADJ";
	public static final String BP_DEJE ="DEJE";
	public static final String BP_SEJE = "SEJE";
	public static final String BP_SEIC = "SEIC";
	public static final String BP_SEIT = "SEIT";
	public static final String BP_SEOE = "SEOE";
	public static final String BP_SECF = "SECF";
	public static final String BP_SEOther = "SEOther";

	// 过程表-个别层
	public static final String BP_EICA = "EICA";
	public static final String BP_EIT = "EIT";
	public static final String BP_EOE = "EOE";
	public static final String BP_ECF = "ECF";
	public static final String BP_EOther = "EOther";

	public static final String BP_BPNONE = "BPNone";    

	public static final String BP_ARPT = "ARPT";
	public static final String BP_PRPT = "PRPT";
	public static final String BP_RPT = "Rpt";
	public static final String BP_CADJ = "CADJ";
	public static final String BP_CCTotal = "CCTotal";
	public static final String BP_RADJ = "RAdj";
	public static final String BP_ERADJ = "ERAdj";
	public static final String BP_ERPT = "ERpt";
	public static final String BP_TARPT = "TARPT";
	public static final String BP_TADJ = "TADJ";
	public static final String BP_TRPT = "TRpt";
	public static final String BP_DIF = "DIF";// 传递差异
	
	/**
	 * Read-only sets pairing EIRpt with IRpt here and ERAdj with RAdj below; contains returns true
	 * for either member of a pair.
	 */
	public static final Set<String> EIRptAndIRptSet = Collections.unmodifiableSet(
			Sets.newHashSet(BP_EIRpt,BP_IRPT)
	);
	public static final Set<String> EAdjAndRAdjSet = Collections.unmodifiableSet(
			Sets.newHashSet(BP_ERADJ,BP_RADJ)
	);
	
	/**
	 * The arguments are given in twos: EIRpt with IRpt, ERAdj with RAdj, CS with IRpt. transBPMap
	 * below gives IRpt with EIRpt, RAdj with ERAdj and Rpt with ERpt. It turns the first two pairs
	 * round, leaves out CS and adds Rpt and ERpt.
	 */
	public static final Map<String,String>  ProcessMap = MapInitHelper.ofMap(
			BP_EIRpt, BP_IRPT,BP_ERADJ, BP_RADJ,BP_CS,BP_IRPT
	); 
	
	public static final Map<String,String>  transBPMap = MapInitHelper.ofMap(
			BP_IRPT,BP_EIRpt,BP_RADJ,BP_ERADJ,BP_RPT,BP_ERPT
	);
	
	// 校验用业务过程
	public static final Set<String> BP4CHK = Sets.newHashSet(
			BP_CCTotal, BP_CCADJ, BP_CC, BP_EJE, BP_PRPT, BP_CADJ, BP_ARPT, BP_ADJ
	);


	/**
	 * 维度及路径定义
	 */
	//实体维度
	public static final String E_Entity = "Entity";
	public static final String E_RatePreset = "RatePreset";
	public static final String E_RateEntity = "RateEntity";

	// 投资单位、持有单位
	public static final String E_INVESTORG = "InvestOrg";
	/**
	 * These reuse the strings InvestOrg and HolderOrg of the IC_ and MC_ constants, so the
	 * dimension has to come from context, not from the value.
	 */
	public static final String E_HOLDERORG = "HolderOrg";

	//期间规则
	public static final String P_YD_M_01 = "YD_M01";
	public static final String P_YD_D_01 = "YD_D0101";

	public static final String P_M_00 = "M_M00";
	public static final String P_M_01 = "M_M01";
	public static final String P_M_12 = "M_M12";

	public static final String P_M_Q1 = "M_Q1";
	public static final String P_M_Q2 = "M_Q2";
	public static final String P_M_Q3 = "M_Q3";
	public static final String P_M_Q4 = "M_Q4";

	public static final String P_M_HF1 = "M_HF1";
	public static final String P_M_HF2 = "M_HF2";

	public static final String P_Q_HF1 = "Q_HF1";
	public static final String P_Q_Q1 = "Q_Q1";
	public static final String P_HF_HF1 = "HF_HF1";

    //期间维度
	public static final String P_PeriodDimensionNum = "Period";
	/**
	 * P_PeriodDimensionNum on the line above holds the same string Period.
	 */
	public static final String P_Period = "Period";
	public static final String P_CurrentPeriod = "CurrentPeriod";
	public static final String P_LastPeriod = "LastPeriod";
	/**
	 * Arrays.asList gives a fixed-size list: get and contains work, but add or remove throw
	 * UnsupportedOperationException.
	 */
	public static final List<String> Periods = Arrays.asList(P_Period,P_LastPeriod,P_CurrentPeriod);
	public static final String P_LastPeriodX = "LastPeriodX";
	// 期间规则（M\Q\HF）
	public static final String P_M_YearTotal = "M_YearTotal";
	public static final String P_M_M0 = "M_M0";
	public static final String P_M_M = "M_M";
	public static final String P_Q_Q = "Q_Q";
	
	//年度维度
	public static final String Y_Year = "Year";
	public static final String Y_CurrentYear = "CurrentYear";
	public static final String Y_LastYear = "LastYear";
	public static final String Y_AllYear = "AllYear";
	/**
	 * Five entries with Year both first and last, so size() is 5 while four distinct codes appear,
	 * and indexOf(Year) returns 0. Like Periods it is fixed-size.
	 */
	public static final List<String> Years = Arrays.asList(Y_Year, Y_LastYear, Y_CurrentYear,Y_AllYear, Y_Year);
	public static final String Y_FY = "FY";
	
	//数据来源
	public static final String DS_DATASORT = "DataSort";
	public static final String DS_ACTUAL = "Actual";
	
	//项目维度：无
	public static final String PJ_None = "PJNone";
	
	//数据类型维度
	public static final String DT_DATATYPE = "DataType";
	/**
	 * DT_ACTUAL, DS_ACTUAL and S_ACTUAL all hold Actual, and DT_BUDGET matches S_Budget, so a bare
	 * value does not show which dimension it came from.
	 */
	public static final String DT_ACTUAL = "Actual";
	public static final String DT_BUDGET = "Budget";
	
	//版本维度
	public static final String V_NONE = "VNone";
	public static final String V_VERSION = "Version";
	
	//报表项目维度
	public static final String M_MEASURES = "Measures";
	//报表项目：余额
	public static final String M_BALANCE = "Balance";
	//报表项目：发生额
	public static final String M_PERIODIC = "Periodic";

	//视图维度
	public static final String VIEW = "View";
	//视图：无
	public static final String VIEW_NONE = "VNone";
	//视图：年累计
	public static final String VIEW_YTD = "YTD";
	//视图：期间发生
	public static final String VIEW_PERIODIC = "Periodic";
	//视图：季度累计
	public static final String VIEW_QTD = "QTD";
	//视图：半年累计
	public static final String VIEW_HYTD ="HYTD";
	
	// 扩展父成员编码
	public static final String EXT_EXTENDS = "Extends";

	public static final String C1 = "C1";
	public static final String C2 = "C2";
	public static final String C3 = "C3";
	public static final String C4 = "C4";
	public static final String C5 = "C5";
	public static final String C6 = "C6";	
	
	/**
	 * 系统默认方案	
	 */
	public static final String DEFAULT_CSLSCHEME = "DefaultScheme";

	/**
	 * 缓存 Key
	 */
	// 数据模型id 到 数据集缓存id 映射的缓存Key
	public static final String DATAMODEL2DATASETCACHEID4ZERO   = "datamodel2datasetcacheid4zero";
	// 归零数据集的缓存key
	public static final String ZERODATACACHEID = "zerodatacache";
	// 归零标识字段
	public static final String EXTSHOWZERO = "extshowzero";

    /**
     * 两个字符串均非空且相等时返回 true
     */
    public static final boolean isEquals(String c1,String c2) {
        // Both arguments must be non-null: isEquals(null, null) returns false, unlike
        // Objects.equals. isEquals("EC", "EC") returns true. After the null check this is the
        // case-sensitive String.equals, so "ec" and "EC" differ.
        if(c1==null || c2==null) return false;
        return c1.equals(c2);
    }


}
