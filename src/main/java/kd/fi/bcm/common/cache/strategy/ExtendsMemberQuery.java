/*
 * Member query for bcm_structofextend. It selects its own column set, including longnumber,
 * parent.number and simplename, and gives no node an aggregation operator.
 */
package kd.fi.bcm.common.cache.strategy;

import java.util.Arrays;
import java.util.List;

import kd.bos.algo.Row;

/**
 * description:extend member query
 */
public class ExtendsMemberQuery extends AbstractMemberQuery {

    @Override
    public List<String> getProperties() {
        return Arrays.asList("fieldmapped", "grouptype",
                        "isparticipmerge", "isaccountoffset", "exchange", "datatype");
    }

    @Override
    public String getEntityName() {
        return "bcm_structofextend";
    }

    @Override
    public String getSelectFields() {
        // aggoprt is not selected; getAgg below does not read it.
        String selectFields = "id,number,longnumber,name,dimension.number,dimension,model,level,parent,parent.number,"
                + "copyfrom,dseq,storagetype,isleaf,simplename,issysmember";
        if (!getProperties().isEmpty()) {
            selectFields += "," + String.join(",", getProperties());
        }
        return selectFields;
    }

    @Override
    public String getAgg(Row obj) {
        return EMPTY_STR;
    }
}
