/*
 * Base for the table DAOs. Each subclass instance keeps one SQLiteDatabase handle, taken from the
 * shared DbHelper on the first open call and reused until close2 drops it. DbHelper's counter goes
 * up on each fresh open and is cleared on close.
 */
package com.brarilin.middleware.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.sql.SQLException;

public class BaseDao {
	protected final Context context;
	protected DbHelper dbHelper;
	protected String baseUri;
	protected String authority;
	protected boolean initialized;
	protected SQLiteDatabase database;
	static class RowDeleter {
		static int delete(SQLiteDatabase database, String table,
				String whereClause, String[] whereArgs) throws SQLException {
			return database.delete(table, whereClause, whereArgs);
		}
	}

	public BaseDao(Context context) {
		this.context = context;
		dbHelper = DbHelper.getInstance(this.context);
		baseUri = "content://com.brarilin.middleware.db.JJKDBProvider/";
		authority = null;
		initialized = false;
		database = null; // 此处默认为空，因为默认在执行具体数据库操作时才申请链接
		
	}
	/**
	 * Closing sets the counter to zero rather than lowering it by one. Nulling the field makes the
	 * next open call fetch a new handle.
	 */
	public void close2() {
		if (database != null) {
			DbHelper.resetCounter();
			database.close();
		}
		database = null;
	}
	/**
	 * Synchronized so two threads on one DAO cannot both see null and fetch twice. A handle that
	 * is already held, even a readable one, is reused as it is.
	 */
	protected synchronized void openWritable() throws SQLiteException {
		if (database == null) {
			try {
				database = dbHelper.getWritableDatabase();
				DbHelper.incrementCounter();
			} catch (SQLiteException ex) {
				throw ex;
			}
		}
	}

	protected synchronized void openReadable() throws SQLiteException {
		if (database == null) {
			try {
				database = dbHelper.getReadableDatabase();
				DbHelper.incrementCounter();
			} catch (SQLiteException ex) {
				throw ex;
			}
		}
	}
}
