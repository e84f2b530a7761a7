package com.fenlazo.dralevio.Activity;

import static com.fenlazo.dralevio.Activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.google.firebase.FirebaseApp;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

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

    static RegisterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class);
        intent.putExtra("type", "normal");
        intent.putExtra("id", "");
        intent.putExtra("name", "");
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    /** The cropper hands back the cropped picture as a file Uri. */
    static void cropPicture(RegisterActivity register) throws Exception {
        File picture = new File(register.getCacheDir(), "cropped.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        register.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture)));
    }

    static void fill(RegisterActivity register, String mobile) {
        register.countryCodePicker.setCountryForNameCode("IN");
        register.fullNameEditText.setText("Asha Rao");
        register.mobileEditText.setText(mobile);
        register.emailEditText.setText("asha@example.org");
        register.passwordEditText.setText("secret12");
        register.confirmPasswordEditText.setText("secret12");
        ((CheckBox) register.findViewById(R.id.termsCondCheckBox)).setChecked(true);
    }

    @Test
    public void signUpUploadsTheFormThenTheCodeOpensHome() throws Exception {
        RegisterActivity register = open();
        cropPicture(register);
        fill(register, "9876512345");
        register.findViewById(R.id.register_button).performClick();
        await(() -> shadowOf(register).peekNextStartedActivity() != null);

        Store.User u = server.store.userByMobile("91", "9876512345");
        assertEquals("Asha Rao", u.name);
        assertEquals(u.apiToken, MyApplication.sharedPreferences.getKey("apiToken"));
        assertEquals(false, u.profilePic.isEmpty());
        Intent otp = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterVerifyOTPActivity.class.getName(), otp.getComponent().getClassName());

        RegisterVerifyOTPActivity verify = Robolectric.buildActivity(RegisterVerifyOTPActivity.class, otp).setup().get();
        verify.otpPinview.setValue(server.lastOtp("9876512345"));
        verify.findViewById(R.id.first_continue_otp_button).performClick();
        await(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, u.mobileVerified);
    }

    @Test
    public void withoutPictureNothingIsSent() {
        RegisterActivity register = open();
        fill(register, "9876512346");
        register.findViewById(R.id.register_button).performClick();
        assertEquals("Please Add Profile Picture", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.userByMobile("91", "9876512346"));
    }

    @Test
    public void invalidNumberIsRefused() throws Exception {
        RegisterActivity register = open();
        cropPicture(register);
        fill(register, "12345");
        register.findViewById(R.id.register_button).performClick();
        assertEquals("Please Enter Valid Number", register.mobileEditText.getError().toString());
        assertNull(server.store.userByMobile("91", "12345"));
    }

    @Test
    public void termsMustBeAccepted() throws Exception {
        RegisterActivity register = open();
        cropPicture(register);
        fill(register, "9876512347");
        ((CheckBox) register.findViewById(R.id.termsCondCheckBox)).setChecked(false);
        register.findViewById(R.id.register_button).performClick();
        assertEquals("Please agree Terms & Conditions", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.userByMobile("91", "9876512347"));
    }

    @Test
    public void takenNumberShowsTheServerError() throws Exception {
        LoginActivityTest.user(server, "91", "9876512348");
        RegisterActivity register = open();
        cropPicture(register);
        fill(register, "9876512348");
        register.findViewById(R.id.register_button).performClick();
        await(() -> "The mobile has already been taken.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void termsLinkOpensTheTermsDocument() {
        RegisterActivity register = open();
        TextView terms = register.findViewById(R.id.term_cnd);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        links[0].onClick(terms);
        Intent pdf = shadowOf(register).getNextStartedActivity();
        assertEquals("Terms", pdf.getStringExtra("types"));
        PdfActivity screen = Robolectric.buildActivity(PdfActivity.class, pdf).setup().get();
        assertEquals("Terms", screen.documentType);
        assertEquals(false, screen.isFinishing());
    }
}
