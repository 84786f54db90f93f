/*
 * Lists parameter keys used by task code, including the scheme and task ids and the year, period
 * and entity filter keys. The year and period keys are also grouped in f7keys.
 */
package kd.fi.bcm.common.regularreport.consts;

import com.google.common.collect.Lists;

import java.util.List;

public class TaskParamConst {


    public static final String MODEL = "model";

    public static final String NUMBER = "number";


    public static final String RPA_SCHEME = "rpaScheme";

    public static final String TASK_ID = "taskId";

    public static final String IS_SCHEME = "ISScheme";

    public static final String RPA_SCHEME_ID = "rpaschemeid";

    /**
     * 是否已下载附件
     */
    public static final String DOWNLOADED = "downloaded";


    public static final String fyear = "year";
    public static final String period = "period";
    public static final String entityMulit = "entity";
    public static final String BTN_OK = "btnok";

    /**
     * Holds "year" then "period", in that order. The entity key is not part of it.
     */
    public static final List<String> f7keys = Lists.newArrayList(fyear, period);
}
