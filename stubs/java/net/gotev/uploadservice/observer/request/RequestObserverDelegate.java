// Stands in for net.gotev.uploadservice.observer.request.RequestObserverDelegate (uploadservice
// 4.x; only 3.3, with other packages, is served): told of an upload's progress and end.
package net.gotev.uploadservice.observer.request;

import android.content.Context;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.network.ServerResponse;

/**
 * Called on the main thread: onProgress while sending, then onSuccess or onError, then
 * onCompleted; when the observing lifecycle has ended by then, only onCompletedWhileNotObserving.
 */
public interface RequestObserverDelegate {
    void onProgress(Context context, UploadInfo uploadInfo);

    void onSuccess(Context context, UploadInfo uploadInfo, ServerResponse serverResponse);

    void onError(Context context, UploadInfo uploadInfo, Throwable exception);

    void onCompleted(Context context, UploadInfo uploadInfo);

    void onCompletedWhileNotObserving();
}
