package com.fenlazo.dralevio.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fenlazo.dralevio.Activity.AddVideoStoryActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.CameraUtils;

import java.io.File;
import java.io.IOException;

import app.dralevio.callbacks.CameraSessionStateCallback;
import app.dralevio.callbacks.VisibilitySwapRunnable;

/**
 * The camera page of the home pagers: records a video story with the back camera. The capture
 * button starts and stops the recording; the check layout then offers to post it (the video story
 * screen) or to record again.
 */
public class HomeCameraFragment extends Fragment {

    public Activity activity;
    public View captureLayout, checkLayout;
    public TextureView previewView;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewBuilder;
    public MediaRecorder mediaRecorder;
    public File videoFile;
    public boolean recording;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_camera, container, false);
        activity = getActivity();
        previewView = view.findViewById(R.id.camera_preview);
        captureLayout = view.findViewById(R.id.capture_layout);
        checkLayout = view.findViewById(R.id.check_layout);
        view.findViewById(R.id.capture_button).setOnClickListener(v -> {
            if (recording) {
                stopRecording();
            } else {
                startRecording();
            }
        });
        view.findViewById(R.id.retake_button).setOnClickListener(v -> {
            checkLayout.setVisibility(View.GONE);
            captureLayout.setVisibility(View.VISIBLE);
        });
        view.findViewById(R.id.post_button).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AddVideoStoryActivity.class);
            intent.putExtra("video_link", videoFile.getPath());
            intent.putExtra("video_name", videoFile.getName());
            startActivity(intent);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeActivity.Fragment_camera = true;
    }

    @Override
    public void onPause() {
        if (recording) {
            stopRecording();
        }
        closeCamera();
        super.onPause();
    }

    /** Opens the first camera and records into a new file of the app's movies folder. */
    @SuppressLint("MissingPermission")
    public void startRecording() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 300);
            return;
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                Toast.makeText(activity, "No camera found", Toast.LENGTH_SHORT).show();
                return;
            }
            videoFile = new File(activity.getExternalFilesDir("Movies"), System.currentTimeMillis() + ".mp4");
            mediaRecorder = CameraUtils.preparedRecorder(videoFile.getPath());
            recording = true;
            manager.openCamera(ids[0], CameraUtils.cameraOpener(camera -> {
                cameraDevice = camera;
                startSession();
            }, () -> cameraDevice = null), null);
        } catch (CameraAccessException | IOException e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            recording = false;
            Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /** A session with the preview and the recorder as targets; the callback starts the recorder. */
    public void startSession() {
        try {
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            CameraUtils.startSession(cameraDevice, previewBuilder, previewView, mediaRecorder.getSurface(), true,
                    new CameraSessionStateCallback(this), new Handler(Looper.getMainLooper()));
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /** Repeats the record request on the session, so the preview and the recorder get frames. */
    public void updatePreview() {
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        CameraUtils.repeatAuto(captureSession, previewBuilder);
    }

    /** Ends the recording and shows the check layout. */
    public void stopRecording() {
        recording = false;
        boolean stopped = CameraUtils.stopRecorder(mediaRecorder, videoFile);
        mediaRecorder = null;
        closeCamera();
        if (stopped) {
            activity.runOnUiThread(new VisibilitySwapRunnable(this));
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
    }
}
