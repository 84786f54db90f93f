// Stand-in for the host platform, written from this project's callers.
package kd.bos.db;

/**
 * Names the database a statement runs on. In the stand-in every route reaches the same in-memory
 * H2 database (see {@link DB}); the name is kept for messages.
 */
public class DBRoute {

    public static final DBRoute meta = new DBRoute("meta");

    private final String routeKey;

    public DBRoute(String routeKey) {
        this.routeKey = routeKey;
    }

    public String getRouteKey() {
        return routeKey;
    }

    @Override
    public String toString() {
        return routeKey;
    }
}
