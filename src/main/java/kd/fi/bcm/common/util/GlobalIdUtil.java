/*
 * Static pass-throughs that obtain globally generated ids from the platform database services,
 * singly or in batches, as longs or strings.
 */
package kd.fi.bcm.common.util;

import kd.bos.db.DB;
import kd.bos.servicehelper.DBServiceHelper;
import kd.sdk.annotation.SdkDeprecated;

public class GlobalIdUtil {

    public static long[] genGlobalLongIds(int num) {
        return DB.genGlobalLongIds(num);
    }

    public static @SdkDeprecated long genGlobalLongId() {
        return  DBServiceHelper.genGlobalLongId();
    }

    public static String genStringId(){
        return DBServiceHelper.genStringId();
    }

    public static String[] genStringIds(int num){
        return DBServiceHelper.genStringIds(num);
    }
}
