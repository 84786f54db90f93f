/*
 * Stores and resolves a model's data source connection, keyed by model number, across two caches:
 * an app cache holding a serialized copy and a common cache holding the object.
 * getCacheConnectAddress reads the common cache, and on a miss it loads from the model and data
 * source records through getDataSource. getDataSource also runs checkDataSource to reject a source
 * bound to another account. The serialized app cache copy is read only when no model record
 * exists, and it is found only if cacheDataSource stored it earlier.
 */
package kd.fi.bcm.common.util;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.cache.AppCache;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.StringUtils;
import kd.epm.epbs.business.paramsetting.ParamSettingServiceHelper;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;

public class DataConnectCacheUtil {

    /**
     * Name of the app cache region shared by cacheDataSource and the fallback in
     * getCacheConnectAddress; the model number is the key inside it.
     */
    public static final String APP_BCM = "_bcm.";

    /**
     * Prefix for common-cache keys; the full key is this prefix plus the model number, and both
     * the write path and the read path build it the same way.
     */
    public static final String LOCAL_COMMON_CACHE_KEY = "bcm_conn_adr_";

    private final static WatchLogger log = BcmLogFactory.getWatchLogInstance(DataConnectCacheUtil.class);

    /**
     * Caches the data connection of a model.
     *
     * @param modelNum model number
     * @param connect  data connection
     */
    public static void cacheDataSource(String modelNum, DatasourceModel connect) {
        // A null connection is ignored, leaving any earlier entries in place.
        if (connect != null) {
            // The app cache entry is stored as a String, so the connection is serialized first,
            // while the common cache receives the object itself.
            String serial = ObjectSerialUtil.toByteSerialized(connect);
            AppCache.get(APP_BCM).put(modelNum, serial);
            GlobalCacheServiceHelper.getCommonCache().put(LOCAL_COMMON_CACHE_KEY + modelNum, connect);
        }

    }

    /**
     * Gets the cached data connection of a model, loading it when missing.
     *
     * @param modelNum model number
     * @return DatasourceModel
     */
    public static DatasourceModel getCacheConnectAddress(String modelNum) {

        // The lambda is the loader handed to getOrLoadFromCommonCache for when the key is absent.
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache(LOCAL_COMMON_CACHE_KEY + modelNum, () -> {
                    QFilter qFilter = new QFilter("number", "=", modelNum);
                    DynamicObject modelDy = QueryServiceHelper.queryOne("bcm_model", "id", qFilter.toArray());
                    if (modelDy == null ) {
                        // model not in the database: fall back to the serialized app cache entry
                        String serial = (String) AppCache.get(APP_BCM).get(modelNum, String.class);
                        if (serial != null){
                            return (DatasourceModel) ObjectSerialUtil.deSerializedBytes(serial);
                        }else{
                            // With neither a model record nor an app cache entry, the lookup fails
                            // with the model number in the message.
                            throw new KDBizException(modelNum + " not found olap connection info from app cache.");
                        }
                    }
                    // When the model record exists, the connection is rebuilt from the database
                    // and any app cache copy is not consulted.
                    return DataConnectCacheUtil.getDataSource(modelNum);
                }
        );

    }


    public static DatasourceModel getDataSource(String modelNum) {
        QFilter mFilter = new QFilter("number", "=", modelNum);
        // A missing model record makes this chained call fail with NullPointerException rather
        // than with the KDBizException below.
        long dataSource_id = QueryServiceHelper.queryOne("bcm_model", "datasource.id", new QFilter[]{mFilter}).getLong("datasource.id");
        DynamicObject dataSource = QueryServiceHelper.queryOne("epbs_datasource", "number,dataconnect,username,password", (new QFilter("id", "=", dataSource_id)).toArray());
        if (dataSource != null) {
            // The account check runs before the connection is built, so a source bound to another
            // account throws before the credentials are checked.
            checkDataSource(dataSource.getString("number"));
            DatasourceModel connect = new DatasourceModel(dataSource.getString("dataconnect"),
                    dataSource.getString("username"), dataSource.getString("password"));
            // Both user name and password must be non-empty; otherwise a plain RuntimeException is
            // thrown, not a KDBizException.
            if (StringUtils.isEmpty(connect.getPassword()) || StringUtils.isEmpty(connect.getUsername())) {
                throw new RuntimeException("olap connection password or user name is empty,please check olap connection info is correct.");
            }
            return connect;
        }

        // Reached only when no data source record matches the model's data source id.
        throw new KDBizException("not found olap connection info.");
    }

