/*
 * Member query for bcm_changetypemembertree that adds change way, balance direction, data type and
 * scheme ids to each node; all tree building is inherited.
 */
package kd.fi.bcm.common.cache.strategy;

import java.util.Arrays;
import java.util.List;

/**
 * description: ChangeType Member Query
 *
 */
public class ChangeTypeMemberQuery extends AbstractMemberQuery {

    @Override
    public List<String> getProperties() {
        return Arrays.asList("changeway", "baldirection", "datatype", "cslscheme.id",
                "belongscheme.id", "assostoremem");
    }

    @Override
    public String getEntityName() {
        return "bcm_changetypemembertree";
    }
}
