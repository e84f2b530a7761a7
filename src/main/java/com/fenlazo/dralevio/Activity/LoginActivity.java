/*
 * Drives sign-in by phone number, Google or Facebook, and holds the static helpers that the Volley
 * listeners call back into once the server answers. Phone login sends the selected country code
 * and the mobile number as a SignInRequest. Google and Facebook both end in socialSignIn, which
 * posts a provider letter and the provider's user id. LoginErrorListener turns a social_id error
 * into requestSocialSignUp, and LoginSuccessListener posts welcome notifications through
 * showWelcomeNotification before calling openOtpVerification. Each request goes on the shared
 * MyApplication.mRequestQue after a progress dialog is shown, and the social listeners here
 * dismiss that dialog first thing.
 */
package com.fenlazo.dralevio.Activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.hbb20.CountryCodePicker;

import app.callbacks.LoginResponseListener;
import callbacks.SignInErrorListener;
import app.callbacks.SignInRequest;
import callbacks.SignInResponseListener;
import callbacks.SignUpErrorListener;
import app.callbacks.SignUpRequest;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class LoginActivity extends AppCompatActivity {

    public EditText mobileEditText, passwordEditText;

    /**
     * Created in onCreate before the Facebook button registers its callback, and onActivityResult
     * forwards every result to it, so both must use this same instance.
     */
    public CallbackManager callbackManager;
    public GoogleSignInClient googleSignInClient;
    // request code used for the Google sign-in result
    public int RevvieCode = 1000;
    /**
     * Read only when the login button is tapped, so the request carries whichever country is
     * selected at that moment.
     */
    public CountryCodePicker ccp;
    /**
     * Set on each onResume and stays null until the first resume.
     */
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first and for every request code, because the Facebook LoginButton reports its
        // outcome through this callback manager and not through a request code checked here.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google intent started with RevvieCode is handled below; other results are left
        // to the Facebook manager and the superclass.
        if (requestCode == RevvieCode) {
            Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(data);
            signedInAccountFromIntent.toString();
            try {
                // getResult throws ApiException when the Google sign-in failed or was cancelled.
                // That case is only printed, and since no progress dialog has been shown yet,
                // nothing else needs undoing.
                GoogleSignInAccount result = signedInAccountFromIntent.getResult(ApiException.class);
                // g marks the account as Google, and the email is filled because the sign-in
                // options below request it.
                socialSignIn("g", result.getId(), result.getDisplayName(), result.getEmail());
            } catch (ApiException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Initialised before the layout's LoginButton is looked up and given its callback further
        // down.
        FacebookSdk.sdkInitialize(LoginActivity.this);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);

        callbackManager = CallbackManager.Factory.create();

        TextView forgotPassButton,registerButton;

        forgotPassButton = findViewById(R.id.forgot_password_button);
        registerButton = findViewById(R.id.register_button);
        mobileEditText = findViewById(R.id.mobile_edit_text);
        passwordEditText = findViewById(R.id.password_edit_text);
        ccp = findViewById(R.id.ccp);

        // Runs on every creation of this screen, whether or not a login follows.
        FirebaseMessaging.getInstance().subscribeToTopic("Dralevio_Notification");

        registerButton.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            // A plain registration passes an empty id and name, unlike the social values handled
            // in socialSignIn.
            intent.putExtra("type","normal");
            intent.putExtra("id","");
            intent.putExtra("name","");
            startActivity(intent);
        });

        forgotPassButton.setOnClickListener(view -> startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class)));

        findViewById(R.id.login_button).setOnClickListener(view -> {
            String mobile = mobileEditText.getText().toString();
            String password = passwordEditText.getText().toString();
            String ccpx = ccp.getSelectedCountryCode();

            // Only an empty mobile number is rejected here; the selected country code is sent with
            // it.
            if (mobile.equals("")) {
                Toast.makeText(LoginActivity.this, "Enter Mobile", Toast.LENGTH_SHORT).show();
            } else {
                if (MyUtils.isNetworkAvailable()) {
                    MyUtils.checkConnection(LoginActivity.this);
                    // Shown before the request is queued so that it covers the whole round trip.
                    MyUtils.showProgressDialog(LoginActivity.this, false);

                    Request<String> loginRequest = new SignInRequest(new SignInResponseListener(LoginActivity.this), new SignInErrorListener(LoginActivity.this), ccpx, mobile);
                    // Volley timeout of 30 s with one retry. A backoff multiplier of 1.0 adds the
                    // current timeout again, so the retry waits up to 60 s, about 90 s in the
                    // worst case.
                    loginRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
                    MyApplication.mRequestQue.add(loginRequest);
                } else {
                    MyUtils.showTheToastMessage("Please check your Internet Connection");
                }
            }
        });

        LoginButton fbLogin = findViewById(R.id.fbLogin);
        // email and public_profile are asked for so that the Graph request below can return the
        // name and, when the user grants it, the email.
        fbLogin.setReadPermissions(Arrays.asList("email", "public_profile"));
        fbLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The access token from the finished login authorises a request for the user's own
                // profile, and the callback runs once the Graph response arrives.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            // Facebook leaves out email when it is not granted or not set, so an
                            // empty string is sent instead. A missing id or name, or a null
                            // object, lands in the catch and no request is sent.
                            if (object.has("email")) {
                                socialSignIn("f", object.getString("id"), object.getString("name"), object.getString("email"));
                            } else {
                                socialSignIn("f", object.getString("id"), object.getString("name"), "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Bundle parameters = new Bundle();
                // Only id, name and email are read from the result; gender and birthday are
                // requested but not used here.
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Toast.makeText(LoginActivity.this, "Login Canceled", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException exception) {
                exception.printStackTrace();
                Toast.makeText(LoginActivity.this, "Login Failed", Toast.LENGTH_SHORT).show();
            }
        });

        // The result comes back through onActivityResult under RevvieCode.
        findViewById(R.id.google_login_button).setOnClickListener(v -> startActivityForResult(googleSignInClient.getSignInIntent(),RevvieCode));

        findViewById(R.id.linkTv).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://203.0.113.10/app/PRIVACY_POLICY.docx"));
            startActivity(intent);
        });
    }

    /**
     * Logs a login analytics event whose four values each carry an Android_ prefix, so a name of
     * abc is recorded as Android_abc. The caller supplies the FirebaseAnalytics instance.
     */
    public void FirebaseAnalyticsLogInEvent(FirebaseAnalytics firebaseAnalytics, String UserName,
                                            String UserMobile, String UserEmail, String UserCountryCode) {
        Bundle par = new Bundle();
        par.putString("UserName", "Android_" + UserName);
        par.putString("UserMobile", "Android_" + UserMobile);
        par.putString("UserEmail", "Android_" + UserEmail);
        par.putString("UserCountryCode", "Android_" + UserCountryCode);
        firebaseAnalytics.logEvent("login", par);
    }

    /**
     * Shared end point of Google (type g) and Facebook (type f) sign-in. Only the type and
     * social_id go to the server. The name and email are kept in LoginErrorListener, so an unknown
     * account can be registered with them without asking the user again.
     */
    public final void socialSignIn(String type, String social_id, String name, String email) {

        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);

        Request<String> socialSignInRequest = new SocialSignUpRequest(new LoginSuccessListener(this), new LoginErrorListener(this, social_id, type, name, email), type, social_id);
        // Same 30 s timeout and single retry as the phone login.
        socialSignInRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
        MyApplication.mRequestQue.add(socialSignInRequest);

    }

    /**
     * Process-wide and starting at 0, so the first getID call returns 1. incrementAndGet keeps the
     * values distinct even when called from several threads.
     */
    public final static AtomicInteger notificationIdCounter = new AtomicInteger(0);

    public static int getID() {
        return notificationIdCounter.incrementAndGet();
    }

    /**
     * Posts one high-priority notification that opens HomeActivity when tapped. getID is called
     * twice per call, first for the channel id and then for the notification id. The first call
     * uses channel 1 and id 2, the next uses channel 3 and id 4, so earlier notifications are
     * never replaced.
     */
    public static void showWelcomeNotification(LoginActivity that, String message) {
        Intent intent = new Intent(that.getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = null;
        // From Android 12 a PendingIntent must declare its mutability. Older versions take
        // FLAG_ONE_SHOT, so the intent fires at most once. Request code 0 is used on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(that, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(that, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) that.getSystemService(Context.NOTIFICATION_SERVICE);

        // every notification gets its own channel id
        String NOTIFICATION_NAME = "" + getID();

        // Channels exist only from Android 8. There, the channel's IMPORTANCE_MAX, lights and
        // vibration pattern govern the alert. The pattern waits 0 ms, buzzes 1000, pauses 500 and
        // buzzes 1000. The second setDescription leaves the message as the channel's description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_NAME, "Notification", NotificationManager.IMPORTANCE_MAX);
            notificationChannel.setDescription("Welcome To Dralevio");
            notificationChannel.enableLights(true);
            notificationChannel.setDescription(message);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // On older versions the channel id is ignored and PRIORITY_MAX decides how prominently the
        // notification shows. BigTextStyle lets a long message expand past one line.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(that, NOTIFICATION_NAME)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle("Welcome To Dralevio")
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(that.getApplicationContext().getResources(),
                        R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_MAX);

        Notification notification = builder.build();
        mNotificationManager.notify(getID(), notification);
    }

    /**
     * Called by LoginErrorListener when the server does not know the social id. It queues a
     * SignUpRequest carrying the name, email, provider type and social id, and
     * LoginResponseListener and SignUpErrorListener handle the reply.
     */
    public static void requestSocialSignUp(LoginActivity that, String social_id, String type, String name, String email) {
        MyUtils.checkConnection(that);
        MyUtils.showProgressDialog(that, false);

        Request<String> signUpRequest = new SignUpRequest(new LoginResponseListener(that), new SignUpErrorListener(that), name, email, type, social_id);
        signUpRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
        MyApplication.mRequestQue.add(signUpRequest);
    }

    /**
     * Reads the mobile number and country code that LoginSuccessListener has just stored and opens
     * RegisterVerifyOTPActivity with them as mobile_x and ccp_x.
     */
    public static void openOtpVerification(LoginActivity that) {
            String mobileVerified = MyApplication.sharedPreferences.getKey("mobile_verified");
            if (!TextUtils.isEmpty(mobileVerified) && !mobileVerified.equals("null")) {

                Intent OtpIntent = new Intent(that, RegisterVerifyOTPActivity.class);
                OtpIntent.putExtra("mobile_x", MyApplication.sharedPreferences.getKey("mobile"));
                OtpIntent.putExtra("ccp_x", MyApplication.sharedPreferences.getKey("ccp"));

                that.startActivity(OtpIntent);

            } else {
                Intent OtpIntent = new Intent(that, RegisterVerifyOTPActivity.class);
                OtpIntent.putExtra("mobile_x", MyApplication.sharedPreferences.getKey("mobile"));
                OtpIntent.putExtra("ccp_x", MyApplication.sharedPreferences.getKey("ccp"));

                that.startActivity(OtpIntent);
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen-view logging is wrapped so that an analytics failure cannot stop the screen from
        // resuming.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "LoginScreen", "LoginActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
