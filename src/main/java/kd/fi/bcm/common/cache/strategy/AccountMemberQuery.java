/*
 * Member query for bcm_accountmembertree that adds account columns such as account type,
 * debit/credit direction, exchange and scheme ids to each node; the base class stores assostoremem
 * only when it is non-zero.
 */
package kd.fi.bcm.common.cache.strategy;

import java.util.Arrays;
import java.util.List;

/**
 * description: account member query
 *
 */
public class AccountMemberQuery extends AbstractMemberQuery {

    @Override
    public List<String> getProperties() {
        return Arrays.asList("accounttype", "drcrdirect", "exchange", "isparticipmerge", "accountpart.isaccountoffset",
                "islosscarry", "iscaltype", "entryrate", "datatype", "assostoremem",
                "cslscheme.id", "belongscheme.id");
    }

    @Override
    public String getEntityName() {
        return "bcm_accountmembertree";
    }
}
