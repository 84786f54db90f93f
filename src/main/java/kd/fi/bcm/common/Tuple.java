/*
 * An immutable-reference triple whose three public final fields are set once, by the constructor
 * or the create factory. Equality and hash code are built from all three field values, so tuples
 * with equal parts match as hash keys.
 */
package kd.fi.bcm.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import kd.fi.bcm.common.util.ToStringHelper;
import kd.sdk.annotation.SdkDeprecated;
import kd.sdk.annotation.SdkPublic;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Java的三元组类型
 * @param <W> 第一个元素类型
 * @param <O> 第二个元素类型
 * @param <P> 第三个元素类型
 */
@SdkPublic
public class Tuple<W, O, P> implements Serializable {
	private static final long serialVersionUID = 1L;
	public final W p1;
	public final O p2;
	public final P p3;
	
	public Tuple(W p1, O p2, P p3) {
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
	}
	
	/**
	 * 用静态工厂方法来返回一个三元组
	 */
	@JsonCreator
	@SdkDeprecated
	public static <W, O, P> Tuple<W, O, P> create(@JsonProperty("W") W p1,@JsonProperty("O") O p2,@JsonProperty("P") P p3) {
		// Jackson calls this factory when reading JSON, passing the properties named W, O and P
		// into p1, p2 and p3.
		return new Tuple<W, O, P>(p1, p2, p3);
	}
	
	@Override
	public String toString() {
		return ToStringHelper.reflectionToString(this);
	}
	
	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(this.p1).append(this.p2).append(this.p3).toHashCode();
	}
	
	@Override
	public boolean equals(Object o) {
		// null fails instanceof and returns false. The cast is to the raw type, so type arguments
		// are never compared, only the three values.
		if (!(o instanceof Tuple))
			return false;

		Tuple p = (Tuple) o;
		return new EqualsBuilder().append(this.p1, p.p1).append(this.p2, p.p2).append(this.p3, p.p3).isEquals();
	}
	
}
