// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo.env.jvm;

import kd.bos.algo.AlgoConfig;

/** The in-process environment data sets run in. */
public class JvmEnvironment {

    public JvmEnvironment(AlgoConfig config) {
    }
}
