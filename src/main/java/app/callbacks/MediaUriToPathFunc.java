/*
 * Serves two roles through one host object. As an RxJava Func1, call maps a content Uri to an
 * Observable: the resolved path when FileUtil.getPath finds one, or else a copy of the content
 * into a new file under FileUtil.temp. As a Dexter error listener, onError shows a toast. call
 * needs host to be a Context and onError needs the home screen's nested PermissionHandler, so each
 * role works only with a host of that type.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import iam.thevoid.mediapicker.util.Editor;
import iam.thevoid.mediapicker.util.FileUtil;

import java.io.File;

import media.CopyUriToFileAction;

import rx.Emitter;
import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class MediaUriToPathFunc implements PermissionRequestErrorListener, Func1 {
    public final Object host;

    @Override
    public final Object call(Object value) {
        Context context = (Context) this.host;
        Uri uri = (Uri) value;
        try {
            String path = FileUtil.getPath(context, uri);
            Observable observable;
            if (path != null) {
                observable = Observable.just(path);
            } else {
                // No direct path: copy the content into a temp file
                StringBuilder builder = new StringBuilder().append(FileUtil.temp(context)).append("/");
                String extension = FileUtil.extension(context, uri);
                // The file name prefix is "video" for a video extension, "anim" for a GIF and
                // "image" otherwise; for example, a GIF Uri gets "anim".
                String targetPath = builder.append(Editor.currentDateFilename(FileUtil.isVideoExt(extension) ? "video"
                        : FileUtil.isGifExt(extension) ? "anim" : "image", FileUtil.extension(context, uri))).toString();
                File targetFile = new File(targetPath);
                // The copy starts only when the Observable is subscribed, and then runs on the
                // computation scheduler, off the subscriber's thread.
                observable = Observable.create(new CopyUriToFileAction(context, uri, targetFile), Emitter.BackpressureMode.NONE)
                        .subscribeOn(Schedulers.computation());
            }
            return observable;
        } catch (Exception e) {
            // Exceptions.propagate rethrows unchecked exceptions as they are and wraps checked
            // ones, so any failure leaves call as a runtime exception.
            throw Exceptions.propagate(e);
        }
    }

    public MediaUriToPathFunc(Object host) {
        this.host = host;
    }

    @Override
    public final void onError(DexterError error) {
        // The toast uses the application context, reached through three outer links from the
        // permission handler.
        Toast.makeText(((HomeActivity.ActionHandler.OptionHandler.PermissionHandler) this.host).outer.outer.outer.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT)
                .show();
    }
}
