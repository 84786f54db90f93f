/*
 * Models a dimension with a name, a number and a unique code, and owns a mutable list of
 * IDimMember objects. addMember appends members and clearAll removes them all. getMembers returns
 * the field itself, so edits made by callers change this dimension's list.
 */
package kd.fi.bcm.spread.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.sdk.annotation.SdkDeprecated;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Dimension implements IDimension, Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String number;
	private List<IDimMember> members = new ArrayList<IDimMember>(0);
	private String uqCode;

	@JsonCreator
	@SdkDeprecated
	public Dimension(@JsonProperty("name") String name, @JsonProperty("number") String number, @JsonProperty("uqCode") String uqCode) {
		this.name = name;
		this.number = number;
		this.uqCode = uqCode;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getNumber() {
		return number;
	}

	@Override
	public List<IDimMember> getMembers() {
		return members;
	}

	@SdkDeprecated
	@Override
	public void addMember(IDimMember member) {
		this.members.add(member);
	}

	@Override
	public void clearAll() {
		members.clear();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(number).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Identity is the number alone, which matches hashCode; name, uqCode and members are
		// ignored, so any IDimension with the same number is equal.
		if (!(obj instanceof IDimension)) {
			return false;
		}
		IDimension other = (IDimension) obj;
		return number.equals(other.getNumber());
	}

	@Override
	public String getUqCode() {
		return this.uqCode;
	}

	/**
	 * The copy keeps the name, number and uqCode but starts with an empty member list.
	 */
	@Override
	public IDimension copy() {
		return new Dimension(this.name, this.number, this.uqCode);
	}

	@Override
	public String toString() {
		return "name:" + name + " number:" + number;
	}
}
