/*
 * Models one analysis field: its number, an optional dimension member, filters, scope entries and
 * float layout values (offset, seq, show name, float flag). getKey and getFilterCondition turn the
 * number and filters into a lookup key and a condition text. transFieldFloatInfo copies the layout
 * values into a FieldFloatInfo. CommonField, RowField and ColumnField extend it only with matching
 * constructors.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kd.fi.bcm.spread.model.IDimMember;

import org.apache.commons.lang.StringUtils;

public class AbstractField implements IField, Serializable {

	private static final long serialVersionUID = -4674884938254084123L;
	String number;
	private IDimMember member;
	List<RFilter> filters;
	/**
	 * Stays -1 until setOffset is called, and is copied unchanged into FieldFloatInfo.
	 */
	int offset = -1;
	boolean isShowField = false;
	boolean isFloat = false;
	int seq;
	String showName;
	String showConditons;
	List<FieldScopeInfo> fieldScopeInfos;

	
	public AbstractField(String number) {
		super();
		this.number = number;
	}
	
	public AbstractField(String number,IDimMember member) {
		super();
		this.number = number;
		this.member = member;
	}
	
	public AbstractField(String number, boolean isShowField, List<RFilter> filters) {
		super();
		this.number = number;
		this.isShowField = isShowField;
		this.filters = filters;
	}
	
	public AbstractField(String number, List<FieldScopeInfo> fieldScopeInfos) {
		super();
		this.number = number;
		this.fieldScopeInfos = fieldScopeInfos;
	}
	
	/**
	 * When filters or fieldScopeInfos is null, clear runs on a temporary empty list and the field
	 * stays null.
	 */
	public void setBlankFilter(){
		this.member = null;
		getFilters().clear();
		getFieldScopeInfos().clear();
	}
	
	
	/**
	 * Appends each filter key after the number with no separator, e.g. number "A" with filter keys
	 * "k1" and "k2" gives "Ak1k2"; a null number appends "null".
	 */
	public String getKey(){
		StringBuilder sb = new StringBuilder();
		sb.append(this.number);
		if(filters!=null){
			for(RFilter f : filters){
				sb.append(f.getKey());
			}
		}
		
		return sb.toString();
	}
	public String getNumber() {
		return number;
	}
	public IDimMember getMember() {
		return member;
	}
	/**
	 * A null list yields a new empty list on each call that is not stored, so items added to it
	 * are lost.
	 */
	public List<RFilter> getFilters() {
		if(filters==null){
			return new ArrayList<>(16);
		}
		return filters;
	}
	public void setMember(IDimMember member) {
		this.member = member;
	}
	/**
	 * Renders each filter as text and joins the results with commas: "like" becomes "%value", "in"
	 * becomes the bare value, and any other operator is put before the value. Filters with a blank
	 * operator or value are skipped. Example: (like, "ab"), (in, ["x","y"]), (">", 5) gives
	 * "%ab,x,y,>5".
	 */
	public String getFilterCondition(){
		if(this.getFilters().isEmpty()){
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for(RFilter filter : getFilters()){
			String condition = filter.getOp();
			String value;
			if(filter.getValue() instanceof Collection){
				value = String.join(",", (List)filter.getValue());
			}else{
				value = filter.getValue()+"";
			}
			if(StringUtils.isBlank(condition) || StringUtils.isBlank(value)){
				continue;
			}
			if(Objects.equals(condition, "like")){
				sb.append("%").append(value).append(",");
			}else  if(Objects.equals(condition, "in")){
				sb.append(value).append(",");
			}else {
				sb.append(condition).append(value).append(",");
			}
		}

		// Drops the trailing comma; the result stays empty when every filter was skipped.
		String returStr = "";
		if(sb.length() > 0){
			returStr = sb.substring(0, sb.length()-1);
		}
		return returStr;
	}
	public String buildCondition(){
		return getFilterCondition();
	}

	public boolean isShowField() {
		return isShowField;
	}

	public void setShowField(boolean showField) {
		isShowField = showField;
	}

	public List<FieldScopeInfo> getFieldScopeInfos() {
		if(fieldScopeInfos==null){
			return new ArrayList<>(16);
		}
		return fieldScopeInfos;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public boolean isFloat() {
		return isFloat;
	}

	public void setFloat(boolean aFloat) {
		isFloat = aFloat;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}
	
	/**
	 * Never returns null; an unset value reads as an empty string.
	 */
	public String getShowConditons() {
		return showConditons!=null?showConditons:"";
	}

	public void setShowConditons(String showConditons) {
		this.showConditons = showConditons;
	}

	/**
	 * Passes the fieldScopeInfos field rather than getFieldScopeInfos, so a null list stays null
	 * and a non-null list is shared with the result.
	 */
	public FieldFloatInfo transFieldFloatInfo() {
		FieldFloatInfo info = new FieldFloatInfo(this.number, this.offset, this.seq, this.showName, this.isFloat, this.fieldScopeInfos);
		return info;
	}
}
