/*
 * Looks up the blacklisted feature numbers for an app and answers whether a given feature is on
 * that list. The list is kept in the common cache under "BlackFeature_" plus the app number. It is
 * loaded by calling a configuration switch and a product-setting helper by reflection. When the
 * switch is off, the helper class is absent, or any error occurs, the list is empty and hasFeature
 * returns false.
 */
package kd.fi.bcm.common.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class BlackListUtils {

    public static final Log LOG = LogFactory.getLog(BlackListUtils.class);

    private static final String CM_APP_NUM = "cm";

    private static Class<?> productSettingClass = null;

    static {
        try {
            productSettingClass = Class.forName("kd.bos.servicehelper.productsetting.ProductSettingServiceHelper");
        } catch (ClassNotFoundException e) {
            LOG.error("BlackListServiceHelper init error!", e);
        }
    }

    public static List<String> getBlackFeatureByAppNum(String appNum) {
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("BlackFeature_" + appNum, () -> {
            try {
                Boolean isEnable = (Boolean)InvokeUtils.invokeStaticMethod(
                    "kd.fi.bcm.business.serviceHelper.ConfigServiceHelper",
                    "getGlobalBoolParam",
                    "isPEnableBlackList");
                // A null switch value unboxes with a NullPointerException, which is caught below
                // and also gives an empty list.
                if (!isEnable) {
                    return new ArrayList();
                }
                else if (productSettingClass != null) {
                    Method getBlackFeatureByAppId = productSettingClass.getMethod("getBlackFeatureByAppId", String.class);
                    return (List<String>)getBlackFeatureByAppId.invoke(null, appNum);
                }
                else {
                    return new ArrayList();
                }
            } catch (Exception e) {
                LOG.error("BlackListServiceHelper execute error!", e);
                return new ArrayList();
            }
        });
    }

    @SdkDeprecated
    public static boolean hasFeatureInCm(String featureNum) {
        // Same check as hasFeature, with the app number fixed to "cm".
        return getBlackFeatureByAppNum(CM_APP_NUM).contains(featureNum);
    }

    public static boolean hasFeature(String appNum, String featureNum) {
        return getBlackFeatureByAppNum(appNum).contains(featureNum);
    }
}
