// Stand-in for the host platform, written from this project's callers.
package kd.bos.audit;

/** Audit spans: a name and its arguments, held until the span is closed. */
public final class Audit {

    private Audit() {
    }

    public static Auditable audit(String name, Object... args) {
        return () -> { };
    }
}
