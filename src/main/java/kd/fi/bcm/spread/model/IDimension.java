/*
 * Contract for a dimension that owns a list of IDimMember objects and can copy itself.
 * JsonTypeInfo writes the concrete class name into an "IDimension" property so Jackson can rebuild
 * the implementation.
 */
package kd.fi.bcm.spread.model;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import kd.sdk.annotation.SdkDeprecated;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "IDimension")
public interface IDimension {

	String getName();

	void setName(String name);

	@SdkDeprecated
	String getNumber();

	List<IDimMember> getMembers();

	@SdkDeprecated
	void addMember(IDimMember member);

	void clearAll();

	@Override
	int hashCode();

	@Override
	boolean equals(Object obj);

	String getUqCode();
	
	IDimension copy();

}
