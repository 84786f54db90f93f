/*
 * Describes how one analysis position is laid out: which dimension numbers are common, row or
 * column, whether it floats and in which direction, its float areas, its row and column headers
 * and a map of measure fields. The IgnoreCase getters and getOriNum let callers compare numbers in
 * lower case and map them back to their stored spelling. getAnalyFloatAreaInfo uses the direction
 * to choose which index to test against each float area's range.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kd.fi.bcm.common.util.RangeModel;
import kd.fi.bcm.spread.domain.view.Header;

public class RAnalyPosInfo implements Serializable {

	private static final long serialVersionUID = 6185774215204981330L;
	
	private RptAnalySourceModel sourceModel;
	
	private List<String> commons = new ArrayList<>(16);
	private List<String> cols = new ArrayList<>(16);
	private List<String> rows = new ArrayList<>(16);
	
	private boolean isFloat = false;
	/**
	 * Vertical unless setDirect says otherwise; it decides whether getAnalyFloatAreaInfo tests the
	 * column index or the row index.
	 */
	private int direct = AnalyFloatAreaInfo.DIRECT_V;
	
	private List<AnalyFloatAreaInfo> aFloatAreas = new ArrayList<>(16);
	
	private Header rowHeader;
	private Header colHeader;
	/**
	 * Transient, so the field is null after deserialization; getMeasureFields recreates an empty
	 * map in that case.
	 */
	private transient Map<String,Map<String,Object>> measureFields = new HashMap<String,Map<String,Object>>(16); 
	
	public RAnalyPosInfo(RptAnalySourceModel sourceModel) {
		this.sourceModel = sourceModel;
	}

	/**
	 * Stores the given lists by reference; a null list makes its getter return null and its
	 * IgnoreCase loop throw NullPointerException.
	 */
	public RAnalyPosInfo(RptAnalySourceModel sourceModel,List<String> commons, List<String> cols, List<String> rows) {
		super();
		this.sourceModel = sourceModel;
		this.commons = commons;
		this.cols = cols;
		this.rows = rows;
	}



	public RptAnalySourceModel getSourceModel() {
		return sourceModel;
	}

	public void setSourceModel(RptAnalySourceModel sourceModel) {
		this.sourceModel = sourceModel;
	}

	public List<String> getCommons() {
		return commons;
	}

	/**
	 * Returns a new list each call; Locale.ENGLISH keeps lower-casing independent of the default
	 * locale, e.g. "Entity" always becomes "entity".
	 */
	public List<String> getCommonsIgnoreCase(){
		List<String>  commonsIgnoreCase = new ArrayList<String>(16);
		for (String common : commons){
			commonsIgnoreCase.add(common.toLowerCase(Locale.ENGLISH));
		}
		return commonsIgnoreCase;
	}

	public void setCommons(List<String> commons) {
		this.commons = commons;
	}

	public List<String> getCols() {
		return cols;
	}

	public List<String> getColsIgnoreCase() {
		List<String>  colsIgnoreCase = new ArrayList<String>(16);
		for (String col : cols){
			colsIgnoreCase.add(col.toLowerCase(Locale.ENGLISH));
		}
		return colsIgnoreCase;
	}

	public void setCols(List<String> cols) {
		this.cols = cols;
	}

	public List<String> getRows() {
		return rows;
	}

	public List<String> getRowsIgnoreCase(){
		List<String>  rowsIgnoreCase = new ArrayList<String>(16);
		for (String row : rows){
			rowsIgnoreCase.add(row.toLowerCase(Locale.ENGLISH));
		}
		return rowsIgnoreCase;
	}

	/**
	 * Searches commons, then rows, then cols, case-insensitively; e.g. "entity" returns "Entity"
	 * when commons holds it, and an unmatched input is returned unchanged.
	 */
	public String getOriNum(String ignoreCaseNum){
		for (String common : commons){
			if (common.equalsIgnoreCase(ignoreCaseNum)){
				return common;
			}
		}
		for (String row : rows){
			if (row.equalsIgnoreCase(ignoreCaseNum)){
				return row;
			}
		}
		for (String col : cols){
			if (col.equalsIgnoreCase(ignoreCaseNum)){
				return col;
			}
		}
		return ignoreCaseNum;
	}

	public void setRows(List<String> rows) {
		this.rows = rows;
	}

	public List<AnalyFloatAreaInfo> getaFloatAreas() {
		return aFloatAreas;
	}

	public void setaFloatAreas(List<AnalyFloatAreaInfo> aFloatAreas) {
		this.aFloatAreas = aFloatAreas;
	}
	
	/**
	 * Created on first use and kept, so every later call returns the same Header.
	 */
	public Header getRowHeader(){
		if(rowHeader==null){
			rowHeader = new Header();
		}
		return rowHeader;
	}
	
	public Header getColHeader(){
		if(colHeader==null){
			colHeader = new Header();
		}
		return colHeader;
	}

	public boolean isFloat() {
		return isFloat;
	}

	public void setFloat(boolean aFloat) {
		isFloat = aFloat;
	}
	
	public boolean isDirectHoriz(){
		return direct==AnalyFloatAreaInfo.DIRECT_H;
	}

	public void setDirect(int direct) {
		this.direct = direct;
	}

	public Map<String,Map<String,Object>>  getMeasureFields() {
		if(measureFields==null){
			measureFields = new HashMap<String,Map<String,Object>>(16);
		}
		return measureFields;
	}
	
	/**
	 * Returns null when the position does not float or no area covers the index. Bounds are
	 * inclusive and the first covering area in list order wins: for a vertical area with Y start 2
	 * and Y end 6, rows 2 through 6 match and row 7 does not.
	 */
	public AnalyFloatAreaInfo getAnalyFloatAreaInfo(int row,int col){
		if(this.isFloat()){
			int index = this.isDirectHoriz() ? col :  row;
			for(AnalyFloatAreaInfo analyFloatAreaInfo : this.getaFloatAreas()){
				RangeModel rangeModel = new RangeModel(analyFloatAreaInfo.getAreaRange());
				int startRowIndex = this.isDirectHoriz() ? rangeModel.getX_start() : rangeModel.getY_start();
				int endRowIndex = this.isDirectHoriz() ? rangeModel.getX_end() : rangeModel.getY_end();
				if(startRowIndex <= index && endRowIndex >= index){
					return analyFloatAreaInfo;
				}
			}
		}
		return null;
	}

	public void setMeasureFields(Map<String,Map<String,Object>>  measureFields) {
		this.measureFields = measureFields;
	}
}
