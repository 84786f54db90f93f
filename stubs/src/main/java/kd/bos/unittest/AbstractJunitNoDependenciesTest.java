// Stand-in for the host platform, written from this project's callers.
package kd.bos.unittest;

import kd.bos.context.RequestContext;
import kd.bos.context.RequestEnd;

/**
 * Base of unit tests that run without the platform's services: each test runs as one request on
 * a fresh default context, and its end is the request end.
 */
public abstract class AbstractJunitNoDependenciesTest {

    /** Starts the test's request with a fresh default context. */
    public void initializeTest() {
        RequestContext.set(new RequestContext());
    }

    /** Ends the test's request: thread-local and thread-cache values are closed and removed. */
    public void afterTest() {
        RequestEnd.end();
        RequestContext.set(null);
    }
}
