/*
 * Answers questions about a single-sheet report view: which data area, dynamic base point,
 * analysis float area or extended-dimension header a given cell or row/column index falls in. It
 * also supports a few editing steps on that sheet. The book, the optional filter and the area
 * manager `pm` are the shared state, and every lookup walks the `PositionInfo` set that `pm`
 * returns, in that set's order. Exact cell lookups use transient `TreeMap` indexes that are built
 * on first use by `rebuildBasePointInfoLookupMap` and then reused, so they must be rebuilt after
 * area ranges change. Extended-area helpers read the row just above an area in sheet 0 to map
 * columns to extended dimension numbers.
 */
package kd.fi.bcm.spread.domain.view;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;

import kd.fi.bcm.common.enums.DimTypesEnum;
import kd.fi.bcm.common.util.ExcelUtils;
import kd.fi.bcm.common.util.ISupportGZip;
import kd.fi.bcm.common.util.RangeModel;
import kd.fi.bcm.spread.domain.Cell;
import kd.fi.bcm.spread.domain.ColumnDimDomain;
import kd.fi.bcm.spread.domain.RowDimDomain;
import kd.fi.bcm.spread.domain.view.builder.PositionInfo;
import kd.fi.bcm.spread.domain.view.builder.analymodel.AnalyFloatAreaInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.BasePointInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.BasePointInnerLineInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.event.AdjustRangeEvent;
import kd.fi.bcm.spread.model.IDimMember;
import kd.fi.bcm.spread.model.dao.Tuple;
import kd.sdk.annotation.SdkDeprecated;

/**
 * JSON goes through the custom serializer pair, while `Serializable` covers Java serialization.
 * After Java deserialization, transient fields come back as null or false rather than their
 * initial values, which is why the lookup maps are rebuilt lazily on a null check.
 */
@JsonSerialize(using = SpreadManagerSerializer.class)
@JsonDeserialize(using = SpreadManagerDeserializer.class)
public class SpreadManager implements Serializable, ISupportGZip {

	private static final long serialVersionUID = 1L;

	//私有字段.
	private Book book;

	/**
	 * May be null. `getCachedSpreadModelAllFilterDimNumbers` tolerates that, but
	 * `resetAllCachedMemberList` dereferences it.
	 */
	private FilterView filter = null;

	//协助 SpreadManager 处理 AreaPositions.
	private MultiAreaPositionsManager pm;

	/**
	 * Shared zero-length array, used both as the `toArray` type template and as the "no match"
	 * result, so callers never receive null.
	 */
	private static final BasePointInnerLineInfo[] EmptyBasePointInnerLineInfo = new BasePointInnerLineInfo[0];

	/**
	 * Maps dimension number to member number for the page and view-point members. Null means not
	 * built yet.
	 */
	@JsonIgnore
	private transient Map<String, String> cachedSpreadModelAllFilterDimNumbers;

	/**
	 * Descending view keyed by the start row of each base point's direction range. Each value is a
	 * `TreeMap` from start column to wrap.
	 */
	@JsonIgnore
	private transient NavigableMap<Integer, TreeMap<Integer,RangeModelWrap>> basePointRangeModelRowIndexMap;

	/*二维数组索引*/
	@JsonIgnore
	private transient TreeMap<Integer, RangeModelWrap> positionRangeModelRowIndexMap;
	/**
	 * Holds the first wrap seen for each start column, just as the map above holds the first wrap
	 * seen for each start row. `getInDirectionBasePointInfoAndPositionInfobyXY` searches these two
	 * maps.
	 */
	@JsonIgnore
	private transient TreeMap<Integer, RangeModelWrap> positionRangeModelColumnIndexMap;

	/**
	 * Plain transient flag that only this getter/setter pair reads or writes here.
	 */
	@JsonIgnore
	private transient boolean isSheetOnlyRead = false;

	/**
	 * `currentYear` and `lastYear` are transient holders that are only stored and returned by
	 * their accessors in this class.
	 */
	@JsonIgnore
	private transient String currentYear = "";

	@JsonIgnore
	private transient String lastYear = "";

	/**
	 * Replaces all three lookup maps from the current positions and base points. Call it again
	 * after any change to area or base point ranges, because the lookups only build the maps when
	 * they are null.
	 */
	public void rebuildBasePointInfoLookupMap(){
		final TreeMap<Integer,TreeMap<Integer,RangeModelWrap>> rowIndexMap = new TreeMap<Integer,TreeMap<Integer,RangeModelWrap>>();
		positionRangeModelRowIndexMap = new TreeMap<>();
		positionRangeModelColumnIndexMap = new TreeMap<>();
		for (final PositionInfo positionInfo : this.getAreaManager().getPostionInfoSet()) {


			for (final BasePointInfo basePointInfo : positionInfo.getBasePoints()) {
				final RangeModelWrap rangeModelWrap = new RangeModelWrap(positionInfo, basePointInfo);
				//X,Y一比一对应关系.
				final int x = rangeModelWrap.basePointDirectionRange.getX_start();
				final int y = rangeModelWrap.basePointDirectionRange.getY_start();

				TreeMap<Integer,RangeModelWrap> tempBufRangeModelMap;
				// Creates the per-row bucket on the first base point that starts on that row.
				if((tempBufRangeModelMap = rowIndexMap.get(y))==null){
					tempBufRangeModelMap = new TreeMap<Integer,RangeModelWrap>();
					rowIndexMap.put(y, tempBufRangeModelMap);
				}
				// Two base points with the same start cell collide here, and the one iterated
				// later replaces the earlier one.
				tempBufRangeModelMap.put(x, rangeModelWrap);

				// Unlike the bucket map, these keep the first wrap for a start row or column and
				// ignore later ones.
				if(!positionRangeModelRowIndexMap.containsKey(y)){
					positionRangeModelRowIndexMap.put(y,rangeModelWrap);
				}
				if(!positionRangeModelColumnIndexMap.containsKey(x)){
					positionRangeModelColumnIndexMap.put(x,rangeModelWrap);
				}

			}
		}
		// The descending view makes `tailMap(row, true)` return start rows less than or equal to
		// the query row, nearest first.
		basePointRangeModelRowIndexMap = rowIndexMap.descendingMap();
	}

