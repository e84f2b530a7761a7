package media;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Emitter;
import rx.functions.Action1;

/**
 * Copies the content of a media Uri that has no file path into the target file, then emits that
 * file's path; a failed copy is emitted as the error.
 */
public final class CopyUriToFileAction implements Action1<Emitter<String>> {
    public final Context context;
    public final Uri uri;
    public final File targetFile;

    public CopyUriToFileAction(Context context, Uri uri, File targetFile) {
        this.context = context;
        this.uri = uri;
        this.targetFile = targetFile;
    }

    @Override
    public void call(Emitter<String> emitter) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(targetFile)) {
            if (in == null) {
                throw new IOException("No content for " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            emitter.onError(e);
            return;
        }
        emitter.onNext(targetFile.getAbsolutePath());
        emitter.onCompleted();
    }
}
