/*
 * Shows a full-screen splash and routes the user onward. onCreate hides the status and navigation
 * bars, logs a screen view, loads MySharedPreferences into prefs and calls check. On Android 13
 * and later, check first asks for the notification permission when it is missing. Granted or
 * refused, the same routing follows: without an apiToken the welcome screen opens after 5 s. With
 * a token, a missing network opens NoInternetActivity at once; otherwise openHomeOrLogin waits 2 s
 * and picks home or login from mobile_verified. The delayed routes start their target with a
 * cleared task.
 */
package com.fenlazo.dralevio.Activity;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MySharedPreferences;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.security.MessageDigest;

public class SplashActivity extends AppCompatActivity {
    /**
     * Null until onCreate sets it; check and the delayed callbacks read it, so it must be set
     * before check runs.
     */
    public MySharedPreferences prefs = null;
    /**
     * Computes a SHA digest of each signing certificate of this package and Base64-encodes it; any
     * exception is printed and execution continues.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(),PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which wraps long output and ends it with a newline.
                String hashKey = new String(android.util.Base64.encode(md.digest(), 0));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void openHomeOrLogin()
    {
        // The handler is created on the main thread here, so the routing runs there after 2000 ms.
        new Handler().postDelayed(() -> {
            String mobileNumberVerified = prefs.getKey("mobile_verified");

            // An empty value and the literal text "null" both count as not verified and lead to
            // login.
            if (!TextUtils.isEmpty(mobileNumberVerified) && !mobileNumberVerified.equals("null")) {
                // Only exactly "1" opens HomeActivity; any other value, such as "0", goes to
                // login.
                if (mobileNumberVerified.equals("1")) {
                    Intent mainIntent = new Intent(SplashActivity.this, HomeActivity.class);
                    mainIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                    // finishAffinity also finishes the activities below this one that share its
                    // task affinity.
                    finishAffinity();
                } else {
                    Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                    mainIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                    finish();

                }

            } else {
                Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                mainIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainIntent);
                finish();
            }

        }, 2000);
    }
    public final void openWelcome() {

        // First-time users without a token see the splash for 5000 ms before the welcome screen.
        new Handler().postDelayed(() -> {
            Intent mainIntent = new Intent(SplashActivity.this, WelcomeActivity.class);
            mainIntent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();
        }, 5000);
    }
    public void check() {

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); older versions
        // route straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request code 22 is matched in onRequestPermissionsResult, which continues the
                // routing once the user answers.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 22);
            }else{
                // Only a null token leads to the welcome screen; any non-null value, even an empty
                // one, counts as signed in.
                if (prefs.getKey("apiToken") != null) {
                    if(MyUtils.isNetworkAvailable()){
                        openHomeOrLogin();
                    }else{
                        startActivity(new Intent(SplashActivity.this,NoInternetActivity.class));
                        finish();
                    }
                } else {
                    openWelcome();
                }
            }
        }
        else{
            if (prefs.getKey("apiToken") != null) {
                if(MyUtils.isNetworkAvailable()){
                    openHomeOrLogin();
                }else{
                    startActivity(new Intent(SplashActivity.this,NoInternetActivity.class));
                    finish();
                }
            } else {
                openWelcome();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_splash);
        // Runs before prefs is assigned; it uses only the package manager.
        printHashKey(this);
        MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(this),"SplashScreen","SplashActivity");
        prefs = MySharedPreferences.getInstance(this);

       // check reads prefs, so it must come after the assignment above.
       check();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When grantResults is empty, as happens when the request is interrupted, no route is
        // started here.
        if (requestCode == 22 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (prefs.getKey("apiToken") != null) {
                    if(MyUtils.isNetworkAvailable()){
                        openHomeOrLogin();
                    }else{
                        startActivity(new Intent(SplashActivity.this,NoInternetActivity.class));
                        finish();
                    }
                } else {
                    openWelcome();
                }
            }else{
                if (prefs.getKey("apiToken") != null) {
                    if(MyUtils.isNetworkAvailable()){
                        openHomeOrLogin();
                    }else{
                        startActivity(new Intent(SplashActivity.this,NoInternetActivity.class));
                        finish();
                    }
                } else {
                    openWelcome();
                }
            }
        }
    }
}
