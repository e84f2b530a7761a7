package device;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;

/**
 * Stands in for the camera hardware's answer to a single capture, which Robolectric's session
 * shadow does not give: each capture request is reported completed to its callback, on the
 * callback's handler, as a device does once the frame is exposed; its picture reaches the request's
 * targets (an ImageReader gets an image, ShadowCameraPicture) 100 ms later, as a device's JPEG often
 * follows the result. Tests that take a picture use it with @Config(shadows = ShadowCapturingSession.class).
 */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
public class ShadowCapturingSession extends ShadowCameraCaptureSessionImpl {

    @RealObject
    private CameraCaptureSession session;

    @Implementation
    @Override
    protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler)
            throws CameraAccessException {
        int sequence = super.capture(request, callback, handler);
        Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
        if (callback != null) {
            target.post(() -> callback.onCaptureCompleted(session, request, null));
        }
        target.postDelayed(() -> {
            for (Surface surface : request.getTargets()) {
                surface.unlockCanvasAndPost(surface.lockCanvas(null));
            }
        }, 100);
        return sequence;
    }
}
