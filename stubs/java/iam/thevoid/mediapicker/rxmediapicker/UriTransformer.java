// Stands in for iam.thevoid.mediapicker.rxmediapicker.UriTransformer (the media picker library,
// not served by a registry): copies picked media into a file.
package iam.thevoid.mediapicker.rxmediapicker;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;

public final class UriTransformer {
    private UriTransformer() {
    }

    /** Emits the file once the Uri's content has been copied into it. */
    public static Observable<File> uriToFile(Context context, Uri uri, File file) {
        return Observable.fromCallable(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new FileNotFoundException(String.valueOf(uri));
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        });
    }
}
