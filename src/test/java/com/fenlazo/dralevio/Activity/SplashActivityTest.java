package com.fenlazo.dralevio.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.fenlazo.dralevio.Utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent routeAfter(int seconds) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return shadowOf(splash).getNextStartedActivity();
    }

    private void grantNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void withoutTokenEndsOnWelcome() {
        grantNotifications();
        Intent next = routeAfter(5);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        assertEquals(false, welcome.isFinishing());
    }

    @Test
    public void withTokenAndNoNetworkEndsOnNoInternet() {
        grantNotifications();
        MyApplication.sharedPreferences.setKey("apiToken", "token");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(NoInternetActivity.class.getName(), routeAfter(0).getComponent().getClassName());
    }

    @Test
    public void withVerifiedTokenOpensHomeAndOtherwiseLogin() {
        grantNotifications();
        MyApplication.sharedPreferences.setKey("apiToken", "token");
        MyApplication.sharedPreferences.setKey("mobile_verified", "1");
        assertEquals(HomeActivity.class.getName(), routeAfter(2).getComponent().getClassName());
        MyApplication.sharedPreferences.setKey("mobile_verified", "null");
        assertEquals(LoginActivity.class.getName(), routeAfter(2).getComponent().getClassName());
    }

    @Test
    public void deniedNotificationsStillRoutes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(22, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
