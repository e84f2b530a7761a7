/*
 * Broadcast receiver that reads the "s_data" string extra from each intent it receives.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PlacesSearchReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String keywordText = intent.getStringExtra("s_data");
    }
}
