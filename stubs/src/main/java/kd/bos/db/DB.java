// Stand-in for the host platform, written from this project's callers.
package kd.bos.db;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.RowMeta;
import kd.bos.algo.dataset.streamsource.CollectionDataSet;
import kd.bos.dataentity.SqlParameter;
import kd.bos.db.tx.TX;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;

/**
 * Raw SQL, handed on as written to one in-memory H2 database (MySQL mode, unquoted names in lower
 * case) that lives as long as the JVM. Every {@link DBRoute} reaches this same database. On first
 * use the tables are created from {@code metadata/schema.sql} on the classpath. Parameters bind by
 * position. Inside a {@link TX} scope statements run on the transaction's connection.
 */
public final class DB {

    static final String URL = "jdbc:h2:mem:bcm_stand_in;MODE=MySQL;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1";
    private static final String SCHEMA = "metadata/schema.sql";

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() * 1000L);
    private static volatile boolean ready;

    private DB() {
    }

    /** A new connection to the stand-in database (schema loaded). Used by {@link TX}. */
    public static Connection openConnection() throws SQLException {
        if (!ready) {
            init();
        }
        return DriverManager.getConnection(URL, "sa", "");
    }

    private static synchronized void init() throws SQLException {
        if (ready) {
            return;
        }
        try (Connection conn = DriverManager.getConnection(URL, "sa", "");
                Statement st = conn.createStatement()) {
            if (DB.class.getClassLoader().getResource(SCHEMA) != null) {
                st.execute("RUNSCRIPT FROM 'classpath:/" + SCHEMA + "' CHARSET 'UTF-8'");
            }
        }
        ready = true;
    }

    public static <T> T query(DBRoute route, String sql, SqlParameter[] params, ResultSetHandler<T> handler) {
        return run(route, sql, params, ps -> {
            try (ResultSet rs = ps.executeQuery()) {
                return handler.handle(rs);
            }
        });
    }

    /** Runs the query and reads all its rows into a data set. */
    public static DataSet queryDataSet(String algoKey, DBRoute route, String sql, Object[] params) {
        // The algoKey argument is ignored in this stub; the platform uses it to name the data set
        // it returns.
        return run(route, sql, params, ps -> {
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                int count = md.getColumnCount();
                String[] names = new String[count];
                DataType[] types = new DataType[count];
                for (int i = 0; i < count; i++) {
                    names[i] = md.getColumnLabel(i + 1);
                    types[i] = toDataType(md.getColumnType(i + 1));
                }
                List<Object[]> rows = new ArrayList<>();
                while (rs.next()) {
                    Object[] values = new Object[count];
                    for (int i = 0; i < count; i++) {
                        values[i] = readValue(rs.getObject(i + 1), types[i]);
                    }
                    rows.add(values);
                }
                return CollectionDataSet.of(new RowMeta(names, types), rows);
            }
        });
    }

    /** Runs a statement (DDL or DML); true when it gave a result set. */
    public static boolean execute(DBRoute route, String sql, Object[] params) {
        return run(route, sql, params, PreparedStatement::execute);
    }

    /** Runs an insert, update or delete; the number of rows changed. */
    public static int update(DBRoute route, String sql, Object[] params) {
        return run(route, sql, params, PreparedStatement::executeUpdate);
    }

    /** num new ids, unique in this JVM and increasing. */
    public static long[] genGlobalLongIds(int num) {
        long[] ids = new long[num];
        for (int i = 0; i < num; i++) {
            // Ids come from a counter held in this JVM, so a second process can hand out the same
            // ids; the platform's ids are unique across the whole deployment.
            ids[i] = IDS.incrementAndGet();
        }
        return ids;
    }

    private interface Work<T> {
        T run(PreparedStatement ps) throws Exception;
    }

    private static <T> T run(DBRoute route, String sql, Object[] params, Work<T> work) {
        try {
            Connection txConn = TX.currentConnection();
            Connection conn = txConn != null ? txConn : openConnection();
            try (PreparedStatement ps = conn.prepareStatement(sql)) {
                bind(ps, params);
                return work.run(ps);
            } finally {
                if (txConn == null) {
                    conn.close();
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new KDException(e, BosErrorCode.sQL, e.getMessage() + " [route " + route + "] " + sql);
        }
    }

    private static void bind(PreparedStatement ps, Object[] params) throws SQLException {
        if (params == null) {
            return;
        }
        for (int i = 0; i < params.length; i++) {
            Object p = params[i];
            if (p instanceof SqlParameter) {
                SqlParameter sp = (SqlParameter) p;
                if (sp.getValue() == null) {
                    ps.setNull(i + 1, sp.getDbType());
                } else {
                    ps.setObject(i + 1, toJdbc(sp.getValue()), sp.getDbType());
                }
            } else {
                ps.setObject(i + 1, toJdbc(p));
            }
        }
    }

    private static Object toJdbc(Object value) {
        if (value instanceof java.util.Date && !(value instanceof java.sql.Date)
                && !(value instanceof java.sql.Timestamp) && !(value instanceof java.sql.Time)) {
            return new java.sql.Timestamp(((java.util.Date) value).getTime());
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value;
    }

    private static DataType toDataType(int sqlType) {
        switch (sqlType) {
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.LONGVARCHAR:
            case Types.NCHAR:
            case Types.NVARCHAR:
            case Types.LONGNVARCHAR:
            case Types.CLOB:
            case Types.NCLOB:
                return DataType.StringType;
            case Types.TINYINT:
            case Types.SMALLINT:
            case Types.INTEGER:
                return DataType.IntegerType;
            case Types.BIGINT:
                return DataType.LongType;
            case Types.DECIMAL:
            case Types.NUMERIC:
                return DataType.BigDecimalType;
            case Types.REAL:
            case Types.FLOAT:
            case Types.DOUBLE:
                return DataType.DoubleType;
            case Types.BIT:
            case Types.BOOLEAN:
                return DataType.BooleanType;
            case Types.DATE:
                return DataType.DateType;
            case Types.TIMESTAMP:
            case Types.TIMESTAMP_WITH_TIMEZONE:
                return DataType.TimestampType;
            default:
                return DataType.AnyType;
        }
    }

    private static Object readValue(Object value, DataType type) throws SQLException {
        if (value instanceof Clob) {
            Clob clob = (Clob) value;
            return clob.getSubString(1, (int) clob.length());
        }
        if (value instanceof Number && type == DataType.IntegerType && !(value instanceof Integer)) {
            return ((Number) value).intValue();
        }
        if (value instanceof Number && type == DataType.LongType && !(value instanceof Long)) {
            return ((Number) value).longValue();
        }
        return value;
    }
}
