package com.fenlazo.dralevio.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.goodiebag.pinview.Pinview;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        System.setProperty("dralevio.backend", server.url());
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Volley answers on the main looper: runs it until the answer has been handled. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(true, done.getAsBoolean());
    }

    static LoginActivity signIn(String countryCode, String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.ccp.setCountryForPhoneCode(Integer.parseInt(countryCode));
        login.mobileEditText.setText(mobile);
        login.passwordEditText.setText("secret12");
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    static Store.User user(BackendServer server, String countryCode, String mobile) {
        Store.User u = new Store.User();
        u.name = "Asha";
        u.countryCode = countryCode;
        u.mobile = mobile;
        u.password = "secret12";
        return server.store.addUser(u);
    }

    @Test
    public void signInStoresTheTokenAndAsksForTheCode() throws Exception {
        Store.User u = user(server, "91", "9876543210");
        LoginActivity login = signIn("91", "9876543210");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent otp = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterVerifyOTPActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876543210", otp.getStringExtra("mobile_x"));
        assertEquals(u.apiToken, MyApplication.sharedPreferences.getKey("apiToken"));
    }

    @Test
    public void unknownNumberShowsTheServerError() throws Exception {
        String token = MyApplication.sharedPreferences.getKey("apiToken");
        LoginActivity login = signIn("91", "9000000000");
        await(() -> "The selected mobile is invalid.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(token, MyApplication.sharedPreferences.getKey("apiToken"));
    }

    @Test
    public void emptyNumberIsRefused() {
        LoginActivity login = signIn("91", "");
        assertEquals("Enter Mobile", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongCodeKeepsTheNumberUnverified() throws Exception {
        user(server, "91", "9876543211");
        LoginActivity login = signIn("91", "9876543211");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        RegisterVerifyOTPActivity verify = Robolectric.buildActivity(RegisterVerifyOTPActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        String right = server.lastOtp("9876543211");
        ((Pinview) verify.findViewById(R.id.otpPinview)).setValue(right.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.first_continue_otp_button).performClick();
        await(() -> "Invalid or expired OTP.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertEquals(0, server.store.userByMobile("91", "9876543211").mobileVerified);
    }

    @Test
    public void googleAndFacebookButtonsStartTheirSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.google_login_button).performClick();
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(login.RevvieCode, google.requestCode);
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.intent.getComponent().getClassName());
        login.findViewById(R.id.fbLogin).performClick();
        assertEquals("com.facebook.FacebookActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newGoogleAccountIsSignedUp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.socialSignIn("g", "g-1001", "Asha Rao", "asha.g@example.org");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Store.User u = server.store.userBySocialId("g", "g-1001");
        assertEquals("Asha Rao", u.name);
        assertEquals(u.apiToken, MyApplication.sharedPreferences.getKey("apiToken"));
        assertEquals(RegisterVerifyOTPActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
