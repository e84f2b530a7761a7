package com.fenlazo.dralevio.Activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.goodiebag.pinview.Pinview;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.OtpVerifyRequest2;
import app.callbacks.RegisterOtpErrorListener;
import app.callbacks.RegisterOtpSuccessListener;

/**
 * Checks the code sent to the number of a new or signed-in account (extras "mobile_x" and
 * "ccp_x"). A right code marks the number verified and opens HomeActivity.
 */
public class RegisterVerifyOTPActivity extends AppCompatActivity {

    public String countryCode = "", mobile = "";
    public Pinview otpPinview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);

        mobile = getIntent().getStringExtra("mobile_x");
        countryCode = getIntent().getStringExtra("ccp_x");

        TextView tvHeaderLabel = findViewById(R.id.tvHeaderLabel);
        tvHeaderLabel.setText("Verify Mobile");
        TextView mobileText = findViewById(R.id.first_verify_mobile_text);
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(countryCode)) {
            mobileText.setText("");
        } else {
            mobileText.setText("+" + countryCode + " " + mobile);
        }
        // The code was sent by sign-up or sign-in; this screen has no resend of its own.
        findViewById(R.id.first_resend_otp_button).setVisibility(View.GONE);
        otpPinview = findViewById(R.id.otpPinview);
        otpPinview.requestFocus();

        findViewById(R.id.back_button).setOnClickListener(v -> {
            MyUtils.hideKeyboard1(RegisterVerifyOTPActivity.this);
            onBackPressed();
        });

        MaterialButton continueButton = findViewById(R.id.first_continue_otp_button);
        continueButton.setOnClickListener(v -> {
            MyUtils.hideKeyboard1(RegisterVerifyOTPActivity.this);
            String otp = otpPinview.getValue();
            if (otp.isEmpty()) {
                MyUtils.showTheToastMessage("OTP fields can't be empty!");
            } else if (otp.length() < 6) {
                MyUtils.showTheToastMessage("Provide Min 6 Digits OTP");
            } else if (MyUtils.isNetworkAvailable()) {
                MyUtils.checkConnection(RegisterVerifyOTPActivity.this);
                MyUtils.showProgressDialog(RegisterVerifyOTPActivity.this, false);
                Request<String> request = new OtpVerifyRequest2(new RegisterOtpSuccessListener(this), new RegisterOtpErrorListener(this), countryCode, otp, mobile);
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(request);
            } else {
                MyUtils.showTheToastMessage("Please check your Internet Connection.");
            }
        });
    }

    /**
     * Posts a welcome notification that opens HomeActivity; each one gets its own channel and id.
     */
    public static void showWelcomeNotification(RegisterVerifyOTPActivity that, String message) {
        Intent intent = new Intent(that.getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(that, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_ONE_SHOT);

        NotificationManager manager = (NotificationManager) that.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "" + LoginActivity.getID();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_MAX);
            channel.setDescription(message);
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(that, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle("Welcome To Dralevio")
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(that.getResources(), R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_MAX);
        manager.notify(LoginActivity.getID(), builder.build());
    }
}
