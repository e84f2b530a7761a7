package com.fenlazo.dralevio.Activity;

import static com.fenlazo.dralevio.Activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenlazo.dralevio.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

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

    @Test
    public void codeBySmsThenNewPasswordThenSignIn() throws Exception {
        LoginActivityTest.user(server, "91", "9876500001");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.countryCodePicker.setCountryForPhoneCode(91);
        forgot.mobileEditText.setText("9876500001");
        forgot.findViewById(R.id.checkout_button).performClick();
        await(() -> shadowOf(forgot).peekNextStartedActivity() != null);

        VerifyOTPActivity verify = Robolectric.buildActivity(VerifyOTPActivity.class, shadowOf(forgot).getNextStartedActivity()).setup().get();
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Dralevio code is " + server.lastOtp("9876500001"));
        verify.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.lastOtp("9876500001"), verify.otpPinview.getValue());
        verify.findViewById(R.id.first_continue_otp_button).performClick();
        await(() -> shadowOf(verify).peekNextStartedActivity() != null);

        CreatePasswordActivity create = Robolectric.buildActivity(CreatePasswordActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.password_edit_text)).setText("newSecret1");
        ((EditText) create.findViewById(R.id.cnf_password_edit_text)).setText("newSecret1");
        create.findViewById(R.id.sec_continue_button).performClick();
        await(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertEquals("newSecret1", server.store.userByMobile("91", "9876500001").password);

        LoginActivity login = LoginActivityTest.signIn("91", "9876500001");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(RegisterVerifyOTPActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordsThatDifferAreNotSent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePasswordActivity.class);
        intent.putExtra("mobile_s", "9876500002");
        intent.putExtra("ccp_s", "91");
        CreatePasswordActivity create = Robolectric.buildActivity(CreatePasswordActivity.class, intent).setup().get();
        ((EditText) create.findViewById(R.id.password_edit_text)).setText("newSecret1");
        ((EditText) create.findViewById(R.id.cnf_password_edit_text)).setText("newSecret2");
        create.findViewById(R.id.sec_continue_button).performClick();
        assertEquals("Passwords do not match !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void emptyNumberIsRefused() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.findViewById(R.id.checkout_button).performClick();
        assertEquals("Please provide proper 10 digit mobile number.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }
}