	/**
	 * 根据单元格绝对坐标获取所处的 BasePointInfo RangeModel 集合
	 * @param row
	 * @param column
	 * @return
	 */
	public RangeModelWrap getInAreaRangeModelWrapByXY(int row,int column){
		// Lazy build on first use. Once built, the maps are not refreshed here.
		if(basePointRangeModelRowIndexMap==null){
			this.rebuildBasePointInfoLookupMap();
		}
		final NavigableMap<Integer, TreeMap<Integer,RangeModelWrap>> matchRowMap = basePointRangeModelRowIndexMap.tailMap(row, true);
		if(!matchRowMap.isEmpty()){
			// Only the `floorEntry` of each bucket is tested, meaning the base point starting at
			// the nearest column at or left of `column` in that row.
			for (Map.Entry<Integer, TreeMap<Integer,RangeModelWrap>> rowEn : matchRowMap.entrySet()) { //降序映射下依次取起始行不大于 row 的行，再取起始列不大于 column 的基础点
				Map.Entry<Integer,RangeModelWrap> matchRangeEntryBuf;
				if((matchRangeEntryBuf = rowEn.getValue().floorEntry(column))!=null){
					final RangeModelWrap result  = matchRangeEntryBuf.getValue();
					final RangeModel basePointInfoRange = result.getBasePointInfoRange();
					// Containment is checked against the base point's own range, not the extended
					// direction range. For example, a base point spanning rows 5–7 and columns 2–4
					// matches the query (6,3): row key 5 is found, `floorEntry(3)` gives column 2,
					// and 7≥6 and 4≥3 both hold.
					if(basePointInfoRange.getY_end()>=row && basePointInfoRange.getX_end()>=column){
						return result;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 根据单元格绝对坐标获取所处的 BasePointInfo 集合
	 * @param row
	 * @param column
	 * @return
	 */
	public BasePointInfo getInAreaBasePointInfoByXY(int row,int column){
		// Same index lookup as above, so the same lazy build and matching rules apply.
		final RangeModelWrap wrap = getInAreaRangeModelWrapByXY(row,column);
		return wrap!=null?wrap.getBasePointInfo():null;
	}

	/**
	 * Linear scan with inclusive bounds on the position's index range. The first position in set
	 * order that contains the cell wins.
	 */
	public PositionInfo getInAreaPositionByRow(int row, int column) {
		// 这样子的方式有点粗暴，但最简单
		for (PositionInfo posInfo : this.getAreaManager().getPostionInfoSet()) {
			int startRowIndex = posInfo.getOrInitIndexRange().getStartY();
			int startColIndex = posInfo.getOrInitIndexRange().getStartX();

			int endRowIndex = posInfo.getOrInitIndexRange().getEndY();
			int endColIndex = posInfo.getOrInitIndexRange().getEndX();

			if (startRowIndex <= row && endRowIndex >= row && startColIndex <= column && endColIndex >= column) {
				return posInfo;
			}
		}
		return null;
	}

	public PositionInfo getInAreaExtPositionByXY(int rowIndex, int colIndex) {
		// Negative indexes short-circuit to null before any range parsing.
		if (rowIndex < 0 || colIndex < 0) {
			return null;
		}
		// 这样子的方式有点粗暴，但最简单
		for (PositionInfo posInfo : this.getAreaManager().getPostionInfoSet()) {
			// Only extended positions take part here, and they are tested against their area range
			// string rather than the index range.
			if (posInfo.getExtendInfo() == null) {
				continue;
			}
			RangeModel rangeModel = new RangeModel(posInfo.getAreaRange());
			if (rangeModel.getY_start() <= rowIndex && rangeModel.getY_end() >= rowIndex
					&& rangeModel.getX_start() <= colIndex && rangeModel.getX_end() >= colIndex) {
				return posInfo;
			}
		}
		return null;
	}

	/**
	 * 判断 行正在哪个区域.
	 */
	public Map<Integer, PositionInfo> getInAreaPosition(Set<Integer> selIndex) {

		Map<Integer, PositionInfo> row2Pos = new HashMap<Integer, PositionInfo>(16);

		if (selIndex == null || selIndex.isEmpty()) {
			return row2Pos;
		}

		// For every requested index, all positions are scanned. `isHorizon()` is re-evaluated each
		// time, and that call itself walks the position set.
		for (Integer selrow : selIndex) {
			for (PositionInfo posInfo : this.getAreaManager().getPostionInfoSet()) {

				// A direction of 1 compares the index with column bounds; any other value compares
				// it with row bounds.
				int startRowIndex = isHorizon() == 1 ? posInfo.getOrInitIndexRange().getStartX()
						: posInfo.getOrInitIndexRange().getStartY();
				int endRowIndex = isHorizon() == 1 ? posInfo.getOrInitIndexRange().getEndX()
						: posInfo.getOrInitIndexRange().getEndY();
				if (startRowIndex <= selrow && endRowIndex >= selrow) {
					// There is no break, so when several positions contain the index, the last one
					// in set order ends up in the map.
					row2Pos.put(selrow, posInfo);
				}
			}
		}

		return row2Pos;
	}

	/**
	 * 分析区域描述器获取
	 */
	public AnalyFloatAreaInfo getAnalyFloatAreaInfo_ByAllPos(int row, int col) {
		// Returns the first float area found, trying positions in set order.
		for (PositionInfo posInfo : this.getAreaManager().getPostionInfoSet()) {
			AnalyFloatAreaInfo analyFloatAreaInfo = getAnalyFloatAreaInfo(row, col, posInfo);
			if (analyFloatAreaInfo != null) {
				return analyFloatAreaInfo;
			}
		}
		return null;
	}

	/**
	 * 通过区域描述器
	 */
	public static AnalyFloatAreaInfo getAnalyFloatAreaInfo(int row, int col, PositionInfo pos) {
		// Positions with no analysis info, or with a non-float one, are excluded.
		if (pos.getAnalyPosInfo() == null || !pos.getAnalyPosInfo().isFloat()) {
			return null;
		}
		// In horizontal mode the column index is compared with the float areas' column bounds;
		// otherwise the row index is compared with their row bounds.
		int index = pos.getAnalyPosInfo().isDirectHoriz() ? col : row;
		for (AnalyFloatAreaInfo analyFloatAreaInfo : pos.getAnalyPosInfo().getaFloatAreas()) {
			RangeModel rangeModel = new RangeModel(analyFloatAreaInfo.getAreaRange());
			int startRowIndex = pos.getAnalyPosInfo().isDirectHoriz() ? rangeModel.getX_start() : rangeModel.getY_start();
			int endRowIndex = pos.getAnalyPosInfo().isDirectHoriz() ? rangeModel.getX_end() : rangeModel.getY_end();

			if (startRowIndex <= index && endRowIndex >= index) {
				return analyFloatAreaInfo;
			}
		}
		return null;
	}


	public BasePointInfo getBasePointInfo(int rowIndex, int colIndex) {
		if (rowIndex < 0 || colIndex < 0) {
			return null;
		}
		for (PositionInfo posInfo : this.getAreaManager().getPostionInfoSet()) {
			// Extended positions are skipped, so only base points of ordinary areas are tested
			// here, by a full two-dimensional containment check.
			if (posInfo.getExtendInfo() != null) {
				continue;
			}
			for (BasePointInfo basePoint : posInfo.getBasePoints()) {
				RangeModel rangeModel = new RangeModel(basePoint.getDynaRange());
				if (rangeModel.getY_start() <= rowIndex && rangeModel.getY_end() >= rowIndex
						&& rangeModel.getX_start() <= colIndex && rangeModel.getX_end() >= colIndex) {
					return basePoint;
				}
			}
		}
		return null;
	}

	/**
	 * 获取动态基础点信息
	 */
	public BasePointInfo getInAreaBasePosInfo(int index) {
		// A one-dimensional lookup: the index is first resolved to an area along `isHorizon()`'s
		// direction, then the area resolves the base point.
		Map<Integer, PositionInfo> index2Pos = getInAreaPosition(Sets.newHashSet(index));

		PositionInfo pos = index2Pos.get(index);
		if (pos == null) {
			return null;
		}

		BasePointInfo baseInfo = pos.getBasePoint(index);
		return baseInfo;
	}
	public PositionInfo getInAreaPositionInfoByXY(int row, int column) {

		final RangeModelWrap wrap = getInAreaRangeModelWrapByXY(row,column);
		return wrap!=null?wrap.getPositionInfo():null;
	}

	public PositionInfo.FloatMemDisplayPattern getInAreaFloatMemDisplayPatternByXY(int row, int column){
		final PositionInfo position = getInAreaPositionInfoByXY(row, column);
		return position!=null?position.getFloatMemDisplayPattern():null;
	}
	public RangeModelWrap getInDirectionBasePointInfoAndPositionInfobyXY(boolean horizontalMode, int row, int column){
		// Rebuilds if either directional map is missing, which also refreshes the two-dimensional
		// index.
		if(positionRangeModelRowIndexMap==null || positionRangeModelColumnIndexMap==null){
			rebuildBasePointInfoLookupMap();
		}
		Map.Entry<Integer, RangeModelWrap> matchMapEntry; //向左或向上查找最近的起始位置
		// In horizontal mode the nearest start row at or above `row` is taken; otherwise the
		// nearest start column at or left of `column`.
		if(horizontalMode){
			matchMapEntry = positionRangeModelRowIndexMap.floorEntry(row);
		}else{
			matchMapEntry = positionRangeModelColumnIndexMap.floorEntry(column);
		}
		if(matchMapEntry!=null){
			final RangeModel basePointDirectionRange = matchMapEntry.getValue().basePointDirectionRange;
			// Containment is checked against the direction range, which reaches to the area's end.
			// Only the first wrap recorded for that start row or column is tested.
			if(basePointDirectionRange.getY_end()>=row && basePointDirectionRange.getX_end()>=column) {
				return matchMapEntry.getValue();
			}
		}
		return null;
	}

	public BasePointInnerLineInfo[] getBasePointInnerLineInfos(final int row, final int column){
		final RangeModelWrap basePointInfo = getInAreaRangeModelWrapByXY(row,column);
		if(basePointInfo!=null){
			final int basePos,comparePos;
			// Direction 2 measures inner-line offsets along columns from the base point's start
			// column. Any other direction measures them along rows from its start row.
			if(basePointInfo.getBasePointInfo().getDirect() == 2){
				basePos = basePointInfo.getBasePointInfoRange().getX_start();
				comparePos = column;
			}else{
				basePos = basePointInfo.getBasePointInfoRange().getY_start();
				comparePos = row;
			}
			final List<BasePointInnerLineInfo> items = new ArrayList<BasePointInnerLineInfo>();
			for (BasePointInnerLineInfo innerInfo : basePointInfo.getBasePointInfo().getBasePointInnerLineInfo()) {
				// For example, a base point starting at row 10 with an inner line offset of 2
				// matches only when `row` is 12.
				if(basePos + innerInfo.getOffset() == comparePos){
					items.add(innerInfo);
				}
			}
			// Zero or more matches are returned as a new array; the shared empty array is returned
			// only when no base point holds the cell.
			return items.toArray(EmptyBasePointInnerLineInfo);
		}
		return EmptyBasePointInnerLineInfo;
	}

	/**
	 * Every instance starts with a book holding exactly one sheet, and an area manager that is
	 * given back a reference to this object.
	 */
	public SpreadManager(String sheetName, FilterView filter) {
		this.filter = filter;
		this.book = new Book();
		this.book.addSheet(new Sheet(sheetName));
		this.pm = new MultiAreaPositionsManager(this);
	}

	public MultiAreaPositionsManager getAreaManager() {
		return pm;
	}

	public void setAreaManager(MultiAreaPositionsManager pm) {
		this.pm = pm;
	}

	@SdkDeprecated
	public FilterView getFilter() {
		return filter;
	}

	/**
	 * 返回第一个动态基础点或分析浮动区域的方向，都没有时返回 2
	 * 
	 * @return
	 */
	@SdkDeprecated
	public int isHorizon() {

		// Positions are checked in set order. A position with base points returns its first base
		// point's direction before any analysis float area is considered.
		for (PositionInfo positionInfo : this.getAreaManager().getPostionInfoSet()) {
			if (positionInfo.getBasePoints() != null && positionInfo.getBasePoints().size() > 0) {
				return positionInfo.getBasePoints().get(0).getDirect();
			} else if (positionInfo.getAnalyPosInfo() != null && positionInfo.getAnalyPosInfo().getaFloatAreas().size() > 0) {
				return positionInfo.getAnalyPosInfo().getaFloatAreas().get(0).getDirect();
			}
		}
		return 2;
	}

	/**
	 * 返回第一个动态基础点的方向，没有浮动时返回 0
	 *
	 * @return
	 */
	public int isFloatType() {
		for (PositionInfo positionInfo : this.getAreaManager().getPostionInfoSet()) {
			if (positionInfo.getBasePoints() != null && positionInfo.getBasePoints().size() > 0) {
				return positionInfo.getBasePoints().get(0).getDirect();
			}
		}
		// Unlike `isHorizon`, analysis float areas are ignored, and the fallback value is 0 rather
		// than 2.
		return 0;
	}

	public boolean hasFloat() {
		for (PositionInfo positionInfo : this.getAreaManager().getPostionInfoSet()) {
			if (positionInfo.getBasePoints() != null && positionInfo.getBasePoints().size() > 0) {
				return true;
			}
		}
		return false;
	}
	
	public boolean hasExtArea() {
		for (PositionInfo info : this.getAreaManager().getPostionInfoSet()) {
			if (info.getExtendInfo() != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True as soon as the area manager holds any position, whatever its kind.
	 */
	public boolean hasMDDataArea() {
		return !this.getAreaManager().getPostionInfoSet().isEmpty();
	}
	

	@SdkDeprecated
	public void setFilter(FilterView filter) {
		this.filter = filter;
	}

	@SdkDeprecated
	public Book getBook() {
		return book;
	}

	public void setBook(Book book) {
		this.book = book;
	}

	public boolean hasModified(boolean isOnlyMd) {
		// Returns true on the first sheet reporting a change; the flag is passed through to each
		// sheet.
		for (int i = 0; i < this.book.getSheetCount(); i++) {
			Sheet sheet = book.getSheet(i);
			if (sheet.hasModified(isOnlyMd)) {
				return true;
			}
		}
		return false;
	}

	public void resetAllCachedMemberList() {
		// Requires a non-null filter whose page and view-point domains are set.
		this.getFilter().getPageDomain().resetCachedMemberList();
		this.getFilter().getViewPointDomain().resetCachedMemberList();
		// Clearing the map makes the next getter call rebuild it from the refreshed domains.
		this.cachedSpreadModelAllFilterDimNumbers = null;
	}

	/**
	 * 将动态区域浮动扩维字段给提取出来
	 *
	 * @param posinfo
	 * @return
	 */
	public Map<Integer, String> getExtHeadInfo(PositionInfo posinfo) {

		Map<Integer, String> index2DimNums = new LinkedHashMap<Integer, String>(16);
		if (posinfo == null) {
			return index2DimNums;
		}
		if (posinfo.getExtendInfo() == null) {
			return index2DimNums;
		}
		int startRowIndex = posinfo.getOrInitIndexRange().getStartY();
		// The header row is the row directly above the area, for example row 2 for an area
		// starting at row 3. An area starting at row 0 reads its own first row. `headerCol` holds
		// a row index despite its name.
		int headerCol = startRowIndex >= 1 ? startRowIndex - 1 : startRowIndex;
		for (Cell cell : this.getBook().getSheet(0).getRow(headerCol)) {
			// Only header cells carrying a non-empty extended column number are recorded, keyed by
			// their column.
			if (!cell.getEXTColNumber().isEmpty()) {
				index2DimNums.put(cell.getCol(), cell.getEXTColNumber());
			}
		}
		return index2DimNums;
	}

	/**
	 * 将动态区域浮动扩维字段给提取出来
	 *
	 * @param posinfo
	 * @return
	 */
	public Map<String, Integer> getExtHeadInfoColNum2Indexs(PositionInfo posinfo) {

		Map<String, Integer> dimNum2Indexs = new LinkedHashMap<String, Integer>(16);
		if (posinfo == null) {
			return dimNum2Indexs;
		}
		if (posinfo.getExtendInfo() == null) {
			return dimNum2Indexs;
		}
		int startRowIndex = posinfo.getOrInitIndexRange().getStartY();
		int headerCol = startRowIndex >= 1 ? startRowIndex - 1 : startRowIndex;
		for (Cell cell : this.getBook().getSheet(0).getRow(headerCol)) {
			if (!cell.getEXTColNumber().isEmpty()) {
				// If two header cells share a number, the later column replaces the value while
				// the key keeps its first insertion position.
				dimNum2Indexs.put(cell.getEXTColNumber(), cell.getCol());
			}
		}
		return dimNum2Indexs;
	}
	public PositionInfo getCommonPositionInfo() {
		// Returns the first ordinary position whose row and column dimension domains are both
		// present and non-empty.
		for (PositionInfo ps : this.pm.getPostionInfoSet()) {
			if (ps.getExtendInfo() != null) {
				continue;
			}
			Tuple<RowDimDomain, ColumnDimDomain> rowAndColDomainByPosition = this.pm.getRowAndColDomainByPosition(ps);
			if (rowAndColDomainByPosition != null) {
				RowDimDomain rowDimDomain = rowAndColDomainByPosition.k;
				ColumnDimDomain columnDimDomain = rowAndColDomainByPosition.v;
				//行或列维度为空的区域跳过.
				if (rowDimDomain == null || rowDimDomain.isEmpty() || columnDimDomain == null
						|| columnDimDomain.isEmpty()) {
					continue;
				}
			} else {
				continue;
			}
			return ps;
		}
		return null;
	}

	public PositionInfo getFirstUnExtendInfo() {
		for (PositionInfo ps : this.pm.getPostionInfoSet()) {
			if (ps.getExtendInfo() == null) {
				return ps;
			}
		}
		return null;
	}

	/**
	 * 返回第一个扩维PositionInfo
	 *
	 * @return
	 */
	public PositionInfo getFirstExtendInfo() {
		for (PositionInfo ps : this.pm.getPostionInfoSet()) {
			if (ps.getExtendInfo() != null) {
				return ps;
			}
		}
		return null;
	}

	public boolean isExtReport() {
		return getFirstExtendInfo() != null;
	}

	/**
	 * 将动态区域浮动扩维字段给提取出来
	 *
	 * @param posinfo
	 * @return
	 */
	public Map<Integer, String> getExtFloatDimInfo(PositionInfo posinfo) {
		Map<Integer, String> index2DimNums = new LinkedHashMap<Integer, String>(16);
		if (posinfo == null) {
			return index2DimNums;
		}
		for (PositionInfo positionInfo : pm.getPostionInfoSet()) {
			if (positionInfo.getExtendInfo() == null) {
				continue;
			}
			// Positions are matched by equal area range strings, so every extended position with
			// the same range adds its header columns to one map.
			if (posinfo.getAreaRange().equals(positionInfo.getAreaRange())) {
				RangeModel rangeModel = new RangeModel(positionInfo.getAreaRange());
				int startRowIndex = rangeModel.getY_start();
				int headerRow = startRowIndex >= 1 ? startRowIndex - 1 : startRowIndex;
				// Header cells are kept only if their number is listed as a float dimension in
				// that position's extend info.
				List<String> floatDims = positionInfo.getExtendInfo().getFloatDimNums();
				for (Cell cell : this.getBook().getSheet(0).getRow(headerRow)) {
					if (!cell.getEXTColNumber().isEmpty() && floatDims.contains(cell.getEXTColNumber())) {
						index2DimNums.put(cell.getCol(), cell.getEXTColNumber());
					}
				}
			}
		}
		return index2DimNums;
	}

	/**
	 * 将动态区域浮动扩维字段给提取出来，并包含组织字段
	 *
	 * @param posinfo
	 * @return
	 */
	public Map<Integer, String> getExtFloatDimInfoIncludeOrg(PositionInfo posinfo) {
		Map<Integer, String> index2DimNums = getExtFloatDimInfo(posinfo);
		// The entity columns are added on top of the float-dimension map, so an entity entry
		// replaces any float entry on the same column.
		index2DimNums.putAll(getExtOrgFloatDimInfo(posinfo));
		return index2DimNums;
	}

	public Map<Integer, String> getExtOrgFloatDimInfo(PositionInfo posinfo) {
		Map<Integer, String> index2DimNums = new LinkedHashMap<Integer, String>(16);
		if (posinfo == null) {
			return index2DimNums;
		}
		for (PositionInfo positionInfo : pm.getPostionInfoSet()) {
			if (positionInfo.getExtendInfo() == null) {
				continue;
			}
			if (posinfo.getAreaRange().equals(positionInfo.getAreaRange())) {
				RangeModel rangeModel = new RangeModel(positionInfo.getAreaRange());
				int startRowIndex = rangeModel.getY_start();
				int headerRow = startRowIndex >= 1 ? startRowIndex - 1 : startRowIndex;
				for (Cell cell : this.getBook().getSheet(0).getRow(headerRow)) {
					// Only header cells whose number equals the entity dimension's number are
					// kept.
					if (!cell.getEXTColNumber().isEmpty() && cell.getEXTColNumber().equals(DimTypesEnum.ENTITY.getNumber())) {
						index2DimNums.put(cell.getCol(), cell.getEXTColNumber());
					}
				}
			}
		}
		return index2DimNums;
	}

	/**
	 * 通过区域行列索引，获取悬浮扩维信息
	 *
	 * @param row
	 * @param col
	 * @return
	 */
	public String getExtHeadCol(int row, int col) {
		PositionInfo posInfo = this.getInAreaPositionByRow(row, col);
		if (posInfo == null) {
			return "";
		}
		if (posInfo.getExtendInfo() == null) {
			return "";
		}
		// An empty string means no position, a non-extended position, or a column that is not a
		// float-dimension header.
		Map<Integer, String> index2DimNums = getExtFloatDimInfo(posInfo);
		if (!index2DimNums.containsKey(col)) {
			return "";
		}
		return index2DimNums.get(col);
	}

	/**
	 * 通过区域行列索引，获取悬浮扩维信息 (可以获取到Entity信息)
	 *
	 * @param row
	 * @param col
	 * @return
	 */
	public String getExtHeadCol2(int row, int col) {
		PositionInfo posInfo = this.getInAreaPositionByRow(row, col);
		// Uses `getExtHeadInfo`, which keeps every non-empty extended header, including the entity
		// column. That method handles a null position itself, so calling it before the checks
		// below is harmless.
		Map<Integer, String> extHeadInfo = getExtHeadInfo(posInfo);
		if (posInfo == null) {
			return "";
		}
		if (posInfo.getExtendInfo() == null) {
			return "";
		}
		if (!extHeadInfo.containsKey(col)) {
			return "";
		}
		return extHeadInfo.get(col);
	}

	/**
	 * 获取动态区域浮动的entity所在列
	 *
	 * @param info
	 * @return
	 */
	public Integer getExtEntityHeadCol(PositionInfo info) {
		int sourceOrgIndex = -1;
		if (info == null) {
			return sourceOrgIndex;
		}
		if (info.getExtendInfo() == null) {
			return sourceOrgIndex;
		}
		Sheet sheet = this.getBook().getSheet(0);
		// The header row comes from the first cell reference of the area range string, not from
		// the index range.
		int startRowIndex = ExcelUtils.pos2Y(info.getAreaRange().split(":")[0]);
		int headerCol = startRowIndex >= 1 ? startRowIndex - 1 : startRowIndex;
		for (Cell cell : sheet.getRow(headerCol)) {
			// Compared against the literal text "Entity". When several columns match, the last one
			// wins; -1 means none.
			if (!cell.getEXTColNumber().isEmpty() && "Entity".equals(cell.getEXTColNumber())) {
				sourceOrgIndex = cell.getCol();
			}
		}
		return sourceOrgIndex;
	}

	/**
	 * 获取扩维模板编码
	 *
	 * @param row
	 * @param col
	 * @return
	 */
	public String getExtModelNumber(int row, int col) {
		PositionInfo posInfo = this.getInAreaPositionByRow(row, col);
		if (posInfo == null) {
			return "";
		}
		if (posInfo.getExtendInfo() == null) {
			return "";
		}
		return posInfo.getExtendInfo().getExtModelNumber();
	}

	/**
	 * 判断单元格所在的动态基础点内部行是否设置为"只展示一次"
	 *
	 * @param cell
	 * @return
	 */
	public boolean isShowOnce(Cell cell) {
		// The cell must lie inside a base point, because `baseInfo` is dereferenced without a null
		// check.
		BasePointInfo baseInfo = this.getInAreaBasePointInfoByXY(cell.getRow(), cell.getCol());
		RangeModel rangeModel = new RangeModel(baseInfo.getDynaRange());
		// Horizontal base points measure inner-line offsets from their start row and compare them
		// with the cell's row. Otherwise start column and cell column are used.
		int index = baseInfo.isDirectHoriz() ? rangeModel.getY_start() : rangeModel.getX_start();
		for (BasePointInnerLineInfo lineInfo : baseInfo.getBasePointInnerLineInfo()) {
			int fIndex = index + lineInfo.getOffset();
			if (fIndex == (baseInfo.isDirectHoriz() ? cell.getRow() : cell.getCol())) {
				boolean isShowOnce = baseInfo.isTopSettingOrder_memShowOne(lineInfo.getOffset());
				return isShowOnce;
			}
		}
		return false;
	}

	/**
	 * 获取动态区域当前动态基础点(展示过或没有展示过)"只有第一次展示"的数据行号或列号
	 *
	 * @param index
	 * @return
	 */
	public List<Integer> getAreaShowOnceRCIndex(int index) {

		List<Integer> rcIndex = new ArrayList<Integer>(16);
		BasePointInfo baseInfo = this.getInAreaBasePosInfo(index);
		if (baseInfo == null) {
			return rcIndex;
		}
		RangeModel rangeModel = new RangeModel(baseInfo.getDynaRange());
		int startIndex = baseInfo.isDirectHoriz() ? rangeModel.getY_start() : rangeModel.getX_start();
		List<Integer> indexs = baseInfo.getTopSettingOrder_memShowOnce();
		for (Integer offset : indexs) {
			// Offsets are turned into absolute indexes, for example a start of 4 with offsets [0,
			// 2] gives [4, 6].
			int fIndex = startIndex + offset.intValue();
			rcIndex.add(fIndex);
		}
		return rcIndex;
	}

	/**
	 * Getter method for property <tt>cachedSpreadModelAllFilterDimNumbers</tt>.
	 * 
	 * @return property value of cachedSpreadModelAllFilterDimNumbers
	 */
	@JsonIgnore
	public Map<String, String> getCachedSpreadModelAllFilterDimNumbers() {
		// Built once and kept until `resetAllCachedMemberList` clears it. `setFilter` does not
		// clear it, so a map built while the filter was null stays empty.
		if (cachedSpreadModelAllFilterDimNumbers == null) {
			cachedSpreadModelAllFilterDimNumbers = new HashMap<String, String>();
			if (this.filter != null) {
				List<IDimMember> listMemmber;
				if (this.filter.getPageDomain() != null && (listMemmber = this.filter.getPageDomain().getAllMembers()) != null) {
					for (IDimMember member : listMemmber) {
						cachedSpreadModelAllFilterDimNumbers.put(member.getDimension().getNumber(),
								member.getNumber());
					}
				}
				List<IDimMember> listMemmber1;
				// View-point members are added after page members, so they override page members
				// of the same dimension.
				if (this.filter.getViewPointDomain() != null && (listMemmber1 = this.filter.getViewPointDomain().getAllMembers()) != null) {
					for (IDimMember member : listMemmber1) {
						cachedSpreadModelAllFilterDimNumbers.put(member.getDimension().getNumber(),
								member.getNumber());
					}
				}
			}

		}
		return cachedSpreadModelAllFilterDimNumbers;
	}

	public boolean isSheetOnlyRead() {
		return isSheetOnlyRead;
	}

	public void setSheetOnlyRead(boolean sheetOnlyRead) {
		isSheetOnlyRead = sheetOnlyRead;
	}

	/**
	 * Pairs a base point with its area and caches three parsed ranges: the area, the base point,
	 * and the base point stretched in its direction to the area's end.
	 */
	public static class RangeModelWrap {

		private PositionInfo positionInfo;
		private BasePointInfo basePointInfo;
		private RangeModel positionInfoRange;
		private RangeModel basePointInfoRange;
		private RangeModel basePointDirectionRange;   //基础点沿展开方向延伸到区域末端的范围

		private int _cachedHashCode = -1;

		public PositionInfo getPositionInfo() {
			return positionInfo;
		}

		public BasePointInfo getBasePointInfo() {
			return basePointInfo;
		}

		public RangeModel getPositionInfoRange() {
			return positionInfoRange;
		}

		public RangeModel getBasePointInfoRange() {
			return basePointInfoRange;
		}

		public RangeModel getBasePointDirectionRange() {
			return basePointDirectionRange;
		}

		public RangeModelWrap(PositionInfo positionInfo, BasePointInfo basePointInfo) {
			this.positionInfo = positionInfo;
			this.basePointInfo = basePointInfo;
			this.basePointInfoRange = new RangeModel(basePointInfo.getDynaRange());
			this.positionInfoRange = new RangeModel(positionInfo.getAreaRange());

			// Following the existing note, direction 1 stretches the column span to the area's
			// last column and keeps the base point's rows. Every other direction keeps its columns
			// and stretches the row span to the area's last row.
			if (basePointInfo.getDirect() == 1) {//X->基准点列起始至区域列末端/Y-基准点行范围
				this.basePointDirectionRange = new RangeModel(this.basePointInfoRange.getX_start(),
						this.positionInfoRange.getX_end(), this.basePointInfoRange.getY_start(),
						this.basePointInfoRange.getY_end());
			} else {
				this.basePointDirectionRange = new RangeModel(this.basePointInfoRange.getX_start(),
						this.basePointInfoRange.getX_end(), this.basePointInfoRange.getY_start(),
						this.positionInfoRange.getY_end());
			}

			// The hash is that of the base point's range string, so it stays fixed once the wrap
			// is built.
			this._cachedHashCode = basePointInfo.getDynaRange().hashCode();
		}

		@Override
		public int hashCode() {
			return this._cachedHashCode;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof RangeModelWrap) {
				// Equality compares only the cached hashes, so wraps built from base points with
				// the same range string are equal.
				return this._cachedHashCode == ((RangeModelWrap) obj).hashCode();
			}
			return false;
		}
	}

	/**
	 * Getter method for property <tt>currentYear</tt>.
	 * 
	 * @return property value of currentYear
	 */
	public String getCurrentYear() {
		return currentYear;
	}

	/**
	 * Setter method for property <tt>currentYear</tt>.
	 * 
	 * @param currentYear
	 *            value to be assigned to property currentYear
	 */
	public void setCurrentYear(String currentYear) {
		this.currentYear = currentYear;
	}

	/**
	 * Getter method for property <tt>lastYear</tt>.
	 * 
	 * @return property value of lastYear
	 */
	public String getLastYear() {
		return lastYear;
	}

	/**
	 * Setter method for property <tt>lastYear</tt>.
	 * 
	 * @param lastYear
	 *            value to be assigned to property lastYear
	 */
	public void setLastYear(String lastYear) {
		this.lastYear = lastYear;
	}

	public void insertRowOrColCombine(List<Integer> indexs, boolean isRow, String copyContent) {
		for (Integer idx : indexs) {
			// Each index produces one range adjustment of 1 for that row (0) or column (1), with
			// checking and reversal turned off, applied to every position.
			AdjustRangeEvent adjust = new AdjustRangeEvent(idx, isRow ? 0 : 1,
					1);
			adjust.setCheck(false);
			adjust.setRev(false);
			// The indexes are used exactly as given: an earlier insertion in the same call does
			// not shift the later ones. The lookup maps are not rebuilt here.
			getAreaManager().getPostionInfoSet().forEach(pos -> {
				pos.adjustRange(adjust);
			});
			if (isRow) {
				insertRowAndCopyContent(idx, copyContent);
			} else {
				insertColAndCopyContent(idx, copyContent);
			}
		}

	}

	public void insertRowAndCopyContent(int rowIndex, String copyContent) {
		Sheet sheet = this.getEffectiveSheet();
		// The new row goes directly below `rowIndex`, and the cells of `rowIndex` are then copied
		// down into it.
		sheet.insertRow(rowIndex + 1);
		sheet.iteratorCells(cell -> {
			if (cell.getRow() == rowIndex) {
				Cell copyCell = sheet.getCell(cell.getRow() + 1, cell.getCol());
				copyCell.copyDimMember2UserObject(cell);
				// Copied cells are tagged with user object "cp" = "1", alongside the copied
				// dimension members and data-domain flag.
				copyCell.setUserObject("cp", "1");
				copyCell.setMdDataDomain(cell.isMdDataDomain());
				if (!cell.isMdDataDomain() && cell.getValue() != null) {
					// Only non-data cells with a value get text. For example, "Cash" with
					// `copyContent` "copy" becomes "Cash  copy", with two spaces.
					copyCell.setValue(cell.getValue() + "  " + copyContent);
				}
			}
		});
	}

	public void insertColAndCopyContent(int colIndex, String copyContent) {
		Sheet sheet = this.getEffectiveSheet();
		// Column counterpart of the row insert: the new column is placed right of `colIndex`, and
		// it receives the same tagging and text copy.
		sheet.insertColumn(colIndex + 1);
		sheet.iteratorCells(cell -> {
			if (cell.getCol() == colIndex) {
				Cell copyCell = sheet.getCell(cell.getRow(), cell.getCol() + 1);
				copyCell.copyDimMember2UserObject(cell);
				copyCell.setUserObject("cp", "1");
				copyCell.setMdDataDomain(cell.isMdDataDomain());
				if (!cell.isMdDataDomain() && cell.getValue() != null) {
					copyCell.setValue(cell.getValue() + "  " + copyContent);
				}
			}
		});
	}

	public void retainChangeCell_Row(List<Integer> rowIndexs) {
		Sheet sheet = this.getEffectiveSheet();
		sheet.iteratorCells(cell -> {
			// Clears the change flag on every cell outside the listed rows; the list lookup is
			// linear for each cell.
			if (!rowIndexs.contains(cell.getRow())) {
				cell.setChangeVal(false);
			}
		});
	}

	public void retainChangeCell_Col(List<Integer> colIndexs) {
		Sheet sheet = this.getEffectiveSheet();
		sheet.iteratorCells(cell -> {
			// Column counterpart: cells outside the listed columns lose their change flag.
			if (!colIndexs.contains(cell.getCol())) {
				cell.setChangeVal(false);
			}
		});
	}

	/**
	 * Edits and header reads always target the book's first sheet.
	 */
	public Sheet getEffectiveSheet() {
		return this.getBook().getSheet(0);
	}
}
