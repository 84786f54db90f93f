/*
 * Parses spreadsheet-style area strings such as "B3" or "A1:C5" into four zero-based coordinates,
 * x for columns and y for rows, and answers size, containment and enumeration questions about that
 * rectangle. The string constructor splits on the colon. For each corner, getColAxisIndex finds
 * where the letters end, pos2X turns the letters into a column index and pos2Y turns the digits
 * into a row index. Malformed input is logged with the current thread's first 30 stack frames and
 * rejected with KDBizException. Conversions back to text go through ExcelUtils.
 */
package kd.fi.bcm.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;
import kd.fi.bcm.spread.domain.Cell;
import kd.sdk.annotation.SdkDeprecated;

public final  class RangeModel {
    private static final WatchLogger log = BcmLogFactory.getWatchLogInstance(RangeModel.class);
    
    private int x_start;
    private int x_end;
    private int y_start;
    private int y_end;

    private static final int ZeroCharValue = (int) '0';

    /**
     * Returns the index of the first non-letter between start and end, which is where the row
     * digits begin; for "AB12" it returns 2. The segment must have at least two characters, start
     * with a letter and contain a non-letter, otherwise it throws.
     */
    private static int getColAxisIndex(String pos, int start, int end) {
        if(end - start <= 1){
        	log.error(ThrowableHelper.generateThreadStackTraceMessageInfo(30));
            throw new KDBizException(String.format(ResManager.loadKDString("表格区域坐标无效：“%s”。", "RangeModel_0", "fi-bcm-common", new Object[0]), pos));
        }
        if (!Character.isLetter(pos.charAt(start))){
        	log.error(ThrowableHelper.generateThreadStackTraceMessageInfo(30));
            throw new KDBizException(String.format(ResManager.loadKDString("表格区域坐标无效：“%s”。", "RangeModel_0", "fi-bcm-common", new Object[0]), pos));
        }
        if (!Character.isLetter(pos.charAt(start+1))){
        	return start + 1;
        }
        for (int i = start + 2; i < end; i++) {
            if (!Character.isLetter(pos.charAt(i))) return i;
        }
        log.error(ThrowableHelper.generateThreadStackTraceMessageInfo(30));
        throw new KDBizException(String.format(ResManager.loadKDString("表格区域坐标无效：“%s”。", "RangeModel_0", "fi-bcm-common", new Object[0]), pos));
    }


    /**
     * Reads the letters as base-26 digits with A or a worth 1, starting from -1 so the result is
     * zero-based: "A" gives 0 and "AB" gives 1*26 + 2 - 1 = 27. The exponent is measured back from
     * colAxisIndex, so the last letter has weight 1 even when start lies past the colon.
     * Characters outside a-z are valued by subtracting 64.
     */
    private static int pos2X(String pos, int start, int colAxisIndex) {
        int count = -1;
        for (int i = start; i <colAxisIndex; i++) {
            final char c = pos.charAt(i);
            if(c >= 'a' && c <= 'z'){
                count += (c - 96) * Math.pow(26, colAxisIndex - 1 - i);
            }else{
                count += (c - 64) * Math.pow(26, colAxisIndex - 1 - i);
            }
        }
        return count;
    }
 
    /**
     * Builds the number from its last digit backwards, multiplying the place value by ten at each
     * step, then subtracts one to make the row zero-based: "A12" gives 11. Any non-digit in the
     * range throws.
     */
    private static int pos2Y(String pos, int colAxisIndex, int end) {
        int result = 0;
        int j = 1;
        for (int i = end -1; i >= colAxisIndex; i--) {
            final char c = pos.charAt(i);
            if (c >= '0' && c <= '9') {
                result += (c - ZeroCharValue) * j;
                j *= 10;
            }else{
            	log.error(ThrowableHelper.generateThreadStackTraceMessageInfo(30));
                throw new KDBizException(String.format(ResManager.loadKDString("表格坐标无效：“%s”。", "RangeModel_1", "fi-bcm-common", new Object[0]), pos));
            }
        }
        return result-1;
    }
    

    
    @SdkDeprecated
	public RangeModel(String area){
		Objects.requireNonNull(area);
        int colonIndex = area.indexOf(':');
        if (colonIndex < 0) {
            int colAxisIndex = getColAxisIndex(area, 0, area.length());
            this.x_start = this.x_end = pos2X(area, 0, colAxisIndex);
            this.y_start = this.y_end = pos2Y(area, colAxisIndex, area.length());
        } else if (colonIndex > 0) {
            int colAxisIndex = getColAxisIndex(area, 0, colonIndex);
            this.x_start = pos2X(area, 0, colAxisIndex);
            this.y_start = pos2Y(area, colAxisIndex, colonIndex);
            colAxisIndex = getColAxisIndex(area, colonIndex + 1, area.length());
            this.x_end = pos2X(area, colonIndex + 1, colAxisIndex);
            this.y_end = pos2Y(area, colAxisIndex, area.length());
        }else{
        	 log.error(ThrowableHelper.generateThreadStackTraceMessageInfo(30));
        	throw new KDBizException(String.format(ResManager.loadKDString("表格区域坐标无效：“%s”。", "RangeModel_0", "fi-bcm-common", new Object[0]), area));
        }
	}

    @SdkDeprecated
	public RangeModel(int x_start, int x_end, int y_start, int y_end){
		this.x_start = x_start;
		this.x_end = x_end;
		this.y_start = y_start;
		this.y_end = y_end;
	}

	/**
	 * Inclusive count, so y 0..4 gives 5 rows.
	 */
	public Integer getRowSize(){
	   int startRowIndex = this.getY_start();
	   int endRowIndex = this.getY_end();
	   return endRowIndex - startRowIndex + 1;
	} 
	
