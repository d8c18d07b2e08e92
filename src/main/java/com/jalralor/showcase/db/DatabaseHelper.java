/*
 * Keeps one SQLite database, showcase.db at version 1, with an attendee and a menu table;
 * getInstance builds the helper lazily from the application context and hands out its public db
 * field for rawQuery and execSQL.
 */
package com.jalralor.showcase.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "showcase.db";
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper instance;

    public SQLiteDatabase db;

    private DatabaseHelper(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        // Opening here runs onCreate when the file is new, so both tables exist before any caller
        // reaches db.
        db = getWritableDatabase();
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE attendee (key_id TEXT, user_key TEXT, order_number TEXT)");
        db.execSQL("CREATE TABLE menu (key_id TEXT, netcode INTEGER, section_flag1 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
