/*
 * Works as a general key-value map with helpers for reserved keys. These keys hold a member list
 * under KEY_DIM_FLAG, an extension object, assist dimensions and a redirect flag. Assist
 * dimensions are stored as a string written by formatDimMember and parsed back by getAssistDim.
 */
package kd.fi.bcm.spread.model;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kd.bos.util.StringUtils;
import kd.fi.bcm.common.util.ToStringHelper;
import kd.fi.bcm.spread.domain.Cell;
import kd.sdk.annotation.SdkDeprecated;

public class UserObject extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	public UserObject(int size) {
		super(size);
	}

	public UserObject() {
		this(0);
	}

	public Object getUserObject(String key) {
		return this.get(key);
	}

	public void setUserObject(String key, Object val) {
		put(key, val);
	}

	public void clearAllUserObject() {
		this.clear();
	}

	/**
	 * The member list is created on the first add and then appended to.
	 */
	public void addDim2UserObject(IDimMember dim) {
		String flag = "KEY_DIM_FLAG";
		if (!this.containsKey(flag)) {
			this.put(flag, new ArrayList<IDimMember>());
		}
		((List<IDimMember>) get(flag)).add(dim);
	}

	public void addExt2UserObject(Object dim) {
		this.put("KEY_EXT_FLAG", dim);
	}

	@SdkDeprecated
	public List<IDimMember> getMemberFromUserObject() {
		return (List<IDimMember>) this.get( "KEY_DIM_FLAG");
	}

	/**
	 * Does nothing when the other cell is null or has no member list. Otherwise it appends to any
	 * existing list, so copying twice duplicates members.
	 */
	public void copyDimMember2UserObject(Cell other) {
		if (other == null || other.getUserObject("KEY_DIM_FLAG") == null)
			return;
		List<IDimMember> members = other.getMemberFromUserObject();
		String flag = "KEY_DIM_FLAG";
		if (!this.containsKey("KEY_DIM_FLAG")) {
			List<IDimMember> dims = new ArrayList<IDimMember>();
			this.put(flag, dims);
		}
		// list 是引用类型,因此直接addall是传递引用
		getMemberFromUserObject().addAll(members);
	}

	public void setAssistDim(List<IDimMember> dims) {
		String assistKey = "DIM_ASSIST";
		this.put(assistKey, formatDimMember(dims));
	}

	/**
	 * A false value removes the key, since hasRedirectMem tests only whether the key is present.
	 */
	public void setHasRedirectMem(boolean hasRedirectMem) {
		String flag = "MEMB_HASREDIRECT";
		if (hasRedirectMem) {
			this.put(flag, hasRedirectMem);
		} else {
			this.remove(flag);
		}
	}

	public boolean hasRedirectMem() {
		return get("MEMB_HASREDIRECT") != null;
	}

	/**
	 * Parses the "dim|member;dim|member" string into new Dimension and DimMember objects that hold
	 * only numbers. For example, "A|a1;B|b1" yields two members. A missing key yields an empty
	 * list.
	 */
	public List<IDimMember> getAssistDim() {
		String assistKey = "DIM_ASSIST";
		String serial = (String) this.get(assistKey);
		List<IDimMember> members = new ArrayList<IDimMember>(2);
		if (StringUtils.isNotEmpty(serial)) {
			String[] dimSplits = serial.split(";");
			for (String s : dimSplits) {
				String[] membSplits = s.split("\\|");
				Dimension d = new Dimension(null, membSplits[0], "");
				DimMember m = new DimMember(null, membSplits[1], null, d);
				members.add(m);
			}
		}
		return members;
	}
	
	/**
	 * Each member becomes "dimensionNumber|memberNumber", and the pieces are joined with ';'. A
	 * null list throws.
	 */
	public static String formatDimMember(List<IDimMember> dims) {
        Objects.requireNonNull(dims);
        return Joiner.on(';').join(Lists.transform(dims, UserObject::formatDimMember));
    }
	
    public static String formatDimMember(IDimMember d) {
        return d.getDimension().getNumber() + '|' + d.getNumber();
    }

	@Override
	public String toString() {
		return ToStringHelper.deepToString(this);
	}

}
