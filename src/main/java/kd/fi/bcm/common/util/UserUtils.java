/*
 * Reads the current request's user ID from RequestContext and converts it to a Long with LongUtil.
 */
package kd.fi.bcm.common.util;

import kd.bos.context.RequestContext;
import kd.sdk.annotation.SdkDeprecated;

public class UserUtils {

    @SdkDeprecated
    public static Long getUserId(){
        return LongUtil.toLong(RequestContext.get().getUserId());
    }
}
