/*
 * Serializable snapshot of a field's float layout: number, offset, seq, show name, float flag and
 * scope list. AbstractField.transFieldFloatInfo fills it through the six-argument constructor. The
 * no-argument constructor leaves the ints at 0, the flag false and the references null. The scope
 * list is held by reference, so changes made to the source field's list also appear here.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.io.Serializable;
import java.util.List;

public class FieldFloatInfo implements Serializable {
	private static final long serialVersionUID = 6180917021405124597L;

	String number;
	int offset;
	int seq;
	String showName;
	boolean isFloat;
	List<FieldScopeInfo> fieldScopes;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public boolean isFloat() {
		return isFloat;
	}

	public void setFloat(boolean aFloat) {
		isFloat = aFloat;
	}

	public List<FieldScopeInfo> getFieldScopes() {
		return fieldScopes;
	}

	public void setFieldScopes(List<FieldScopeInfo> fieldScopes) {
		this.fieldScopes = fieldScopes;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public FieldFloatInfo(String number, int offset, int seq, String showName, boolean isFloat,
			List<FieldScopeInfo> fieldScopes) {
		super();
		this.number = number;
		this.offset = offset;
		this.seq = seq;
		this.showName = showName;
		this.isFloat = isFloat;
		this.fieldScopes = fieldScopes;
	}
	
	public FieldFloatInfo() {
		super();
	}
}
