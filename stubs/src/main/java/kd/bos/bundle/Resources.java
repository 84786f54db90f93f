// Stand-in for the host platform, written from this project's callers.
package kd.bos.bundle;

/** The platform's resource bundle texts; this project only mocks the class (see BcmJunitNoDependenciesTest). */
public final class Resources {

    private Resources() {
    }
}
