/*
 * Builds, for one dimension, a map from each member to its custom property values and caches it
 * per model. load first maps each property number to the field path of its value's number. It then
 * reads every member of the dimension with those paths in one query. getPropVal answers from that
 * map without any further query.
 */
package kd.fi.bcm.common.cache.prop;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.fi.bcm.common.enums.DimEntityNumEnum;

/**
 * The custom property values of the members of one dimension. A custom property (bcm_definedproperty)
 * takes the member field dpropertyid{propertyn}, which refers to the chosen value
 * (bcm_definedpropertyvalue). Held in the dimension member cache under the member-tree entity, so
 * clearing that dimension's cache drops it too.
 */
public class MemberPropMamanger {

    private static final String PROP_FIELD = "dpropertyid";

    /**
     * member id -> property number -> value number
     */
    private final Map<Long, Map<String, String>> memberPropVals;

    private MemberPropMamanger(Map<Long, Map<String, String>> memberPropVals) {
        this.memberPropVals = memberPropVals;
    }

    public static MemberPropMamanger getMemberPropMamanger(Long dimId, String dimNumber, String modelNumber) {
        String entityName = DimEntityNumEnum.getEntieyNumByNumber(dimNumber);
        // The cache key joins the entity name and the dimension id: entity E with id 7 gives
        // E_memberprop_7.
        return GlobalCacheServiceHelper.getOrLoadAboutDim(modelNumber, entityName + "_memberprop_" + dimId,
                () -> load(dimId, entityName));
    }

    private static MemberPropMamanger load(Long dimId, String entityName) {
        Map<String, String> prop2Field = new LinkedHashMap<>(16);
        QueryServiceHelper.query("bcm_definedproperty", "number,propertyn",
                new QFilter("dimension", "=", dimId).toArray(), "propertyn")
                .forEach(p -> prop2Field.put(p.getString("number"), PROP_FIELD + p.getString("propertyn") + ".number"));
        Map<Long, Map<String, String>> vals = new HashMap<>(64);
        // With no properties the members are not queried, so getPropVal returns null for every
        // member.
        if (prop2Field.isEmpty()) {
            return new MemberPropMamanger(vals);
        }
        // One select lists the id and every property field, so all values come back in a single
        // query.
        String select = "id," + String.join(",", prop2Field.values());
        for (DynamicObject member : QueryServiceHelper.query(entityName, select,
                new QFilter("dimension", "=", dimId).toArray())) {
            Map<String, String> memberVals = new HashMap<>(prop2Field.size());
            prop2Field.forEach((prop, field) -> {
                String val = member.getString(field);
                // Only non-empty values are stored, so a member with no values keeps an empty map,
                // and getPropVal returns null for it just as for an unknown member.
                if (val != null && !val.isEmpty()) {
                    memberVals.put(prop, val);
                }
            });
            vals.put(member.getLong("id"), memberVals);
        }
        return new MemberPropMamanger(vals);
    }

    /**
     * The number of the value the member holds for the property, null when it holds none.
     */
    public String getPropVal(Long memberId, String dimPropName) {
        Map<String, String> memberVals = memberPropVals.get(memberId);
        return memberVals == null ? null : memberVals.get(dimPropName);
    }
}
