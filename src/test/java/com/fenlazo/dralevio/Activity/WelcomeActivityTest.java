package com.fenlazo.dralevio.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void nextThroughTheSlidesOpensSignUp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        for (int page = 1; page <= 5; page++) {
            welcome.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, welcome.viewPager.getCurrentItem());
            assertEquals(null, shadowOf(welcome).getNextStartedActivity());
        }
        welcome.nextButton.performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("normal", next.getStringExtra("type"));
    }

    @Test
    public void skipOpensSignUpAndLaterLaunchesOpenSignIn() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        first.skipButton.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
