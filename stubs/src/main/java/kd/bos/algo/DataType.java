// Stand-in for the host platform, written from this project's callers.
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.Date;

/** Column type of a {@link RowMeta}. */
public final class DataType {

    public static final DataType StringType = new DataType("String", String.class);
    public static final DataType IntegerType = new DataType("Integer", Integer.class);
    public static final DataType LongType = new DataType("Long", Long.class);
    public static final DataType BigDecimalType = new DataType("BigDecimal", BigDecimal.class);
    public static final DataType DoubleType = new DataType("Double", Double.class);
    public static final DataType BooleanType = new DataType("Boolean", Boolean.class);
    public static final DataType DateType = new DataType("Date", Date.class);
    public static final DataType TimestampType = new DataType("Timestamp", java.sql.Timestamp.class);
    public static final DataType AnyType = new DataType("Any", Object.class);

    private final String name;
    private final Class<?> javaType;

    private DataType(String name, Class<?> javaType) {
        this.name = name;
        this.javaType = javaType;
    }

    /** The type that holds values of the given Java class ({@link #AnyType} when none fits). */
    public static DataType fromJavaType(Class<?> cls) {
        if (cls == null) {
            return AnyType;
        }
        for (DataType t : new DataType[]{StringType, IntegerType, LongType, BigDecimalType, DoubleType,
                BooleanType, TimestampType, DateType}) {
            if (t.javaType.isAssignableFrom(cls)) {
                return t;
            }
        }
        if (cls == Short.class || cls == Byte.class) {
            return IntegerType;
        }
        if (cls == java.math.BigInteger.class) {
            return LongType;
        }
        if (cls == Float.class) {
            return DoubleType;
        }
        return AnyType;
    }

    @Override
    public String toString() {
        return name;
    }
}
