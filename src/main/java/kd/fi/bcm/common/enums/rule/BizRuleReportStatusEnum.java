/*
 * Converts business-rule report status codes to and from ReportStatusEnum; the mapping is not
 * one-to-one in either direction.
 */
package kd.fi.bcm.common.enums.rule;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import kd.fi.bcm.common.enums.ReportStatusEnum;

/**
 * 业务规则同期报表状态
 */
public enum BizRuleReportStatusEnum {

	 U("U"),// 未编制
	 I("I"),// 编制中
	 C("C"),// 已完成
	 S("S"),// 已上报
	 BAN("BAN"),// 禁止
	 N("NA"),// 不需要编制
	;

 private String status;

 BizRuleReportStatusEnum(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Returns the six status strings; N contributes "NA", not "N".
	 */
	public static Set<String> getAllStatus(){
		return Arrays.stream(BizRuleReportStatusEnum.values()).map(BizRuleReportStatusEnum::getStatus).collect(Collectors.toSet());
	}

	/**
	 * 获取数据报表状态 -- 版证报表状态
	 */
	public static ReportStatusEnum getReportStatus(String code){
		// Switching on a String throws NullPointerException for a null code; "U", "BAN", "NA" and
		// any unknown code all become UNWEAVE.
		switch (code){
			case "S":
				return ReportStatusEnum.COMMIT;
			case "I":
				return ReportStatusEnum.WEAVING;
			case "C":
				return ReportStatusEnum.COMPLETE;
			default:
				return ReportStatusEnum.UNWEAVE;
		}
	}

	/**
	 * 版证报表状态装换成数据报表状态
	 */
	public static String transReportStatus(ReportStatusEnum reportStatus){
		// A null argument throws NullPointerException; BACK turns into "I", which getReportStatus
		// reads back as WEAVING.
		switch (reportStatus){
			case COMMIT:
				return S.status;
			case WEAVING:
			case BACK:
				return I.status;
			case COMPLETE:
				return C.status;
			default:
				return U.status;
		}
	}
}
