/*
 * Guards for method arguments. Each check throws IllegalArgumentException with a localized generic
 * message when its condition fails. The overloads taking msg insert that text into the message
 * through a %s template.
 */
package kd.fi.bcm.common.util;

import java.util.Collection;
import java.util.Objects;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.util.CollectionUtils;

import org.apache.commons.lang.StringUtils;

public class ParamCheck {

    /**
     * Passes silently when result is true, so callers pass the condition that must hold.
     */
    public static void check(boolean result) {
        if (!result) throw new IllegalArgumentException(ResManager.loadKDString("参数不正确。", "ParamCheck_0", "fi-bcm-common"));
    }

    public static void check(boolean result, String msg) {
        if (!result)
            throw new IllegalArgumentException(String.format(ResManager.loadKDString("参数不正确，%s。", "ParamCheck_1", "fi-bcm-common"), msg));
    }

    public static void checkNotNull(Object result) {
        if (Objects.isNull(result))
            throw new IllegalArgumentException(ResManager.loadKDString("参数不正确。", "ParamCheck_0", "fi-bcm-common"));
    }

    public static void checkNotNull(Object result, String msg) {
        if (Objects.isNull(result))
            throw new IllegalArgumentException(String.format(ResManager.loadKDString("参数不正确，%s。", "ParamCheck_1", "fi-bcm-common"), msg));
    }

    /**
     * Fails on a null collection as well as an empty one.
     */
    public static void checkNotEmpty(Collection result) {
        if (CollectionUtils.isEmpty(result))
            throw new IllegalArgumentException(ResManager.loadKDString("参数不正确。", "ParamCheck_0", "fi-bcm-common"));
    }

    public static void checkNotEmpty(Collection result, String msg) {
        if (CollectionUtils.isEmpty(result))
            throw new IllegalArgumentException(String.format(ResManager.loadKDString("参数不正确，%s。", "ParamCheck_1", "fi-bcm-common"), msg));
    }

    /**
     * Fails on null, empty and whitespace-only text such as "  ".
     */
    public static void checkNotBlank(String result) {
        if (StringUtils.isBlank(result))
            throw new IllegalArgumentException(ResManager.loadKDString("参数不正确。", "ParamCheck_0", "fi-bcm-common"));
    }

    public static void checkNotBlank(String result, String msg) {
        if (StringUtils.isBlank(result))
            throw new IllegalArgumentException(String.format(ResManager.loadKDString("参数不正确，%s。", "ParamCheck_1", "fi-bcm-common"), msg));
    }
}
