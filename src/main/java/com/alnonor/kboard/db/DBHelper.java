/*
 * Keeps the items shared from or favourited in the keyboard in one SQLite table, told apart by the
 * type column; each row stores the item's id and its Gson JSON. getInstance hands out one helper
 * built on the application context. insertShareFavGifData writes rows, isAlreadyShared checks for
 * a shared row by id, and getShareGifList reads back one type's rows as objects.
 */
package com.alnonor.kboard.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alnonor.kboard.model.SearchGIFDetail;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the items shared from the keyboard ("share") and the favourites ("fav"); each
 * row keeps the item as JSON.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "kboard.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_SHARE_FAV = "share_fav_gif";
    private static final String COLUMN_ALNONOR_ID = "alnonor_id";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_DATA = "data";
    /**
     * Created once, under the class lock, in getInstance.
     */
    private static DBHelper instance;

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            // Uses the application context, so the shared helper does not hold on to an activity
            // or service.
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_SHARE_FAV + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_ALNONOR_ID + " TEXT, " + COLUMN_TYPE + " TEXT, " + COLUMN_DATA + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored row before the table is recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHARE_FAV);
        onCreate(db);
    }

    /**
     * True when the item is already among the shared ones.
     */
    public boolean isAlreadyShared(SearchGIFDetail item) {
        // Matches on both the id and the "share" type, so a favourite with the same id does not
        // count. Try-with-resources closes the cursor once the count is read.
        try (Cursor cursor = getReadableDatabase().query(TABLE_SHARE_FAV, new String[]{COLUMN_ALNONOR_ID},
                COLUMN_ALNONOR_ID + " = ? AND " + COLUMN_TYPE + " = ?",
                new String[]{item.getAlnonor_id(), "share"}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    public void insertShareFavGifData(SearchGIFDetail item, String type) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ALNONOR_ID, item.getAlnonor_id());
        values.put(COLUMN_TYPE, type);
        values.put(COLUMN_DATA, new Gson().toJson(item));
        // Nothing checks for an existing row and no column is unique, so inserting the same item
        // twice stores two rows.
        getWritableDatabase().insert(TABLE_SHARE_FAV, null, values);
    }

    /**
     * The items of one type, oldest first.
     */
    public List<SearchGIFDetail> getShareGifList(String type) {
        List<SearchGIFDetail> list = new ArrayList<>();
        Gson gson = new Gson();
        try (Cursor cursor = getReadableDatabase().query(TABLE_SHARE_FAV, new String[]{COLUMN_DATA},
                COLUMN_TYPE + " = ?", new String[]{type}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                // Each row is parsed back from the JSON written by insertShareFavGifData.
                list.add(gson.fromJson(cursor.getString(0), SearchGIFDetail.class));
            }
        }
        return list;
    }
}
