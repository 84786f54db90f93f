/*
 * Groups the common, row and column fields that describe one analysis cell, plus flags for row and
 * column floating. Lookups scan common fields first, then row fields, then column fields. The show
 * and float queries look only at row and column fields, rows before columns. transFieldFloatInfos
 * turns the floating row and column fields into FieldFloatInfo entries, which
 * AnalyFloatAreaInfo.getFloatInfos collects.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CellField  implements Serializable {

	private static final long serialVersionUID = -3797320018682909569L;
	
	/**
	 * Lists start empty so isBlank and the loops work on a new instance; the setters store
	 * whatever list is passed to them.
	 */
	List<CommonField> commonFields = new ArrayList<>(16);
	List<RowField> rowFields = new ArrayList<>(16);
	List<ColumnField> colFields = new ArrayList<>(16);
	
	boolean isRowFloat = false;
	boolean isColFloat = false;
	
	
	public String getKey(){
		StringBuilder sb = new StringBuilder();
		
		return sb.toString();
	}
	
	public String genFormula(){
		return "";
	}
	
	public boolean isBlank(){
		return commonFields.isEmpty() && rowFields.isEmpty() && colFields.isEmpty();
	}
	public String genFormula(AnalyFloatAreaInfo floatAreaInfo){
		return "";
	}
	public List<CommonField> getCommonFields() {
		return commonFields;
	}
	public void setCommonFields(List<CommonField> commonFields) {
		this.commonFields = commonFields;
	}
	
	public List<RowField> getRowFields() {
		return rowFields;
	}

	public void setRowFields(List<RowField> rowFields) {
		this.rowFields = rowFields;
	}

	public List<ColumnField> getColFields() {
		return colFields;
	}

	public void setColFields(List<ColumnField> colFields) {
		this.colFields = colFields;
	}
	
	/**
	 * Matches numbers case-insensitively and returns the first hit, so a number present in several
	 * lists resolves to the common field before a row or column field; returns null when nothing
	 * matches.
	 */
	public AbstractField getField(String num){
		for(CommonField f : commonFields){
			if(f.getNumber().equalsIgnoreCase(num)){
				return f;
			}
		}
		for(RowField f : rowFields){
			if(f.getNumber().equalsIgnoreCase(num)){
				return f;
			}
		}
		for(ColumnField f : colFields){
			if(f.getNumber().equalsIgnoreCase(num)){
				return f;
			}
		}
		return null;
	}
	
	/**
	 * Common fields are never included, even when flagged as shown.
	 */
	public List<String> getShowFields(){
		List<String> ls = new ArrayList<String>(16);
		for(RowField f : this.getRowFields()){
			if(f.isShowField()){
				ls.add(f.getNumber());
			}
		}
		for(ColumnField f : this.getColFields()){
			if(f.isShowField()){
				ls.add(f.getNumber());
			}
		}
		return ls;
	}
	
	public List<String> getFloatFields(){
		List<String> ls = new ArrayList<String>(16);
		for(RowField f : this.getRowFields()){
			if(f.isFloat()){
				ls.add(f.getNumber());
			}
		}
		for(ColumnField f : this.getColFields()){
			if(f.isFloat()){
				ls.add(f.getNumber());
			}
		}
		return ls;
	}
	
	/**
	 * Makes the same selection as getFloatFields but returns the field objects, in row-then-column
	 * order.
	 */
	public List<AbstractField> getRCFloatFields(){
		List<AbstractField> ls = new ArrayList<AbstractField>(16);
		for(RowField f : this.getRowFields()){
			if(f.isFloat()){
				ls.add(f);
			}
		}
		for(ColumnField f : this.getColFields()){
			if(f.isFloat()){
				ls.add(f);
			}
		}
		return ls;
	}
	
	public List<AbstractField> getAllFields(){
		List<AbstractField> ls = new ArrayList<AbstractField>(16);
		for(CommonField f : this.getCommonFields()){
			ls.add(f);
		}
		for(RowField f : this.getRowFields()){
			ls.add(f);
		}
		for(ColumnField f : this.getColFields()){
			ls.add(f);
		}
		return ls;
	}
	
	public List<FieldFloatInfo> transFieldFloatInfos(){
		List<AbstractField> ls = this.getRCFloatFields();
		List<FieldFloatInfo> fieldFloatInfos = new ArrayList<FieldFloatInfo>(16);
		for(AbstractField field : ls){
			fieldFloatInfos.add(field.transFieldFloatInfo());
		}
		return fieldFloatInfos;
	}
	
	/**
	 * Counts every entry in the three lists, so a number repeated across lists is counted once per
	 * list.
	 */
	public int getFieldSum(){
		return commonFields.size() + colFields.size() + rowFields.size();
	}

	public boolean isRowFloat() {
		return isRowFloat;
	}

	public void setRowFloat(boolean rowFloat) {
		isRowFloat = rowFloat;
	}

	public boolean isColFloat() {
		return isColFloat;
	}

	public void setColFloat(boolean colFloat) {
		isColFloat = colFloat;
	}
}
