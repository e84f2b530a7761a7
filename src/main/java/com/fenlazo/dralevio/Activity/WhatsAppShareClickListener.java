/*
 * Shares a fixed promotional text through WhatsApp by opening a send link aimed at the WhatsApp
 * package. Nothing happens when WhatsApp is not installed, and any failure is printed, not shown
 * to the user.
 */
package com.fenlazo.dralevio.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import java.net.URLEncoder;

public final class WhatsAppShareClickListener implements View.OnClickListener {

    /**
     * The activity supplies the PackageManager and starts the share screen.
     */
    public final Activity callback;

    public WhatsAppShareClickListener(Activity receiver) {
        callback = receiver;
    }



    @Override
    public final void onClick(View view) {

        PackageManager packageManager = callback.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String message = "Hi I came across an awesome travel app #Wayfarer it's so cool\nDownload the app now: Bitly  link of Play store download link\n" +
                "www.wayfarer-site.example\ninsta: @wayfarer_official";


        try {
            // URLEncoder applies form encoding, so spaces become + and newlines become %0A in the
            // query.
            String url = "https://api.whatsapp.com/send?text=" + URLEncoder.encode(message, "UTF-8");
            // Pinning the package keeps the link out of the browser, and resolveActivity returns
            // null when that app is absent.
            intent.setPackage("com.whatsapp");
            intent.setData(Uri.parse(url));
            // Only open the share screen when WhatsApp is installed
            if (intent.resolveActivity(packageManager) != null) {
                callback.startActivity(intent);
            }
        } catch (Exception e) {
            // Catches encoding errors and any error thrown by startActivity.
            e.printStackTrace();
        }

    }
}
