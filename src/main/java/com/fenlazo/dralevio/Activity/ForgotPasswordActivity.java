/*
 * Collects a country code and a mobile number. On the send button it validates the number, checks
 * connectivity and queues a ForgotPasswordRequest on the application's shared request queue, with
 * success and error listeners that are given this activity to handle the reply. A separate helper
 * logs a "ForgotPWD" analytics event with the number and code.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.hbb20.CountryCodePicker;

import app.callbacks.ForgotPasswordErrorListener;
import app.callbacks.ForgotPasswordRequest;
import app.callbacks.ForgotPasswordResponseListener;

public class ForgotPasswordActivity extends AppCompatActivity {

    public CountryCodePicker countryCodePicker;
    public EditText mobileEditText;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        MaterialButton sendOtpButton = findViewById(R.id.checkout_button);
        mobileEditText = findViewById(R.id.mobile_edit_text);

        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(v -> onBackPressed());

        countryCodePicker = findViewById(R.id.ccp);
        sendOtpButton.setOnClickListener(v -> {
            String ccode = countryCodePicker.getSelectedCountryCode();
            String mobile = mobileEditText.getText().toString();
            // The empty check runs before MyUtils.isValidMobile; a number that fails either check
            // only shows a toast and nothing is sent.
            if (!mobile.isEmpty() && MyUtils.isValidMobile(mobile)) {
                // When no network is available, a toast is shown and neither the dialog nor the
                // request is started.
                if (MyUtils.isNetworkAvailable()) {
                    MyUtils.checkConnection(this);
                    // The progress dialog is shown before queuing; closing it is left to the
                    // response or error listener.
                    MyUtils.showProgressDialog(this, false);
                    ForgotPasswordRequest loginRequest = new ForgotPasswordRequest(new ForgotPasswordResponseListener(ForgotPasswordActivity.this, mobile, ccode),
                            new ForgotPasswordErrorListener(ForgotPasswordActivity.this), ccode, mobile);
                    // Each attempt gets a 30000 ms timeout, with Volley's default retry count and
                    // backoff multiplier.
                    loginRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.mRequestQue.add(loginRequest);
                } else {
                    MyUtils.showTheToastMessage(("Please check your Internet Connection"));
                }
            } else {
                MyUtils.showTheToastMessage(("Please provide proper 10 digit mobile number."));
            }
        });
    }

    /**
     * Both values get an "Android_" prefix, so mobile "12345" with code "91" is logged as
     * "Android_12345" and "Android_91"; the caller supplies the FirebaseAnalytics instance.
     */
    public void FirebaseAnalyticsForgotPwdEvent(FirebaseAnalytics firebaseAnalytics,String mobile,String cCode) {
        final Bundle params = new Bundle();
        String UserMobile = "Android_" + mobile;
        String UserCountryCode = "Android_" + cCode;
        params.putString("UserMobile", UserMobile);
        params.putString("UserCountryCode", UserCountryCode);
        firebaseAnalytics.logEvent("ForgotPWD", params);
    }

}
