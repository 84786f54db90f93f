/*
 * Static read-only lookups for consolidation model metadata: dimension members, dimensions, model
 * ids and numbers, and entity change records. Each member tree is loaded once per model and entity
 * through MemberQueryStrategy. It is held in GlobalCacheServiceHelper's dimension cache, and its
 * id, number, upper-case number and share-node maps serve the find and exist methods. Model and
 * dimension lookups go through the common cache or ThreadCache and load from the database on a
 * miss. Id finders return IDNumberTreeNode.NotFoundTreeNode rather than null and fall back to
 * dimension variables. Dated entity name lookups first turn a fiscal year and period into that
 * period's end date.
 */
package kd.fi.bcm.common.cache;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import kd.bos.cache.ThreadCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.bcm.common.Pair;
import kd.fi.bcm.common.PresetConstant;
import kd.fi.bcm.common.Tuple;
import kd.fi.bcm.common.annotation.SDKMark;
import kd.fi.bcm.common.cache.entity.EntityBizRecord;
import kd.fi.bcm.common.cache.entity.EntityChangeRecord;
import kd.fi.bcm.common.cache.entity.EntityNameRecord;
import kd.fi.bcm.common.cache.entity.EntityQueryHelper;
import kd.fi.bcm.common.cache.prop.DimPropList;
import kd.fi.bcm.common.cache.strategy.MemberQueryStrategy;
import kd.fi.bcm.common.enums.CommonModelEnum;
import kd.fi.bcm.common.enums.DataTypeEnum;
import kd.fi.bcm.common.enums.DimEntityNumEnum;
import kd.fi.bcm.common.enums.DimTypesEnum;
import kd.fi.bcm.common.enums.FyEnum;
import kd.fi.bcm.common.enums.StorageTypeEnum;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;
import kd.fi.bcm.common.util.PeriodUtils;
import kd.fi.bcm.common.util.ThrowableHelper;
import kd.sdk.annotation.SdkDeprecated;

/**
 * @description 维度成员查询接口
 */
public class MemberReader {

    /**
     * Shared logger for the not-found and error messages below; these lookups log at info level
     * and carry on instead of throwing.
     */
    private static WatchLogger log = BcmLogFactory.getWatchLogInstance(MemberReader.class);

    /**
     * 获取维度下所有成员
     *
     * @param entityNumber
     * @param modelNum
     * @return
     */
    public static Map<Long, IDNumberTreeNode> getAllNodeFromCache(String entityNumber, String modelNum) {
        // Loads the whole member tree of entityNumber once for the model, through the query
        // strategy with no dimension number, and caches it under model plus entity. This method
        // and the three after it share that cache entry and differ only in which map of it they
        // return.
        return GlobalCacheServiceHelper.getOrLoadAboutDim(modelNum, entityNumber,
                () -> MemberQueryStrategy.getStrategy(entityNumber, null).getAllNodes(modelNum)).getId2Node();
    }

    /**
     * 获取维度下所有成员
     *
     * @param entityNumber
     * @param modelNum
     * @return
     */
    public static Map<String, Map<String, IDNumberTreeNode>> getAllNodeByNumberFromCache(String entityNumber, String modelNum) {
        // The outer key is the dimension number and the inner key is the member number with its
        // case kept, so lookups through this map are case-sensitive.
        return GlobalCacheServiceHelper.getOrLoadAboutDim(modelNum, entityNumber,
                () -> MemberQueryStrategy.getStrategy(entityNumber, null).getAllNodes(modelNum)).getNumber2Node();
    }

    /**
     * 获取维度下所有成员
     *
     * @param entityNumber
     * @param modelNum
     * @return
     */
    public static Map<String, Map<String, IDNumberTreeNode>> getAllNodeByUpperCaseNumberFromCache(String entityNumber, String modelNum) {
        // Same two-level shape as the number map, but the inner keys are upper-cased in the
        // English locale; NodeList builds this map from the number map when it is first asked for.
        return GlobalCacheServiceHelper.getOrLoadAboutDim(modelNum, entityNumber,
                () -> MemberQueryStrategy.getStrategy(entityNumber, null).getAllNodes(modelNum)).getUpperCaseNumber2Node();
    }

    /**
     * 获取维度下所有成员
     *
     * @param entityNumber
     * @param modelNum
     * @return
     */
    public static Map<String, Map<String, List<IDNumberTreeNode>>> getAllNodeByNumber2ShareNodeFromCache(String entityNumber, String modelNum) {
        // The inner values are lists because one member number can appear several times as shared
        // copies.
        return GlobalCacheServiceHelper.getOrLoadAboutDim(modelNum, entityNumber,
                () -> MemberQueryStrategy.getStrategy(entityNumber, null).getAllNodes(modelNum)).getNumber2ShareNode();
    }

    public static Map<Long, List<EntityBizRecord>> getAllEntBizRecFromCache(String modelNum) {
        // Business change records of every entity member of the model, keyed by entity id, loaded
        // once into the model's dimension cache under a fixed key.
        return GlobalCacheServiceHelper.getOrLoadAboutDim(modelNum, "bcm_entitymembertree_biz_change_record", () ->
                EntityQueryHelper.queryBizChangeRecord(modelNum)
        );
    }

    public static Map<Long, List<EntityNameRecord>> getAllEntNameRecFromCache(String modelNum) {
        // The request language is part of the cache key, so each language keeps its own name
        // record map.
        String langName = RequestContext.getOrCreate().getLang().name();
        return GlobalCacheServiceHelper.getOrLoadAboutDim(modelNum, "bcm_entitymembertree_name_change_record" + langName, () ->
                EntityQueryHelper.queryNameChangeRecord(modelNum)
        );
    }

    /**
     * 基于实体ID获取其异动记录
     *
     * @param modelNum
     * @param entityIds
     * @return
     */
    public static Map<Long, EntityChangeRecord> getEntChangeRecs(String modelNum, Collection<Long> entityIds) {
        if (CollectionUtils.isEmpty(entityIds)) {
            // Empty or null input gets a new mutable map.
            return new HashMap<>(1);
        }

        // Both record caches are fetched once up front, so the stream below only does map lookups.
        Map<Long, List<EntityBizRecord>> allEntBizRecs = getAllEntBizRecFromCache(modelNum);
        Map<Long, List<EntityNameRecord>> allEntNameRecs = getAllEntNameRecFromCache(modelNum);
        // Every requested id gets an entry even without records, because missing lists become
        // empty lists. A duplicate id keeps the last computed value, which is the same as the
        // first since both come from the same caches.
        return entityIds.stream().collect(
                Collectors.toMap(k -> k, v -> {
                    List<EntityBizRecord> entityBizRecords = allEntBizRecs.get(v);
                    if (entityBizRecords == null) {
                        entityBizRecords = Collections.emptyList();
                    }
                    List<EntityNameRecord> entityNameRecords = allEntNameRecs.get(v);
                    if (entityNameRecords == null) {
                        entityNameRecords = Collections.emptyList();
                    }
                    return new EntityChangeRecord(v, entityBizRecords, entityNameRecords);
                }, (e1, e2) -> e2));
    }

    /**
     * Business records only; ids without records map to an empty list.
     */
    public static Map<Long, List<EntityBizRecord>> getEntBizRecs(String modelNum, Collection<Long> entityIds) {
        if (CollectionUtils.isEmpty(entityIds)) {
            return new HashMap<>(1);
        }
        Map<Long, List<EntityBizRecord>> allEntBizRecs = getAllEntBizRecFromCache(modelNum);

        return entityIds.stream().collect(
                Collectors.toMap(k -> k, v -> {
                    List<EntityBizRecord> entityBizRecords = allEntBizRecs.get(v);
                    if (entityBizRecords == null) {
                        entityBizRecords = Collections.emptyList();
                    }
                    return entityBizRecords;
                }, (e1, e2) -> e2));
    }

