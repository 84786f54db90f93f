/*
 * Supplies thread pool sizes to the platform through the IThreadPoolDef contract. The single
 * constant asks for 16 threads as both the maximum size and the core size.
 */
package kd.fi.bcm.common.threadlocal;

import kd.epm.epbs.common.thread.define.IThreadPoolDef;

public enum CmThreadPoolDefEnum implements IThreadPoolDef {
    //cm 线程池定义
    CM_COMMON(16,16),
    ;

    /**
     * Arguments are the maximum size first, then the core size.
     */
    CmThreadPoolDefEnum(int defaultMaxPoolSize, int defaultCorePoolSize) {
        this.defaultMaxPoolSize = defaultMaxPoolSize;
        this.defaultCorePoolSize = defaultCorePoolSize;
    }

    private final Integer defaultMaxPoolSize;

    private final Integer defaultCorePoolSize;

    @Override
    public Integer getDefaultMaxPoolSize() {
        return defaultMaxPoolSize;
    }

    @Override
    public Integer getDefaultCorePoolSize() {
        return defaultCorePoolSize;
    }
}
