/*
 * Holds one row or column header as a map of per-dimension member maps keyed by dimension number.
 * A cell field is stored separately as an ordinary HashMap entry. Each member map carries keys
 * such as number, parentNum, memName, simplename, isleaf and id, and the accessors read them with
 * defaults. getShowValue builds display text from these keys and caches it back into the member
 * map under msv and showType. Repeated calls with the same display type therefore return the
 * cached text. size counts only the dimensions held.
 */
package kd.fi.bcm.spread.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.fi.bcm.common.Pair;
import kd.fi.bcm.common.enums.DimTypesEnum;
import kd.fi.bcm.common.enums.workpaper.DimensionMemberDisplayTypeEnum;
import kd.fi.bcm.spread.domain.view.builder.analymodel.CellField;

import org.apache.commons.lang3.StringUtils;

/**
 * @desc 封装行头数据
 */
public class HeadObject extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;
	/**
	 * Marked transient, so Java serialization drops it and a deserialized header reads 0.
	 */
	private transient int index;
	private Map<String, Map<String, Object>> allMemberMap;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Counts dimensions in allMemberMap, not the HashMap's own entries such as cellfield.
	 */
	@Override
	public int size() {
		return getAllMemberMap().size();
	}

	public Map<String, Map<String, Object>> getAllMemberMap() {
		if (allMemberMap == null) {
			this.allMemberMap = new HashMap<>(16);
		}
		return allMemberMap;
	}

	/**
	 * For an unknown dimension this returns a fresh empty map that is not stored, so writes to it
	 * are lost.
	 */
	public Map<String, Object> getSingleDimMember(String dimNum) {
		Map<String, Object> map = getAllMemberMap().get(dimNum);
		return map == null ? new HashMap<>(16) : map;
	}

	public void addMember(String dimNum, Map<String, Object> member) {
		this.getAllMemberMap().put(dimNum, member);
	}

	public String getMemberName(String dimNum) {
		return (String) this.getSingleDimMember(dimNum).getOrDefault("memName", "");
	}

	public String getMemberNum(String dimNum) {
		return this.getMemberNum(dimNum, getSingleDimMember(dimNum), true);
	}

	/**
	 * For the entity dimension with a parentNum, when isParSon is set, this joins the parent and
	 * the number. For example, parentNum P1 and number E1 give "P1_E1". A missing number throws
	 * KDBizException naming the dimension.
	 */
	public String getMemberNum(String dimNum, Map<String, Object> map, boolean isParSon) {
		if (map.get("number") != null) {
			if (DimTypesEnum.ENTITY.getNumber().equals(dimNum) && map.get("parentNum") != null && isParSon) {
				return map.get("parentNum") + "_" + map.get("number");
			}
			return (String) map.get("number");
		} else {
			throw new KDBizException(
					String.format(ResManager.loadKDString("%s缺失行列头成员", "HeadObject_0", "fi-bcm-common"), dimNum));
		}
	}

	public boolean isLeaf(String dimNum) {
		return (boolean) this.getSingleDimMember(dimNum).getOrDefault("isleaf", true);
	}

	public long getMemberId(String dimNum) {
		return (long) this.getSingleDimMember(dimNum).getOrDefault("id", 0L);
	}

	public String getShowValue(String showType, String dimNum) {
		return this.getShowValue(DimensionMemberDisplayTypeEnum.getEnumByItemKey(showType), dimNum, true, true);
	}

	/**
	 * Returns null when the dimension has no member map. It reuses msv only when the stored
	 * showType equals this enum's index. Otherwise it records the new showType, rebuilds the text
	 * and overwrites msv.
	 */
	public String getShowValue(DimensionMemberDisplayTypeEnum typeEnum, String dimNum, boolean isMDQA, boolean isParSon) {
		Map<String, Object> map = this.getSingleDimMember(dimNum);
		if (map.isEmpty()) {
			return null;
		}
		// msv显示缓存值
		String showType = (String) map.getOrDefault("showType", StringUtils.EMPTY);
		if (map.get("msv") != null && showType.equals(typeEnum.getIndex() + "")) {
			return (String) map.get("msv");
		}
		map.put("showType", typeEnum.getIndex() + StringUtils.EMPTY);
		String displayContent;
		switch (typeEnum) {
		case NUMBER:
			displayContent = this.getMemberNum(dimNum, map, isParSon);
			break;
		case NAME:
			displayContent = (String) map.getOrDefault("memName", StringUtils.EMPTY);
			break;
		case SIMPLE:
			displayContent = getSimpleName(map);
			break;
		case NUMBERANDSIMPLE:
			displayContent = getMemberNum(dimNum, map, isParSon) + ' ' + getSimpleName(map);
			break;
		default:
			// 组合格式：成员编码 + “ ” + 成员名称
			displayContent =getMemberNum(dimNum, map, isParSon) + ' ' + map.getOrDefault("memName", StringUtils.EMPTY);
		}
		// Non-leaf members get a "-  " prefix if the previous cached text began with one;
		// otherwise they get a "+  " prefix.
		if (isMDQA && !(boolean) map.getOrDefault("isleaf", true)) {
			Object o1 = map.get("msv");
			if (o1 != null && o1.toString().startsWith("-  ")) {
				displayContent = "-  " + displayContent;
			} else {
				displayContent = "+  " + displayContent;
			}
		}
		map.put("msv", displayContent);
		return displayContent;
	}

	/**
	 * Falls back to memName when simplename is missing or empty.
	 */
	private String getSimpleName(Map<String, Object> map) {
		String simpleName = (String) map.getOrDefault("simplename", StringUtils.EMPTY);
		if (StringUtils.isEmpty(simpleName)) {
			simpleName = (String) map.getOrDefault("memName", StringUtils.EMPTY);
		}
		return simpleName;
	}

	/**
	 * Entity numbers here carry the parent prefix; getCombineListWithOutParent below returns bare
	 * numbers instead.
	 */
	public List<String> getCombineList(List<String> dims) {
		List<String> list = new ArrayList<>(16);
		dims.forEach(e -> list.add(getMemberNum(e)));
		return list;
	}

	public List<String> getCombineListWithOutParent(List<String> dims) {
		List<String> list = new ArrayList<>(16);
		dims.forEach(e -> list.add(this.getMemberNum(e, getSingleDimMember(e), false)));
		return list;
	}

	public Map<String, String> getCombineMap(List<String> dims) {
		Map<String, String> map = new LinkedHashMap<>(16);
		dims.forEach(s -> map.put(s, this.getMemberNum(s)));
		return map;
	}

	public Map<String, Pair<String, String>> getNumberNameMap(List<String> dims) {
		Map<String, Pair<String, String>> map = new LinkedHashMap<>(16);
		dims.forEach(s -> map.put(s, Pair.onePair(this.getMemberNum(s), this.getMemberName(s))));
		return map;
	}

	/**
	 * A new CellField is returned when none is set, but it is not stored, so set it with
	 * setCellField to keep changes.
	 */
	public CellField getCellField() {
		Object o = this.get("cellfield");
		if (o == null) {
			return new CellField();
		}
		return (CellField) o;
	}

	public void setCellField(CellField cellField) {
		this.put("cellfield", cellField);
	}
}
