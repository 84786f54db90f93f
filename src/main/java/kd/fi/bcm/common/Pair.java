/*
 * Holds two values in public final fields. Equality and hash code are computed from both fields,
 * so pairs work as map keys and in list lookups such as PairList.contains and replace.
 */
package kd.fi.bcm.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import kd.fi.bcm.common.util.ToStringHelper;
import kd.sdk.annotation.SdkDeprecated;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Pair<W, O> implements Serializable {

    private static final long serialVersionUID = 1L;
    public final W p1;
    public final O p2;

    @SdkDeprecated
    public Pair(W p1, O p2) {
        this.p1 = p1;
        this.p2 = p2;
    }

    @SdkDeprecated
    @JsonCreator
    public static <W, O> Pair<W, O> onePair(@JsonProperty("W") W p1, @JsonProperty("O") O p2) {
        return new Pair<W, O>(p1, p2);
    }

    @Override
    public String toString() {
        return ToStringHelper.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder accepts null fields, so a pair of nulls has a stable hash.
        return new HashCodeBuilder().append(p1).append(p2).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Generic types are not compared, so Pair("a",1) equals any other Pair holding "a" and 1.
        // A null argument gives false.
        if (!(o instanceof Pair)) {
            return false;
        }

        Pair p = (Pair) o;
        return new EqualsBuilder().append(p1, p.p1).append(p2, p.p2).isEquals();
    }

}
