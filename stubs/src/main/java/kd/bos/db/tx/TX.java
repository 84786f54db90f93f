// Stand-in for the host platform, written from this project's callers.
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Transactions on the current thread. Raw SQL ({@code kd.bos.db.DB}) inside a scope runs on the
 * transaction's H2 connection.
 */
public final class TX {

    private static final ThreadLocal<Deque<TXHandle>> SCOPES = ThreadLocal.withInitial(ArrayDeque::new);

    private TX() {
    }

    /** Joins the current transaction, or begins one when there is none. */
    public static TXHandle required() {
        Deque<TXHandle> scopes = SCOPES.get();
        TXHandle handle = new TXHandle(scopes.peek());
        scopes.push(handle);
        return handle;
    }

    /** Begins a transaction of its own, even inside another one. */
    public static TXHandle requiresNew() {
        TXHandle handle = new TXHandle(null);
        SCOPES.get().push(handle);
        return handle;
    }

    /** The connection of the current transaction, or null outside one. */
    public static Connection currentConnection() throws SQLException {
        TXHandle current = SCOPES.get().peek();
        return current == null ? null : current.connection();
    }

    static void pop(TXHandle handle) {
        Deque<TXHandle> scopes = SCOPES.get();
        scopes.remove(handle);
        if (scopes.isEmpty()) {
            SCOPES.remove();
        }
    }
}
