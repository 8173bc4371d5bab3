package com.almelix.hinditext;

import android.app.Application;
import android.preference.PreferenceManager;

/**
 * The application. It remembers in the default preferences whether the intro has been finished.
 */
public class EB_AppController extends Application {

    public boolean getFirstRun() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("firstRun", true);
    }

    public void setRunned() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("firstRun", false).apply();
    }
}
