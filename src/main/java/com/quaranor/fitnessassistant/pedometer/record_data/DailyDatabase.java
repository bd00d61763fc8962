package com.quaranor.fitnessassistant.pedometer.record_data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static com.quaranor.fitnessassistant.pedometer.record_data.DataBaseInfo.*;

/**
 * The pedometer's daily table: one row per day, keyed by its date as "MMMM dd, yyyy" (full month
 * name), the form the chart screen looks days up by.
 */
public class DailyDatabase extends SQLiteOpenHelper {

    public DailyDatabase(Context context) {
        super(context, DATABASE, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DATE + " TEXT, " + STEPS + " INTEGER, " + CAL + " REAL, " + KMS + " REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one so far.
    }

    /**
     * Makes today's row with zero steps, calories and distance, unless today already has one.
     */
    public void add_new() {
        String today = new SimpleDateFormat("MMMM dd, yyyy").format(new Date());
        SQLiteDatabase db = getWritableDatabase();
        if (DatabaseUtils.queryNumEntries(db, TABLE_NAME, DATE + " = ?", new String[]{today}) == 0) {
            ContentValues values = new ContentValues();
            values.put(DATE, today);
            values.put(STEPS, 0);
            values.put(CAL, 0f);
            values.put(KMS, 0f);
            db.insert(TABLE_NAME, null, values);
        }
    }

    public ArrayList<DailyData> getAllDailyData() {
        ArrayList<DailyData> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME,
                new String[]{KEY_ID, DATE, STEPS, CAL, KMS}, null, null, null, null, KEY_ID);
        while (cursor.moveToNext()) {
            list.add(new DailyData(cursor.getInt(0), cursor.getString(1), cursor.getInt(2),
                    cursor.getFloat(3), cursor.getFloat(4)));
        }
        cursor.close();
        return list;
    }

    public String Get_Steps_From_Date(String date) {
        return Get_Value_From_Date(STEPS, date);
    }

    public String Get_Calories_From_Date(String date) {
        return Get_Value_From_Date(CAL, date);
    }

    /**
     * The column's value on that date as text, or null when the date has no row.
     */
    private String Get_Value_From_Date(String column, String date) {
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{column},
                DATE + " = ?", new String[]{date}, null, null, null);
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }
}
