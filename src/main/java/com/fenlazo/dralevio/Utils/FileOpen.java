/*
 * Opens a file URL in another app by guessing a MIME type from substrings of the URL and starting
 * an ACTION_VIEW intent with it.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FileOpen {
    public static void openFile(Context context,String fileUrl) {
        Uri path = Uri.parse(fileUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Checks run in order and match anywhere in the URL, so the first hit wins: "notes.docx"
        // matches ".doc", "deck.pptx" matches ".ppt", "song.mp3" is typed audio/x-wav, and
        // "a.pdf?x.txt" is treated as PDF.
        if (fileUrl.toString().contains(".doc") || fileUrl.contains(".docx")) {
            // Word document
            intent.setDataAndType(path, "application/msword");
        } else if (fileUrl.contains(".pdf")) {
            // PDF file
            intent.setDataAndType(path, "application/pdf");
        } else if (fileUrl.contains(".ppt") || fileUrl.contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(path, "application/vnd.ms-powerpoint");
        } else if (fileUrl.contains(".xls") || fileUrl.contains(".xlsx")) {
            // Excel file
            intent.setDataAndType(path, "application/vnd.ms-excel");
        } else if (fileUrl.contains(".zip") || fileUrl.contains(".rar")) {
            // Zip file
            intent.setDataAndType(path, "application/zip");
        } else if (fileUrl.contains(".rtf")) {
            // RTF file
            intent.setDataAndType(path, "application/rtf");
        } else if (fileUrl.contains(".wav") || fileUrl.contains(".mp3")) {
            // WAV audio file
            intent.setDataAndType(path, "audio/x-wav");
        } else if (fileUrl.contains(".gif")) {
            // GIF file
            intent.setDataAndType(path, "image/gif");
        } else if (fileUrl.contains(".jpg") || fileUrl.contains(".jpeg") || fileUrl.contains(".png")) {
            // JPG file
            intent.setDataAndType(path, "image/jpeg");
        } else if (fileUrl.contains(".txt")) {
            // Text file
            intent.setDataAndType(path, "text/plain");
        } else if (fileUrl.contains(".3gp") || fileUrl.contains(".mpg") || fileUrl.contains(".mpeg") || fileUrl.contains(".mpe") || fileUrl.contains(".mp4") || fileUrl.contains(".avi")) {
            // Video files
            intent.setDataAndType(path, "video/*");
        } else {
            // A wildcard type lets the system offer any app that accepts the URI when no extension
            // matched.
            intent.setDataAndType(path, "*/*");
        }
        // Required to start an activity from a Context that is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when no installed app can handle the URI and type.
        context.startActivity(intent);
    }
}
