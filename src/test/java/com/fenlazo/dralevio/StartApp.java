package com.fenlazo.dralevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import backend.BackendServer;

/**
 * Starts the app as Android would: the backend stand-in runs, the real MyApplication is created,
 * the launcher intent opens its screen, timers run and each screen that is started opens in turn;
 * a permission prompt is answered "allow". Prints the class of the screen that shows and its texts.
 * Not part of the test suite (its name matches no test pattern): README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("dralevio.backend", server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = open(intent);
            Object answered = null;
            for (int second = 0; second < Integer.getInteger("start.seconds", 12); second++) {
                ShadowActivity shadow = shadowOf(screen);
                ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
                if (asked != null && asked != answered) {
                    answered = asked;
                    shadow.grantPermissions(asked.requestedPermissions);
                    int[] granted = new int[asked.requestedPermissions.length];
                    java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(50);
                Intent next = shadow.getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    // The permission prompt, answered above; anything else leaves the app.
                    if (!next.getAction().endsWith("REQUEST_PERMISSIONS")) {
                        System.out.println("Started outside the app: " + next);
                    }
                } else if (next != null) {
                    screen = open(next);
                }
            }
            System.out.println("Screen: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            print(root, root.getWidth(), root.getHeight());
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Prints the texts of the views that show on the screen (not transparent, not beside it). */
    private static void print(View view, int width, int height) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (!view.isShown() || view.getAlpha() == 0 || at[0] >= width || at[0] + view.getWidth() <= 0 || at[1] >= height || at[1] + view.getHeight() <= 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), width, height);
            }
        }
    }
}
