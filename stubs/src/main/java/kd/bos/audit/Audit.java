// Stand-in for the host platform, written from this project's callers.
package kd.bos.audit;

/** Audit spans. The stand-in keeps no audit trail (nothing reads one), so a span only needs closing. */
public final class Audit {

    private Audit() {
    }

    public static Auditable audit(String name, Object... args) {
        return () -> { };
    }
}
