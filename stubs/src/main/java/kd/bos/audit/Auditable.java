// Stand-in for the host platform, written from this project's callers.
package kd.bos.audit;

/** An audited span opened by {@link Audit#audit(String, Object...)}; closing it ends the span. */
public interface Auditable extends AutoCloseable {

    @Override
    void close();
}
