/*
 * Opens a cancelable dialog that shows a chat message's image at full size, loaded with Glide,
 * with a close button and a download button. The image address is built once per click. The same
 * address goes both to Glide and to the download listener, so the file saved is the one on screen.
 * The context comes from a static field on the chat adapter, not from the holder, so that field
 * must be set before any click.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Bean.MessageBean;
import com.fenlazo.dralevio.R;

public final class ImageDialogClickListener implements View.OnClickListener {
    public final MessageBean message;
    public final MyChatAdapter.MyImageHolder owner;

    public ImageDialogClickListener(MyChatAdapter.MyImageHolder owner, MessageBean message) {
        this.owner = owner;
        this.message = message;
    }
    @Override
    public final void onClick(View view) {
        // The full address is a fixed host prefix followed by the relative path that the message
        // returns from getUrl().
        String imageUrl = "https://www.media-host.example/"+message.getUrl();
        Context context = MyChatAdapter.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The layout is inflated with no parent because the dialog becomes its container through
        // setView.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.image_dialog_layout, null, false);
        builder.setView(dialogView);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        // The dialog is shown before the child views are looked up; those lookups read the
        // inflated dialogView directly, so they do not depend on the dialog's own view tree.
        dialog.show();
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.imageView);
        ImageView cancelButton = (ImageView) dialogView.findViewById(R.id.cancelIv);
        ImageView downloadButton = (ImageView) dialogView.findViewById(R.id.downloadIv);
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);
        Glide.with(context).load(imageUrl).into(imageView);
        cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
        // The download listener gets the dialog's progress bar, so download progress shows inside
        // this same dialog.
        downloadButton.setOnClickListener(new StoragePermissionDownloadClickListener(owner, context, progressBar, imageUrl));
    }
}
