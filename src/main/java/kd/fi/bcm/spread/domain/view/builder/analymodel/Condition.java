/*
 * Holds an advanced analysis setting: a record number, its filter list and a show flag that starts
 * false. The no-argument constructor leaves number and filters null. getFilters returns the stored
 * list as is, including null, unlike AbstractField.getFilters.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.io.Serializable;
import java.util.List;

/**
 * 报表分析高级设置对象
 *
 */
public class Condition implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 记录号
	 */
	private String number;
	
	/**
	 * 条件列表
	 */
	private List<RFilter> filters;
	
	/**
	 * 是否显示
	 */
	private boolean isShow = false;
	
	public Condition() {
	}
	
	public Condition(String number, List<RFilter> filters) {
		this.number = number;
		this.filters = filters;
	}
	
	public String getNumber() {
		return number;
	}
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	public List<RFilter> getFilters() {
		return filters;
	}
	
	public void setFilters(List<RFilter> filters) {
		this.filters = filters;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean show) {
		isShow = show;
	}
}
