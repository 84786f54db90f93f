// Stand-in for the host platform, written from this project's callers.
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;

import kd.bos.db.DB;

/**
 * A transaction scope opened by {@link TX}. A scope that joined an outer transaction shares it: a
 * rollback mark anywhere rolls back the whole transaction. Closing the scope that began the
 * transaction commits it, or rolls it back when marked.
 */
public class TXHandle implements AutoCloseable {

    private final TXHandle root;
    private Connection connection;
    private boolean rollback;
    private boolean closed;

    TXHandle(TXHandle outer) {
        this.root = outer == null ? this : outer.root;
    }

    /** Marks the transaction for rollback. */
    public void markRollback() {
        root.rollback = true;
    }

    /** The H2 connection of this transaction, opened on first use. */
    Connection connection() throws SQLException {
        if (root.connection == null) {
            root.connection = DB.openConnection();
            root.connection.setAutoCommit(false);
        }
        return root.connection;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        TX.pop(this);
        if (root != this) {
            return;
        }
        try {
            if (connection != null) {
                try {
                    if (rollback) {
                        connection.rollback();
                    } else {
                        connection.commit();
                    }
                } finally {
                    connection.close();
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Ending the transaction failed: " + e.getMessage(), e);
        }
    }
}
