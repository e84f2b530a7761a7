/*
 * Lets the user enter or receive a six-digit code sent to the phone number passed in the mobile_x
 * and ccp_x extras. onCreate starts the SMS Retriever and registers a receiver, so an arriving SMS
 * fills the pin view through onOTPReceived. Continue validates the code and sends it with
 * OtpVerifyRequest. Resend is enabled only after a two-minute countdown; it clears the pins and
 * asks again through ForgetPasswordRequest2. A local PostSuccess broadcast carrying a Successfully
 * extra finishes the activity. onDestroy unregisters both receivers and cancels the timer.
 */
package com.fenlazo.dralevio.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.goodiebag.pinview.Pinview;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.SmsRetrive.MySMSBroadcastReceiver;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.VerifyOtpResponseListener;
import app.callbacks.VerifyOtpErrorListener;
import app.callbacks.OtpVerifyRequest;
import app.callbacks.VerifyOtpResponseListener2;
import app.callbacks.VerifyOtpErrorListener2;
import app.callbacks.ForgetPasswordRequest2;
import app.callbacks.VoidSuccessListener;
import app.callbacks.SmsStartFailureListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class VerifyOTPActivity extends AppCompatActivity implements MySMSBroadcastReceiver.OTPReceiveListener {

    /**
     * Empty defaults that onCreate overwrites from the extras, which can be null if the extras are
     * absent.
     */
    public String countryCode = "", mobile = "";
    public ImageView backButton;
    public TextView mobileText;
    public MaterialButton resendButton;
    public CountDownTimer resendTimer;
    public Pinview otpPinview;
    /**
     * Created with the activity so both onOTPReceived and onDestroy can try to unregister it. A
     * second unregister throws IllegalArgumentException, which each site catches.
     */
    public MySMSBroadcastReceiver smsReceiver = new MySMSBroadcastReceiver();

    /**
     * Returns the first run of six digits, or "" if there is none. For example, "Code 482913
     * expires" gives "482913", and "12345678" gives "123456".
     */
    public static String extractDigits(String input) {
        Pattern pattern = Pattern.compile("(\\d{6})");
        StringBuilder result = new StringBuilder();

        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            result.append(matcher.group(0));
        }

        return result.toString();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // resendTimer is assigned in onCreate. Cancelling a timer that has already finished has no
        // effect.
        resendTimer.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);

        // Registered first and removed in onDestroy. It listens only for local broadcasts from
        // this app.
        LocalBroadcastManager.getInstance(this).registerReceiver(successReceiver, new IntentFilter("PostSuccess"));
        SmsRetrieverClient client = SmsRetriever.getClient(VerifyOTPActivity.this /* context */);
        // The retriever waits for a single matching SMS. The success and failure listeners only
        // react to whether listening started.
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new VoidSuccessListener());
        task.addOnFailureListener(new SmsStartFailureListener());

        // The callback target is set before registration so an early broadcast has somewhere to
        // go.
        smsReceiver.initOTPListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // A failed registration is only logged; the code can still be typed by hand. Exported,
        // since Play services, another app, sends SMS_RETRIEVED.
        try {
            ContextCompat.registerReceiver(VerifyOTPActivity.this, smsReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
        }catch (Exception e){
            e.printStackTrace();
        }

        backButton = findViewById(R.id.back_button);
        mobileText = findViewById(R.id.first_verify_mobile_text);
        TextView tvHeaderLabel = findViewById(R.id.tvHeaderLabel);
        tvHeaderLabel.setText("Forgot Password");
        mobile = getIntent().getStringExtra("mobile_x");
        countryCode = getIntent().getStringExtra("ccp_x");
        resendButton = findViewById(R.id.first_resend_otp_button);
        MaterialButton continueButton = findViewById(R.id.first_continue_otp_button);
        otpPinview = findViewById(R.id.otpPinview);

        // The resend button stays disabled until the countdown's onFinish.
        resendButton.setEnabled(false);
        resendButton.setClickable(false);

        // If either part is missing, the number line is left blank instead of showing "null".
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(countryCode)) {
            mobileText.setText("");
        }else {
            mobileText.setText("+" + countryCode + " " + mobile);
        }

        otpPinview.requestFocus();

        // 120000 ms in total, ticking every 1000 ms.
        resendTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // For example, 95000 ms left gives minutes 1 and seconds 35, shown as "1:35".
                // Seconds are not zero-padded, so 65000 ms shows "1:5".
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                String time = "You can Resend in " + String.valueOf(minutes) + ":" + String.valueOf(seconds);
                resendButton.setText(time);
            }

            public void onFinish() {
                resendButton.setEnabled(true);
                resendButton.setClickable(true);
                resendButton.setText("Resend OTP");
            }
        }.start();

        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (resendTimer != null) {
                        resendTimer.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Stored in the field so the length check below can decide whether the boxes need
                // clearing.
                enteredOtp = otpPinview.getValue();
                try {

                    if (enteredOtp.length() > 0) {
                        // setValue("") alone is followed by one DEL key event per child box, sent
                        // to the focused child, to empty every field.
                        otpPinview.setValue("");

                        // Clear every pin box by simulating delete key presses
                        for (int i = 0; i < otpPinview.getChildCount(); i++) {
                            otpPinview.onKey(otpPinview.getFocusedChild(), KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Network availability is checked before any request is queued; offline users get
                // a toast only.
                if (MyUtils.isNetworkAvailable()) {

                    String ccp = countryCode;
                    String mobile1 = mobile;

                    MyUtils.checkConnection(VerifyOTPActivity.this);
                    MyUtils.showProgressDialog(VerifyOTPActivity.this, false);
                    // The resend uses the same country code and number as the original request.
                    Request<String> request = new ForgetPasswordRequest2(new VerifyOtpResponseListener2(VerifyOTPActivity.this), new VerifyOtpErrorListener2(VerifyOTPActivity.this), ccp,mobile1);
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                    MyApplication.mRequestQue.add(request);

                } else {
                    MyUtils.showTheToastMessage("Please check your Internet Connection.");
                }

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.hideKeyboard1(VerifyOTPActivity.this);
                VerifyOTPActivity.this.onBackPressed();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.hideKeyboard1(VerifyOTPActivity.this);
                String otp = otpPinview.getValue();

                // Empty input is rejected first. Then any value shorter than six digits is
                // rejected, so "12345" fails and six or more digits pass.
                if (otp.isEmpty()) {
                    String s = "OTP fields can't be empty!";
                    MyUtils.showTheToastMessage(s);
                } else if (!TextUtils.isEmpty(otp) && otpPinview.getValue().toString().length() < 6) {
                    String errorMessage = "Provide Min 6 Digits OTP";
                    MyUtils.showTheToastMessage(errorMessage);
                } else {
                    if (MyUtils.isNetworkAvailable()) {

                        String mobile1 = mobile;
                        String ccp = countryCode;

                        MyUtils.checkConnection(VerifyOTPActivity.this);
                        MyUtils.showProgressDialog(VerifyOTPActivity.this, false);
                        // The number and country code also go to the response listener along with
                        // the request.
                        Request<String> request = new OtpVerifyRequest(new VerifyOtpResponseListener(VerifyOTPActivity.this, mobile1, ccp), new VerifyOtpErrorListener(VerifyOTPActivity.this), ccp, otp, mobile1);
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                        MyApplication.mRequestQue.add(request);

                    } else {
                        MyUtils.showTheToastMessage("Please check your Internet Connection.");
                    }
                }
            }
        });
    }

    @Override
    public void onOTPReceived(@NotNull String message) {
        if (smsReceiver != null) {
            try {
                VerifyOTPActivity.this.unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String otpReceivedfromSMS = extractDigits(message);
        // If the message has no six-digit run, the pin view is set to "".
        otpPinview.setValue(otpReceivedfromSMS);
    }

    @Override
    public void onOTPTimeOut() {

    }

    public String enteredOtp = "";
    /**
     * A single instance, so the register call in onCreate and the unregister call in onDestroy
     * refer to the same receiver.
     */
    public final SuccessReceiver successReceiver = new SuccessReceiver();

    public final class SuccessReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent data) {
            // Broadcasts without the Successfully extra are ignored.
            if (data.hasExtra("Successfully")) {
                VerifyOTPActivity.this.finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(successReceiver);
        try {
            // This may already have been unregistered in onOTPReceived. The resulting exception is
            // caught and logged.
            VerifyOTPActivity.this.unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }
}
