/*
 * Maps each member-tree entity name to a factory that builds its member query from a dimension
 * number, filled once in a static block. getStrategy looks up the factory and applies it. A new
 * query object is built on every call.
 */
package kd.fi.bcm.common.cache.strategy;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;

/**
 * Hands each member-tree entity its member query.
 */
public class MemberQueryStrategy {

    /**
     * Filled only by the static block and only read afterwards.
     */
    private static final Map<String, Function<String, IMemberQuery>> STRATEGIES = new HashMap<>(32);

    static {
        STRATEGIES.put("bcm_entitymembertree", dimNum -> new EntityMemberQuery());
        STRATEGIES.put("bcm_accountmembertree", dimNum -> new AccountMemberQuery());
        STRATEGIES.put("bcm_changetypemembertree", dimNum -> new ChangeTypeMemberQuery());
        STRATEGIES.put("bcm_structofextend", dimNum -> new ExtendsMemberQuery());
        STRATEGIES.put("bcm_icmembertree", dimNum -> new IcMemberQuery());
        STRATEGIES.put("bcm_definedpropertyvalue", dimNum -> new PropertyMemberQuery());
        STRATEGIES.put("bcm_scenemembertree", dimNum -> new ScenarioMemberQuery());
        // The method reference passes the dimension number to the constructor; every other factory
        // ignores it.
        STRATEGIES.put("bcm_userdefinedmembertree", UserDefinedMemberQuery::new);
        // The period nodes carry what PeriodUtils and IDNumberTreeNode.getPeriodLastDay read.
        STRATEGIES.put("bcm_periodmembertree", dimNum -> new PresetMemberQuery("bcm_periodmembertree",
                "effmonth", "effday", "expmonth", "expday", "isadjust", "relatednumber", "lastperiod", "useyear"));
        // The audit-trail tree passes datasource as its only extra field name.
        STRATEGIES.put("bcm_audittrialmembertree", dimNum -> new PresetMemberQuery("bcm_audittrialmembertree", "datasource"));
        // These eight trees use PresetMemberQuery with the entity name alone.
        for (String entity : new String[]{"bcm_fymembertree", "bcm_processmembertree", "bcm_currencymembertree",
                "bcm_rulemembertree", "bcm_datasortmembertree", "bcm_mycompanymembertree",
                "eb_datetypemembertree", "eb_metricmembertree"}) {
            // entity is a new variable on each pass, so each lambda captures its own entity name.
            STRATEGIES.put(entity, dimNum -> new PresetMemberQuery(entity));
        }
    }

    private MemberQueryStrategy() {
    }

    /**
     * @param entityName member-tree entity
     * @param dimNum     dimension number, used only by the user-defined tree (null: every
     *                   user-defined dimension)
     */
    public static IMemberQuery getStrategy(String entityName, String dimNum) {
        Function<String, IMemberQuery> strategy = STRATEGIES.get(entityName);
        if (strategy == null) {
            // An entity missing from the map fails with a business exception whose localized
            // message includes the entity name.
            throw new KDBizException(String.format(ResManager.loadKDString("不支持的维度成员实体：%s", "MemberQueryStrategy_0", "fi-bcm-common"), entityName));
        }
        return strategy.apply(dimNum);
    }
}
