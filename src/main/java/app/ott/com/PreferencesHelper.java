/*
 * Keeps one handle on the app's private preferences file and records whether the intro has been
 * opened. The tests read the same file name and key directly.
 */
package app.ott.com;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    public static final String PREFS_NAME = "app_prefs";
    public static final String KEY_INTRO_OPENED = "intro_opened";

    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setIntroOpened(boolean opened) {
        // apply() updates the in-memory value at once and writes to disk in the background, so the
        // caller does not wait on storage.
        preferences.edit().putBoolean(KEY_INTRO_OPENED, opened).apply();
    }
}
