/*
 * Common-side field type: each constructor forwards to the AbstractField constructor with the same
 * parameters and adds no state or behaviour, so the type only separates CellField's common list
 * from its row and column lists.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.util.List;

import kd.fi.bcm.spread.model.IDimMember;

public class CommonField extends AbstractField  {

	private static final long serialVersionUID = -120764889793276724L;

	public CommonField(String number) {
		super(number);
	}
	
	public CommonField(String number,IDimMember member) {
		super(number,member);
	}
	
	public CommonField(String number, boolean isShowField, List<RFilter> filters) {
		super(number, isShowField, filters);
	}
	
	public CommonField(String number, List<FieldScopeInfo> fieldScopeInfos) {
		super(number, fieldScopeInfos);
	}
}
