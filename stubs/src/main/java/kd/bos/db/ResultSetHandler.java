// Stand-in for the host platform, written from this project's callers.
package kd.bos.db;

import java.sql.ResultSet;

/** Reads the result of a query. */
@FunctionalInterface
public interface ResultSetHandler<T> {

    T handle(ResultSet rs) throws Exception;
}