    /**
     * A null id, or an id with no records, gives an empty immutable list, never null.
     */
    public static List<EntityBizRecord> getEntBizRecs(String modelNum, Long entityId) {
        List<EntityBizRecord> reulst = Collections.emptyList();
        if (entityId == null) {
            return reulst;
        }
        reulst = getAllEntBizRecFromCache(modelNum).get(entityId);
        if (reulst == null) {
            reulst = Collections.emptyList();
        }
        return reulst;
    }

    /**
     * Name record lists in the current request language; ids without records map to an empty list.
     */
    public static Map<Long, List<EntityNameRecord>> getEntNameRecs(String modelNum, Collection<Long> entityIds) {
        if (CollectionUtils.isEmpty(entityIds)) {
            return new HashMap<>(1);
        }
        Map<Long, List<EntityNameRecord>> allEntNameRecs = getAllEntNameRecFromCache(modelNum);
        return entityIds.stream().collect(
                Collectors.toMap(k -> k, v -> {
                    List<EntityNameRecord> entityNameRecords = allEntNameRecs.get(v);
                    if (entityNameRecords == null) {
                        entityNameRecords = Collections.emptyList();
                    }
                    return entityNameRecords;
                }, (e1, e2) -> e2));
    }

    /**
     * Single-id form; a null id or no records gives an empty immutable list.
     */
    public static List<EntityNameRecord> getEntNameRecs(String modelNum, Long entityId) {
        List<EntityNameRecord> reulst = Collections.emptyList();
        if (entityId == null) {
            return reulst;
        }
        reulst = getAllEntNameRecFromCache(modelNum).get(entityId);
        if (reulst == null) {
            reulst = Collections.emptyList();
        }
        return reulst;
    }