    /**
     * Checks that the data source is bound to the current account, unless the check is switched off.
     */
    public static void checkDataSource(String number) {
        if (StringUtils.isEmpty(number)) {
            return;
        }
        // An empty number returns early, and so does a true isSkipDataSourceCheck parameter read
        // for id 0; in either case the account is not compared.
        if (ParamSettingServiceHelper.getBoolean(0L, "isSkipDataSourceCheck")) {
            return;
        }
        QFilter filter = new QFilter("number", "=", number);
        DynamicObject dataSource = QueryServiceHelper.queryOne("epbs_datasource", "dataconnect,username,password,accountid", filter.toArray());
        // A missing record or an empty accountid passes the check; only a non-empty id that
        // differs from the current request's account fails.
        if(dataSource != null){
            String accountId = dataSource.getString("accountid");
            if(StringUtils.isNotEmpty(accountId) && !accountId.equals(RequestContext.get().getAccountId())){
                // The mismatch is logged with both ids and then reported as a business exception
                // whose message is built from several localized lines joined with newlines.
                log.error(String.format("check account fail,current account id is:%s, data source account id is:%s ", RequestContext.get().getAccountId(), accountId));
                StringBuilder errorMsg = new StringBuilder(String.format(ResManager.loadKDString("\u5f53\u524d\u6570\u636e\u6e90\u7ed1\u5b9a\u7684\u6570\u636e\u8d26\u5957\u201cID\uff1a%1$s\u201d\u4e0e\u5f53\u524d\u8fd0\u884c\u7684\u6570\u636e\u8d26\u5957\u201cID\uff1a%2$s\u201d\u4e0d\u4e00\u81f4\uff0c\u8bf7\u6838\u5b9e\u3002", "DataConnectCacheUtil_1", "fi-bcm-common", new Object[0]), accountId, RequestContext.get().getAccountId()))
                        .append("\n");
                errorMsg.append(ResManager.loadKDString("\u5982\u662f\u624b\u5de5\u6062\u590d\u7684\u8d26\u5957\uff0c\u53ef\u4ee5\u901a\u8fc7\u4e0b\u9762\u65b9\u6cd5\u89e3\u51b3\uff1a", "DataConnectCacheUtil_2", "fi-bcm-common", new Object[0])).append("\n");
                errorMsg.append(ResManager.loadKDString("1\uff09\u65b0\u589e\u5bf9\u5e94\u591a\u7ef4\u5e93\u6570\u636e\u6e90\uff1b", "DataConnectCacheUtil_3", "fi-bcm-common", new Object[0])).append("\n");
                errorMsg.append(ResManager.loadKDString("2\uff09\u5df2\u6709\u4f53\u7cfb\u91cd\u65b0\u7ed1\u5b9a\u65b0\u6570\u636e\u6e90\uff1b", "DataConnectCacheUtil_4", "fi-bcm-common", new Object[0])).append("\n");
                errorMsg.append(ResManager.loadKDString("3\uff09\u65b0\u5bfc\u5165\u4f53\u7cfb\u8bf7\u9009\u62e9\u65b0\u6570\u636e\u6e90\u5728\u64cd\u4f5c\uff1b", "DataConnectCacheUtil_5", "fi-bcm-common", new Object[0])).append("\n");
                errorMsg.append(ResManager.loadKDString("\u8be6\u7ec6\u6b65\u9aa4\u8bf7\u53c2\u8003\u793e\u533a\u6587\u6863\uff1a", "DataConnectCacheUtil_6", "fi-bcm-common", new Object[0])).append("https://docs.example/article/459303110238844416?productLineId=2&isKnowledge=2");
                throw new KDBizException(errorMsg.toString());
            }
        }
    }
}
