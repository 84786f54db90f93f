/*
 * Serializes itself through JacksonUtils, so its properties decide the JSON, and a failure
 * surfaces from toString as IllegalArgumentException.
 */
package kd.fi.bcm.common.msservice.param;

import kd.fi.bcm.common.json.JacksonUtils;

/**
 * 折算服务请求参数
 */
public class ConvertParam {

    /**
     * The JSON text the convert service receives.
     */
    @Override
    public String toString() {
        return JacksonUtils.toJson(this);
    }
}
