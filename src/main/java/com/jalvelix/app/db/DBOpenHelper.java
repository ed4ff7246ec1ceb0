/*
 * Opens the app's SQLite database at version 2 and defines two tables with the same ten columns,
 * one for top menu items and one for bottom menu items. The platform helper calls onCreate when
 * the database is first created and onUpgrade when the stored version is older. An upgrade drops
 * both tables and builds them again, so all stored menu rows are lost. The two close helpers log
 * exceptions instead of passing them on.
 */
package com.jalvelix.app.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

// 创建一个类继承自SQLiteOpenHelper
public class DBOpenHelper extends SQLiteOpenHelper {
	private String TAG = this.getClass().getSimpleName();

	public static final String TABLE_MENU_TOP = "MENU_TOP";
	public static final String TABLE_MENU_BOTTOM = "MENU_BOTTOM";

	public static final String DATABASE_NAME = "comailianapp.db";

	/**
	 * Raising this number makes the next open call onUpgrade, which discards every menu row.
	 */
	public static final int DATABASE_VERSION = 2;

	public DBOpenHelper(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * 自定义的数据库关闭方法
	 * 
	 * @param db
	 */
	public void close(SQLiteDatabase db) {
		// Closes only the handle passed in, and skips it if it is already closed; any exception is
		// logged and swallowed.
		try {
			if (db.isOpen()) {
				db.close();
			}
		} catch (Exception e) {
			Log.e(TAG, "close fail--->>" + e.getMessage());
		}
	}

	/**
	 * 自定义的数据库关闭方法
	 * 
	 */
	public void closeDatabase() {
		try {
			// This is the helper's own close from SQLiteOpenHelper, not the overload above.
			close();
		} catch (Exception e) {
			Log.e(TAG, "closeDatabase close fail-->>" + e.getMessage());
		}
	}

	// 当数据库创建的时候，系统会自动调用，只被调用一次
	// 目的：初始化数据库，可以在该方法里面创建数据表
	@Override
	public void onCreate(SQLiteDatabase db) {

		// If either statement throws, setTransactionSuccessful is skipped and endTransaction rolls
		// back both tables; the SQLException is only logged, so onCreate still returns normally.
		db.beginTransaction();
		try {
			// 创建数据表
			db.execSQL("CREATE TABLE " + TABLE_MENU_TOP + " (_id" + " VARCHAR," + "title" + " VARCHAR," + "url"
					+ " VARCHAR," + "icon" + " VARCHAR," + "status" + " VARCHAR," + "created_time"
					+ " VARCHAR," + "sort" + " LONG," + "position" + " VARCHAR," + "icon_click" + " VARCHAR,"
					+ "created" + " VARCHAR" + ");");
			db.execSQL("CREATE TABLE " + TABLE_MENU_BOTTOM + " (_id" + " VARCHAR," + "title" + " VARCHAR," + "url"
					+ " VARCHAR," + "icon" + " VARCHAR," + "status" + " VARCHAR," + "created_time"
					+ " VARCHAR," + "sort" + " LONG," + "position" + " VARCHAR," + "icon_click" + " VARCHAR,"
					+ "created" + " VARCHAR" + ");");

			db.setTransactionSuccessful();
		} catch (SQLException e) {
			Log.e(TAG, ":insert fail" + e.getMessage());
		} finally {
			db.endTransaction();
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The literal names match the table constants; onCreate then rebuilds both tables empty.
		db.execSQL("drop table if exists " + "MENU_TOP");
		db.execSQL("drop table if exists " + "MENU_BOTTOM");
		onCreate(db);
	}
}
