/*
 * On click, asks for the write-storage permission through Dexter. Once it is granted, the holder's
 * image download task runs for the stored URL if a network is available, and otherwise a toast
 * asks the user to turn on internet or wifi. A denial does nothing.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenlazo.dralevio.Utils.MyUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class StoragePermissionDownloadClickListener implements View.OnClickListener {
    public final Context context;
    public final ProgressBar progressBar;
    public final String url;
    public final MyChatAdapter.MyImageHolder holder;

    public StoragePermissionDownloadClickListener(MyChatAdapter.MyImageHolder myImageHolder, Context context, ProgressBar progressBar, String url) {
        this.holder = myImageHolder;
        this.context = context;
        this.progressBar = progressBar;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The context must be an Activity, or this cast throws a ClassCastException.
        Dexter.withActivity((Activity) this.context).withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new PermissionListener() {
            @Override // com.karumi.dexter.listener.single.PermissionListener
            public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
            }

            @Override // com.karumi.dexter.listener.single.PermissionListener
            public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                // The network is checked only after the permission is granted.
                if (MyUtils.isNetworkAvailable()) {
                    StoragePermissionDownloadClickListener listener = StoragePermissionDownloadClickListener.this;
                    // ImageDownloadTask is an inner class, so it is created through the holder
                    // instance and gets the URL as its single argument.
                    listener.holder.new ImageDownloadTask(listener.progressBar, listener.context).execute(new String[]{listener.url});
                    return;
                }
                Toast.makeText(StoragePermissionDownloadClickListener.this.context, "Please on your internet or wifi", Toast.LENGTH_SHORT).show();
            }

            @Override // com.karumi.dexter.listener.single.PermissionListener
            public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                // Continuing the request lets the permission prompt appear without a rationale
                // being shown first.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }
}