	public Integer getColSize(){
	   int startColIndex = this.getX_start();
	   int endColIndex = this.getX_end();
	   return endColIndex - startColIndex + 1;
	}
	
	/**
	 * True when this range lies wholly inside the given one, edges included; A2:B3 is inside
	 * A1:C5, not the reverse.
	 */
	public boolean checkIsInArea(RangeModel range){
	    if(this.x_start >= range.x_start
	    && this.y_start >= range.y_start
	    && this.x_end <= range.x_end 
		&& this.y_end <= range.y_end){
			return true;  
	    }
		return false;
	}
	
	/**
	 * True when the cell's column and row fall within this range, edges included; getCol and
	 * getRow are compared directly with the stored indexes.
	 */
	public boolean checkIsInArea(Cell range){
	    if(this.x_start <= range.getCol() 
	    && this.y_start <= range.getRow() 
	    && this.x_end >= range.getCol()
	    && this.y_end >= range.getRow()){
			return true;  
	    }
		return false;
	}
	
	public boolean isRowInArea(int idx) {
      if (this.y_start <= idx && this.y_end >= idx) {
        return true;
      }
      return false;
    }
	
	public boolean isColInArea(int idx) {
	 if (this.x_start <= idx && this.x_end >= idx) {
	    return true;
	 }
	  return false;
	}
	
	
	
	/**
	 * Shifts both corners back before converting, subtracting rowOffset from the x coordinates and
	 * colOffset from the y coordinates. A single-cell range yields one position and any other
	 * range a "start:end" pair.
	 */
	public String getLeft_UpOne(int rowOffset,int colOffset){
	  String leftPos = "";
	    if(x_start == x_end && y_start == y_end) {
	    	leftPos = ExcelUtils.xy2Pos(x_start-rowOffset, y_start-colOffset);
	    }else {
		    leftPos = ExcelUtils.xy2Pos(x_start-rowOffset, y_start-colOffset) + ":" + ExcelUtils.xy2Pos(x_end-rowOffset, y_end-colOffset);
	    }
		return leftPos;
	}
	
	
	/**
	 * Keys each cell as "x_y" using zero-based indexes, so A1:B2 gives 0_0, 0_1, 1_0 and 1_1; an
	 * inverted range gives an empty set.
	 */
	public Set<String> getCombination(){
        Set<String> set = new HashSet<String>();
        for(int i = x_start;i <= x_end;i++){
            for(int j = y_start;j <= y_end;j++){
            	set.add(i + "_"+ j);
            } 
        }
        return set;
    }

	/**
	 * Returns one-based row numbers as text, so y 0..2 gives "1", "2" and "3".
	 */
	public Collection<String> spiltToRow() {
      Collection<String> collection = new ArrayList<>(y_end - y_start + 1);
      for (int i = y_start; i <= y_end; i++) {
        collection.add(String.valueOf(i + 1));
      }
      return collection;
    }

    /**
     * Converts each column index with ExcelUtils.int2pos, in ascending order.
     */
    public Collection<String> spiltToCol() {
      Collection<String> collection = new ArrayList<>(y_end - y_start + 1);
      for (int i = x_start; i <= x_end; i++) {
        collection.add(ExcelUtils.int2pos(i));
      }
      return collection;
    }

	/**
	 * Combines the same four fields that equals compares, so equal ranges hash alike. Because the
	 * setters change these fields, a range should not be modified while it is a key in a
	 * hash-based collection.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + x_start;
		result = prime * result + x_end;
		result = prime * result + y_start;
		result = prime * result + y_end;
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof RangeModel) {
			RangeModel other = (RangeModel) obj;
			return other.x_start == this.x_start &&
					other.x_end == this.x_end &&
					other.y_start == this.y_start && 
					other.y_end == this.y_end;
		}
		return false;
	}

    @Override
    public String toString() {
       // Collapses to one position when both corners convert to the same text; getAreaRangeStr
       // below always keeps the colon form.
       String start = ExcelUtils.xy2Pos(this.x_start, this.y_start);
       String end = ExcelUtils.xy2Pos(this.x_end, this.y_end);
       if(start.equals(end)) {
           return start;
       }
       return ExcelUtils.xy2Pos(this.x_start, this.y_start) + ":" + ExcelUtils.xy2Pos(this.x_end, this.y_end);
    }
    
    public String getAreaRangeStr() {
        return ExcelUtils.xy2Pos(this.x_start, this.y_start) + ":" + ExcelUtils.xy2Pos(this.x_end, this.y_end);
     }
	
	@SdkDeprecated
	public int getX_start() {
		return x_start;
	}

	@SdkDeprecated
	public int getX_end() {
		return x_end;
	}

	@SdkDeprecated
	public int getY_start() {
		return y_start;
	}

	@SdkDeprecated
	public int getY_end() {
		return y_end;
	}


	public void setX_start(int x_start) {
		this.x_start = x_start;
	}


	public void setX_end(int x_end) {
		this.x_end = x_end;
	}


	public void setY_start(int y_start) {
		this.y_start = y_start;
	}

	public void setY_end(int y_end) {
		this.y_end = y_end;
	}
	
	@SdkDeprecated
	public Point getStartPoint(){
		return new Point(this.getX_start(),this.getY_start());
	}
	@SdkDeprecated
	public Point getEndPoint(){
		return new Point(this.getX_end(),this.getY_end());
	}
	
	//true row ,false col
	public List<Integer> getRangeRowOrCols(boolean isRow){
		List<Integer> indexs = new ArrayList<Integer>(16);
		int start = isRow?this.y_start:this.x_start;
		int end = isRow?this.y_end:this.x_end;
		for (int i = start; i <= end; i++) {
			indexs.add(i);
		}
		return indexs;
	}

	
}
