/*
 * Maps each load type to one shared strategy instance and hands it out, so callers can choose how
 * entity records are read (as dataset rows, by primary keys then a full load, with selected
 * fields, from the cache, or by plain query) without calling the platform helpers themselves.
 * Every strategy takes the same entity name, field set, filters and sort order, and wraps each
 * record it reads in a model object. The models from one call to a non-dataset strategy all share
 * one freshly generated task id.
 */
package kd.fi.bcm.common.dynamicObjectModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bcm.common.util.GlobalIdUtil;

/**
 * @Description 加载策略工厂类，用于创建根据加载类型获取对应加载策略
 */
public class LoadStrategyFactory {

    /**
     * Filled once in the static block below and only read after that; a load type with no entry
     * makes getLoadStrategy return null, because EnumMap.get gives null for an absent key.
     */
    private static final Map<AdjustLoadTypeEnum, ILoadStrategy<?>> STRATEGIES = new EnumMap<>(AdjustLoadTypeEnum.class);

    static {
        // Each strategy is a single instance reused by every caller; none of them has fields, so
        // per-call state such as the task id lives only in local variables.
        STRATEGIES.put(AdjustLoadTypeEnum.DataSetRow, new DataSetRowStrategy());
        STRATEGIES.put(AdjustLoadTypeEnum.LoadNoFields, new LoadNoFieldsStrategy());
        STRATEGIES.put(AdjustLoadTypeEnum.LoadWithFields, new LoadWithFieldsStrategy());
        STRATEGIES.put(AdjustLoadTypeEnum.LoadFromCache, new LoadFromCacheStrategy());
        STRATEGIES.put(AdjustLoadTypeEnum.Query, new QueryStrategy());
    }

    /**
     * The cast is unchecked, so the caller's T is never compared with the strategy's model type;
     * asking for QueryDynamicModel with LoadWithFields compiles, and the mismatch only shows up as
     * a ClassCastException where an element is used as the wrong type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends IDynamicObjectModel> ILoadStrategy<T> getLoadStrategy(AdjustLoadTypeEnum loadType) {
        return (ILoadStrategy<T>) LoadStrategyFactory.STRATEGIES.get(loadType);
    }

    /**
     * 使用DataSetDynamicModel的加载策略
     */
    static class DataSetRowStrategy implements ILoadStrategy<DataSetDynamicModel> {
        @Override
        public List<DataSetDynamicModel> loadData(String entityName, Set<String> selectProperties, QFilter[] filters, String orderBy) {
            List<DataSetDynamicModel> resultList = new ArrayList<>(16);
            // The DataSet is opened in try-with-resources, so it is closed even when wrapping a
            // row throws; the field set is joined with commas into one select string, and a null
            // set fails here with a NullPointerException.
            try (DataSet ds = QueryServiceHelper.queryDataSet("loadDataFromDB", entityName,
                    String.join(",", selectProperties), filters, orderBy
            )) {
                // Rows are wrapped in the order the DataSet yields them; an empty result leaves
                // the list empty, never null.
                ds.forEachRemaining(row -> resultList.add(new DataSetDynamicModel(row)));
            }
            return resultList;
        }


    }

    /**
     * 使用LoadDynamicModel的加载策略
     */
    static class LoadNoFieldsStrategy implements ILoadStrategy<LoadDynamicModel> {

        /**
         * Ignores selectProperties: it first fetches only the primary keys that match the filters
         * and sort order, then loads those keys using the entity type taken from a newly created
         * empty object.
         */
        @Override
        public List<LoadDynamicModel> loadData(String entityName, Set<String> selectProperties, QFilter[] filters, String orderBy) {
            // 任务标识
            String algoKey = GlobalIdUtil.genStringId();
            // 查询主键即可，封装对象为LoadDynamicModel
            Object[] pkIds = QueryServiceHelper.queryPrimaryKeys(entityName, filters, orderBy, -1).toArray();
            // The loaded array is wrapped as a list, and each object becomes a LoadDynamicModel
            // tagged with the same algoKey.
            return mapDynamicObjects(
                    Arrays.asList(
                            BusinessDataServiceHelper.load(
                                    //  按主键加载
                                    pkIds,
                                    BusinessDataServiceHelper.newDynamicObject(entityName).getDynamicObjectType()
                            )
                    ),
                    // 转为LoadDynamicModel
                    dy -> new LoadDynamicModel(algoKey, dy)
            );
        }
    }


    static class LoadWithFieldsStrategy implements ILoadStrategy<LoadDynamicModel> {
        /**
         * Reads in a single load call limited to the selected fields, unlike LoadNoFieldsStrategy,
         * which fetches keys first and never reads selectProperties; both return LoadDynamicModel
         * with a per-call algoKey.
         */
        @Override
        public List<LoadDynamicModel> loadData(String entityName, Set<String> selectProperties, QFilter[] filters, String orderBy) {
            // 任务标识
            String algoKey = GlobalIdUtil.genStringId();
            // 仅仅查询数据库即可
            return mapDynamicObjects(
                    Arrays.asList(
                            BusinessDataServiceHelper.load(
                                    entityName,
                                    String.join(",", selectProperties),
                                    filters,
                                    orderBy
                            )
                    ),
                    // 转为LoadDynamicModel
                    dy -> new LoadDynamicModel(algoKey, dy)
            );
        }
    }

    static class LoadFromCacheStrategy implements ILoadStrategy<LoadFromCacheDynamicModel> {
        /**
         * Reads through the platform cache; only the values of the returned map are kept, so its
         * keys are dropped and the list follows the map's iteration order.
         */
        @Override
        public List<LoadFromCacheDynamicModel> loadData(String entityName, Set<String> selectProperties, QFilter[] filters, String orderBy) {
            // 任务标识
            String algoKey = GlobalIdUtil.genStringId();
            // 从缓存里查询对象，默认DynamicObject
            return mapDynamicObjects(
                    BusinessDataServiceHelper.loadFromCache(
                            entityName,
                            String.join(",", selectProperties),
                            filters,
                            orderBy
                    ).values(),
                    // 转为LoadFromCacheDynamicModel
                    dy -> new LoadFromCacheDynamicModel(algoKey, dy)
            );
        }
    }

    static class QueryStrategy implements ILoadStrategy<QueryDynamicModel> {
        /**
         * The collection returned by the query is mapped directly; mapDynamicObjects turns a null
         * collection into an empty list.
         */
        @Override
        public List<QueryDynamicModel> loadData(String entityName, Set<String> selectProperties, QFilter[] filters, String orderBy) {
            // 任务标识
            String algoKey = GlobalIdUtil.genStringId();
            // 查询数据库，默认DynamicObject
            return mapDynamicObjects(
                    QueryServiceHelper.query(
                            entityName,
                            String.join(",", selectProperties),
                            filters,
                            orderBy
                    ),
                    // 转为QueryDynamicModel
                    dy -> new QueryDynamicModel(algoKey, dy)
            );
        }
    }
}
