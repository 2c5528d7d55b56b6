package com.litesuits.orm.db.assit;

import java.util.ArrayList;

/**
 * Replacement of LiteOrm's WhereBuilder (library not served): a WHERE clause over one model
 * class, built from column = ? conditions joined by AND. The values are kept apart and bound
 * as parameters. A builder without conditions matches every row.
 */
public class WhereBuilder {
    private final Class<?> tableClass;
    private final StringBuilder where = new StringBuilder();
    private final ArrayList<String> args = new ArrayList<>();

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    /** Adds the condition column = value. */
    public WhereBuilder equals(String column, Object value) {
        return andEquals(column, value);
    }

    /** Adds the condition column = value, joined to any earlier one by AND. */
    public WhereBuilder andEquals(String column, Object value) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        if (value == null) {
            where.append(quote(column)).append(" IS NULL");
        } else {
            where.append(quote(column)).append("=?");
            args.add(toArg(value));
        }
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    /** The clause without the WHERE keyword, or null when there is no condition. */
    public String getWhereClause() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getWhereArgs() {
        return args.isEmpty() ? null : args.toArray(new String[args.size()]);
    }

    static String quote(String column) {
        return "\"" + column.replace("\"", "\"\"") + "\"";
    }

    static String toArg(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return String.valueOf(value);
    }
}
