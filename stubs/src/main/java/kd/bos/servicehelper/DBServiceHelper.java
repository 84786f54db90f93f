// Stand-in for the host platform, written from this project's callers.
package kd.bos.servicehelper;

import kd.bos.db.DB;

/** New ids, from the same sequence as {@link DB#genGlobalLongIds(int)}. */
public final class DBServiceHelper {

    private DBServiceHelper() {
    }

    public static long genGlobalLongId() {
        return DB.genGlobalLongIds(1)[0];
    }

    /** A new id in string form. */
    public static String genStringId() {
        return String.valueOf(genGlobalLongId());
    }

    public static String[] genStringIds(int num) {
        long[] ids = DB.genGlobalLongIds(num);
        String[] result = new String[num];
        for (int i = 0; i < num; i++) {
            result[i] = String.valueOf(ids[i]);
        }
        return result;
    }
}
