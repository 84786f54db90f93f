/*
 * Fixes SimpleDateFormat to the pattern yyyy-MM-dd HH:mm:ss. Like any SimpleDateFormat, one
 * instance should not be shared across threads.
 */
package kd.fi.bcm.common.auditlog;

import java.text.SimpleDateFormat;

/**
 * 日志内容使用的日期格式：本地时区的 yyyy-MM-dd HH:mm:ss
 */
public class LocalDateFormat extends SimpleDateFormat {

    private static final long serialVersionUID = 1L;

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public LocalDateFormat() {
        super(PATTERN);
    }
}
