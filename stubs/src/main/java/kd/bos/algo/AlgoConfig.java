// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

/** Names the configuration a data set environment runs with. */
public class AlgoConfig {

    public AlgoConfig(String name) {
    }
}
