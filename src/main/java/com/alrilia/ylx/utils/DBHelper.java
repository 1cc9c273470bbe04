/*
 * Keeps a region.db SQLite database with one region table. On first creation it reads the raw
 * region resource line by line, giving each province and then its cities consecutive ids from 1,
 * with cities pointing at their province through parent_id and provinces at 0. The static queries
 * read through the shared instance, so getInstance must have run before getProvince or
 * getCitiesByRegionId.
 */
package com.alrilia.ylx.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alrilia.ylx.R;
import com.alrilia.ylx.bean.DBRegion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The region table (provinces, and cities under them by parent_id), filled on first use from
 * res/raw/region.txt: one line a province, "province:city,city,...".
 */
public class DBHelper extends SQLiteOpenHelper {
    private static DBHelper instance;
    private final Context context;

    private DBHelper(Context context) {
        // The application context is used so the shared instance does not hold on to an activity.
        super(context.getApplicationContext(), "region.db", null, 1);
        this.context = context.getApplicationContext();
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE region (region_id INTEGER PRIMARY KEY, parent_id INTEGER, region_name TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.region), "UTF-8"))) {
            // Ids run across the whole file: for "A:x,y" then "B:z", A is 1, x 2, y 3, B 4 and z
            // 5.
            int id = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line must contain a colon, because parts[1] is read for every line.
                String[] parts = line.split(":");
                int provinceId = ++id;
                insert(db, provinceId, 0, parts[0]);
                for (String city : parts[1].split(",")) {
                    insert(db, ++id, provinceId, city);
                }
            }
        } catch (IOException e) {
            // Thrown inside onCreate, so opening the database fails instead of leaving a
            // half-filled table.
            throw new IllegalStateException("region data unreadable", e);
        }
    }

    private static void insert(SQLiteDatabase db, int id, int parentId, String name) {
        ContentValues values = new ContentValues();
        values.put("region_id", id);
        values.put("parent_id", parentId);
        values.put("region_name", name);
        db.insert("region", null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static ArrayList<DBRegion> getProvince() {
        // Provinces are the rows whose parent_id is 0.
        return getCitiesByRegionId(0);
    }

    public static ArrayList<DBRegion> getCitiesByRegionId(int parentId) {
        ArrayList<DBRegion> regions = new ArrayList<>();
        // Sorted by region_id, so results come back in file order.
        Cursor cursor = instance.getReadableDatabase().rawQuery(
                "SELECT region_id, region_name FROM region WHERE parent_id = ? ORDER BY region_id",
                new String[]{String.valueOf(parentId)});
        while (cursor.moveToNext()) {
            regions.add(new DBRegion(cursor.getInt(0), cursor.getString(1)));
        }
        // Closed after the loop so the cursor is released before the list is returned.
        cursor.close();
        return regions;
    }
}
