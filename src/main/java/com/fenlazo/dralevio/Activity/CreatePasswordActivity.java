/*
 * Takes a password twice for a mobile number handed over by the launching intent and sends it to
 * the server as a Volley ChangePasswordRequest. The continue button checks that both entries match
 * and that the network is up before queuing the request. Its outcome goes to the
 * PasswordChangeResponseListener and PasswordChangeErrorListener built with this activity. Leaving
 * through the back button or system back asks for confirmation, then broadcasts PostSuccess
 * locally and finishes.
 */
package com.fenlazo.dralevio.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.ChangePasswordRequest;
import app.callbacks.PasswordChangeErrorListener;
import app.callbacks.PasswordChangeResponseListener;

public class CreatePasswordActivity extends AppCompatActivity {

    public String mobileNumber;
    public String countryCode;
    public EditText passwordEdit;
    public EditText confirmPasswordEdit;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);

        // getStringExtra returns null when an extra is absent; both values are passed to the
        // request unchanged.
        mobileNumber = getIntent().getStringExtra("mobile_s");
        countryCode = getIntent().getStringExtra("ccp_s");

        MaterialButton passwordButton = findViewById(R.id.sec_continue_button);
        passwordEdit = findViewById(R.id.password_edit_text);
        confirmPasswordEdit = findViewById(R.id.cnf_password_edit_text);
        backButton = findViewById(R.id.back_button);

        passwordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyUtils.hideKeyboard1(CreatePasswordActivity.this);

                String password = passwordEdit.getText().toString();
                String confirmPassword = confirmPasswordEdit.getText().toString();

                // The comparison is exact with no trimming, so two empty fields count as a match
                // and are sent. The network check only runs after the match check passes.
                if (password.equals(confirmPassword)) {
                    if (MyUtils.isNetworkAvailable()) {

                        String mobile = mobileNumber;
                        String ccp_code = countryCode;

                        MyUtils.checkConnection(CreatePasswordActivity.this);
                        MyUtils.showProgressDialog(CreatePasswordActivity.this, false);
                        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(new PasswordChangeResponseListener(CreatePasswordActivity.this), new PasswordChangeErrorListener(CreatePasswordActivity.this)
                                , ccp_code, mobile, password, confirmPassword);
                        // A 30000 ms timeout with Volley's default retry count and a backoff
                        // multiplier of 1.0, so each retry waits the same 30 s instead of a
                        // growing time.
                        changePasswordRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
                        // The request joins the app-wide Volley queue held in MyApplication.
                        MyApplication.mRequestQue.add(changePasswordRequest);
                    } else {
                        MyUtils.showTheToastMessage("Please check your Internet Connection.");
                    }
                } else {
                    MyUtils.showTheToastMessage("Passwords do not match !");
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.hideKeyboard1(CreatePasswordActivity.this);
                // Routing through onBackPressed gives the back button and system back the same
                // confirmation dialog.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is never called, so this screen closes only through the OK listener below. OK
        // sends PostSuccess with Successfully=Success through LocalBroadcastManager, which reaches
        // only receivers in this app, then finishes.
        MyUtils.showMessageOKCancel(CreatePasswordActivity.this, "If you press OK then you will navigate to forgot password screen.", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent("PostSuccess");
                intent.putExtra("Successfully", "Success");
                LocalBroadcastManager.getInstance(CreatePasswordActivity.this).sendBroadcast(intent);
                CreatePasswordActivity.this.finish();
            }
        });
    }
}
