/*
 * Configures a member query over the user-defined member tree, optionally narrowed to one
 * dimension number, asking for store association, balance direction, data type and two scheme ids.
 */
package kd.fi.bcm.common.cache.strategy;

import java.util.Arrays;
import java.util.List;

import kd.bos.orm.query.QFilter;

import org.apache.commons.lang3.StringUtils;

public class UserDefinedMemberQuery extends AbstractMemberQuery {

    private String dimNum;
    
    /**
     * dimNum may be null or empty; addQFilter then adds no dimension condition, so members of
     * every dimension match.
     */
    public UserDefinedMemberQuery(String dimNum) {
        this.dimNum = dimNum;
    }
    
    @Override
    public String getEntityName() {
        return "bcm_userdefinedmembertree";
    }

    @Override
    public void addQFilter(QFilter filter) {
        // Narrows the caller's filter in place by and-ing a condition on the dimension number.
        if (StringUtils.isNotEmpty(dimNum)) {
            filter.and(new QFilter("dimension.number", "=", dimNum));
        }
    }
    
    @Override
    protected List<String> getProperties() {
        return Arrays.asList("assostoremem", "baldirection", "datatype","cslscheme.id","belongscheme.id");
    }
}
