/*
 * Queries bcm_entitymembertree once per kind of change, filtered by model number, and folds the
 * flat rows into a map from member id to its records. Rows are ordered by member id, then by
 * effective date, so plain appending keeps each list sorted. Both methods follow the same steps
 * and differ only in the entry set and its fields.
 */
package kd.fi.bcm.common.cache.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * Reads the change records of the entity members of a model, grouped by member id, each list in
 * order of its effective date.
 */
public class EntityQueryHelper {

    private static final String ENTITY = "bcm_entitymembertree";

    private EntityQueryHelper() {
    }

    public static Map<Long, List<EntityBizRecord>> queryBizChangeRecord(String modelNum) {
        Map<Long, List<EntityBizRecord>> result = new HashMap<>(16);
        QFilter filter = new QFilter("model.number", "=", modelNum);
        // Each result row joins one member with one of its bizchangerds rows, so a member with two
        // changes yields two rows.
        for (DynamicObject row : QueryServiceHelper.query(ENTITY,
                "id,bizchangerds.changetype,bizchangerds.bizeffdate,bizchangerds.bizexpdate",
                filter.toArray(), "id,bizchangerds.bizeffdate")) {
            // A member without change rows comes back once with empty entry columns.
            if (row.getDate("bizchangerds.bizeffdate") == null) {
                continue;
            }
            long id = row.getLong("id");
            // computeIfAbsent creates a list on a member's first dated row. Members without dated
            // rows are absent from the map rather than mapped to empty lists.
            result.computeIfAbsent(id, k -> new ArrayList<>(4)).add(new EntityBizRecord(
                    row.getString("bizchangerds.changetype"), row.getDate("bizchangerds.bizeffdate"),
                    row.getDate("bizchangerds.bizexpdate")));
        }
        // Empty when the model has no members or none has a dated change row.
        return result;
    }

    public static Map<Long, List<EntityNameRecord>> queryNameChangeRecord(String modelNum) {
        Map<Long, List<EntityNameRecord>> result = new HashMap<>(16);
        QFilter filter = new QFilter("model.number", "=", modelNum);
        for (DynamicObject row : QueryServiceHelper.query(ENTITY,
                "id,namechangerds.changename,namechangerds.nameeffdate,namechangerds.nameexpdate",
                filter.toArray(), "id,namechangerds.nameeffdate")) {
            // As with business changes, a row without an effective date is dropped, even if it
            // carries a name.
            if (row.getDate("namechangerds.nameeffdate") == null) {
                continue;
            }
            long id = row.getLong("id");
            result.computeIfAbsent(id, k -> new ArrayList<>(4)).add(new EntityNameRecord(
                    row.getString("namechangerds.changename"), row.getDate("namechangerds.nameeffdate"),
                    row.getDate("namechangerds.nameexpdate")));
        }
        // Empty when the model has no members or none has a dated name row.
        return result;
    }
}
