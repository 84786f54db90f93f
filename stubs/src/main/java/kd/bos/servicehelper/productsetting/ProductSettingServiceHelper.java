// Stand-in for the host platform, written from this project's callers.
package kd.bos.servicehelper.productsetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Product settings: the features blacklisted per app. The caller adds them; an app without any
 * gives an empty list.
 */
public class ProductSettingServiceHelper {

    private static final Map<String, Set<String>> BLACK_FEATURES = new ConcurrentHashMap<>();

    public static void addBlackFeature(String appId, String featureNum) {
        BLACK_FEATURES.computeIfAbsent(appId, a -> new CopyOnWriteArraySet<>()).add(featureNum);
    }

    public static List<String> getBlackFeatureByAppId(String appId) {
        Set<String> features = BLACK_FEATURES.get(appId);
        return features == null ? new ArrayList<>() : new ArrayList<>(features);
    }
}
