/*
 * Shows a short "Failed" toast on the given activity when run. CameraSessionStateCallback posts it
 * to the UI thread after a session fails to configure.
 */
package app.explore;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public final class ToastRunnable implements Runnable {
  private final Activity activity;
  private final String message;

  public ToastRunnable(FragmentActivity activity) {
    this.activity = activity;
    message = "Failed";
  }

  @Override
  public final void run() {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }
}
