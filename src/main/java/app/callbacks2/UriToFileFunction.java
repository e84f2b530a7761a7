/*
 * Holds one object used by three callbacks: a Function that calls a() on it as a Room database, a
 * permission-error listener that shows a short toast through the owning activity, and an Rx mapper
 * that turns a content URI into an Observable of a local File. Each method casts the object to a
 * different type.
 */
package app.callbacks2;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;

import com.fenlazo.dralevio.Activity.HomeActivityHandler;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import iam.thevoid.mediapicker.rxmediapicker.UriTransformer;
import iam.thevoid.mediapicker.util.Editor;
import iam.thevoid.mediapicker.util.FileUtil;

import java.io.File;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public final class UriToFileFunction implements Function, PermissionRequestErrorListener, Func1<Uri, Observable<File>> {

    public final Object context;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        RoomDatabase roomDatabase = (RoomDatabase) this.context;
        roomDatabase.a();
        return null;
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        // Duration 0 is Toast.LENGTH_SHORT, and the toast uses the application context rather than
        // the activity.
        Toast.makeText(((HomeActivityHandler) this.context).owner.activity.getApplicationContext(), "Error occurred! ", 0).show();
    }

    @Override // rx.functions.Func1
    public final Observable<File> call(Uri uri) {
        Observable<File> uriToFile;
        Context context = (Context) this.context;
        try {
            String path = FileUtil.getPath(context, uri);
            // When the URI resolves to a real path, that file is emitted directly with no copy.
            if (path != null) {
                return Observable.just(new File(path));
            }
            String tempDir = FileUtil.temp(context) + "/";
            String extension = FileUtil.extension(context, uri);
            // Otherwise the content is written to a new file in the temp directory, named by date
            // with a video, anim or image prefix chosen from the extension.
            File file = new File(tempDir + Editor.currentDateFilename(FileUtil.isVideoExt(extension) ? "video" : FileUtil.isGifExt(extension) ? "anim" : "image", FileUtil.extension(context, uri)));
            uriToFile = UriTransformer.uriToFile(context, uri, file);
            return uriToFile;
        } catch (Exception e) {
            // Wraps checked exceptions in a RuntimeException, since call cannot declare them.
            throw Exceptions.propagate(e);
        }
    }

    public UriToFileFunction(Object obj) {
        this.context = obj;
    }
}
