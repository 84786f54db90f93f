/*
 * Member query for bcm_icmembertree. It supports the base class's incremental refresh by limiting
 * the re-query to recently modified rows. It also offers a static lookup of localized member
 * names, for one model, from a given multilingual table.
 */
package kd.fi.bcm.common.cache.strategy;

import java.sql.Types;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.SqlParameter;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;
import kd.fi.bcm.common.BCMConstant;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.fi.bcm.common.cache.factory.CacheGenFactory;

/**
 * description: intercompany query
 */
public class IcMemberQuery extends AbstractMemberQuery {

    @Override
    public List<String> getProperties() {
        return Collections.singletonList("assostoremem");
    }

    @Override
    public String getEntityName() {
        return "bcm_icmembertree";
    }

    @Override
    public void addTimeFilter( String modelNum ,QFilter filter) {
        String cacheKey = GlobalCacheServiceHelper.packAboutDimCacheKey(modelNum, getEntityName());
        Map<String, Long> time = (Map<String, Long>) CacheGenFactory.getDimMemberCacheCache().getIfPresent("#time#");
        if(time!= null && time.containsKey(cacheKey)){
            long cacheTime = time.get(cacheKey);
            if (cacheTime > 0) {
                Date modifyTime = new Date(cacheTime -2*60*1000);
                filter.and(new QFilter("modifytime", ">", modifyTime));
            }
        }

    }

    /**
     * Maps member id, as a string, to name for the current request language. Rows come from
     * childrenTableName, limited to ids found in t_bcm_structoficentity for the model. A null
     * table name or model id yields an empty map.
     */
    public static Map<String, String> queryLanguageTable(String childrenTableName, Long modelId, String entityName) {
        if (childrenTableName == null || modelId == null) {
            return new HashMap<>();
        }
        Map<String, String> localMap = new HashMap<>();
        StringBuilder localeSql = new StringBuilder();
        localeSql.append("select fid as id, fname as name from ").append(childrenTableName).append(" where FId in (");
        localeSql.append("select fid as id from ").append("t_bcm_structoficentity").append(" where fmodelid = ?");
        localeSql.append(") AND FLocaleId = ?");
        // The current request's language name, matched against FLocaleId.
        String name = RequestContext.get().getLang().name();
        SqlParameter[] params = new SqlParameter[]{new SqlParameter(":FModelId", Types.BIGINT, modelId), new SqlParameter(":FLocaleId", Types.VARCHAR, name)};
        DB.query(BCMConstant.DBROUTE, localeSql.toString(), params, rs -> {
            while (rs.next()) {
                localMap.put(rs.getString("id"), rs.getString("name"));
            }
            return null;
        });

        return localMap;
    }
}
