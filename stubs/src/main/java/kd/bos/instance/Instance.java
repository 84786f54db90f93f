// Stand-in for the host platform, written from this project's callers.
package kd.bos.instance;

/**
 * The running platform instance. The unit-test base only loads this class by name, with the
 * system properties "clusterName" and "appName" set around the load.
 */
public final class Instance {

    private Instance() {
    }
}
