/*
 * Lists kinds of organization business change. Each entry has a "BD" code, an optional old numeric
 * code, a localized label and a default sequence number. Both lookups match the argument against
 * getValue(), which returns the BD code. getEnumByValue throws KDBizException on a miss, while
 * getEnumByValue4Rule returns null. isNewTypes reports whether a code belongs to one of the six
 * addition kinds.
 */
package kd.fi.bcm.common.enums;

import kd.bos.exception.KDBizException;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 组织业务变更类型
 */
public enum OrgBizChangeTypeEnum {

	/**
	 * 系统上线初始化新增，BD001
	 */
	initNewlyAdded("BD001", "1", new MultiLangEnumBridge("系统上线初始化新增", "OrgBizChangeTypeEnum_0", "fi-bcm-common"), 6),
	/**
	 * 并购子公司新增（非同控），BD003
	 */
	mergerNewlyAdded("BD003", "2",
			new MultiLangEnumBridge("并购子公司（非同控）新增", "OrgBizChangeTypeEnum_1", "fi-bcm-common"), 3),
	/**
	 * 并购子公司新增（同控），BD004
	 */
	sameControlNewlyAdded("BD004", "3",
			new MultiLangEnumBridge("并购子公司（同控）新增", "OrgBizChangeTypeEnum_2", "fi-bcm-common"), 2),

	/**
	 * 子公司（非同控）处置，BD006
	 */
	liquidationDisposal("BD006", "4",
			new MultiLangEnumBridge("子公司（非同控）处置", "OrgBizChangeTypeEnum_3", "fi-bcm-common"), 7),
	/**
	 * 清算后重新回购新增，BD007
	 */
	liquidationNewlyAdded("BD007", "5",
			new MultiLangEnumBridge("清算后重新回购新增", "OrgBizChangeTypeEnum_4", "fi-bcm-common"), 4),
	/**
	 * 子公司（同控）处置，BD005
	 */
	sameControlDisposal("BD005", "6",
			new MultiLangEnumBridge("子公司（同控）处置", "OrgBizChangeTypeEnum_10", "fi-bcm-common"), 8),

	/**
	 * 禁用，BD000
	 */
	disable("BD000", "7", new MultiLangEnumBridge("禁用", "OrgBizChangeTypeEnum_6", "fi-bcm-common"), 10),
	/**
	 * 新设子公司，BD002
	 */
	newAdd("BD002", "8", new MultiLangEnumBridge("新设子公司", "OrgBizChangeTypeEnum_7", "fi-bcm-common"), 5),
	/**
	 * 新设合并变更启用，BD008
	 */
	newSetMergeEnable("BD008", "9",
			new MultiLangEnumBridge("新设合并变更启用", "OrgBizChangeTypeEnum_8", "fi-bcm-common"), 1),
	/**
	 * 新设合并变更禁用，BD009
	 */
	newSetMergeDisable("BD009", "10",
			new MultiLangEnumBridge("新设合并变更禁用", "OrgBizChangeTypeEnum_9", "fi-bcm-common"), 9),
	/**
	 * 控制权不变增资，BD010
	 */
	unchangedControlIncre("BD010",
			new MultiLangEnumBridge("控制权不变增资", "OrgBizChangeTypeEnum_11", "fi-bcm-common"), 11),
	/**
	 * 控制权不变购买少数股权，BD011
	 */
	unchangedControlBuy("BD011",
			new MultiLangEnumBridge("控制权不变购买少数股权", "OrgBizChangeTypeEnum_12", "fi-bcm-common"), 12),
	/**
	 * 控制权不变处置少数股权，BD012
	 */
	unchangedControlManage("BD012",
			new MultiLangEnumBridge("控制权不变处置少数股权", "OrgBizChangeTypeEnum_13", "fi-bcm-common"), 13),
	/**
	 * 控制权不变减资，BD013
	 */
	unchangedControlDecre("BD013",
			new MultiLangEnumBridge("控制权不变减资", "OrgBizChangeTypeEnum_14", "fi-bcm-common"), 14),
	/**
	 * 控制权不变少数股东增资导致股权变动，BD014
	 */
	unchangedControlChange("BD014",
			new MultiLangEnumBridge("控制权不变少数股东增资导致股权变动", "OrgBizChangeTypeEnum_15", "fi-bcm-common"), 15),
	/**
	 * 同控处置的共同父级，BD998
	 */
	sameControlParentDisposal("BD998",
			new MultiLangEnumBridge("同控处置的共同父级", "OrgBizChangeTypeEnum_16", "fi-bcm-common"), 16),
	/**
	 * 同控新增的共同父级，BD999
	 */
	sameControlParentNewlyAdded("BD999",
			new MultiLangEnumBridge("同控新增的共同父级", "OrgBizChangeTypeEnum_17", "fi-bcm-common"), 17);

