package kd.fi.bcm.spread.domain.view.builder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import kd.bos.exception.KDBizException;
import kd.bos.util.StringUtils;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;
import kd.fi.bcm.common.util.ExcelUtils;
import kd.fi.bcm.common.util.RangeModel;
import kd.fi.bcm.common.util.ToStringHelper;
import kd.fi.bcm.spread.domain.Cell;
import kd.fi.bcm.spread.domain.view.SpreadManager;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RAnalyPosInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.BasePointInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.event.AdjustRangeEvent;
import kd.fi.bcm.spread.domain.view.builder.dynamic.event.IAdjustRange;
import kd.fi.bcm.spread.domain.view.builder.extend.ExtendInfo;
import kd.fi.bcm.spread.model.IDimMember;
import kd.fi.bcm.spread.model.IDimension;
import kd.sdk.annotation.SdkDeprecated;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PositionInfo implements Serializable, IAdjustRange {
	protected static WatchLogger log = BcmLogFactory.getWatchLogInstance(true, PositionInfo.class);

	private static final long serialVersionUID = 1L;

	/** 无定义 */
	public final static transient PositionInfo EMPTY = new PositionInfo("NULL", "NULL");

	/** 当前位置区域 */
	private String startPosition;

	/** 当前位置范围 */
	private String areaRange;

	/** 以下数据主要用于校验，和客户端可编辑判定使用 **/
	/*
	 * 真实的startPosition， Demension的数据域和汇总域都会有自己实际的startPosition 上面的startPosition为bcm本身的计算的 startPosition
	 */
	private String originalStartPosition;
	/*
	 * 真实的areaRange，Demension的数据域和汇总域都会有自己实际的areaRange 上面的关联的startPosition为bcm本身的计算的 areaRange
	 */
	private String originalAreaRange;

	/** 报表是否拆分 */
	private boolean isSplit = false;

	/** 浮动基点信息 */
	private List<BasePointInfo> basePoints = new ArrayList<>(3);

	private List<CircularInfo> circularInfos = new ArrayList<CircularInfo>();

	/** 扩展信息 */
	private ExtendInfo extendInfo;

	/**
	 * 分析数据模型
	 */
	private RAnalyPosInfo analyPosInfo;

	/** 序时簿信息 */
	private SequenceInfo sequenceInfo;

	/** 变动维度 */
	private IDimension varDimension;

	/**
	 * 支持汇总或者是不支持汇总
	 */
	private FloatSummaryWay floatSummaryWay;
	/**
	 * 行组织维度列索引
	 */
	private int orgMemColIndex;

	/**
	 * 组织范围
	 */
	private FloatOrgRange floatOrgRange;

	/**
	 * 成员显示模式
	 */
	private FloatMemDisplayPattern floatMemDisplayPattern;
	/**
	 * 偏移索引集合
	 */
	private List<Integer> offsetIndex;

	private Boolean isShowFolatText = Boolean.TRUE;
	/**
	 * 临时数据，避免内存吃紧时占用，请调用getOrInitIndexRange方法
	 */
	private transient IndexRange indexRange;

	private List<Integer> zeroSetting = new ArrayList<Integer>(16);

	/**
	 * A null flag, from the setter or from deserialized data, reads as TRUE and is stored back.
	 */
	public Boolean getShowFolatText() {
		if (isShowFolatText == null) {
			isShowFolatText = Boolean.TRUE;
		}
		return isShowFolatText;
	}

	public void setShowFolatText(Boolean showFolatText) {
		isShowFolatText = showFolatText;
	}

	/**
	 * A null flag reads as FALSE and is stored back.
	 */
	public Boolean getShowFolatNullOrZero() {
		if (isShowFolatNullOrZero == null) {
			isShowFolatNullOrZero = Boolean.FALSE;
		}
		return isShowFolatNullOrZero;
	}

	public void setShowFolatNullOrZero(Boolean showFolatNullOrZero) {
		isShowFolatNullOrZero = showFolatNullOrZero;
	}

	private Boolean isShowFolatNullOrZero = Boolean.FALSE;

	public Boolean getShowFloatMember() {
		if (isShowFloatMember == null) {
			isShowFloatMember = Boolean.FALSE;
		}
		return isShowFloatMember;
	}

	public void setShowFloatMember(Boolean showFloatMember) {
		isShowFloatMember = showFloatMember;
	}

	private Boolean isShowFloatMember = Boolean.FALSE;

	// 浮动点配置选项1显示合计行（列），2显示明细行（列），默认值为1
	private FloatConfigSetting floatConfigSetting;

	/**
	 * A missing setting reads as TOTAL and is stored back.
	 */
	public FloatConfigSetting getFloatConfigSetting() {
		if (floatConfigSetting == null)
			floatConfigSetting = FloatConfigSetting.TOTAL;
		return floatConfigSetting;
	}

	public void setFloatConfigSetting(FloatConfigSetting floatConfigSetting) {
		this.floatConfigSetting = floatConfigSetting;
	}

	// 货币自动转换
	private MyCompanyAutoConvent myCompanyAutoConvent;

	/**
	 * A missing setting reads as NO, whose index is 0. The other values start at 1.
	 */
	public MyCompanyAutoConvent getMyCompanyAutoConvent() {
		if (myCompanyAutoConvent == null)
			myCompanyAutoConvent = MyCompanyAutoConvent.NO;
		return myCompanyAutoConvent;
	}

	public void setMyCompanyAutoConvent(MyCompanyAutoConvent myCompanyAutoConvent) {
		this.myCompanyAutoConvent = myCompanyAutoConvent;
	}

	/**
	 * Constructor.
	 *
	 * @param startPosition
	 *            坐标位置
	 * @param areaRange
	 *            区域范围
	 */
	public PositionInfo(String startPosition, String areaRange) {
		// The originals start equal to the current values, so equalsByOriginal matches equals
		// until a setter moves the current ones.
		this.startPosition = startPosition;
		this.areaRange = areaRange;
		this.originalAreaRange = areaRange;
		this.originalStartPosition = startPosition;
	}

	/**
	 * areaRange must have the form "start:end". For "B2:D5" this gives 4 rows, and getColSize
	 * gives 3 columns.
	 */
	public int getRowSize() {
		int startRowIndex = ExcelUtils.pos2Y(getAreaRange().split(":")[0]);
		int endRowIndex = ExcelUtils.pos2Y(getAreaRange().split(":")[1]);
		return endRowIndex - startRowIndex + 1;
	}

	public int getColSize() {
		int startColIndex = ExcelUtils.pos2X(getAreaRange().split(":")[0]);
		int endColIndex = ExcelUtils.pos2X(getAreaRange().split(":")[1]);
		return endColIndex - startColIndex + 1;
	}

	public int getFirstRow() {
		return ExcelUtils.pos2Y(getAreaRange().split(":")[0]);
	}

	public int getFirstCol() {
		return ExcelUtils.pos2X(getAreaRange().split(":")[0]);
	}

	/**
	 * Gets float summary way.
	 *
	 * @return the float summary way
	 */
	public FloatSummaryWay getFloatSummaryWay() {
		return floatSummaryWay;
	}

	/**
	 * Is float position boolean.
	 *
	 * @return the boolean
	 */
	@SdkDeprecated
	public boolean isFloatPosition() {
		// This is true as soon as one base point is present, whether or not that point has a valid
		// range.
		return !this.basePoints.isEmpty();
	}

	/**
	 * Sets float summary way.
	 *
	 * @param floatSummaryWay
	 *            the float summary way
	 */
	public void setFloatSummaryWay(FloatSummaryWay floatSummaryWay) {
		this.floatSummaryWay = floatSummaryWay;
	}

	/**
	 * Gets org mem col index.
	 *
	 * @return the org mem col index
	 */
	public int getOrgMemColIndex() {
		return orgMemColIndex;
	}

	/**
	 * Sets org mem col index.
	 *
	 * @param orgMemColIndex
	 *            the org mem col index
	 */
	public void setOrgMemColIndex(int orgMemColIndex) {
		this.orgMemColIndex = orgMemColIndex;
	}

	/**
	 * Gets float org range.
	 *
	 * @return the float org range
	 */
	public FloatOrgRange getFloatOrgRange() {
		return floatOrgRange;
	}

	/**
	 * Sets float org range.
	 *
	 * @param floatOrgRange
	 *            the float org range
	 */
	public void setFloatOrgRange(FloatOrgRange floatOrgRange) {
		this.floatOrgRange = floatOrgRange;
	}

	/**
	 * Gets float mem display pattern.
	 *
	 * @return the float mem display pattern
	 */
	public FloatMemDisplayPattern getFloatMemDisplayPattern() {
		// A missing pattern reads as NAME and is stored back.
		if (floatMemDisplayPattern == null)
			floatMemDisplayPattern = FloatMemDisplayPattern.NAME;
		return floatMemDisplayPattern;
	}

	/**
	 * Sets float mem display pattern.
	 *
	 * @param floatMemDisplayPattern
	 *            the float mem display pattern
	 */
	public void setFloatMemDisplayPattern(FloatMemDisplayPattern floatMemDisplayPattern) {
		this.floatMemDisplayPattern = floatMemDisplayPattern;
	}

	/**
	 * getter #startPosition.
	 *
	 * @return the startPosition
	 */
	public String getStartPosition() {
		return startPosition;
	}

	/**
	 * setter #startPosition.
	 * 
	 * <pre>
	 * NOTE:
	 * 如果原始startPosition不为空，则缓存到originalStartPosition。
	 * </pre>
	 *
	 * @param startPosition
	 *            the startPosition to set
	 */
	public void setStartPosition(String startPosition) {
		// Only a non-empty previous value is copied into originalStartPosition. Setting from null
		// or "" keeps whatever original was there.
		String oldStartPos = this.startPosition;
		if (StringUtils.isNotEmpty(oldStartPos)) {
			this.setOriginalStartPosition(oldStartPos);
		}
		this.startPosition = startPosition;
	}

	/**
	 * getter #areaRange.
	 *
	 * @return the areaRange
	 */
	@SdkDeprecated
	public String getAreaRange() {
		return areaRange;
	}

	/**
	 * setter #areaRange.
	 * 
	 * <pre>
	 * NOTE:
	 * 如果原始areaRange不为空，则缓存到originalAreaRange，
	 * 并将其起始点缓存到originalStartPosition。
	 * </pre>
	 *
	 * @param areaRange
	 *            the areaRange to set
	 */
	public void setAreaRange(String areaRange) {
		// A non-empty old range is kept as originalAreaRange, and its top-left cell overwrites
		// originalStartPosition. For example, changing "A1:C3" to "A2:C4" leaves originalAreaRange
		// "A1:C3" and originalStartPosition "A1". The originals hold the value before the latest
		// change, not the first one.
		String oldAreaRange = this.areaRange;
		if (StringUtils.isNotEmpty(oldAreaRange)) {
			this.setOriginalAreaRange(oldAreaRange);
			RangeModel rangeModel = new RangeModel(oldAreaRange);
			this.setOriginalStartPosition(rangeModel.getStartPoint().toString());
		}
		this.areaRange = areaRange;
	}

	/**
	 * 报表是否拆分
	 * 
	 * @return
	 */
	public boolean isSplit() {
		return isSplit;
	}

	/**
	 * 设置是否拆分
	 * 
	 * @param isSplit
	 */
	public void setSplit(boolean isSplit) {
		this.isSplit = isSplit;
	}

	/***
	 * getOriginalStartPosition.
	 * 
	 * @return
	 */
	public String getOriginalStartPosition() {
		// When it is still null, this falls back to the current startPosition and stores it. From
		// then on it no longer follows later direct changes to startPosition.
		if (this.originalStartPosition == null) {
			this.originalStartPosition = startPosition;
		}
		return originalStartPosition;
	}

	/***
	 * setOriginalStartPosition.
	 * 
	 * @param originalStartPosition
	 */
	public void setOriginalStartPosition(String originalStartPosition) {
		this.originalStartPosition = originalStartPosition;
	}

	/***
	 * getOriginalAreaRange.
	 * 
	 * @return
	 */
	public String getOriginalAreaRange() {
		// When it is still null, this falls back to the current areaRange and stores it.
		if (this.originalAreaRange == null) {
			this.originalAreaRange = areaRange;
		}
		return originalAreaRange;
	}

	/***
	 * setOriginalAreaRange.
	 * 
	 * @param originalAreaRange
	 */
	public void setOriginalAreaRange(String originalAreaRange) {
		this.originalAreaRange = originalAreaRange;
	}

	/**
	 * Gets extend info.
	 *
	 * @return the extend info
	 */
	public ExtendInfo getExtendInfo() {
		return this.extendInfo;
	}

	/**
	 * Sets extend infos.
	 *
	 * @param extendInfo
	 *            the extend info
	 */
	public void setExtendInfos(ExtendInfo extendInfo) {
		this.extendInfo = extendInfo;
	}

	/**
	 * getter #sequenceInfo.
	 *
	 * @return the sequenceInfo
	 */
	public SequenceInfo getSequenceInfo() {
		return sequenceInfo;
	}

	/**
	 * Sets sequence info.
	 *
	 * @param sequenceInfo
	 *            the sequenceInfo to set
	 */
	public void setSequenceInfo(SequenceInfo sequenceInfo) {
		this.sequenceInfo = sequenceInfo;
	}

	/**
	 * Is right at curr position boolean.
	 *
	 * @param oth
	 *            the oth
	 * @return the boolean
	 */
	public boolean isRightAtCurrPosition(PositionInfo oth) {
		// Index 0 of pos2XY is the column and index 1 is the row. This is true when the other
		// range starts in a column after this one ends and the row spans overlap. For example,
		// A1:B3 against C2:D5 gives true.
		int[] currStartPos = ExcelUtils.pos2XY(this.getAreaRange().split(":")[0]);
		int[] currEndPos = ExcelUtils.pos2XY(this.getAreaRange().split(":")[1]);
		int[] othStartPos = ExcelUtils.pos2XY(oth.getAreaRange().split(":")[0]);
		int[] othEndPos = ExcelUtils.pos2XY(oth.getAreaRange().split(":")[1]);
		return othStartPos[0] > currEndPos[0] && Math.max(currStartPos[1], othStartPos[1]) <= Math.min(currEndPos[1],
				othEndPos[1]);
	}

	/**
	 * Is bottom at curr position boolean.
	 *
	 * @param oth
	 *            the oth
	 * @return the boolean
	 */
	public boolean isBottomAtCurrPosition(PositionInfo oth) {
		// This is true when the other range starts in a row below this one's end and the column
		// spans overlap.
		int[] currStartPos = ExcelUtils.pos2XY(this.getAreaRange().split(":")[0]);
		int[] currEndPos = ExcelUtils.pos2XY(this.getAreaRange().split(":")[1]);
		int[] othStartPos = ExcelUtils.pos2XY(oth.getAreaRange().split(":")[0]);
		int[] othEndPos = ExcelUtils.pos2XY(oth.getAreaRange().split(":")[1]);
		return othStartPos[1] > currEndPos[1] && Math.max(currStartPos[0], othStartPos[0]) <= Math.min(currEndPos[0],
				othEndPos[0]);
	}

	/**
	 * Is bigger to boolean.
	 *
	 * @param oth
	 *            the oth
	 * @return the boolean
	 */
	public boolean isBiggerTo(PositionInfo oth) {
		// This is true when this range's top-left lies strictly right of, or strictly below, the
		// other range's bottom-right on either axis.
		int[] currStartPos = ExcelUtils.pos2XY(this.getAreaRange().split(":")[0]);
		int[] othEndPos = ExcelUtils.pos2XY(oth.getAreaRange().split(":")[1]);
		return (currStartPos[0] > othEndPos[0]) || (currStartPos[1] > othEndPos[1]);
	}

	/**
	 * Equals by original boolean.
	 *
	 * @param other
	 *            the other
	 * @return the boolean
	 */
	public boolean equalsByOriginal(PositionInfo other) {
		// This compares the original range and start, each resolved through the lazy getters, so a
		// null original counts as the current value.
		return new EqualsBuilder().append(getOriginalAreaRange(), other.getOriginalAreaRange())
				.append(getOriginalStartPosition(), other.getOriginalStartPosition()).isEquals();
	}

	/**
	 * Gets base points.
	 *
	 * @return the basePoints
	 */
	@SdkDeprecated
	public List<BasePointInfo> getBasePoints() {
		return this.basePoints;
	}

	/**
	 * Sets base points.
	 *
	 * @param basePoints
	 *            the basePoints to set
	 */
	public void setBasePoints(List<BasePointInfo> basePoints) {
		this.basePoints = basePoints;
	}

	/**
	 * Gets circular infos.
	 *
	 * @return the circular infos
	 */
	public List<CircularInfo> getCircularInfos() {
		return circularInfos;
	}

	/**
	 * Add circular info.
	 *
	 * @param circularInfo
	 *            the circular info
	 */
	public void addCircularInfo(CircularInfo circularInfo) {
		this.circularInfos.add(circularInfo);
	}

	/**
	 * Gets var dimension.
	 *
	 * @return the var dimension
	 */
	public IDimension getVarDimension() {
		return varDimension;
	}

	/**
	 * Sets var dimension.
	 *
	 * @param varDimension
	 *            the var dimension
	 */
	public void setVarDimension(IDimension varDimension) {
		this.varDimension = varDimension;
	}

	/**
	 * Gets offset index.
	 *
	 * @return the offset index
	 */
	public List<Integer> getOffsetIndex() {
		return offsetIndex;
	}

	/**
	 * Sets offset index.
	 *
	 * @param offsetIndex
	 *            the offset index
	 */
	public void setOffsetIndex(List<Integer> offsetIndex) {
		this.offsetIndex = offsetIndex;
	}

	@Override
	public int hashCode() {

		return super.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		boolean isEquals = false;
		if (obj instanceof PositionInfo) {
			PositionInfo o = (PositionInfo) obj;
			isEquals = new EqualsBuilder().append(areaRange, o.getAreaRange())
					.append(startPosition, o.getStartPosition()).isEquals();
		}
		return isEquals;
	}

	/**
	 * To string string.
	 *
	 * @return the string
	 */
	@Override
	public String toString() {
		return ToStringHelper.reflectionToString(this);
	}

	@Override
	public void adjustRange(AdjustRangeEvent event) {
		// Each call re-derives the rectangle from areaRange. A range whose start lies right of or
		// below its end (such as the "B1:A1" written by dealSpecialRange) is never adjusted again.
		// The same holds when startPosition is not the range's top-left cell.
		String[] splitArr = this.areaRange.split(":");
		int startcol = ExcelUtils.pos2X(splitArr[0]);
		int startrow = ExcelUtils.pos2Y(splitArr[0]);
		int endcol = ExcelUtils.pos2X(splitArr[1]);
		int endrow = ExcelUtils.pos2Y(splitArr[1]);
		if (startrow > endrow || startcol > endcol || !this.getStartPosition().equals(splitArr[0])) {
			return;
		}
		// This is captured before areaRange is rewritten, so the row and column header edits below
		// are measured against the layout as it was before this event.
		RangeModel posRange = new RangeModel(getAreaRange());
		// The start and end corners are adjusted separately, both against the old end corner. A
		// "#" result for either leaves the object collapsed and skips base points, sequence and
		// analysis data.
		String startPos = doAdjustRange(event, splitArr[0], false, splitArr[1]);
		if (this.dealSpecialRange(startPos)) {
			return;
		}
		String endPos = doAdjustRange(event, splitArr[1], true, splitArr[1]);
		if (dealSpecialRange(endPos)) {
			return;
		}
		this.areaRange = startPos + ":" + endPos;
		// startPosition is adjusted after areaRange has been replaced, and it can also collapse
		// the whole position on "#".
		this.startPosition = doAdjustRange(event, this.startPosition, false, splitArr[1]);
		if (dealSpecialRange(this.startPosition)) {
			return;
		}

		basePoints.forEach(bp -> {
			bp.adjustRange(event);

		});
		if (sequenceInfo != null) {
			sequenceInfo.adjustRange(event);
			// The sequence takes the new data range as its data area. It is then dropped when its
			// own area came out inverted, or when checkIsInArea against the new data range returns
			// true.
			sequenceInfo.setDataArea(this.areaRange);
			RangeModel rangeModel = new RangeModel(sequenceInfo.getSeqArea());
			if (rangeModel.getX_start() > rangeModel.getX_end() || rangeModel.getY_start() > rangeModel.getY_end()
					|| rangeModel.checkIsInArea(new RangeModel(areaRange))) {
				sequenceInfo = null;
			}
		}
		// This clears the cached IndexRange so the next getOrInitIndexRange call reads the
		// adjusted areaRange.
		indexRange = null;
		try {
			if (getAnalyPosInfo() != null) {
				getAnalyPosInfo().getaFloatAreas().forEach(bp -> {
					bp.adjustRange(event);
				});
				// The header edit repeats abs(offset) times at the same offset, and only when the
				// event axis falls inside the pre-adjust range. Operation 0 edits row headers
				// against Y; any other operation edits column headers against X. A negative offset
				// removes and a positive one inserts.
				for (int i = 0; i < Math.abs(event.getOffSet()); i++) {
					if (0 == event.getOperation()) {
						if (posRange.getY_start() <= event.getAxis() && posRange.getY_end() >= event.getAxis()) {
							int axisOffset = event.getAxis() - posRange.getY_start();
							if (event.getOffSet() < 0) {
								getAnalyPosInfo().getRowHeader().remove(axisOffset);
							} else {
								getAnalyPosInfo().getRowHeader().insertHead(axisOffset);
							}

						}

					} else {
						if (posRange.getX_start() <= event.getAxis() && posRange.getX_end() >= event.getAxis()) {
							int axisOffset = event.getAxis() - posRange.getX_start();
							if (event.getOffSet() < 0) {
								getAnalyPosInfo().getColHeader().remove(axisOffset);
							} else {
								getAnalyPosInfo().getColHeader().insertHead(axisOffset);
							}

						}

					}
				}
			}
		} catch (Exception e) {
			// Failures in the analysis-model step are only logged. The range, base point and
			// sequence changes made above stay in place.
			log.error(e.getMessage());
		}
	}

	/**
	 * Deal special range boolean.
	 *
	 * @param pos
	 *            the pos
	 * @return the boolean
	 */
	private boolean dealSpecialRange(String pos) {
		// A "#" from doAdjustRange collapses this position to "B1:A1". Its start column B is after
		// its end column A, so the adjustRange guard ignores it from then on.
		if ("#".equals(pos)) {
			this.areaRange = "B1:A1";
			this.startPosition = areaRange.split(":")[0];
			return true;
		}
		return false;
	}

	/**
	 * Read resolve object.
	 *
	 * @return the object
	 */
	private Object readResolve() {
		// A serialized form without basePoints gets an empty list here, so isFloatPosition and the
		// base-point loops see no float points.
		if (basePoints == null) {
			basePoints = new ArrayList<BasePointInfo>(3);
		}
		return this;
	}

	/**
	 * The type Index range.
	 */
	public static class IndexRange {
		/**
		 * Instantiates a new Index range.
		 *
		 * @param startY
		 *            the start y
		 * @param startX
		 *            the start x
		 * @param endY
		 *            the end y
		 * @param endX
		 *            the end x
		 */
		public IndexRange(int startY, int startX, int endY, int endX) {
			this.startY = startY;
			this.startX = startX;
			this.endY = endY;
			this.endX = endX;
		}

		/**
		 * The Start y.
		 */
		int startY;

		/**
		 * The Start x.
		 */
		int startX;

		/**
		 * The End y.
		 */
		int endY;

		/**
		 * The End x.
		 */
		int endX;

		/**
		 * Gets start y.
		 *
		 * @return the start y
		 */
		public int getStartY() {
			return startY;
		}

		/**
		 * Gets start x.
		 *
		 * @return the start x
		 */
		public int getStartX() {
			return startX;
		}

		/**
		 * Gets end y.
		 *
		 * @return the end y
		 */
		public int getEndY() {
			return endY;
		}

		/**
		 * Gets end x.
		 *
		 * @return the end x
		 */
		public int getEndX() {
			return endX;
		}
	}

	/**
	 * Gets or init index range.
	 *
	 * @return the or init index range
	 */
	public IndexRange getOrInitIndexRange() {
		// The cached value is transient, so it is rebuilt after deserialization. adjustRange
		// clears it.
		if (indexRange != null) {
			return indexRange;
		}
		RangeModel rangeModel = new RangeModel(getAreaRange());
		int startRowIndex = rangeModel.getY_start();
		int startColIndex = rangeModel.getX_start();
		int endRowIndex = rangeModel.getY_end();
		int endColIndex = rangeModel.getX_end();
		indexRange = new IndexRange(startRowIndex, startColIndex, endRowIndex, endColIndex);
		return indexRange;
	}

	/**
	 * Is in area boolean.
	 *
	 * @param rangeModels
	 *            the range models
	 * @param cell
	 *            the cell
	 * @return the boolean
	 */
	public static boolean isInArea(List<RangeModel> rangeModels, Cell cell) {
		// The bounds are inclusive on all four sides. An empty list returns false.
		for (RangeModel rangeModel : rangeModels) {
			if (cell.getRow() >= rangeModel.getY_start() && cell.getRow() <= rangeModel.getY_end()
					&& cell.getCol() >= rangeModel.getX_start() && cell.getCol() <= rangeModel.getX_end()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断一个单元格是否是浮动点的数据区，若否返回null，若是返回浮动点定义
	 * 
	 * @param cell
	 * @return
	 */
	public BasePointInfo getBasePoint(Cell cell) {

		// Base points are tested in list order, and the first whose projected data area holds the
		// cell wins.
		for (BasePointInfo basePointInfo : this.getBasePoints()) {
			RangeModel floatDataRange = getFloatdataArea(basePointInfo);
			if (cell.getRow() >= floatDataRange.getY_start() && cell.getRow() <= floatDataRange.getY_end()
					&& cell.getCol() >= floatDataRange.getX_start() && cell.getCol() <= floatDataRange.getX_end()) {
				return basePointInfo;
			}
		}
		return null;

	}

	/**
	 * 判断一个索引值是否是浮动点的数据区，若否返回null，若是返回浮动点定义
	 * 
	 * @param index
	 * @return
	 */
	public BasePointInfo getBasePoint(int index) {

		for (BasePointInfo basePointInfo : this.getBasePoints()) {
			RangeModel floatDataRange = getFloatdataArea(basePointInfo);
			// The index is compared with columns for a horizontal base point and with rows
			// otherwise. The caller must pass an index on that axis.
			int startIndex = basePointInfo.isDirectHoriz() ? floatDataRange.getX_start() : floatDataRange.getY_start();
			int endIndex = basePointInfo.isDirectHoriz() ? floatDataRange.getX_end() : floatDataRange.getY_end();
			if (index >= startIndex && index <= endIndex) {
				return basePointInfo;
			}
		}
		return null;
	}

	public List<RangeModel> getFloatDataArea() {
		List<RangeModel> floatDataRanges = new ArrayList<RangeModel>(16);
		for (BasePointInfo basePointInfo : this.getBasePoints()) {
			RangeModel floatDataRange = getFloatdataArea(basePointInfo);
			floatDataRanges.add(floatDataRange);
		}
		return floatDataRanges;

	}

	/**
	 * Keys are the original dynamic ranges in base-point order. Two base points sharing one
	 * original range keep only the later data area.
	 */
	public Map<String, RangeModel> getFloatArea2DataArea() {
		Map<String, RangeModel> floatArea2DataRanges = new LinkedHashMap<String, RangeModel>(16);
		for (BasePointInfo basePointInfo : this.getBasePoints()) {
			RangeModel floatDataRange = getFloatdataArea(basePointInfo);

			floatArea2DataRanges.put(basePointInfo.getOriginalDynaRange(), floatDataRange);
		}
		return floatArea2DataRanges;

	}

	/**
	 * A vertical base point takes its rows from the dynamic range and its columns from this data
	 * area. A horizontal one takes columns from the dynamic range and rows from the data area. For
	 * example, a vertical dynamic range A5:A8 with data area B2:F20 gives B5:F8. The RangeModel
	 * arguments are x-start, x-end, y-start, y-end.
	 */
	public RangeModel getFloatdataArea(BasePointInfo basePointInfo) {
		RangeModel floatRange = new RangeModel(basePointInfo.getDynaRange());
		RangeModel datarange = new RangeModel(this.getAreaRange());
		RangeModel floatDataRange;
		if (!basePointInfo.isDirectHoriz()) {

			int startFloatRow = floatRange.getY_start();
			int endFloatRow = floatRange.getY_end();

			int startDataRangeCol = datarange.getX_start();
			int endDataRangeCol = datarange.getX_end();
			floatDataRange = new RangeModel(startDataRangeCol, endDataRangeCol, startFloatRow, endFloatRow);
		} else {
			int startFloatCol = floatRange.getX_start();
			int endFloatCol = floatRange.getX_end();

			int startDataRangeRow = datarange.getY_start();
			int endDataRangeRow = datarange.getY_end();
			floatDataRange = new RangeModel(startFloatCol, endFloatCol, startDataRangeRow, endDataRangeRow);
		}

		return floatDataRange;

	}

	public Map<String, RangeModel> getOriginFloatArea2DataArea() {
		Map<String, RangeModel> originFloatArea2DataRanges = new LinkedHashMap<String, RangeModel>(16);
		for (BasePointInfo basePointInfo : this.getBasePoints()) {
			RangeModel originFloatDataArea = getOriginFloatDataArea(basePointInfo);

			originFloatArea2DataRanges.put(basePointInfo.getOriginalDynaRange(), originFloatDataArea);
		}
		return originFloatArea2DataRanges;

	}

	/**
	 * This is the same projection built from getOriginalDynaRange and getOriginalAreaRange, so it
	 * describes the layout before the latest adjustment.
	 */
	public RangeModel getOriginFloatDataArea(BasePointInfo basePointInfo) {
		RangeModel floatRange = new RangeModel(basePointInfo.getOriginalDynaRange());

		RangeModel datarange = new RangeModel(this.getOriginalAreaRange());
		RangeModel floatDataRange;
		if (!basePointInfo.isDirectHoriz()) {

			int startFloatRow = floatRange.getY_start();
			int endFloatRow = floatRange.getY_end();

			int startDataRangeCol = datarange.getX_start();
			int endDataRangeCol = datarange.getX_end();

			floatDataRange = new RangeModel(startDataRangeCol, endDataRangeCol, startFloatRow, endFloatRow);
		} else {
			int startFloatCol = floatRange.getX_start();
			int endFloatCol = floatRange.getX_end();

			int startDataRangeRow = datarange.getY_start();
			int endDataRangeRow = datarange.getY_end();

			floatDataRange = new RangeModel(startFloatCol, endFloatCol, startDataRangeRow, endDataRangeRow);
		}

		return floatDataRange;
	}

	/**
	 * 当前表页中的非浮动区域中使用的维度成员
	 *
	 * @param sm
	 * @return
	 */
	public Map<String, Set<IDimMember>> getFixAreaMembNums(SpreadManager sm) {
		// Only sheet 0 is scanned, within this areaRange. Cells that fall in any float data area
		// are skipped, as are cells that are not in the multi-dimensional data domain. Members are
		// grouped by dimension number, and the set drops repeats by IDimMember equality.
		RangeModel range = new RangeModel(getAreaRange());
		List<RangeModel> ranges = this.getFloatDataArea();
		Predicate<Cell> testInFixDataArea = cell -> {
			for (RangeModel rangeModel : ranges) {
				if (rangeModel.checkIsInArea(cell)) {
					return false;
				}
			}
			return true;
		};
		Map<String, Set<IDimMember>> dim2Membs = new HashMap<String, Set<IDimMember>>(16);
		sm.getBook().getSheet(0).iteratorRangeCells(range.getY_start(), range.getY_end(), range.getX_start(),
				range.getX_end(), (cell) -> {
					if (testInFixDataArea.test(cell) && cell.isMdDataDomain()) {
						List<IDimMember> dimMembers = cell.getNotNullMemberUserObject();
						dimMembers.forEach(m -> {
							Set<IDimMember> membs = dim2Membs.computeIfAbsent(m.getDimension().getNumber(),
									a -> new HashSet<IDimMember>(16));
							membs.add(m);
						});
					}
				});
		return dim2Membs;
	}

	/**
	 * The enum Float summary way.
	 */
	public enum FloatSummaryWay {
		/**
		 * support客户端选择汇总方式，nonsupport不支持汇总
		 */
		SUPPORT(1), NONSUPPORT(2);

		/**
		 * The index.
		 */
		private int index;

		/**
		 * Instantiates a new Float summary way.
		 *
		 * @param idx
		 *            the idx
		 */
		FloatSummaryWay(int idx) {
			index = idx;
		}

		/**
		 * Gets index.
		 *
		 * @return the index
		 */
		public int getIndex() {
			return this.index;
		}
	}

	/**
	 * The enum Float org range.
	 */
	public enum FloatOrgRange {
		/**
		 * leaf取末级组织，direct取当前组织
		 */
		LEAF(1), DIRECT(2);

		/**
		 * The index.
		 */
		private int index;

		/**
		 * Instantiates a new Float org range.
		 *
		 * @param idx
		 *            the idx
		 */
		FloatOrgRange(int idx) {
			index = idx;
		}

		/**
		 * Gets index.
		 *
		 * @return the index
		 */
		public int getIndex() {
			return this.index;
		}
	}

	/**
	 * The enum Float mem display pattern.
	 */
	public enum FloatMemDisplayPattern {
		/**
		 * name: 名称;nameAndNumber:名称+编码;number编码;simplename简称;numAndSimpleName编码+简称；no:无（无效数据）
		 */
		NAME(1), NAMEANDNUMBER(2), NUMBER(3), SIMPLENAME(4), NUMANDSIMPLENAME(5), NO(6);

		/**
		 * The index.
		 */
		private int index;

		/**
		 * Instantiates a new Float mem display pattern.
		 *
		 * @param idx
		 *            the idx
		 */
		FloatMemDisplayPattern(int idx) {
			this.index = idx;
		}

		/**
		 * Gets index.
		 *
		 * @return the index
		 */
		public int getIndex() {
			return this.index;
		}

		/**
		 * Gets pattern.
		 *
		 * @param idx
		 *            the idx
		 * @return the pattern
		 */
		public static FloatMemDisplayPattern getPattern(int idx) {
			// An index that matches no constant throws KDBizException instead of returning null.
			for (FloatMemDisplayPattern pattern : FloatMemDisplayPattern.values()) {
				if (idx == pattern.getIndex()) {
					return pattern;
				}
			}
			throw new KDBizException("error report displayPattern: " + idx);
		}
	}

	/**
	 * The enum Float config setting.
	 */
	public enum FloatConfigSetting {
		TOTAL(1), PART(2);

		private int index;

		FloatConfigSetting(int idx) {
			index = idx;
		}

		public int getIndex() {
			return this.index;
		}

		public static FloatConfigSetting getPattern(int idx) {
			for (FloatConfigSetting pattern : FloatConfigSetting.values()) {
				if (idx == pattern.getIndex()) {
					return pattern;
				}
			}
			throw new KDBizException("error report FloatConfigSetting: " + idx);
		}

	}

	/**
	 * The enum My company auto convent.
	 */
	public enum MyCompanyAutoConvent {
		NO(0), MCNONE(1), ECUR(2);

		private int index;

		MyCompanyAutoConvent(int idx) {
			index = idx;
		}

		public int getIndex() {
			return this.index;
		}

		public static MyCompanyAutoConvent getPattern(int idx) {
			for (MyCompanyAutoConvent pattern : MyCompanyAutoConvent.values()) {
				if (idx == pattern.getIndex()) {
					return pattern;
				}
			}
			throw new KDBizException("error report MyCompanyAutoConvEnum: " + idx);
		}
	}

	/**
	 * @return the zeroSetting
	 */
	public List<Integer> getZeroSetting() {
		// This replaces a null list with an empty one, so callers can add to the returned list.
		if (zeroSetting == null)
			zeroSetting = new ArrayList<Integer>(16);
		return zeroSetting;
	}

	/**
	 * 获取分析范围
	 *
	 * @return
	 */
	public RAnalyPosInfo getAnalyPosInfo() {
		return analyPosInfo;
	}

	/**
	 * 设置分析范围
	 *
	 * @param analyPosInfo
	 */
	public void setAnalyPosInfo(RAnalyPosInfo analyPosInfo) {
		this.analyPosInfo = analyPosInfo;
	}
}
