// Stand-in for the host platform, written from this project's callers.
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import kd.bos.db.DB;

/**
 * A transaction scope opened by {@link TX}. A scope that joined an outer transaction shares it: a
 * rollback mark anywhere rolls back the whole transaction. Closing the scope that began the
 * transaction commits it, or rolls it back when marked (then the registered undo actions run, last
 * first).
 */
public class TXHandle implements AutoCloseable {

    private final TXHandle root;
    private Connection connection;
    private boolean rollback;
    private boolean closed;
    private final List<Runnable> undoActions = new ArrayList<>();

    TXHandle(TXHandle outer) {
        this.root = outer == null ? this : outer.root;
    }

    /** Marks the transaction for rollback. */
    public void markRollback() {
        root.rollback = true;
    }

    public boolean isRollback() {
        return root.rollback;
    }

    /** The H2 connection of this transaction, opened on first use. */
    Connection connection() throws SQLException {
        if (root.connection == null) {
            root.connection = DB.openConnection();
            root.connection.setAutoCommit(false);
        }
        return root.connection;
    }

    void addUndo(Runnable undo) {
        root.undoActions.add(undo);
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
        } finally {
            if (rollback) {
                for (int i = undoActions.size() - 1; i >= 0; i--) {
                    undoActions.get(i).run();
                }
            }
        }
    }
}
