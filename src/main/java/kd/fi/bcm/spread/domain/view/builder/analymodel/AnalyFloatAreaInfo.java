/*
 * Holds one floating area of an analysis sheet as a range string, the range it started from, a
 * direction and the float infos of its fields. getFloatInfos rebuilds the float info list from a
 * position's row header. adjustRange rewrites both ends of areaRange through doAdjustRange,
 * inherited from IAdjustRange.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.fi.bcm.common.util.RangeModel;
import kd.fi.bcm.spread.domain.view.builder.PositionInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.event.AdjustRangeEvent;
import kd.fi.bcm.spread.domain.view.builder.dynamic.event.IAdjustRange;

public class AnalyFloatAreaInfo implements Serializable, IAdjustRange {
	private static final long serialVersionUID = 1729144597960197174L;
	private String areaRange;
	private String oriAreaRange;
	public static final int DIRECT_N = 0;
	public static final int DIRECT_H = 1;
	public static final int DIRECT_V = 2;
	/**
	 * Vertical by default; no method in this class assigns it, so isDirectHoriz returns false
	 * unless the value is set some other way.
	 */
	private int direct = AnalyFloatAreaInfo.DIRECT_V;

	List<FieldFloatInfo> floatInfos;

	public String getAreaRange() {
		return areaRange;
	}
	public void setAreaRange(String areaRange) {
		this.areaRange = areaRange;
	}
	
	public String getOriAreaRange() {
		return oriAreaRange;
	}
	public void setOriAreaRange(String oriAreaRange) {
		this.oriAreaRange = oriAreaRange;
	}
	
	public boolean isDirectHoriz(){
		return direct==DIRECT_H;
	}
	public int getDirect() {
		return direct;
	}

	/**
	 * Replaces the stored list on each call with the float infos of the cell field from the row
	 * header entry that get(0, true) returns. Both this area's range and pos's area range must be
	 * strings that RangeModel can parse.
	 */
	public List<FieldFloatInfo> getFloatInfos(PositionInfo pos) {
		RangeModel floatRangeModel = new RangeModel(this.getAreaRange());
		RangeModel posRangeModel = new RangeModel(pos.getAreaRange());
		int y =  direct == DIRECT_H ? posRangeModel.getY_start() : floatRangeModel.getY_start();
		int x =  direct == DIRECT_H ? floatRangeModel.getX_start() : posRangeModel.getX_start();
		PositionInfo.IndexRange indexRange = pos.getOrInitIndexRange();
		int rOffset = y - indexRange.getStartY();
		int cOffset = x - indexRange.getStartX();
		CellField firstField = pos.getAnalyPosInfo().getRowHeader().get(0, true).getCellField();
		floatInfos = new ArrayList<FieldFloatInfo>(16);
		floatInfos.addAll(firstField.transFieldFloatInfos());
		return floatInfos;
	}
	public void setFloatInfos(List<FieldFloatInfo> floatInfos) {
		this.floatInfos = floatInfos;
	}
	
	@Override
	public void adjustRange(AdjustRangeEvent event) {
		// Expects a "start:end" range; a value without a colon makes splitArr[1] throw
		// ArrayIndexOutOfBoundsException. Both calls receive the end position as their last
		// argument, and only the end call passes true.
		String[] splitArr = this.areaRange.split(":");
		String startPos = this.doAdjustRange(event, splitArr[0], false, splitArr[1]);
		String endPos = this.doAdjustRange(event, splitArr[1], true, splitArr[1]);
		this.areaRange = startPos+":"+endPos;
	}
}
