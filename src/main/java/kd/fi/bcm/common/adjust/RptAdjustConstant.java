/*
 * Collects string constants shared across report adjustment code: field and key names, a few coded
 * flag values, an error marker and a text row separator. The class holds no state and no methods,
 * so its only contract is the exact text of each value.
 */
package kd.fi.bcm.common.adjust;

public class RptAdjustConstant {
	/**
	 * Each public static final String initialized with a literal is a compile-time constant, so
	 * Java copies its value into every class that reads it. A changed value takes effect there
	 * only after those classes are recompiled.
	 */
	public final static String ISBASEACCESSIBLE_CONTENT = "isbaseaccessible";
	public final static String FLOATSCOPE_CONTENT = "floatscope";
	public final static String DIMENSIONSCOPE_CONTENT = "dimensionscope";
	public final static String COMMOM = "commom";
	
	public final static String SPREAD = "spread";
	/**
	 * Private, so unlike its neighbours it can't be read from outside this class.
	 */
	private static final String ALL = "allPoint";
	public final static String DIMSCOPE = "dimscope";
	public final static String CVTBEFORE = "cvtbefore";
	public final static String CVTBEFOREDEBIT = "cvtbeforedebit";
	public final static String CVTBEFORECREDIT = "cvtbeforecredit";
	public final static String CVTBEFORESUMMONEY = "cvtbeforesummoney";
	public final static String RATE = "rate";
	public final static String DEBIT = "debit";
	public final static String CREDIT = "credit";
	public final static String SUMMONEY = "summoney";
	public final static String GRPUPNUM = "groupnum";
	public final static String SEQ = "dseq";
	public final static String DESCRIPTION = "description";
	public final static String MAXGRP = "maxgroup";
	public final static String ENTRYSOURCE ="entrysource";
	public final static String ENTRYROWTYPE ="entryrowtype";
	public final static String LINKSOURCE ="linksource";
	public final static String ISCHANGED ="ischanged";
	/** 默认币种 */
	public final static String DEFAULT_CURRENCY = "1";
	/** 非默认币种 */
	public final static String NON_DEFAULT_CURRENCY = "0";
	/**
	 * The convert-diff codes are "1" and "2". Because "1" is the same text as DEFAULT_CURRENCY, a
	 * bare value can't show which of the two code sets it belongs to.
	 */
	private static final String FOREIGN_CONVERT_DIFF = "1";
	public final static String RATE_CONVERT_DIFF = "2";
	
	public final static String REALVALUE = "realvalue";
	public final static String ENTITY = "entity";
	public final static String RULEEXPR = "ruleexpr";
	public final static String ISCHECKOLAPORG = "ischeckolaporg";
	public final static String RULEEXPR_DC = "ruleexpr_DC";
	public final static String CALCULATE_CONTENT="calculatecontent";
	public final static String ADJUSTDATA_INFO_INNER_CELL = "adjustDataInfo";
	public final static String IS_LINK_PAGE = "isLinkPage";
	/**
	 * These three use the dotted form of a property path, unlike the flat names around them.
	 */
	public final static String MERGE_ID = "merge.id";
	public final static String ENTITY_ID = "entity.id";
	public final static String PROCESS_NUMBER = "process.number";
	public final static String STATUS="status";
	public final static String SOURCE_TYPE="sourcetype";
	public final static String BALANCE_TYPE="balancetype";
	public final static String NUMBER="number";
	public final static String BUSSINESS_TYPE="bussnesstype";
	public final static String LINK_CREATE_TYPE="linkcreatetype";
	public final static String PERM_CLASS="permclass";
	public final static String JOURNAL_TYPE="journaltype";
	public final static String EXECUTEORDER="executeorder";
	public final static String LINKAGE_LINK_SOURCE="linkagelinksource";
	public final static String IS_DEFAULT_CURRENCY="isdefaultcurrency";
	public final static String ACCOUNT="account";
	public final static String CHANGE_TYPE="changetype";
	public final static String MY_COMPANY="mycompany";
	public final static String INTERNAL_COMPANY="internalcompany";
	public final static String AUDITTRAIL="audittrail";
	public final static String MERGE="merge";
	public final static String BELONGORG="belongorg";
	public final static String OLAPORG ="olaporg";
	public final static String BELONGORGLIST = "belongorglist";
	public final static String SHOWSEQ = "showseq";

	/**
	 * The slash-star text sits inside a string literal, so it is an ordinary value and does not
	 * open a Java comment.
	 */
	public final static String ERROR_MSG_FLAG = "/**ERROR**/";
	public final static String MEMB_ID = "membid";
	public final static String MEMB_NUMBER = "membnumber";
	public final static String MEMB_NAME = "membname";
	public final static String MEMB_ISLEAF = "isleaf";
	public final static String MEMB_ENTITYSIGN = "entitysign";
	public final static String SRC_PAGE = "src_page";
	public final static String SUCCESS_MUTEX = "successMutex";

	public static final String BUSINESSTYPE_RADJ = "isRADJ";

	/**
	 * The value is a fixed run of hyphens, so any comparison against it needs exactly the same
	 * number of characters.
	 */
	public static final String EXCEL_ADJUST_ROW_SPILT = "---------------------------------------";

	

}
