package com.litesuits.orm.db.assit;

import java.util.ArrayList;

/**
 * Replacement of LiteOrm's QueryBuilder (library not served): a SELECT over one model class with
 * optional column = ? conditions, ordering and a limit. Values are bound as parameters.
 */
public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private final WhereBuilder where;
    private final ArrayList<String> orderBy = new ArrayList<>();
    private int limitStart = -1;
    private int limitCount = -1;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.where = new WhereBuilder(queryClass);
    }

    /** Adds the condition column = value, joined to any earlier one by AND. */
    public QueryBuilder<T> whereEquals(String column, Object value) {
        where.andEquals(column, value);
        return this;
    }

    /** Returns at most count rows, skipping the first start rows. */
    public QueryBuilder<T> limit(int start, int count) {
        this.limitStart = start;
        this.limitCount = count;
        return this;
    }

    /** Appends a descending sort on the column. */
    public QueryBuilder<T> appendOrderDescBy(String column) {
        orderBy.add(WhereBuilder.quote(column) + " DESC");
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public String getWhereClause() {
        return where.getWhereClause();
    }

    public String[] getWhereArgs() {
        return where.getWhereArgs();
    }

    /** The ORDER BY list without the keywords, or null when unsorted. */
    public String getOrderBy() {
        if (orderBy.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String o : orderBy) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(o);
        }
        return sb.toString();
    }

    public boolean hasLimit() {
        return limitCount >= 0;
    }

    public int getLimitStart() {
        return Math.max(limitStart, 0);
    }

    public int getLimitCount() {
        return limitCount;
    }
}
