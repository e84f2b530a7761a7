package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Both setters and getters use the "IsFirstTimeLaunch" key in the "welcome" preferences file.
 */
public class PrefManager {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        // Only this app can read the "welcome" file.
        this.prefs = context.getSharedPreferences("welcome", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

/**
     * Flags whether this is the app's first launch
     */
    public void setFirstTimeLaunch(boolean isFirstTime) {
        String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
        this.editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit() writes to disk synchronously before returning.
        this.editor.commit();
    }

    /**
     * Is this the app's first launch?
     * 
     * @return True, this is the first launch. False, this is not the first launch.
     */
    public boolean isFirstTimeLaunch() {
        String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
        // Defaults to true, so a fresh install counts as a first launch.
        return this.prefs.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
