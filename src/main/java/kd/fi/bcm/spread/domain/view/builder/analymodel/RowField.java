/*
 * Row-side field type: each constructor forwards to the AbstractField constructor with the same
 * parameters and adds no state or behaviour, so the type only separates CellField's row list from
 * its common and column lists.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.util.List;

import kd.fi.bcm.spread.model.IDimMember;

public class RowField extends AbstractField {

	private static final long serialVersionUID = -5476674302465118688L;

	public RowField(String number) {
		super(number);
	}
	
	public RowField(String number,IDimMember member) {
		super(number,member);
	}
	
	public RowField(String number, boolean isShowField, List<RFilter> filters) {
		super(number, isShowField, filters);
	}
	
	public RowField(String number, List<FieldScopeInfo> fieldScopeInfos) {
		super(number, fieldScopeInfos);
	}

}
