/*
 * Checks that DBOpenHelper creates both menu tables, which accept a row with _id and sort, and
 * that onUpgrade from version 1 to DATABASE_VERSION leaves both tables empty.
 */
package com.jalvelix.app.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBOpenHelperTest {

    private static int count(SQLiteDatabase db, String table) {
        // Reads the single COUNT(*) row; the table name is concatenated into the SQL, and only the
        // helper's constants are passed.
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void createsBothMenuTablesAndUpgradeEmptiesThem() {
        DBOpenHelper helper = new DBOpenHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        for (String table : new String[]{DBOpenHelper.TABLE_MENU_TOP, DBOpenHelper.TABLE_MENU_BOTTOM}) {
            ContentValues values = new ContentValues();
            values.put("_id", "1");
            values.put("sort", 3L);
            db.insert(table, null, values);
            assertEquals(1, count(db, table));
        }

        // Calls onUpgrade directly on the open database instead of reopening it under a new
        // version.
        helper.onUpgrade(db, 1, DBOpenHelper.DATABASE_VERSION);

        assertEquals(0, count(db, DBOpenHelper.TABLE_MENU_TOP));
        assertEquals(0, count(db, DBOpenHelper.TABLE_MENU_BOTTOM));
        // Uses the helper's own close overload that takes the database.
        helper.close(db);
    }
}
