// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

/** Failure of a data set operation, e.g. a cached data set that is missing or expired. */
public class AlgoException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AlgoException(String message) {
        super(message);
    }
}
