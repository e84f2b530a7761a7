/*
 * Shows a short error toast, using the application context of the requester's home activity,
 * whenever the permission library reports a request error. The error's details are not used.
 */
package app.callbacks;

import android.widget.Toast;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class PermissionErrorListener implements PermissionRequestErrorListener {

    public final HomeActivity.PermissionRequester host;

    public PermissionErrorListener(HomeActivity.PermissionRequester host) {
        this.host = host;
    }

    @Override
    public final void onError(DexterError error) {
        Toast.makeText(host.homeActivity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
