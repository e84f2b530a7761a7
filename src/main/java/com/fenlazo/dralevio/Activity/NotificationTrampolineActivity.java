/*
 * Shows the notification layout and parses the "notificationobj" intent extra as JSON, then reads
 * its "type" field. A malformed string or a missing "type" raises JSONException, which is only
 * logged.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationTrampolineActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        try {
            JSONObject notificationobj = new JSONObject(getIntent().getStringExtra("notificationobj"));
            notificationobj.toString();

            notificationobj.getString("type");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
