package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The favourites kept on the phone: table "favorite", one row per product sid with the product as
 * JSON text in jsonObj.
 */
public class FavoriteDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "favorites.db";

    public FavoriteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorite (sid TEXT PRIMARY KEY, jsonObj TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavorite(String sid) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT sid FROM favorite WHERE sid = ?", new String[]{sid})) {
            return cursor.moveToFirst();
        }
    }

    /** Each saved product as a JSONObject, in the order they were saved. */
    public ArrayList<JSONObject> getFavorites() {
        ArrayList<JSONObject> favorites = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT jsonObj FROM favorite ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                try {
                    favorites.add(new JSONObject(cursor.getString(0)));
                } catch (JSONException e) {
                    Log.w("FavoriteDbHelper", "unreadable favorite", e);
                }
            }
        }
        return favorites;
    }
}
