package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fenlazo.dralevio.Activity.muse.MuseActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.CameraUtils;

import java.io.File;

import app.explore.CameraCaptureCallback;
import app.explore.CameraSessionStateCallback;

/**
 * The muse camera page: a preview of the back camera and a capture button. The picture is written
 * to a file of the app's pictures folder; the result layout then offers to post it as a muse
 * (MuseActivity, extra "image") or to take another.
 */
public class MuseCameraFragment extends Fragment {

    /** Preview state; CameraCaptureCallback sets it back once a picture is taken. */
    public static final int STATE_PREVIEW = 0;
    public static final int STATE_PICTURE_TAKEN = 1;

    public Activity activity;
    public View captureLayout, resultLayout;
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
    public int state = STATE_PREVIEW;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_muse_camera, container, false);
        activity = getActivity();
        previewView = view.findViewById(R.id.camera_preview);
        captureLayout = view.findViewById(R.id.capture_layout);
        resultLayout = view.findViewById(R.id.result_layout);
        view.findViewById(R.id.capture_button).setOnClickListener(v -> takePicture());
        view.findViewById(R.id.retake_button).setOnClickListener(v -> {
            resultLayout.setVisibility(View.GONE);
            captureLayout.setVisibility(View.VISIBLE);
        });
        view.findViewById(R.id.post_button).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MuseActivity.class);
            intent.putExtra("image", file.getPath());
            startActivity(intent);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        backgroundThread = new HandlerThread("MuseCamera");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        openCamera();
    }

    @Override
    public void onPause() {
        closeCamera();
        backgroundThread.quitSafely();
        backgroundThread = null;
        backgroundHandler = null;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && backgroundHandler != null) {
            openCamera();
        }
    }

    /** Opens the back camera (the first one when none faces back), with a reader for its JPEG pictures. */
    @SuppressLint("MissingPermission")
    public void openCamera() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asked once: the screen resumes when the system dialog closes, and a refusal is not asked again.
            if (!permissionAsked) {
                permissionAsked = true;
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);
            }
            return;
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                Toast.makeText(activity, "No camera found", Toast.LENGTH_SHORT).show();
                return;
            }
            String cameraId = CameraUtils.backCameraId(manager, ids);
            flashSupported = CameraUtils.hasFlash(manager, cameraId);
            imageReader = ImageReader.newInstance(1280, 720, ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(reader -> CameraUtils.saveJpeg(reader.acquireNextImage(), file), backgroundHandler);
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
            Toast.makeText(activity, "Camera unavailable", Toast.LENGTH_SHORT).show();
        }
    }

    /** A session with the preview (when its surface is ready) and the picture reader as targets. */
    public void createPreviewSession() {
        try {
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            CameraUtils.startSession(cameraDevice, previewRequestBuilder, previewView, imageReader.getSurface(), false,
                    new CameraSessionStateCallback(this), backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /** Captures one still picture into a new file; CameraCaptureCallback shows the result layout. */
    public void takePicture() {
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        file = new File(activity.getExternalFilesDir("Pictures"), System.currentTimeMillis() + ".jpg");
        try {
            CaptureRequest picture = CameraUtils.stillCapture(cameraDevice, imageReader.getSurface(), flashSupported);
            state = STATE_PICTURE_TAKEN;
            captureSession.stopRepeating();
            captureSession.capture(picture, new CameraCaptureCallback(this), backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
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
