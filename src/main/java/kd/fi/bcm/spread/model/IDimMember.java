/*
 * Contract for a dimension member: id, name, simple name, number, parent number, temporary flag
 * and owning dimension. DimMember bases the redeclared equals and hashCode on its number and its
 * dimension's number.
 */
package kd.fi.bcm.spread.model;

import kd.sdk.annotation.SdkDeprecated;

public interface IDimMember {
	
	long getId();
	void setId(long id);

	String getName();

	void setName(String name);

	String getSimpleName();

	void setSimpleName(String simpleName);

	@SdkDeprecated
	String getNumber();

	String getPar_SonNum();

	void setPar_SonNum(String par_SonNum);

	boolean isTemp();

	void setTemp(boolean temp);

	void setNumber(String number);

	IDimension getDimension();

	@Override
	int hashCode();

	@Override
	boolean equals(Object obj);

}