    /**
     * Picks the entity's name record that is valid on the last day of the given year and period,
     * taking the first record in list order whose range contains that day. Null comes back when
     * there are no records, the year or period member is unknown, no end date is computed, or
     * nothing matches. Example: the period ends 31 March, record A runs 1 Jan to 28 Feb and record
     * B starts 1 Mar with no expiry, so A fails and B is returned.
     */
    public static EntityNameRecord getEntNameRecs(String modelNum, Long entityId, Long yearId, Long periodId) {
        Long modelId = findModelIdByNum(modelNum);
        List<EntityNameRecord> entNameRecs = getEntNameRecs(modelNum, entityId);
        if (CollectionUtils.isEmpty(entNameRecs)) {
            return null;
        }

        // The fiscal year number, not its id, is what the date calculation needs, so the member is
        // resolved first.
        IDNumberTreeNode yearNumberNode = findFyMemberById(modelId, yearId);
        if (IDNumberTreeNode.NotFoundTreeNode == yearNumberNode) {
            return null;
        }

        IDNumberTreeNode periodNumberNode = findPeriodMemberById(modelId, periodId);
        if (IDNumberTreeNode.NotFoundTreeNode != periodNumberNode) {
            // calc lastday
            Date[] datePair = PeriodUtils.calcStartAndEndDate(modelId, yearNumberNode.getNumber(), periodNumberNode.getNumber());
            // Index 1 of the pair is the period end date, and only that date decides which name
            // applies.
            Date lastDate = datePair[1];
            if (lastDate != null) {
                for (EntityNameRecord entNameRec : entNameRecs) {
                    if (isBetweenDateRange(entNameRec.getNameEffDate(), entNameRec.getNameExpDate(), lastDate)) {
                        return entNameRec;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Batch form: for each entity, the first name record whose range contains the end date of the
     * given period. Entities with no match are left out of the result instead of being mapped to
     * null. An unknown year, or no end date, yields an empty map.
     */
    public static Map<Long, EntityNameRecord> getEntNameRecs(String modelNum, Collection<Long> entityIds, Long yearId, Long periodId) {
        if (CollectionUtils.isEmpty(entityIds)) {
            return Collections.emptyMap();
        }

        Long modelId = findModelIdByNum(modelNum);
        // load all
        Map<Long, List<EntityNameRecord>> orgEntNameRecsMap = getEntNameRecs(modelNum, entityIds);
        if (CollectionUtils.isEmpty(orgEntNameRecsMap)) {
            return Collections.emptyMap();
        }

        IDNumberTreeNode yearNumberNode = findFyMemberById(modelId, yearId);
        if (IDNumberTreeNode.NotFoundTreeNode == yearNumberNode) {
            return Collections.emptyMap();
        }

        IDNumberTreeNode periodNumberNode = findPeriodMemberById(modelId, periodId);
        // Sized to the number of ids, since at most one record is kept per entity.
        Map<Long, EntityNameRecord> orgEntNameRecordMap = new HashMap<>(entityIds.size());
        if (IDNumberTreeNode.NotFoundTreeNode != periodNumberNode) {
            // calc lastday
            Date[] datePair = PeriodUtils.calcStartAndEndDate(modelId, yearNumberNode.getNumber(), periodNumberNode.getNumber());
            Date lastDate = datePair[1];
            if (lastDate != null) {
                for (Map.Entry<Long, List<EntityNameRecord>> entry : orgEntNameRecsMap.entrySet()) {
                    List<EntityNameRecord> entNameRecs = entry.getValue();
                    for (EntityNameRecord entNameRec : entNameRecs) {
                        if (isBetweenDateRange(entNameRec.getNameEffDate(), entNameRec.getNameExpDate(), lastDate)) {
                            orgEntNameRecordMap.put(entry.getKey(), entNameRec);
                            // Stopping at the first match means that, where records overlap, the
                            // earlier one in the list wins.
                            break;
                        }
                    }
                }
            }
        }

        return orgEntNameRecordMap;
    }

    /**
     * Inclusive test of date against start..end, where a null end means open-ended. Hours, minutes
     * and seconds of start and end are zeroed on the passed Date objects themselves, so a record
     * effective at 15:00 on 1 March already counts for 1 March 00:00; milliseconds are not
     * changed. start must not be null.
     */
    private static boolean isBetweenDateRange(Date start, Date end, Date date) {
        // truncate to date
        start.setHours(0);
        start.setMinutes(0);
        start.setSeconds(0);
        if (end != null) {
            end.setHours(0);
            end.setMinutes(0);
            end.setSeconds(0);
        }
        // Example: start 1 Mar, end 31 Mar and date 31 Mar 00:00 give true, since both comparisons
        // allow equality; with a null end only start <= date is checked.
        return start.compareTo(date) <= 0 && (end == null || end.compareTo(date) >= 0);
    }

    /**
     * 获取维度下所有成员
     *
     * @param dimNum
     * @param modelNum
     * @return
     */
    @SdkDeprecated
    public static Collection<IDNumberTreeNode> getAllNodeByDimNum(String dimNum, String modelNum) {
        // Maps the dimension number to its member entity. For the user-defined entity the cache
        // key and the query strategy also carry the dimension number, which gives each
        // user-defined dimension its own tree.
        String entityNumber = getEntityNumberByDim(modelNum, dimNum);
        if ("bcm_userdefinedmembertree".equals(entityNumber)) {
            return GlobalCacheServiceHelper.getOrLoadAboutDim(modelNum, entityNumber + "_" + dimNum,
                    () -> MemberQueryStrategy.getStrategy(entityNumber, dimNum).getAllNodes(modelNum)).getId2Node().values();
        }
        // Any other entity uses the plain per-entity cache entry.
        return getAllNodeFromCache(entityNumber, modelNum).values();
    }

    /**
     * True when any business change record has an effective date on or before expPeriodDate and an
     * expiry date that is null or on or after it; an empty collection gives false. Each record
     * needs a bizeffdate, since after() is called on it.
     */
    public static boolean isEffective(Date expPeriodDate, DynamicObjectCollection bizchangerds) {
        for (DynamicObject dyn : bizchangerds) {
            Date effdate = dyn.getDate("bizeffdate");
            Date expdate = dyn.getDate("bizexpdate");

            if ((!effdate.after(expPeriodDate))
                    && (expdate == null || !expdate.before(expPeriodDate))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overload taking a model id; the id is turned into the model number first, so both overloads
     * share one cache entry.
     */
    public static Map<Long, IDNumberTreeNode> getAllNodeFromCache(String entityNumber, Object modelId) {
        String modelNum = findModelNumberById(modelId);
        return GlobalCacheServiceHelper.getOrLoadAboutDim(modelNum, entityNumber,
                () -> MemberQueryStrategy.getStrategy(entityNumber, null).getAllNodes(modelNum)).getId2Node();
    }

    /**
     * Looks a member up by id in the cached tree of the entity, then among that entity's dimension
     * variables, except for defined property values. A null id or a miss returns the
     * NotFoundTreeNode sentinel, never null, and a miss is logged.
     */
    @SdkDeprecated
    public static IDNumberTreeNode findMemberById(String modelNum, String entityNumber, Long memberId) {
        if (memberId == null) {
            return IDNumberTreeNode.NotFoundTreeNode;
        }
        IDNumberTreeNode member = getAllNodeFromCache(entityNumber, modelNum).get(memberId);

        if (member == null && !"bcm_definedpropertyvalue".equals(entityNumber)) {
            Map<Long, IDNumberTreeNode> dimVariables = getDimVariables(entityNumber);
            member = dimVariables.get(memberId);
        }

        if (member == null) {
            member = IDNumberTreeNode.NotFoundTreeNode;
            log.info(String.format("model:%s,entityNumber:%s,member:%s is not found.", modelNum, entityNumber, memberId));
        }
        return member;
    }

    @SdkDeprecated
    public static IDNumberTreeNode findMemberById(long modelId, String entityNumber, Long memberId) {
        // The model id is converted to its number, then the number-based lookup runs.
        return findMemberById(findModelNumberById(modelId), entityNumber, memberId);
    }

    /**
     * The number lookup first uses the dimension's number map with exact case. Only on a miss does
     * it scan dimension variables ignoring case. A miss returns NotFoundTreeNode; a hit among the
     * variables returns early without logging.
     */
    @SdkDeprecated
    @SDKMark
    public static IDNumberTreeNode findMemberByNumber(String modelNum, String dimNum, String number) {
        String entityNumber = getEntityNumberByDim(modelNum, dimNum);

        IDNumberTreeNode member = searchMemberByNumber(modelNum, entityNumber, dimNum, number);

        if (member == null && !"bcm_definedpropertyvalue".equals(entityNumber)) {
            // try find for variables.
            Optional<IDNumberTreeNode> dimVariable = getDimVariables(entityNumber).values()
                    .stream()
                    .filter(d -> d.getNumber().equalsIgnoreCase(number))
                    .findFirst();
            if (dimVariable.isPresent()) {
                return dimVariable.get();
            }
        }

        if (member == null) {
            log.info(String.format("model:%s,dimNum:%s,number:%s is not found.", modelNum, dimNum, number));
            member = IDNumberTreeNode.NotFoundTreeNode;
        }
        return member;
    }

    /**
     * 按编码忽略大小写查找成员，未找到的编码记入线程缓存
     *
     * @param modelNum
     * @param dimNum
     * @param number
     * @return
     */
    public static IDNumberTreeNode findMemberByIgnorCaseNumber(String modelNum, String dimNum, String number) {
        // A per-thread set of keys that already missed, so a repeated lookup of the same absent
        // number in one thread skips the map and the log line. Unlike findMemberByNumber, a miss
        // here returns null, not NotFoundTreeNode.
        Set<String> cacheNullMap = ThreadCache.get("cache-Null", () -> new HashSet<>(16));
        // Example key: model "M1", dimension "Entity" and number "abc" give "M1|Entity|abc". The
        // number keeps its case, so "abc" and "ABC" are recorded apart even though both resolve to
        // the same upper-case key below.
        String cacheKey = Joiner.on('|').join(modelNum, dimNum, number);
        if (cacheNullMap.contains(cacheKey)) {
            return null;
        }

        String entityNumber = getEntityNumberByDim(modelNum, dimNum);
        Map<String, IDNumberTreeNode> dimMap = getAllNodeByUpperCaseNumberFromCache(entityNumber, modelNum).get(dimNum);
        IDNumberTreeNode node = null;
        if (dimMap != null) {
            // Upper-casing with Locale.ENGLISH matches how the upper-case map was built, so the
            // default locale's case rules do not change the key.
            node = dimMap.get(number.toUpperCase(Locale.ENGLISH));
        }

        if (node == null) {
            cacheNullMap.add(cacheKey);
            log.info(String.format("model:%s,dim:%s,member:%s is not found.", modelNum, dimNum, number));
        }
        return node;
    }

    /**
     * Returns null, not the sentinel, both when the dimension has no number map and when the
     * number is absent; the caller picks the fallback.
     */
    private static IDNumberTreeNode searchMemberByNumber(String modelNum, String entityNumber, String dimNum, String number) {
        Map<String, IDNumberTreeNode> number2Node = getAllNodeByNumberFromCache(entityNumber, modelNum).get(dimNum);
        if (number2Node == null) {
            log.info(String.format("model:%s,dim:%s,member:%s is not found.", modelNum, dimNum, number));
            return null;
        }
        return number2Node.get(number);
    }

    /**
     * Model id to number, cached in the common cache. The id may be any object whose toString
     * parses as a long; the cached record is tried first, and if it is absent the record is loaded
     * directly.
     */
    @SdkDeprecated
    public static String findModelNumberById(Object id) {
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("model_id_2_number_" + id.toString(), () -> {
            DynamicObject dyna = BusinessDataServiceHelper.loadSingleFromCache(Long.parseLong(id.toString()), "bcm_model", "number");
            if (dyna == null) {
                log.info(String.format("model id:%s is not found from cache.", id));
                dyna = BusinessDataServiceHelper.loadSingle(Long.parseLong(id.toString()), "bcm_model", "number");
            }
            return dyna.getString("number");
        });
    }

    /**
     * Model id to the model's display number, read from the cached record.
     */
    public static String findModelSNumberById(Object id) {
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("model_id_2_snumber_" + id.toString(), () -> {
            DynamicObject dyna = BusinessDataServiceHelper.loadSingleFromCache(Long.parseLong(id.toString()), "bcm_model", "shownumber");
            return dyna.getString("shownumber");
        });
    }

    /**
     * Same kind of id lookup against the fidm_model entity, returning its number field.
     */
    public static String findDMModelSNumberById(Object id) {
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("model_id_2_snumber_" + id.toString(), () -> {
            DynamicObject dyna = BusinessDataServiceHelper.loadSingleFromCache(Long.parseLong(id.toString()), "fidm_model", "number");
            return dyna.getString("number");
        });
    }

    /**
     * Model number to id; when no model has that number, 0 is cached and returned.
     */
    @SdkDeprecated
    public static Long findModelIdByNum(String number) {
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("model_id_2_number_" + number, () -> {
            DynamicObject dyna = BusinessDataServiceHelper.loadSingleFromCache("bcm_model",
                    "id", QFilter.of("number=?", number).toArray());
            return dyna == null ? 0 : dyna.getLong("id");
        });
    }

    /**
     * Display number to internal model number; an unknown display number caches and returns an
     * empty string.
     */
    public static String findModelNumberByShowNum(String showNumber) {
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("model_shownumber_2_number_" + showNumber, () -> {
            DynamicObject dyna = BusinessDataServiceHelper.loadSingleFromCache("bcm_model",
                    "number", QFilter.of("shownumber=?", showNumber).toArray());
            return dyna == null ? "" : dyna.getString("number");
        });
    }

    /**
     * Display number to model id; 0 when no model matches.
     */
    public static Long findModelIdByShowNum(String showNumber) {
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("model_number_2_id_" + showNumber, () -> {
            DynamicObject dyna = BusinessDataServiceHelper.loadSingleFromCache("bcm_model",
                    "id", QFilter.of("shownumber=?", showNumber).toArray());
            return dyna == null ? 0 : dyna.getLong("id");
        });
    }

    /**
     * 获取模型的启用日期
     *
     * @param modelNum
     * @return
     */
    public static Date findModelBeginDate(String modelNum) {
        // Builds the first day of the model's starting period at midnight. Example: startfy 5 and
        // beginperiod 4 give year 5 + 1997 - 1 = 2001, so the date is 1 April 2001. If
        // beginyearofmonth equals FyEnum.PRE's index, the year drops to 2000. An unknown model
        // yields null.
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("getModelBeginDate-" + modelNum, () -> {
            DynamicObject model = QueryServiceHelper.queryOne("bcm_model", "number,startfy,beginperiod,beginyearofmonth",
                    QFilter.of("number=?", modelNum).toArray());
            if (model == null) {
                return null;
            }
            int firstYear = model.getInt("startfy") + 1997 - 1;
            int firstMonth = model.getInt("beginperiod");
            String beginYearType = model.getString("beginyearofmonth");

            if (FyEnum.PRE.index.equals(beginYearType)) {
                firstYear--;
            }
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, firstYear);
            // Calendar months are zero-based, hence the minus one.
            cal.set(Calendar.MONTH, firstMonth - 1);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal.getTime();
        });
    }

    /**
     * The fiscal year, period, scenario, currency, entity and process finders below fix the entity
     * or dimension number and delegate to findMemberById or findMemberByNumber, so they share that
     * method's sentinel and variable fallback.
     */
    @SdkDeprecated
    public static IDNumberTreeNode findFyMemberById(String modelNum, Long membId) {
        return findMemberById(modelNum, "bcm_fymembertree", membId);
    }

    @SdkDeprecated
    public static IDNumberTreeNode findFyMemberById(Long modelId, Long membId) {
        return findMemberById(modelId, "bcm_fymembertree", membId);
    }

    @SdkDeprecated
    public static IDNumberTreeNode findFyMemberByNum(String modelNum, String number) {
        return findMemberByNumber(modelNum, PresetConstant.FY_DIM, number);
    }

    @SdkDeprecated
    public static IDNumberTreeNode findPeriodMemberById(String modelNum, Long membId) {
        return findMemberById(modelNum, "bcm_periodmembertree", membId);
    }

    public static IDNumberTreeNode findPeriodMemberById(Long modelId, Long membId) {
        return findMemberById(modelId, "bcm_periodmembertree", membId);
    }

    @SdkDeprecated
    public static IDNumberTreeNode findPeriodMemberByNum(String modelNum, String number) {
        return findMemberByNumber(modelNum, PresetConstant.PERIOD_DIM, number);
    }

    @SdkDeprecated
    public static IDNumberTreeNode findScenaMemberById(String modelNum, Long membId) {
        return findMemberById(modelNum, "bcm_scenemembertree", membId);
    }

    public static IDNumberTreeNode findScenaMemberById(Long modelId, Long membId) {
        return findMemberById(modelId, "bcm_scenemembertree", membId);
    }

    @SdkDeprecated
    public static IDNumberTreeNode findScenaMemberByNum(String modelNum, String number) {
        return findMemberByNumber(modelNum, PresetConstant.SCENE_DIM, number);
    }

    @SdkDeprecated
    public static IDNumberTreeNode findCurrencyMemberById(String modelNum, Long membId) {
        return findMemberById(modelNum, "bcm_currencymembertree", membId);
    }

    @SdkDeprecated
    public static IDNumberTreeNode findCurrencyMemberByNum(String modelNum, String number) {
        return findMemberByNumber(modelNum, PresetConstant.CURRENCY_DIM, number);
    }

    @SdkDeprecated
    public static IDNumberTreeNode findEntityMemberById(Long modelId, Long membId) {
        return findMemberById(modelId, "bcm_entitymembertree", membId);
    }


    @SdkDeprecated
    @SDKMark
    public static IDNumberTreeNode findEntityMemberById(String modelNum, Long membId) {
        return findMemberById(modelNum, "bcm_entitymembertree", membId);
    }

    @SdkDeprecated
    public static IDNumberTreeNode findEntityMemberByNum(String modelNum, String number) {
        return findMemberByNumber(modelNum, PresetConstant.ENTITY_DIM, number);
    }

    public static IDNumberTreeNode findProcessMemberById(String modelNum, Long membId) {
        return findMemberById(modelNum, "bcm_processmembertree", membId);
    }

    @SdkDeprecated
    public static IDNumberTreeNode findProcessMemberByNum(String modelNum, String number) {
        return findMemberByNumber(modelNum, PresetConstant.PROCESS_DIM, number);
    }

    /**
     * Scans process members for an exact-case number match and stops at the first hit.
     */
    public static boolean isExitProcessMember(String modelNum, String number) {
        return findMemberByPredicate(modelNum, DimTypesEnum.PROCESS.getNumber(),
                m -> number.equals(m.getNumber())) != null;
    }

    /**
     * Linear scan of the dimension's members for an exact long number; no match gives
     * NotFoundTreeNode.
     */
    public static IDNumberTreeNode findMemberByLongNumber(String modelNum, String dimNum, String longNumber) {
        IDNumberTreeNode node = findMemberByPredicate(modelNum, dimNum,
                m -> longNumber.equals(m.getLongNumber()));
        return (node == null ? IDNumberTreeNode.NotFoundTreeNode : node);
    }

    /**
     * Tests the base entity member with this number, then each of its shared copies, and returns
     * those that satisfy pre, base node first. The share list is copied before the loop, so the
     * loop runs over a snapshot of the node's list.
     */
    public static List<IDNumberTreeNode> findEntityMemberByPredicate(String modelNum, String number,
                                                                     Predicate<IDNumberTreeNode> pre) {
        IDNumberTreeNode baseNode = BcmThreadCache.findMemberByNum(modelNum, PresetConstant.ENTITY_DIM, number);

        List<IDNumberTreeNode> result = new ArrayList<>(5);
        if (pre.test(baseNode)) {
            result.add(baseNode);
        }
        if (baseNode.getShareNodes() != null) {
            for (IDNumberTreeNode shareNode : new ArrayList<>(baseNode.getShareNodes())) {
                if (pre.test(shareNode)) {
                    result.add(shareNode);
                }
            }
        }
        return result;
    }

    /**
     * Linear scan in the order of the dimension's member collection; returns the first match, or
     * null.
     */
    public static IDNumberTreeNode findMemberByPredicate(String modelNum, String dimNum, Predicate<IDNumberTreeNode> pre) {
        Collection<IDNumberTreeNode> nodes = getAllNodeByDimNum(dimNum, modelNum);
        for (IDNumberTreeNode m : nodes) {
            if (pre.test(m)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Hands each member of the dimension's entity tree to consumer, in the order of the id map's
     * values.
     */
    public static void findMemberByConsumer(String modelNum, String dimNum, Consumer<IDNumberTreeNode> consumer) {
        String entityNumber = getEntityNumberByDim(modelNum, dimNum);
        for (IDNumberTreeNode m : getAllNodeFromCache(entityNumber, modelNum).values()) {
            consumer.accept(m);
        }
    }

    /**
     * Exact-case membership test on member numbers; an unknown dimension is logged and gives
     * false.
     */
    public static boolean isExistMember(String modelNum, String dimNum, String member) {

        String entityNumber = getEntityNumberByDim(modelNum, dimNum);
        Map<String, IDNumberTreeNode> number2Node = getAllNodeByNumberFromCache(entityNumber, modelNum).get(dimNum);
        if (number2Node == null) {
            log.info(String.format("model:%s,dim:%s is not found.", modelNum, dimNum));
            return false;
        }
        return number2Node.containsKey(member);
    }

    /**
     * Both the dimension number and the id must match; a null id gives false without a scan.
     */
    public static boolean isExistMemberById(String modelNum, String dimNum, Long memberId) {
        return memberId != null && findMemberByPredicate(modelNum, dimNum,
                p -> dimNum.equals(p.getDimNumber()) && memberId.equals(p.getId())) != null;
    }

    public static boolean isExistDimension(String modelNum, String dimNum) {
        // Tests the full dimension numbers, which are the values of the short-to-full map, not the
        // short numbers.
        return getDimensionShortNumber2NumberMap(modelNum).containsValue(dimNum);
    }

    public static boolean isExistAuditTrailDimension(String modelNum) {
        return isExistDimension(modelNum, PresetConstant.AUDITTRIAL_DIM);
    }

    /**
     * The model-id overloads here convert the id to a model number and then run the number-based
     * check.
     */
    public static boolean isExistAuditTrailDimension(long modelId) {
        return isExistDimension(findModelNumberById(modelId), PresetConstant.AUDITTRIAL_DIM);
    }

    public static boolean isExistDatasortDimension(long modelId) {
        return isExistDimension(findModelNumberById(modelId), PresetConstant.DATASORT_DIM);
    }


    public static boolean isExistMyCompanyDimension(long modelId) {
        return isExistDimension(findModelNumberById(modelId), PresetConstant.MYCOMPANY_DIM);
    }

    /**
     * 变动类型是否存在
     *
     * @param modelNum
     * @return
     */
    public static boolean isExistChangeTypeDimension(String modelNum) {
        return isExistDimension(modelNum, PresetConstant.CHANGETYPE_DIM);
    }

    public static boolean isExistChangeTypeDimension(long modelId) {
        return isExistDimension(findModelNumberById(modelId), PresetConstant.CHANGETYPE_DIM);
    }

    /**
     * 判断某个维度下，如果是动态存储类型的成员
     *
     * @param modelNum
     * @param dimNum
     * @param memberNum
     * @return
     */
    public static boolean isDynamicStorageType(String modelNum, String dimNum, String memberNum) {
        // findMemberByNumber returns the sentinel rather than null for an unknown member, so the
        // sentinel's storage type decides the result.
        IDNumberTreeNode member = MemberReader.findMemberByNumber(modelNum, dimNum, memberNum);
        return member == null ? false : member.getStorageType() == StorageTypeEnum.DYNAMIC;
    }

    @SdkDeprecated
    public static Map<String, String> getDimensionShortNumber2NumberMap(String modelNum) {
        // Short dimension number to full number in dseq order, kept by the LinkedHashMap, returned
        // unmodifiable and cached per model.
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("dim-number-short-" + modelNum, () -> {
            Map<String, String> cacheMap = new LinkedHashMap<>(16);
            BusinessDataServiceHelper
                    .loadFromCache("bcm_dimension", "number,shortnumber", new QFilter("model.number", "=", modelNum).toArray(), "dseq")
                    .values().forEach(e -> cacheMap.put(e.getString("shortnumber"), e.getString("number")));
            return Collections.unmodifiableMap(cacheMap);
        });
    }

    @SdkDeprecated
    public static Map<String, String> getDimensionShortNumber2NumberMap(String modelNum, Boolean isbcm) {
        // The value joins the dimension id and number with no separator; for example, id 100 and
        // number "Entity" give "100Entity". isbcm picks the bcm or epm dimension entity and is
        // part of the cache key. It must not be null, since it is unboxed.
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("dim-id-shortnumber2name-" + modelNum + "-" + isbcm, () -> {
            Map<String, String> cacheMap = new HashMap<>(16);
            String entityname = isbcm ? "bcm_dimension" : "epm_dimension";
            BusinessDataServiceHelper
                    .loadFromCache(entityname, "id,number,shortnumber", new QFilter("model.number", "=", modelNum).toArray())
                    .values().forEach(e -> cacheMap.put(e.getString("shortnumber"), e.getString("id") + e.getString("number")));
            return Collections.unmodifiableMap(cacheMap);
        });
    }

    public static Map<String, String> getDimensionNumber2nameMap(String modelNum) {
        // Keyed by short number; the value packs number, name and id separated by semicolons, such
        // as "Entity;name;100".
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("dim-number-short2name" + modelNum, () -> {
            Map<String, String> cacheMap = new HashMap<>(16);
            BusinessDataServiceHelper
                    .loadFromCache("bcm_dimension", "number,shortnumber,name,id", new QFilter("model.number", "=", modelNum).toArray())
                    .values().forEach(e -> cacheMap.put(e.getString("shortnumber"), e.getString("number") + ";" + e.getString("name") + ";" + e.getString("id")));
            return Collections.unmodifiableMap(cacheMap);
        });
    }

    public static Map<String, Integer> getMemberShortNum2Dseq(String modelNum) {
        // Short number to dimension sequence number, in an unordered map.
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("dim-snumber-dseq-" + modelNum, () -> {
            Map<String, Integer> cacheMap = new HashMap<>(16);
            BusinessDataServiceHelper
                    .loadFromCache("bcm_dimension", "shortnumber, dseq", new QFilter("model.number", "=", modelNum).toArray())
                    .values().forEach(e -> cacheMap.put(e.getString("shortnumber"), e.getInt("dseq")));
            return Collections.unmodifiableMap(cacheMap);
        });
    }

    public static Map<String, Integer> getMemberNum2Dseq(String modelNum) {
        // As above, but keyed by the full dimension number.
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("dim-number-dseq-" + modelNum, () -> {
            Map<String, Integer> cacheMap = new HashMap<>(16);
            BusinessDataServiceHelper
                    .loadFromCache("bcm_dimension", "number, dseq", new QFilter("model.number", "=", modelNum).toArray())
                    .values().forEach(e -> cacheMap.put(e.getString("number"), e.getInt("dseq")));
            return Collections.unmodifiableMap(cacheMap);
        });
    }

    /**
     * 获取维度的所有number2name映射
     *
     * @param modelId
     * @param dimNum
     * @return
     */
    public static Map<String, String> getMemberNumber2NameMap(long modelId, String dimNum) {
        // Held in ThreadCache, so it lasts only for the current thread's cache scope. The key
        // joins model id and dimension number with no separator.
        return ThreadCache.get("mem-number-name-" + modelId + dimNum, () -> {
            Map<String, String> cacheMap = new HashMap<>(64);
            BusinessDataServiceHelper
                    .loadFromCache(DimEntityNumEnum.getEntieyNumByNumber(dimNum), "number,name",
                            new QFilter("model.id", "=", modelId).and(new QFilter("dimension.number", "=", dimNum)).toArray())
                    .values().forEach(e -> cacheMap.put(e.getString("number"), e.getString("name")));
            return Collections.unmodifiableMap(cacheMap);
        });
    }

    /**
     * 获取维度的所有number2simplename映射
     *
     * @param modelId
     * @param dimNum
     * @return
     */
    public static Map<String, String> getMemberNumber2SimpleNameMap(long modelId, String dimNum) {
        // Prefers simplename and falls back to name when simplename is null or empty; cached
        // globally per model and dimension.
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("mem-number-simplename-" + modelId + dimNum, () -> {
            QFilter qFilter = new QFilter("model.id", "=", modelId).and(new QFilter("dimension.number", "=", dimNum));
            DynamicObjectCollection members = QueryServiceHelper
                    .query(DimEntityNumEnum.getEntieyNumByNumber(dimNum), "number,name,simplename", qFilter.toArray());
            Map<String, String> cacheMap = new HashMap<>(members.size());
            members.forEach(e -> {
                String name = StringUtils.isEmpty(e.getString("simplename")) ? e.getString("name") : e.getString("simplename");
                cacheMap.put(e.getString("number"), name);
            });
            return Collections.unmodifiableMap(cacheMap);
        });
    }

    public static Set<String> getDimensionProp(String modelNum, String dimNum) {
        // Resolves model number to model id to dimension id; an unknown dimension gives id 0,
        // which is passed to DimPropList as is.
        long dimensionId = getDimensionIdByNum(findModelIdByNum(modelNum), dimNum);
        return DimPropList.getDimPropList(dimensionId).getPropList();
    }

    public static Long getDimensionIdByNum(long modelId, String dimNumber) {
        // p2 is the number-to-id map; an unknown number returns 0.
        return getModelDimIDAndNumberMap(modelId).p2.getOrDefault(dimNumber, 0L);
    }


    /**
     * An empty string when the dimension object cannot be loaded.
     */
    public static String getDimensionNumById(long dimId) {
        DynamicObject dimObj = getDimensionDynById(dimId);
        return dimObj != null ? dimObj.getString("number") : "";
    }

    public static String getDimensionNameById(long dimId) {
        DynamicObject dimObj = getDimensionDynById(dimId);
        return dimObj != null ? dimObj.getString("name") : "";
    }

    /**
     * Checks the extension dimension table first and then the main one. Any exception while
     * loading is logged with its stack trace and null is returned; a loaded object is cached per
     * id.
     */
    public static DynamicObject getDimensionDynById(long dimId) {
        try {
            return GlobalCacheServiceHelper.getOrLoadFromCommonCache("getDimensionDynById-" + dimId, () -> {
                if (QueryServiceHelper.exists("bcm_dimension_ext", dimId)) {
                    return BusinessDataServiceHelper.loadSingle(dimId, "bcm_dimension_ext");
                } else {
                    return BusinessDataServiceHelper.loadSingle(dimId, "bcm_dimension");
                }
            });
        } catch (Exception ex) {
            log.info(String.format("getDimensionDynById[%s] error.", dimId) + ThrowableHelper.toString(ex));
            return null;
        }
    }

    /**
     * modelId-维度名称，Map
     *
     * @return
     */
    public static Pair<Map<Long, String>, Map<String, Long>> getModelDimIDAndNumberMap(long modelId) {
        // Builds both directions between dimension id and number for a model, in dseq order, plus
        // at most one extension dimension added last. p1 maps id to number and p2 maps number to
        // id. The pair is cached in the model's dimension cache.
        return GlobalCacheServiceHelper.getOrLoadAboutDim(findModelNumberById(modelId), "getDimensionId-Num", () -> {
            Map<Long, String> id2NumbMap = new LinkedHashMap<>(16);
            Map<String, Long> numb2IdMap = new LinkedHashMap<>(16);
            QFilter[] filter = new QFilter("model", "=", modelId).toArray();
            QueryServiceHelper.query("bcm_dimension", "number,id", filter, "dseq")
                    .forEach(e -> {
                        id2NumbMap.put(e.getLong("id"), e.getString("number"));
                        numb2IdMap.put(e.getString("number"), e.getLong("id"));
                    });

            // queryOne returns a single row, so at most one extension dimension per model is
            // added.
            DynamicObject extDim = QueryServiceHelper.queryOne("bcm_dimension_ext", "id,number", filter);
            if (extDim != null) {
                id2NumbMap.put(extDim.getLong("id"), extDim.getString("number"));
                numb2IdMap.put(extDim.getString("number"), extDim.getLong("id"));
            }
            return Pair.onePair(id2NumbMap, numb2IdMap);
        });
    }

    public static Map<String, String> getDimNumberMapNameById(long modelId) {
        // Dimension number to name in dseq order, cached per model; the language is not part of
        // this cache key.
        return GlobalCacheServiceHelper.getOrLoadAboutDim(findModelNumberById(modelId), "getDimensionName-Num", () -> {
            Map<String, String> map = new LinkedHashMap<>(16);
            QueryServiceHelper.query("bcm_dimension", "number, name", new QFilter("model", "=", modelId).toArray(), "dseq")
                    .forEach(e -> {
                        map.put(e.getString("number"), e.getString("name"));
                    });
            return map;
        });
    }

    public static Map<String, String> getDimNumMapLocaleNameById(long modelId) {
        String langName = RequestContext.getOrCreate().getLang().name();
        // The language is in the cache key because getLocaleValue reads the localized name. The
        // order follows the load result, since no sort is given.
        return GlobalCacheServiceHelper.getOrLoadAboutDim(findModelNumberById(modelId), "getDimNumMapLocaleName-Num" + langName, () -> {
            Map<String, String> map = new LinkedHashMap<>(16);
            DynamicObject[] dimObjs = BusinessDataServiceHelper.load("bcm_dimension", "number,name", new QFilter("model", "=", modelId).toArray());
            for (DynamicObject dimObj : dimObjs) {
                map.put(dimObj.getString("number"), dimObj.getLocaleString("name").getLocaleValue());
            }
            return map;
        });
    }

    public static Map<String, DynamicObject> getDimDyoByModelId(long modelId) {
        // Dimension rows keyed by number in dseq order, cached only for the current thread; the
        // values are query result rows.
        return ThreadCache.get("getDimDyoByModelId" + modelId, () -> {
            Map<String, DynamicObject> map = new LinkedHashMap<>(16);
            QueryServiceHelper.query("bcm_dimension", "id,number,name,membermodel,fieldmapped,issysdimension,shortnumber,dseq",
                    new QFilter("model", "=", modelId).toArray(), "dseq")
                    .forEach(e -> map.put(e.getString("number"), e));
            return map;
        });
    }

    public static Map<String, String> getUsetDefineDimNumberMapNameById(long modelId) {
        // Same as getDimNumberMapNameById, restricted to dimensions with issysdimension false.
        return GlobalCacheServiceHelper.getOrLoadAboutDim(findModelNumberById(modelId), "getUserDefinedDimensionName-Num", () -> {
            Map<String, String> map = new LinkedHashMap<>(16);
            QueryServiceHelper.query("bcm_dimension", "number, name",
                    new QFilter("model", "=", modelId).and("issysdimension", "=", false).toArray(), "dseq")
                    .forEach(e -> {
                        map.put(e.getString("number"), e.getString("name"));
                    });
            return map;
        });
    }

    public static Map<String, DataTypeEnum> getMemberDataType(long modelId, String entity, String dimNum) {
        // Maps "dimensionNumber_memberNumber" to the member's data type, for members with one of
        // the listed types. An empty dimNum drops the dimension filter and covers every dimension
        // of the model. Enum members get a second key ending in "_item" that holds the enum item's
        // data type; member "A100" of "Account", for example, gives "Account_A100" and
        // "Account_A100_item".
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("getMemberDataType-Num" + modelId + dimNum, () -> {
            Map<String, DataTypeEnum> map = new HashMap<>();
            QFilter filter = new QFilter("model", "=", modelId);
            if (StringUtils.isNotEmpty(dimNum)) {
                long dimId = getDimensionIdByNum(modelId, dimNum);
                filter.and("dimension", "=", dimId);
            }
            filter.and("datatype", "in", Lists.newArrayList(DataTypeEnum.CURRENCY.index,
                    DataTypeEnum.UNCURRENCY.index, DataTypeEnum.TXT.index, DataTypeEnum.DATETP.index, DataTypeEnum.PROPORTION.index, DataTypeEnum.ENUMTP.index));
            String select = "dimension.number,number,datatype";
            // The enum item data type field is left out of the select for the data-sort dimension.
            if (!DimTypesEnum.DATASORT.getNumber().equals(dimNum)) {
                select += ",enumitem.datatype";
            }
            DynamicObjectCollection cols = QueryServiceHelper.query(entity, select, filter.toArray());
            for (DynamicObject dyn : cols) {
                DataTypeEnum dataType = DataTypeEnum.getDataTypeEnumByIndex(dyn.getString("datatype"));
                if (DataTypeEnum.getDataTypeEnumByIndex(dyn.getString("datatype")) == DataTypeEnum.ENUMTP) {
                    map.put(dyn.getString("dimension.number") + "_" + dyn.getString("number") + "_item", DataTypeEnum.getDataTypeEnumByIndex(dyn.getString("enumitem.datatype")));
                }
                map.put(dyn.getString("dimension.number") + "_" + dyn.getString("number"), dataType);
            }
            return map;
        });
    }

    /**
     * Finds the model from the first id that loads as an entity member, then maps ids to base
     * members through the model-id overload. If none of the ids loads, the input set itself is
     * returned.
     */
    public static Set<Long> change2BaseMember(String entity, Set<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return new HashSet<>(0);
        }
        for (Long id : ids) {
            DynamicObject first = BusinessDataServiceHelper.loadSingleFromCache(id, "bcm_entitymembertree", "model.id");
            if (first != null) {
                return change2BaseMember(first.getLong("model.id"), entity, ids);
            }
        }
        return ids;
    }

    /**
     * Returns the id of the member this entity member was copied from when that id is set and
     * non-zero, otherwise the member's own id. A null id or an unknown member gives null.
     */
    public static Long change2BaseMember(String modelNum, Long id) {
        if (id != null) {
            IDNumberTreeNode node = findEntityMemberById(modelNum, id);
            if (node != IDNumberTreeNode.NotFoundTreeNode) {
                if (node.getCopyfromId() != null && node.getCopyfromId() != 0) {
                    return node.getCopyfromId();
                } else {
                    return node.getId();
                }
            }
        }
        return null;
    }

    /**
     * Share members are replaced by their source member id, and are dropped when that id is 0;
     * other ids are kept. The result is a new set, so a shared copy and its source collapse into
     * one id.
     */
    public static Set<Long> change2BaseMember(long modelId, String entity, Set<Long> ids) {
        Set<Long> baseIds = new HashSet<>();
        long copyFromId = 0;
        for (Long id : ids) {
            IDNumberTreeNode node = findMemberById(modelId, entity, id);
            if (node.isShare()) {
                copyFromId = node.getCopyfromId();
                if (copyFromId != 0) {
                    baseIds.add(copyFromId);
                }
            } else {
                baseIds.add(id);
            }
        }
        return baseIds;
    }

    /**
     * Ids that are not found contribute the sentinel's number, and duplicate numbers collapse in
     * the set. The capacity is the list size, or 16 for a null list.
     */
    public static Set<String> change2MemberNumsById(long modelId, String entity, List<Long> ids) {
        int initialCapacity = ids != null ? ids.size() : 16;
        Set<String> baseNums = new HashSet<>(initialCapacity);

        if (ids != null) {
            for (Long id : ids) {
                IDNumberTreeNode node = findMemberById(modelId, entity, id);
                baseNums.add(node.getNumber());
            }
        }
        return baseNums;
    }

    /**
     * Resolved from the dimension number alone, through DimEntityNumEnum.
     */
    public static String getEntityNumberByDim(String modelNum, String dimensionNumber) {
        return DimEntityNumEnum.getEntieyNumByNumber(dimensionNumber);
    }

    /**
     * Compares by number, not identity: true when m's parent has p's number, or p has a child with
     * m's number. A member without a parent is never a child, even if p lists it.
     */
    public static boolean isChild(IDNumberTreeNode m, IDNumberTreeNode p) {
        if (m.getParent() == null) {
            return false;
        }
        if (m.getParent().getNumber().equals(p.getNumber())) {
            return true;
        }
        return p.getChildren().stream().anyMatch(c -> c.getNumber().equals(m.getNumber()));
    }

    /**
     * 获取变量维度下所有成员
     *
     * @param entityName
     * @return
     */
    public static Map<Long, IDNumberTreeNode> getDimVariables(String entityName) {
        // The TreeMap keeps variables sorted by id. For the property-value entity a new empty map
        // is returned without caching.
        Map<Long, IDNumberTreeNode> nodes = new TreeMap<>();
        if ("bcm_definedpropertyvalue".equals(entityName)) {
            return nodes;
        }

        // Loads members with status "C" of the fixed dimension-variable model and dimension from
        // the given entity, ordered by dseq, and caches the id map per entity.
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("mr_getDimVariables_" + entityName, () -> {
            QFilter filter = new QFilter("model", "=", CommonModelEnum.DIMENSION_VAR.getModelId());
            filter.and(new QFilter("dimension", "=", CommonModelEnum.DIMENSION_VAR.getDimensionId()));
            filter.and(new QFilter("status", "=", "C"));

            DynamicObjectCollection docs = QueryServiceHelper.query(entityName, "id,number,name,dseq,level,dimension",
                    filter.toArray(), "dseq");

            Map<String, Tuple<Long, String, String>> dimMap = new HashMap<>(16);
            for (DynamicObject obj : docs) {
                // The compute key is the same for every row, so the dimension tuple built from the
                // first row's dimension id is reused for every later node.
                Tuple<Long, String, String> dim = dimMap.compute(DimEntityNumEnum.getNumberByEntieyNum(entityName),
                        (k, v) -> v == null ? Tuple.create(obj.getLong("dimension"), k, entityName) : v);

                // Variable nodes use DEFAULT storage and the variable model id paired with an
                // empty string.
                IDNumberTreeNode node = new IDNumberTreeNode(obj.getLong("id"),
                        obj.getString("number"), "",
                        obj.getInt("dseq"), obj.getInt("level"),
                        dim, StorageTypeEnum.DEFAULT, true,
                        Pair.onePair(CommonModelEnum.DIMENSION_VAR.getModelId(), ""), 0L,
                        obj.getString("name"));

                nodes.put(obj.getLong("id"), node);
            }

            return nodes;
        });
    }

    /**
     * Holder for one loaded member tree's lookup maps, by id, by number, by upper-case number, and
     * by number with shared copies.
     */
    public static class NodeList {
        /**
         * Member id to node across the whole tree.
         */
        private Map<Long, IDNumberTreeNode> id2Node;
        /**
         * Dimension number to member number (case kept) to node.
         */
        private Map<String, Map<String, IDNumberTreeNode>> number2Node;
        /**
         * Dimension number to member number to every node with that number, shared copies
         * included.
         */
        private Map<String, Map<String, List<IDNumberTreeNode>>> number2ShareNode;
        /**
         * Built from number2Node when first read.
         */
        private Map<String, Map<String, IDNumberTreeNode>> upperCaseNumber2Node;

        public Map<Long, IDNumberTreeNode> getId2Node() {
            return id2Node;
        }

        public void setId2Node(Map<Long, IDNumberTreeNode> id2Node) {
            this.id2Node = id2Node;
        }

        public Map<String, Map<String, IDNumberTreeNode>> getNumber2Node() {
            return number2Node;
        }

        public void setNumber2Node(Map<String, Map<String, IDNumberTreeNode>> number2Node) {
            this.number2Node = number2Node;
        }

        public Map<String, Map<String, IDNumberTreeNode>> getUpperCaseNumber2Node() {
            // Rebuilt whenever the map is null or empty, so a tree without numbers rebuilds it on
            // every call.
            if (CollectionUtils.isEmpty(upperCaseNumber2Node))
                initUpperCaseNumberCache();
            return upperCaseNumber2Node;
        }

        private void initUpperCaseNumberCache() {
            // Upper-cases each inner key with the English locale. Numbers that differ only by case
            // collapse into one entry, the one put last in the source map's iteration order. A
            // null number2Node gives an empty map.
            if (number2Node != null) {
                upperCaseNumber2Node = new HashMap<>(number2Node.size());
                number2Node.entrySet().forEach(e -> {
                    Map<String, IDNumberTreeNode> v = new HashMap<>(e.getValue().size());
                    e.getValue().entrySet().forEach(m -> {
                        IDNumberTreeNode node = v.put(m.getKey().toUpperCase(Locale.ENGLISH), m.getValue());
                    });
                    upperCaseNumber2Node.put(e.getKey(), v);
                });
            } else {
                upperCaseNumber2Node = new HashMap<>(16);
            }
        }

        public Map<String, Map<String, List<IDNumberTreeNode>>> getNumber2ShareNode() {
            return number2ShareNode;
        }

        public void setNumber2ShareNode(Map<String, Map<String, List<IDNumberTreeNode>>> number2ShareNode) {
            this.number2ShareNode = number2ShareNode;
        }
    }

    /**
     * 获取某些指定维度的成员
     *
     * @param dimNum
     * @param modelNum
     * @param memIds
     * @return
     */
    public static List<IDNumberTreeNode> getSomeNodeByDimNum(String dimNum, String modelNum, List<Long> memIds) {

        // Keeps members whose id is in memIds, in the order of the dimension's collection;
        // memIds.contains scans the list once per member.
        Collection<IDNumberTreeNode> allNodeByDimNum = getAllNodeByDimNum(dimNum, modelNum);
        return allNodeByDimNum.stream().filter(x -> memIds.contains(x.getId())).collect(Collectors.toList());
    }

    /**
     * 获取维度下不参与合并的成员编码
     *
     * @param modelNum
     * @param dimNum
     * @return
     */
    public static List<String> getNoMergeMembers(String modelNum, String dimNum) {
        // The list and set forms use different cache keys, so each keeps its own cached copy.
        String cacheKey = GlobalCacheServiceHelper.packAboutDimCacheKey(modelNum, dimNum) + "-getNoMergeMembers";
        String entityName = DimEntityNumEnum.getEntieyNumByNumber(dimNum);
        // Dimensions outside merging get a new empty list without a query or caching.
        if (!DimEntityNumEnum.isMergeDim(entityName)) {
            return new ArrayList<>(16);
        }
        // The query runs only on a cache miss; model and dimension ids are resolved inside the
        // loader.
        return GlobalCacheServiceHelper.getDimMemberCache().getOrLoad(cacheKey, () -> {
            long modelId = findModelIdByNum(modelNum);
            long dimId = getDimensionIdByNum(modelId, dimNum);
            QFilter filter = new QFilter("model", "=", modelId);
            filter.and(new QFilter("dimension", "=", dimId));
            // The account dimension marks this with isparticipmerge and other merge dimensions
            // with ismerge; share members are excluded.
            if (DimEntityNumEnum.ACCOUNT.getNumber().equals(dimNum)) {
                filter.and(new QFilter("isparticipmerge", "=", false));
            } else {
                filter.and(new QFilter("ismerge", "=", false));
            }
            filter.and(new QFilter("storagetype", "!=", StorageTypeEnum.SHARE.index));
            return QueryServiceHelper
                    .query(entityName, "number", filter.toArray())
                    .stream().map(m -> m.getString("number"))
                    .collect(Collectors.toList());
        });
    }

    /**
     * 获取维度下不参与合并的成员编码,直接返回set
     *
     * @param modelNum modelNum
     * @param dimNum   dimNum
     * @return Set
     */
    public static Set<String> getNoMergeMembersSet(String modelNum, String dimNum) {
        // Set form of getNoMergeMembers with the same filter.
        String cacheKey = GlobalCacheServiceHelper.packAboutDimCacheKey(modelNum, dimNum) + "-getNoMergeMembersSet";
        String entityName = DimEntityNumEnum.getEntieyNumByNumber(dimNum);
        if (!DimEntityNumEnum.isMergeDim(entityName)) {
            return new HashSet<>(16);
        }
        return GlobalCacheServiceHelper.getDimMemberCache().getOrLoad(cacheKey, () -> {
            long modelId = findModelIdByNum(modelNum);
            long dimId = getDimensionIdByNum(modelId, dimNum);
            QFilter filter = new QFilter("model", "=", modelId);
            filter.and(new QFilter("dimension", "=", dimId));
            if (DimEntityNumEnum.ACCOUNT.getNumber().equals(dimNum)) {
                filter.and(new QFilter("isparticipmerge", "=", false));
            } else {
                filter.and(new QFilter("ismerge", "=", false));
            }
            filter.and(new QFilter("storagetype", "!=", StorageTypeEnum.SHARE.index));
            return QueryServiceHelper
                    .query(entityName, "number", filter.toArray())
                    .stream().map(m -> m.getString("number"))
                    .collect(Collectors.toSet());
        });
    }

    public static Map<Long, DynamicObject> getDimeId2Dyn(Long modelId) {
        // Dimension id to its query row in dseq order, returned unmodifiable and cached per model.
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("dim-id-2-dimdyn" + modelId, () -> {
            Map<Long, DynamicObject> cacheMap = new LinkedHashMap<>(16);
            QueryServiceHelper.query("bcm_dimension", "number, shortnumber, name, id", new QFilter("model", "=", modelId).toArray(), "dseq")
                    .forEach(e -> cacheMap.put(e.getLong("id"), e));
            return Collections.unmodifiableMap(cacheMap);
        });
    }

    /**
     * Returns the ids that are not members of the dimension, checked against every member id of
     * the dimension's tree. Empty or null input returns the immutable shared empty set.
     */
    public static Set<Long> filterNotExistIds(long modelId, long dimId, Set<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return Collections.EMPTY_SET;
        }
        Set<Long> memberIds = getAllNodeByDimNum(MemberReader.getDimensionNumById(dimId),
                MemberReader.findModelNumberById(modelId)).stream().map(m -> m.getId()).collect(Collectors.toSet());
        return ids.stream().filter(m -> !memberIds.contains(m))
                .collect(Collectors.toSet());
    }

}
