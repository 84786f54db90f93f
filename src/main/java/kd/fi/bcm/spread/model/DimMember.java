/*
 * Represents one dimension member: a name, a number, a simple name, an id, a flag for temporary
 * members, and a back reference to its owning dimension. Equality and hashing use the member
 * number together with the owning dimension's number. As a result, two member objects match
 * whenever both numbers match, even if their names or ids differ. getLocaleName looks the member
 * up by id through MemberReader for a given model. It falls back to the stored name on any miss or
 * error.
 */
package kd.fi.bcm.spread.model;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.io.Serializable;

import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.cache.MemberReader;
import kd.fi.bcm.common.enums.DimEntityNumEnum;
import kd.fi.bcm.common.enums.DimTypesEnum;
import kd.sdk.annotation.SdkDeprecated;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class DimMember implements IDimMember, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 字符串，可以是number
	 */
	private String name;
	private String number;

	private String temp_number;

	private long temp_id;
	// 简称
	private String simpleName;

	// 用于json转对象时反向引用
	private IDimension dimension;

	//判断是否是临时成员
	private boolean isTemp;

	// 成员id
	private long id;

	// 编码
	private String oriNumber;

	//父子成员的父成员编码
	private String par_SonNum;


	public DimMember(String name, String number, String simpleName, IDimension dimension) {
		this.name = name;
		this.number = number;
		this.simpleName = simpleName;
		this.dimension = dimension;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id){
		this.id=id;
	}
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the stored name in three cases: when no dimension is set, when the lookup returns
	 * the NotFoundTreeNode sentinel, or when anything throws. The lookup uses the model id, the
	 * entity number mapped from the dimension number, and this member's id. Otherwise it returns
	 * the tree node's name.
	 */
	public String getLocaleName(long modelId) {
		try {
			if (dimension == null) {
				return name;
			}
			IDNumberTreeNode membNode = MemberReader.findMemberById(modelId, DimEntityNumEnum.getEntieyNumByNumber(dimension.getNumber()), id);
			if (IDNumberTreeNode.NotFoundTreeNode == membNode) {
				return name;
			}
			return membNode.getName();
		} catch (Exception e) {
			return name;
		}
	}

	@Override
	public String getSimpleName() {
		return simpleName;
	}

	@Override
	@SdkDeprecated
	public String getNumber() {
		return number;
	}

	/**
	 * Hashes the number plus the dimension number, which matches equals, so equal members land in
	 * the same bucket; a dimension must be set or this throws.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(number).append(this.dimension.getNumber()).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Any IDimMember implementation can compare equal, not only DimMember; the other side must
		// also have a dimension.
		if (!(obj instanceof IDimMember)) {
			return false;
		}
		IDimMember other = (IDimMember) obj;
		return new EqualsBuilder().append(this.number, other.getNumber())
				.append(this.dimension.getNumber(), other.getDimension().getNumber()).isEquals();
	}

	@Override
	@JsonBackReference
	@SdkDeprecated
	public IDimension getDimension() {
		return dimension;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setNumber(String number) {
		this.number = number;
	}

	@JsonBackReference
	public void setDimension(Dimension dimension) {
		this.dimension = dimension;
	}

	@Override
	public String toString() {
		return String.format("%s:%s", this.dimension.getNumber(), this.getNumber());
	}

	public String getOriNumber() {
		return oriNumber;
	}

	public void setOriNumber(String oriNumber) {
		this.oriNumber = oriNumber;
	}


	@Override
	public void setPar_SonNum(String par_SonNum) {
		// The parent number is kept only for the entity dimension or when no dimension is set yet;
		// for any other dimension the call is ignored and the previous value stays.
		if(dimension != null && !DimTypesEnum.ENTITY.getNumber().equals(dimension.getNumber())){
			return;
		}
		this.par_SonNum=par_SonNum;
	}

	@Override
	public String getPar_SonNum() {
		return par_SonNum;
	}

	/**
	 * 是否是临时成员
	 * @return
	 */
	@Override
	public boolean isTemp() {
		return isTemp;
	}

	/**
	 * 设置是否是临时成员
	 * @param temp
	 */
	@Override
	public void setTemp(boolean temp) {
		isTemp = temp;
	}

	public String getTemp_number() {
		return temp_number;
	}

	public void setTemp_number(String temp_number) {
		this.temp_number = temp_number;
	}

	public Long getTemp_id() {
		return temp_id;
	}

	public void setTemp_id(Long temp_id) {
		this.temp_id = temp_id;
	}

	@Override
	public void setSimpleName(String simpleName){
		this.simpleName = simpleName;
	}
}