	/**
	 * BD code, distinct for every entry and returned by both getValue and getCode.
	 */
	private String code;
	/**
	 * Set only by the four-argument constructor. Entries built with the three-argument constructor
	 * (BD010 to BD014, BD998 and BD999) leave it null, so getOldCode returns null for them.
	 */
	private String oldCode;
	private MultiLangEnumBridge bridge;
	/**
	 * Every entry has a different value from 1 to 17, and the order differs from declaration
	 * order: for example, newSetMergeEnable is 1 and sameControlNewlyAdded is 2.
	 */
	private int defaultDseq;

	private OrgBizChangeTypeEnum(String code, String oldCode, MultiLangEnumBridge bridge, int defaultDseq) {
		this.code = code;
		this.oldCode = oldCode;
		this.bridge = bridge;
		this.defaultDseq = defaultDseq;
	}

	/**
	 * Leaves oldCode unassigned, so it stays null.
	 */
	private OrgBizChangeTypeEnum(String code, MultiLangEnumBridge bridge, int defaultDseq) {
		this.code = code;
		this.bridge = bridge;
		this.defaultDseq = defaultDseq;
	}

	/**
	 * 禁调
	 */
	@SdkDeprecated
	public String getValue() {
		return code;
	}

	public String getText() {
		return bridge.loadKDString();
	}

	public MultiLangEnumBridge getBridge() {
		return bridge;
	}

	public String getOldCode() {
		return oldCode;
	}

	public int getDefaultDseq() {
		return defaultDseq;
	}

	public String getCode() {
		return code;
	}

	/**
	 * The comparison is case-sensitive, and a null value matches nothing. Example: "BD003" returns
	 * mergerNewlyAdded, while "bd003" or null throws KDBizException.
	 */
	public static OrgBizChangeTypeEnum getEnumByValue(String value) {
		for (OrgBizChangeTypeEnum obc : OrgBizChangeTypeEnum.values()) {
			if (obc.getValue().equals(value)) {
				return obc;
			}
		}
		throw new KDBizException(String.format("not fount OrgBizChangeTypeEnum value %s", value));
	}

	/**
	 * Same match as getEnumByValue, but a miss returns null instead of throwing.
	 */
	public static OrgBizChangeTypeEnum getEnumByValue4Rule(String value) {
		for (OrgBizChangeTypeEnum obc : OrgBizChangeTypeEnum.values()) {
			if (obc.getValue().equals(value)) {
				return obc;
			}
		}
		return null;
	}

	/**
	 * code must not be null, since code.equals would throw NullPointerException. It returns true
	 * only for BD001, BD002, BD003, BD004, BD007 and BD008. Disposals, disable, BD009 to BD014 and
	 * the common-parent code BD999 all return false.
	 */
	public static boolean isNewTypes(String code) {
		return code.equals(initNewlyAdded.getValue()) || code.equals(newAdd.getValue())
				|| code.equals(mergerNewlyAdded.getValue()) || code.equals(sameControlNewlyAdded.getValue())
				|| code.equals(liquidationNewlyAdded.getValue()) || code.equals(newSetMergeEnable.getValue());
	}

}
