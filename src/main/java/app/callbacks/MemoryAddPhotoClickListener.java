package app.callbacks;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Activity.AddMemoryExpActivity;
import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Add button of the memory screen (grid path): as on the feed path, asks for storage read
 * permission, then opens AddMemoryExpActivity when online or shows a toast when offline. A denial
 * does nothing.
 */
public final class MemoryAddPhotoClickListener implements View.OnClickListener, PermissionListener {
    public final MemoryActivity activity;

    public MemoryAddPhotoClickListener(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dexter.withActivity(activity).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(this).check();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        if (MyUtils.isNetworkAvailable()) {
            activity.startActivity(new Intent(activity, AddMemoryExpActivity.class));
        } else {
            Toast.makeText(activity, "Please on your internet or wifi", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
