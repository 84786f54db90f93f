// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.common.thread.define;

/** A thread pool definition: its default maximum and core sizes. */
public interface IThreadPoolDef {

    Integer getDefaultMaxPoolSize();

    Integer getDefaultCorePoolSize();
}
