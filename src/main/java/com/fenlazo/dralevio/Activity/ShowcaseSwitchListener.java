package com.fenlazo.dralevio.Activity;

import android.widget.CompoundButton;

import com.fenlazo.dralevio.Utils.MyApplication;

/**
 * {@link CompoundButton.OnCheckedChangeListener} that stores the checked state
 * as "true" or "false".
 */
public final class ShowcaseSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Writes under the key named "true", which SettingActivity reads. If the key was never
     * written, the switch shows as checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b)
            MyApplication.sharedPreferences.setKey("true", "true");
        else
            MyApplication.sharedPreferences.setKey("true", "false");
    }
}
