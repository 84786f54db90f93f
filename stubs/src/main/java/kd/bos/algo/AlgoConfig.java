// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

/** Names the configuration a data set environment runs with. */
public class AlgoConfig {

    private final String name;

    public AlgoConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
