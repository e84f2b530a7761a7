/*
 * Settings screen that restores the showcase, privacy and notification controls from
 * MyApplication.sharedPreferences and writes changes back when the user toggles them. A privacy
 * change, and a confirmed profile deletion, are sent as Volley requests on
 * MyApplication.mRequestQue, with the results handled by the listener classes passed in. Back
 * navigation replaces the screen stack with HomeActivity, and logout wipes the stored session and
 * opens LoginActivity in a fresh task.
 */
package com.fenlazo.dralevio.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.DeleteProfileRequest;
import app.callbacks.PrivacySettingRequest;
import callbacks.ResponseListenerPrivacy;
import app.callbacks.SettingErrorListener;
import app.callbacks.SettingErrorListener2;
import app.callbacks.SettingResponseListener;

public class SettingActivity extends AppCompatActivity {

    public CheckBox notificationCheckBox;
    public CheckBox privacyCheckBox;
    public Switch showcaseSwitch;
    public static final int DEFAULT_INT = 0;
    /**
     * Assigned in onResume and read by the checkbox listeners, which fire only on user changes
     * after the screen is shown.
     */
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    public void initView() {
        notificationCheckBox = findViewById(R.id.notificationCheckBox);
        privacyCheckBox = findViewById(R.id.privacyCheckBox);
        showcaseSwitch = findViewById(R.id.showcase_switch);
        // The showcase flag lives under the key "true" as the string "true" or "false". A missing
        // value leaves the switch on.
        String info = MyApplication.sharedPreferences.getKey("true");
        if (info != null) {
            if (info.equals("true")) {
                showcaseSwitch.setChecked(true);
            } else {
                showcaseSwitch.setChecked(false);
            }
        } else showcaseSwitch.setChecked(true);
        // The listener is attached only after the stored state is applied, so restoring the state
        // does not write it back.
        showcaseSwitch.setOnCheckedChangeListener(new ShowcaseSwitchListener());

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // "y" checks the box, while "n" or a missing value unchecks it. Any other stored string
        // leaves the checkbox as the layout set it.
        if(MyApplication.sharedPreferences.getKey("privacy_setting_status") != null){
            if (MyApplication.sharedPreferences.getKey("privacy_setting_status").equals("n")){
                privacyCheckBox.setChecked(false);
            }else if (MyApplication.sharedPreferences.getKey("privacy_setting_status").equals("y")){
                privacyCheckBox.setChecked(true);
            }
        } else privacyCheckBox.setChecked(false);

            // Attached after the stored state is restored, so opening the screen sends no request.
            // Each later toggle sends "y" or "n" to the server and logs a matching event.
            privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        updatePrivacySetting(SettingActivity.this, "y");
                        MyUtils.FirebaseAnalyticsActionvent(analytics,"Privacy_Y");
                    }else{
                        updatePrivacySetting(SettingActivity.this, "n");
                        MyUtils.FirebaseAnalyticsActionvent(analytics,"Privacy_N");
                    }
                }
            });




        // Any stored non-null value counts as enabled. Unchecking stores null, which reads back as
        // disabled next time.
        String privacy = MyApplication.sharedPreferences.getKey("notification_setting");
        if(privacy != null){
            notificationCheckBox.setChecked(true);
        }else notificationCheckBox.setChecked(false);

        notificationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MyApplication.sharedPreferences.setKey("notification_setting", "yes");
                    MyUtils.FirebaseAnalyticsActionvent(analytics,"Notification_Yes");
                }else {
                    MyApplication.sharedPreferences.setKey("notification_setting",null);
                    MyUtils.FirebaseAnalyticsActionvent(analytics,"Notification_No");
                }
            }
        });

        findViewById(R.id.deleteLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog();
            }
        });
    }

    /**
     * Marks the user as logged out and nulls the token and each stored profile key. NEW_TASK
     * together with CLEAR_TASK empties the back stack, so Back from the login screen cannot return
     * to a signed-in screen.
     */
    public static void logout(SettingActivity context) {

        MyApplication.sharedPreferences.setKey("IsLoggedIn", "no");
        MyApplication.sharedPreferences.setKey("apiToken", null);
        MyApplication.sharedPreferences.setKey("id", null);
        MyApplication.sharedPreferences.setKey("name", null);
        MyApplication.sharedPreferences.setKey("email", null);
        MyApplication.sharedPreferences.setKey("mobile", null);
        MyApplication.sharedPreferences.setKey("dob", null);
        MyApplication.sharedPreferences.setKey("gender", null);
        MyApplication.sharedPreferences.setKey("ccp", null);
        MyApplication.sharedPreferences.setKey("profile_img", null);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        context.finish();

    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first. finishAffinity then also closes the activities beneath
        // it in the task, leaving the newly started HomeActivity.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    public void confirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this , R.style.date_picker);
        builder.setMessage("Are you sure, you want to delete your profile ?");
        // Because the dialog cannot be cancelled, Back and touches outside it do not dismiss it;
        // only Yes or No do.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyUtils.checkConnection(SettingActivity.this);
                Request<String> request = new DeleteProfileRequest(new SettingResponseListener(SettingActivity.this),new SettingErrorListener2(SettingActivity.this));
                // 30-second timeout with one retry and a backoff multiplier of 1.0, so the retry
                // also waits 30 seconds, for at most about 60 seconds in total.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                MyApplication.mRequestQue.add(request);
            }
        });
        builder.setIcon(getDrawable(R.drawable.ic_logo_dralevio));
        builder.setNeutralButton("No", new DialogCancelListener());
        // show() builds the dialog itself from the builder's current settings, so the title set
        // after create() still appears.
        builder.create();
        builder.setTitle("Dralevio");
        builder.show();
    }

    public static void updatePrivacySetting(SettingActivity context,final String privacy){
        MyUtils.checkConnection(context);
        // The chosen value, "y" or "n", goes both into the request and to the response listener.
        Request<String> request = new PrivacySettingRequest(new ResponseListenerPrivacy(context,privacy),new SettingErrorListener(context), privacy);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Obtain the FirebaseAnalytics instance.
            analytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(analytics,"SettingScreen","SettingActivity");
            MyUtils.FirebaseAnalyticsActionvent(analytics,"SettingScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
