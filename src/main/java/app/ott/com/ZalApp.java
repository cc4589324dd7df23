/*
 * Application class that builds one PreferencesHelper when the process starts. It also classifies
 * the current device as phone, tablet or television from the resource configuration.
 */
package app.ott.com;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class ZalApp extends Application {

    /**
     * This stays null until onCreate runs, and every caller of getPreferencesHelper shares the
     * same instance.
     */
    private static PreferencesHelper preferencesHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        preferencesHelper = new PreferencesHelper(this);
    }

    public static PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    /**
     * 0 for a phone, 1 for a tablet (smallest width 600dp or more), 2 in a television UI mode.
     */
    public static int getDeviceType(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // The television check runs first, so a TV with a wide screen still returns 2 and never
        // reaches the width test.
        if ((configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            return 2;
        }
        return configuration.smallestScreenWidthDp >= 600 ? 1 : 0;
    }
}
