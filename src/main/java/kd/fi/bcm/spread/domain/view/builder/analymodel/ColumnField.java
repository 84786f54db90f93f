/*
 * Column-side field type: each constructor forwards to the AbstractField constructor with the same
 * parameters and adds no state or behaviour, so the type only separates CellField's column list
 * from its row and common lists.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.util.List;

import kd.fi.bcm.spread.model.IDimMember;

public class ColumnField extends AbstractField {

	private static final long serialVersionUID = -2202424627957111130L;

	public ColumnField(String number) {
		super(number);
	}
	
	public ColumnField(String number,IDimMember member) {
		super(number,member);
	}
	
	public ColumnField(String number, boolean isShowField, List<RFilter> filters) {
		super(number, isShowField, filters);
	}

	public ColumnField(String number, List<FieldScopeInfo> fieldScopeInfos) {
		super(number, fieldScopeInfos);
	}
}
