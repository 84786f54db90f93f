// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo.env.jvm;

import kd.bos.algo.AlgoConfig;

/** The in-process environment data sets run in. */
public class JvmEnvironment {

    private final AlgoConfig config;

    public JvmEnvironment(AlgoConfig config) {
        this.config = config;
    }

    public AlgoConfig getConfig() {
        return config;
    }
}
