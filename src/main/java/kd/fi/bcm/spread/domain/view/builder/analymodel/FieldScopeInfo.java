/*
 * Describes one scope entry of a field in one of two shapes. One is member-based: a member, a
 * rangeId, a custom flag, and a range looked up once from rangeId through RangeEnum.getRangeByVal.
 * The other is filter-based: a field number plus a filter list. Fields not set by the chosen
 * constructor stay null, 0 or false, and id is set only through its setter. setRange and
 * setRangeId are independent, so changing one does not update the other.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.io.Serializable;
import java.util.List;

import kd.fi.bcm.common.enums.RangeEnum;
import kd.fi.bcm.spread.model.IDimMember;

public class FieldScopeInfo implements Serializable {

	private static final long serialVersionUID = 3239197863079774325L;
	private String fieldNum;
	private IDimMember member;
	private Long id;
	private RangeEnum range;
	private int rangeId;
	private boolean isCustom = false;
	
	List<RFilter> filters;
	
	public FieldScopeInfo(IDimMember member, int rangeId, boolean isCustom) {
		super();
		this.member = member;
		this.rangeId = rangeId;
		this.isCustom = isCustom;
		this.range = RangeEnum.getRangeByVal(rangeId);
	}
	
	public FieldScopeInfo(String fieldNum,List<RFilter> filters) {
		super();
		this.fieldNum = fieldNum;
		this.filters = filters;
	}
	
	public String getFieldNum() {
		return fieldNum;
	}

	public void setFieldNum(String fieldNum) {
		this.fieldNum = fieldNum;
	}

	public RangeEnum getRange() {
		return range;
	}

	public void setRange(RangeEnum range) {
		this.range = range;
	}

	public int getRangeId() {
		return rangeId;
	}

	public void setRangeId(int rangeId) {
		this.rangeId = rangeId;
	}

	public boolean isCustom() {
		return isCustom;
	}

	public void setCustom(boolean custom) {
		isCustom = custom;
	}

	public IDimMember getMember() {
		return member;
	}

	public void setMember(IDimMember member) {
		this.member = member;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public List<RFilter> getFilters() {
		return filters;
	}

	public void setFilters(List<RFilter> filters) {
		this.filters = filters;
	}
	
	
}
