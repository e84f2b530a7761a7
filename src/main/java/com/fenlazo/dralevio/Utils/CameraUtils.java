package com.fenlazo.dralevio.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * Camera capture helpers: the permissions a capture needs, where a new photo or video is saved,
 * and making a saved file show in the gallery.
 */
public final class CameraUtils {

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final String GALLERY_DIRECTORY_NAME = "Dralevio";

    private CameraUtils() {
    }

    /**
     * Camera and microphone, plus media access: the image and video read permissions from API 33
     * on, storage writing before.
     */
    public static boolean checkPermissions(Context context) {
        String[] needed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A new file named by the time, IMG_....jpg or VID_....mp4, in the app's folder of the shared
     * pictures directory; null when the folder cannot be made or the type is unknown.
     */
    public static File getOutputMediaFile(int type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                GALLERY_DIRECTORY_NAME);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        if (type == MEDIA_TYPE_IMAGE) {
            return new File(dir, "IMG_" + stamp + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            return new File(dir, "VID_" + stamp + ".mp4");
        }
        return null;
    }

    public static void refreshGallery(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }

    /** Stops and releases a recorder. A recording that fails to stop is deleted, and false is returned. */
    public static boolean stopRecorder(MediaRecorder recorder, File output) {
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            stopped = false;
            output.delete();
        }
        recorder.release();
        return stopped;
    }

    /** The camera that faces back, or the first one when none does. */
    public static String backCameraId(CameraManager manager, String[] ids) throws CameraAccessException {
        for (String id : ids) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id;
            }
        }
        return ids[0];
    }

    /** A recorder of 720p H.264 video with AAC sound from the microphone into an MPEG-4 file, prepared. */
    public static MediaRecorder preparedRecorder(String path) throws IOException {
        MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(path);
        mediaRecorder.setVideoEncodingBitRate(10000000);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoSize(1280, 720);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            mediaRecorder.release();
            throw e;
        }
        return mediaRecorder;
    }

    public static boolean hasFlash(CameraManager manager, String cameraId) throws CameraAccessException {
        Boolean flash = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        return flash != null && flash;
    }

    /**
     * Aims the request at the preview (when its surface is ready) and, when the output records, at the
     * output too; a session of those surfaces goes to the callback.
     */
    public static void startSession(CameraDevice camera, CaptureRequest.Builder request, TextureView preview, Surface output,
                                    boolean outputInRequest, CameraCaptureSession.StateCallback callback, Handler handler) throws CameraAccessException {
        List<Surface> surfaces = new ArrayList<>();
        SurfaceTexture texture = preview.getSurfaceTexture();
        if (texture != null) {
            Surface previewSurface = new Surface(texture);
            request.addTarget(previewSurface);
            surfaces.add(previewSurface);
        }
        if (outputInRequest) {
            request.addTarget(output);
        }
        surfaces.add(output);
        camera.createCaptureSession(surfaces, callback, handler);
    }

    /** Repeats the request in auto mode, so the preview (and a recorder) get frames. */
    public static void repeatAuto(CameraCaptureSession session, CaptureRequest.Builder request) {
        try {
            request.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            session.setRepeatingRequest(request.build(), null, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /** One still picture into the reader, with continuous autofocus, and auto flash where the camera has one. */
    public static CaptureRequest stillCapture(CameraDevice camera, Surface reader, boolean flash) throws CameraAccessException {
        CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
        builder.addTarget(reader);
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        if (flash) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
        }
        return builder.build();
    }

    /** Writes the JPEG bytes of the picture to the file. */
    public static void saveJpeg(Image image, File file) {
        try (Image picture = image; FileOutputStream out = new FileOutputStream(file)) {
            ByteBuffer buffer = picture.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Hands an opened camera on; a camera that disconnects or fails is closed and forgotten. */
    public static CameraDevice.StateCallback cameraOpener(Consumer<CameraDevice> opened, Runnable forget) {
        return new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                opened.accept(camera);
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
                camera.close();
                forget.run();
            }

            @Override
            public void onError(CameraDevice camera, int error) {
                camera.close();
                forget.run();
            }
        };
    }
}
