// Stands in for life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener (k4l-video-trimmer,
// not served by a registry): told of a trim's start, its file, a cancel or an error.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void onTrimStarted();

    void getResult(Uri uri);

    void cancelAction();

    void onError(String message);
}
