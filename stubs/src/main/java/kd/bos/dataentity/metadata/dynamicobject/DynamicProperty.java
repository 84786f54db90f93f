// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.metadata.dynamicobject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;

/**
 * A property of a dynamic type. The kind decides the default value and how a value given to
 * {@code set} is converted (numbers to the declared number type, "1"/"true" to booleans, a text to a
 * LocaleString in the request language, and so on).
 */
public class DynamicProperty implements IDataEntityProperty, Serializable {
    private static final long serialVersionUID = 1L;

    /** The value kinds of the metadata file. ANY holds any value as given (query results). */
    public enum Kind { STRING, LOCALESTRING, LONG, INT, BOOLEAN, DECIMAL, DATE, ANY, REF, ENTRY }

    private final String name;
    private final Kind kind;
    private final boolean dbField;
    int ordinal = -1;
    DynamicObjectType parent;

    public DynamicProperty(String name, Kind kind) {
        this(name, kind, true);
    }

    public DynamicProperty(String name, Kind kind, boolean dbField) {
        this.name = name;
        this.kind = kind;
        this.dbField = dbField;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAlias() {
        // The alias is built here as f plus the property name, or empty for a property that is not
        // stored on its own; on the platform it is the column name declared in the entity
        // metadata, which need not follow this pattern.
        return dbField ? "f" + name : "";
    }

    public Kind getKind() {
        return kind;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public DynamicObjectType getParent() {
        return parent;
    }

    public Class<?> getPropertyType() {
        switch (kind) {
            case STRING: return String.class;
            case LOCALESTRING: return LocaleString.class;
            case LONG: return Long.class;
            case INT: return Integer.class;
            case BOOLEAN: return Boolean.class;
            case DECIMAL: return BigDecimal.class;
            case DATE: return Date.class;
            case REF: return DynamicObject.class;
            default: return Object.class;
        }
    }

    public Object getValue(Object dataEntity) {
        return ((DynamicObject) dataEntity).get(this);
    }

    public void setValue(Object dataEntity, Object value) {
        ((DynamicObject) dataEntity).set(this, value);
    }

    @Override
    public Object getValueFast(Object dataEntity) {
        return getValue(dataEntity);
    }

    @Override
    public void setValueFast(Object dataEntity, Object value) {
        setValue(dataEntity, value);
    }

    /** The value a new object holds. */
    public Object getDefaultValue() {
        switch (kind) {
            case STRING: return "";
            case LOCALESTRING: return new LocaleString();
            case LONG: return 0L;
            case INT: return 0;
            case BOOLEAN: return Boolean.FALSE;
            case DECIMAL: return BigDecimal.ZERO;
            default: return null;
        }
    }

    /** Converts a value given to set into this property's kind; throws when it cannot. */
    public Object convert(Object v) {
        if (v == null) {
            return kind == Kind.LOCALESTRING ? new LocaleString() : getDefaultValue();
        }
        try {
            switch (kind) {
                case STRING:
                    if (v instanceof LocaleString) {
                        return ((LocaleString) v).getLocaleValue();
                    }
                    return v instanceof Date || v instanceof Number || v instanceof Boolean || v instanceof CharSequence
                            || v instanceof Character || v instanceof Enum ? v.toString() : fail(v);
                case LOCALESTRING:
                    if (v instanceof LocaleString) {
                        return v;
                    }
                    return v instanceof CharSequence ? new LocaleString(v.toString()) : fail(v);
                case LONG:
                    return v instanceof Long ? v : toDecimal(v).longValueExact();
                case INT:
                    return v instanceof Integer ? v : toDecimal(v).intValueExact();
                case DECIMAL:
                    return toDecimal(v);
                case BOOLEAN:
                    return toBoolean(v);
                case DATE:
                    if (v instanceof Date) {
                        return v;
                    }
                    return v instanceof Long ? new Date((Long) v) : fail(v);
                default:
                    return v;
            }
        } catch (ArithmeticException | NumberFormatException e) {
            return fail(v);
        }
    }

    private Object fail(Object v) {
        throw new IllegalArgumentException("property " + (parent == null ? "" : parent.getName() + ".") + name
                + " (" + kind.name().toLowerCase() + ") cannot take the value " + v + " of " + v.getClass().getName());
    }

    private BigDecimal toDecimal(Object v) {
        if (v instanceof BigDecimal) {
            return (BigDecimal) v;
        }
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) {
            return BigDecimal.valueOf(((Number) v).longValue());
        }
        if (v instanceof Number) {
            return new BigDecimal(v.toString());
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        if (v instanceof CharSequence) {
            String s = v.toString().trim();
            return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        }
        return (BigDecimal) fail(v);
    }

    private Boolean toBoolean(Object v) {
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue() != 0;
        }
        String s = v.toString().trim();
        if ("1".equals(s) || "true".equalsIgnoreCase(s)) {
            return Boolean.TRUE;
        }
        if ("0".equals(s) || "false".equalsIgnoreCase(s) || s.isEmpty()) {
            return Boolean.FALSE;
        }
        return (Boolean) fail(v);
    }

    @Override
    public String toString() {
        return name;
    }
}
