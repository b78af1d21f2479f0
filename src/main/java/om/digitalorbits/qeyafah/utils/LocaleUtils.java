/*
 * Switches the app's language by setting the process-wide default locale and rewriting the
 * resource configuration of a given context. initialize and setLocale both lead to
 * updateResources, which always returns true. LocaleDef is a source-only annotation whose list of
 * supported codes holds only Arabic.
 */
package om.digitalorbits.qeyafah.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import om.digitalorbits.qeyafah.app.QeyafahApp;

public class LocaleUtils {
    public static final String ARABIC = "ar";

    @Retention(RetentionPolicy.SOURCE)
    public @interface LocaleDef {
        String[] SUPPORTED_LOCALES = {ARABIC};
    }

    /**
     * The context argument is ignored; the preferences come from the application context held by
     * QeyafahApp.
     */
    private static SharedPreferences getDefaultSharedPreference(Context context) {
        if (PreferenceManager.getDefaultSharedPreferences(QeyafahApp.getInstance().getApplicationContext()) != null) {
            return PreferenceManager.getDefaultSharedPreferences(QeyafahApp.getInstance().getApplicationContext());
        }
        return null;
    }

    public static void initialize(Context context, @LocaleDef String currentLocale) {
        setLocale(context, currentLocale);
    }

    public static boolean setLocale(Context mContext,@LocaleDef String localeString) {
        return updateResources(mContext, localeString);
    }

    private static boolean updateResources(Context context,@LocaleDef String language) {
        Locale locale = new Locale(language);
        // setDefault changes the default for the whole process, so formatting elsewhere that
        // relies on the default locale follows the new language too.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        context.createConfigurationContext(config);
        config.setLocale(locale);

        // Writing the changed configuration back into this context's resources is what makes
        // string lookups through it use the new locale.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return true;
    }
}
