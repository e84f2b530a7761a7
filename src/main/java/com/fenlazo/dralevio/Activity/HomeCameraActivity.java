package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.CameraUtils;

import java.io.File;
import java.util.ArrayList;

import app.callbacks.HomeCameraSessionCallback;

/**
 * Takes a picture with the back camera: the preview starts once HomeCameraSessionCallback has the
 * session; the capture button writes one JPEG to a file and hands it to the image story screen
 * (AddNewStoryActivity, extra "images").
 */
public class HomeCameraActivity extends AppCompatActivity {

    public TextureView previewView;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    public CaptureRequest previewRequest;
    public CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
    };
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public ImageReader imageReader;
    public boolean flashSupported;
    public File file;
    public boolean permissionAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        previewView = findViewById(R.id.camera_preview);
        findViewById(R.id.capture_button).setOnClickListener(v -> takePicture());
    }

    protected int layoutId() {
        return R.layout.activity_home_camera;
    }

    @Override
    protected void onResume() {
        super.onResume();
        backgroundThread = new HandlerThread("HomeCamera");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        openCamera();
    }

    @Override
    protected void onPause() {
        closeCamera();
        backgroundThread.quitSafely();
        backgroundThread = null;
        backgroundHandler = null;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && backgroundHandler != null) {
            openCamera();
        }
    }

    /** Opens the back camera (the first one when none faces back), with a reader for its JPEG pictures. */
    @SuppressLint("MissingPermission")
    public void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asked once: the screen resumes when the system dialog closes, and a refusal is not asked again.
            if (!permissionAsked) {
                permissionAsked = true;
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);
            }
            return;
        }
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                Toast.makeText(this, "No camera found", Toast.LENGTH_SHORT).show();
                return;
            }
            String cameraId = CameraUtils.backCameraId(manager, ids);
            flashSupported = CameraUtils.hasFlash(manager, cameraId);
            imageReader = ImageReader.newInstance(1280, 720, ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(reader -> {
                CameraUtils.saveJpeg(reader.acquireNextImage(), file);
                runOnUiThread(() -> onPictureTaken());
            }, backgroundHandler);
            ImageReader openedReader = imageReader;
            manager.openCamera(cameraId, CameraUtils.cameraOpener(camera -> {
                if (imageReader != openedReader) {
                    camera.close();
                    return;
                }
                cameraDevice = camera;
                createPreviewSession();
            }, () -> cameraDevice = null), new Handler(Looper.getMainLooper()));
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Toast.makeText(this, "Camera unavailable", Toast.LENGTH_SHORT).show();
        }
    }

    /** A session with the preview (when its surface is ready) and the picture reader as targets. */
    public void createPreviewSession() {
        try {
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            CameraUtils.startSession(cameraDevice, previewRequestBuilder, previewView, imageReader.getSurface(), false,
                    new HomeCameraSessionCallback(this), backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /** Captures one still picture into a new file; once it is written, it is handed on. */
    public void takePicture() {
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        file = new File(getExternalFilesDir("Pictures"), System.currentTimeMillis() + ".jpg");
        try {
            CaptureRequest picture = CameraUtils.stillCapture(cameraDevice, imageReader.getSurface(), flashSupported);
            captureSession.capture(picture, new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /** The picture opens the image story screen. */
    protected void onPictureTaken() {
        ArrayList<String> images = new ArrayList<>();
        images.add(file.getPath());
        Intent intent = new Intent(this, AddNewStoryActivity.class);
        intent.putStringArrayListExtra("images", images);
        startActivity(intent);
    }


    public void closeCamera() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}
