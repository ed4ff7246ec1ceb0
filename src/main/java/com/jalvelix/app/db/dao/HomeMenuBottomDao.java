/*
 * Keeps home menu buttons in the MENU_BOTTOM SQLite table and maps each row to and from a
 * HomeMenuButtonBean. Every method takes the class-wide lock, opens a database handle from the
 * helper, runs one delete, insert or query, and closes the handle before it returns. No connection
 * is held open between calls.
 */
package com.jalvelix.app.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvelix.app.db.DBOpenHelper;
import com.jalvelix.app.db.bean.HomeMenuButtonBean;

import java.util.ArrayList;

public class HomeMenuBottomDao {
    private DBOpenHelper dbHelper;             //数据库工具类
    private String tableName = "MENU_BOTTOM";  //表名
    /**
     * This lock is static, so it serializes calls across all instances of this class. The top-menu
     * DAO has its own lock, so calls on the two tables do not wait for each other.
     */
    private static Object lock = new Object(); //线程同步锁

    public HomeMenuBottomDao(Context context) {
        dbHelper = new DBOpenHelper(context);
    }

    /**
     * 清空所有存储
     * @return
     */
    public int deleteAll(){
        synchronized (lock){
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // A null where-clause and null arguments match every row.
            int n = db.delete(tableName, null, null);
            db.close();
            return n;
        }
    }

    /**
     * 根据id删除记录
     * @param id
     * @return
     */
    public int deleteById(String id){
        synchronized (lock){
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The id is bound as a query argument, not concatenated into the SQL.
            int n = db.delete(tableName, "_id=?", new String[]{id});
            db.close();
            return n;
        }
    }

    /**
     * 插入记录
     * @param bean
     * @return
     */
    public long insert(HomeMenuButtonBean bean){
        synchronized (lock){
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = bean.createContentValue();
            // Android returns the new row id, or -1 if the insert fails.
            long row = db.insert(tableName, null, values);
            db.close();
            return row;
        }
    }

    /**
     * 无删选读取该表所有行记录
     * @return
     */
    public ArrayList<HomeMenuButtonBean> query() {
        synchronized (lock){
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            ArrayList<HomeMenuButtonBean> list = new ArrayList<>();
            HomeMenuButtonBean bean;
            // Sorting on the sort column gives display order: rows with sort values 3, 1 and 2
            // come back as 1, 2, 3.
            Cursor cursor = db.query(tableName, null, null, null, null, null, "sort ASC");
            if (cursor != null){
                while (cursor.moveToNext()){
                    bean = HomeMenuButtonBean.createBean(cursor);
                    list.add(bean);
                }
            }
            cursor.close();
            db.close();
            return list;
        }
    }

    /**
     * 查找指定条目的记录
     * @param id
     * @return
     */
    public ArrayList<HomeMenuButtonBean> queryById(String id){
        synchronized (lock){
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            ArrayList<HomeMenuButtonBean> list = new ArrayList<>();
            HomeMenuButtonBean bean;
            // No ordering is set. The list holds each matching row and is empty when no row has
            // this id.
            Cursor cursor = db.query(tableName, null, "_id=?", new String[]{id}, null, null, null);
            if (cursor != null){
                while (cursor.moveToNext()){
                    bean = HomeMenuButtonBean.createBean(cursor);
                    list.add(bean);
                }
            }
            cursor.close();
            db.close();
            return list;
        }
    }
}
