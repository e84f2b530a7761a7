/*
 * MyCheckIn registers this broadcast receiver for the TAG_REFRESH_1 action while its view exists.
 * onReceive only formats the intent and changes no state.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class CheckInReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Objects.toString(intent);
    }
}
