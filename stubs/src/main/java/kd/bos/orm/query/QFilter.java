// Stand-in for the host platform, written from this project's callers.
package kd.bos.orm.query;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A condition "property operator value" on an entity's rows, combined with further filters by
 * and/or, evaluated left to right. Properties may be dotted paths ("model.number") and may name
 * an entry's fields ("entryentity.bizrule.status").
 */
public class QFilter implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Pattern CONDITION = Pattern.compile(
            "^\\s*([\\w.]+)\\s*(=|!=|<>|>=|<=|>|<|not\\s+in\\b|in\\b|not\\s+like\\b|like\\b|is\\s+not\\s+null|is\\s+null)\\s*(.*?)\\s*$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern JOIN = Pattern.compile("\\s+(and|or)\\s+", Pattern.CASE_INSENSITIVE);

    private final String property;
    private final String cp;
    private final Object value;
    private final List<Object[]> nests = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        if (property == null || cp == null) {
            throw new IllegalArgumentException("a QFilter needs a property and an operator");
        }
        this.property = property.trim();
        this.cp = normalize(cp);
        this.value = value;
        check(this.cp);
    }

    private static String normalize(String cp) {
        return cp.trim().toLowerCase(Locale.ENGLISH).replaceAll("\\s+", " ");
    }

    private static void check(String cp) {
        switch (cp) {
            case "=": case "!=": case "<>": case ">": case ">=": case "<": case "<=": case "in": case "not in":
            case "like": case "not like": case "is null": case "is not null":
                return;
            default:
                throw new IllegalArgumentException("unknown compare operator " + cp);
        }
    }

    /** A filter from an expression such as "number = ?" or "a = ? and b >= ?"; each ? takes the next parameter. */
    public static QFilter of(String expression, Object... params) {
        Matcher join = JOIN.matcher(expression);
        List<String> parts = new ArrayList<>();
        List<String> ops = new ArrayList<>();
        int start = 0;
        while (join.find()) {
            parts.add(expression.substring(start, join.start()));
            ops.add(join.group(1).toLowerCase(Locale.ENGLISH));
            start = join.end();
        }
        parts.add(expression.substring(start));
        int[] next = {0};
        QFilter result = null;
        for (int i = 0; i < parts.size(); i++) {
            QFilter f = parse(parts.get(i), params, next, expression);
            if (result == null) {
                result = f;
            } else if ("and".equals(ops.get(i - 1))) {
                result.and(f);
            } else {
                result.or(f);
            }
        }
        return result;
    }

    private static QFilter parse(String condition, Object[] params, int[] next, String expression) {
        Matcher m = CONDITION.matcher(condition);
        if (!m.matches()) {
            throw new IllegalArgumentException("cannot read the filter expression " + expression);
        }
        String cp = normalize(m.group(2));
        String rhs = m.group(3);
        if (cp.startsWith("is")) {
            return new QFilter(m.group(1), cp, null);
        }
        if (rhs.startsWith("(") && rhs.endsWith(")")) {
            rhs = rhs.substring(1, rhs.length() - 1).trim();
        }
        Object v;
        if ("?".equals(rhs)) {
            if (params == null || next[0] >= params.length) {
                throw new IllegalArgumentException("too few parameters for " + expression);
            }
            v = params[next[0]++];
        } else if (rhs.length() >= 2 && rhs.startsWith("'") && rhs.endsWith("'")) {
            v = rhs.substring(1, rhs.length() - 1);
        } else {
            try {
                v = new BigDecimal(rhs);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("cannot read the value " + rhs + " in " + expression);
            }
        }
        return new QFilter(m.group(1), cp, v);
    }

    public QFilter and(QFilter filter) {
        if (filter != null) {
            nests.add(new Object[]{"and", filter});
        }
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter or(QFilter filter) {
        if (filter != null) {
            nests.add(new Object[]{"or", filter});
        }
        return this;
    }

    public QFilter or(String property, String cp, Object value) {
        return or(new QFilter(property, cp, value));
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /** Adds the property paths this filter and its nested filters read. */
    public void collectProperties(Collection<String> out) {
        out.add(property);
        for (Object[] n : nests) {
            ((QFilter) n[1]).collectProperties(out);
        }
    }

    /** Evaluates the filter on one row. */
    public boolean matches(FilterContext row) {
        boolean r = self(row);
        for (Object[] n : nests) {
            QFilter f = (QFilter) n[1];
            if ("and".equals(n[0])) {
                r = r && f.matches(row);
            } else {
                r = r || f.matches(row);
            }
        }
        return r;
    }

    /**
     * In this stub the condition is checked in Java against a single row that the in-memory store
     * hands over, whereas the platform's QFilter is turned into SQL and run by the database; here
     * the ordering and text matching follow compareValues and Java regular expressions.
     */
    private boolean self(FilterContext row) {
        Object left = row.valueOf(property);
        switch (cp) {
            case "is null":
                return isNull(left);
            case "is not null":
                return !isNull(left);
            case "in":
                return in(row, left);
            case "not in":
                return !in(row, left);
            case "like":
                return like(left);
            case "not like":
                return left != null && !like(left);
            default:
                break;
        }
        Object right = row.convert(property, value);
        if (left == null || right == null) {
            return "=".equals(cp) ? left == right : ("!=".equals(cp) || "<>".equals(cp)) && left != right;
        }
        int c = compareValues(left, right);
        switch (cp) {
            case "=": return c == 0;
            case "!=": case "<>": return c != 0;
            case ">": return c > 0;
            case ">=": return c >= 0;
            case "<": return c < 0;
            default: return c <= 0;
        }
    }

    private static boolean isNull(Object v) {
        return v == null || (v instanceof String && ((String) v).isEmpty());
    }

    private boolean in(FilterContext row, Object left) {
        if (left == null) {
            return false;
        }
        for (Object item : items(value)) {
            Object right = row.convert(property, item);
            if (right != null && compareValues(left, right) == 0) {
                return true;
            }
        }
        return false;
    }

    private static List<Object> items(Object v) {
        List<Object> list = new ArrayList<>();
        if (v instanceof Collection) {
            list.addAll((Collection<?>) v);
        } else if (v != null && v.getClass().isArray()) {
            for (int i = 0, n = Array.getLength(v); i < n; i++) {
                list.add(Array.get(v, i));
            }
        } else if (v != null) {
            list.add(v);
        }
        return list;
    }

    private boolean like(Object left) {
        if (left == null || value == null) {
            return false;
        }
        StringBuilder re = new StringBuilder();
        for (char ch : value.toString().toCharArray()) {
            if (ch == '%') {
                re.append(".*");
            } else if (ch == '_') {
                re.append('.');
            } else {
                re.append(Pattern.quote(String.valueOf(ch)));
            }
        }
        return Pattern.compile(re.toString(), Pattern.DOTALL).matcher(left.toString()).matches();
    }

    /** Orders two values: numbers by value, booleans, dates, else by text. */
    public static int compareValues(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return decimal(a).compareTo(decimal(b));
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof Number || b instanceof Number) {
            try {
                return decimal(a).compareTo(decimal(b));
            } catch (NumberFormatException e) {
                // fall through to text
            }
        }
        return a.toString().compareTo(b.toString());
    }

    private static BigDecimal decimal(Object v) {
        if (v instanceof BigDecimal) {
            return (BigDecimal) v;
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        return new BigDecimal(v.toString().trim());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(property).append(' ').append(cp);
        if (!cp.startsWith("is")) {
            sb.append(' ').append(value instanceof String ? "'" + value + "'" : value);
        }
        for (Object[] n : nests) {
            sb.append(' ').append(n[0]).append(" (").append(n[1]).append(')');
        }
        return sb.toString();
    }
}
