/*
 * Carries one SQL statement with its bind arguments, flags and optional extension hooks.
 * prepareExt may replace sql before execution, and processResult converts the raw Result into a
 * ValueResult afterwards. A request counts as an extension when extSql is non-empty; extProcessor
 * and extKey must then both be set. The value produced by parseExt is held in result between the
 * two steps.
 */
package com.taobao.android.alivfsdb;

import android.text.TextUtils;

public class SqlRequest {
    public String sql;
    public Object[] bindArgs;
    public boolean countOnly;
    public boolean isQuery;
    public boolean cacheable;
    public ResultListener resultListener;
    public boolean inTransaction;
    public TransactionChecker transactionChecker;
    public Database transactionParam;
    public double startTime;
    public double endTime;
    public boolean statEnabled;
    public ExtResultListener extResultListener;
    public String extSql;
    public String extKey;
    public Object result;
    public ExtProcessor extProcessor;
    public static final String PREFIX_SQL_ATTACH = "ATTACH";
    public static final String PREFIX_SQL_DETACH = "DETACH";

    public SqlRequest(String sql, boolean isQuery) {
        this(sql, isQuery, (Object[])null);
    }

    public SqlRequest(String sql, boolean isQuery, Object[] args) {
        this.sql = sql;
        this.isQuery = isQuery;
        this.bindArgs = args;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public boolean hasExtSql() {
        return !TextUtils.isEmpty(this.extSql);
    }

    /**
     * Non-extension requests pass with null. For an extension, extKey goes to parseExt, the
     * binding's key becomes the SQL to run, and its value is stored for processResult. A missing
     * processor or key, or any throwable from parsing, gives error -10.
     */
    public DbError prepareExt() {
        if (!TextUtils.isEmpty(this.extSql)) {
            if (this.extProcessor != null && this.extKey != null) {
                try {
                    Binding binding = this.extProcessor.parseExt(this.extKey);
                    this.sql = binding.key;
                    this.result = binding.value;
                    return null;
                } catch (Throwable e) {
                    return new DbError(-10, "sqlext process exception");
                }
            } else {
                DbError e1 = new DbError(-10, "sqlext process exception");
                return e1;
            }
        } else {
            return null;
        }
    }

    /**
     * A non-extension result comes back unchanged, except that null becomes a ValueResult with -1.
     * For an extension, an error result is replaced by a -10 ValueResult, which drops the original
     * code. A success is passed with the stored value to processExt.
     */
    public Result processResult(Result result) {
        if (result == null) {
            result = new ValueResult(new DbError(-1, "General error"));
        } else if (!TextUtils.isEmpty(this.extSql)) {
            if (result.error == null) {
                try {
                    Object value = this.extProcessor.processExt(result, this.result);
                    result = new ValueResult(null, value);
                } catch (Throwable e) {
                    result = new ValueResult(new DbError(-10, "sqlext process exception"));
                }
            } else {
                result = new ValueResult(new DbError(-10, "sqlext process exception"));
            }
        }

        return result;
    }
}
