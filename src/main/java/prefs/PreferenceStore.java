package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The session kept in the app's default SharedPreferences. Building an instance binds the static
 * reads and writes to a context; values are written as their own type and read back as Objects.
 */
public class PreferenceStore {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        editor = preferences.edit();
    }

    /** The stored value, or "" when the key was never saved. */
    public static Object getValue(String key) {
        Object value = preferences.getAll().get(key);
        return value == null ? "" : value;
    }

    public static Object get(String key) {
        return getValue(key);
    }

    /** Whether isLogin was saved true; fallback when it was never saved. */
    public static Object getLoginStatus(Object fallback) {
        Object value = preferences.getAll().get("isLogin");
        return value == null ? fallback : value;
    }

    public static Object isLoggedIn(Object fallback) {
        return getLoginStatus(fallback);
    }

    public static void put(Object value, String key) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    public static void save(Object value, String key) {
        put(value, key);
    }
}
