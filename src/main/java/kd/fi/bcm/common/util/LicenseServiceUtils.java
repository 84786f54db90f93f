/*
 * Wraps the platform license service with fallbacks that run only when isXkEpm reports true.
 * isXkEpm checks whether a form design with a given number exists in the metadata database, and
 * keeps the answer in the global common cache. The check methods then try alternate group or
 * module ids whenever the previous attempt found no license.
 */
package kd.fi.bcm.common.util;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.license.api.LicenseCheckResult;
import kd.bos.servicehelper.license.LicenseServiceHelper;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;

public class LicenseServiceUtils {

    /**
     * 小核集团用户组，Ultimate
     */
    public static Long xhGroupId = 401L;

    /**
     * 新核集团用户组，老集团，bcm集团
     */
    private static Long xkGroupId = 2396006517355616256L;

    /**
     * 新核集团用户组，全球化，ebg集团
     */
    private static Long xkGroupId4Global = 2403221260109710336L;

    /**
     * 小核产品线集团
     */
    public static String EPMC_ULTRA = "EPMC_ULTRA";

    /**
     * 核算产品线集团
     */
    public static String CM_ULTRA = "CM_ULTRA";

    /**
     * 报表产品线集团
     */
    public static String RPT_ULTRA = "RPT_ULTRA";

    /**
     * 固定资产产品线集团
     */
    public static String FAR_ULTRA = "FAR_ULTRA";

    /**
     * 合并产品线集团
     */
    public static String FIDM_ULTRA = "FIDM_ULTRA";

    /**
     * 兼容新核集团
     *
     * @param userId    用户ID
     * @param groupId 集团ID 用用户组表示
     * @return 校验结果
     */
    public static LicenseCheckResult checkUserInGroup(Long userId, Long groupId) {
        // Tries the given group, then xkGroupId, then xkGroupId4Global. The first licensed result
        // wins, and if none is licensed the last attempt's result is returned.
        LicenseCheckResult result = LicenseServiceHelper.checkUserInGroup(userId, groupId);
        if (isXkEpm()) {
            if (!result.getHasLicense()) {
                result = LicenseServiceHelper.checkUserInGroup(userId, xkGroupId);
            }
            if (!result.getHasLicense()) {
                result = LicenseServiceHelper.checkUserInGroup(userId, xkGroupId4Global);
            }
        }
        return result;
    }

    /**
     * 是否为新核集团
     */
    public static boolean isXkEpm() {
        // Cached under "isXkEpm", so only a cache miss runs the query. Try-with-resources closes
        // the DataSet whether or not a row is found.
        return (Boolean) GlobalCacheServiceHelper.getCommonCache().getOrLoad("isXkEpm", () -> {
            String str = "select fid from t_meta_formdesign where fnumber = ? ";
            try (DataSet result = DB.queryDataSet("IntergrationUtil", DBRoute.meta, str, new Object[]{
                    "xkbcm_usergroupuser_ext"
            })) {
                return result.hasNext();
            }

        });

    }


    public static LicenseCheckResult checkLicenseModules(String id, String xkId) {
        // xkId is consulted only in that environment, and only when id itself has no license.
        LicenseCheckResult result = LicenseServiceHelper.checkLicenseModules(id);
        if (isXkEpm()) {
            if (!result.getHasLicense()) {
                result = LicenseServiceHelper.checkLicenseModules(xkId);
            }
        }
        return result;
    }
}
