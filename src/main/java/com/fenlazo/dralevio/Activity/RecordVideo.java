package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.CameraUtils;

import java.io.File;
import java.io.IOException;

import app.callbacks.RecordVideoSessionCallback;

/**
 * Records a video with the first camera: the record button opens the camera and starts the
 * recorder (RecordVideoSessionCallback), "stop" ends it and hands the file back to the caller as
 * the result's data.
 */
public class RecordVideo extends AppCompatActivity {

    public TextureView previewView;
    public Button recordButton;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewBuilder;
    public MediaRecorder mediaRecorder;
    public File videoFile;
    public boolean isRecordingVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        previewView = findViewById(R.id.camera_preview);
        recordButton = findViewById(R.id.record_button);
        recordButton.setOnClickListener(v -> {
            if (isRecordingVideo) {
                stopRecordingVideo();
            } else {
                startRecordingVideo();
            }
        });
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        super.onDestroy();
    }

    @SuppressLint("MissingPermission")
    public void startRecordingVideo() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 300);
            return;
        }
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                Toast.makeText(this, "No camera found", Toast.LENGTH_SHORT).show();
                return;
            }
            videoFile = new File(getExternalFilesDir("Movies"), System.currentTimeMillis() + ".mp4");
            mediaRecorder = CameraUtils.preparedRecorder(videoFile.getPath());
            manager.openCamera(ids[0], CameraUtils.cameraOpener(camera -> {
                cameraDevice = camera;
                startSession();
            }, () -> cameraDevice = null), null);
        } catch (CameraAccessException | IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /** A record session with the recorder (and the preview when its surface is ready) as targets. */
    public void startSession() {
        try {
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            CameraUtils.startSession(cameraDevice, previewBuilder, previewView, mediaRecorder.getSurface(), true,
                    sessionCallback(), new Handler(Looper.getMainLooper()));
        } catch (CameraAccessException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            closeCamera();
            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /** Starts the recorder once the session is configured. */
    protected CameraCaptureSession.StateCallback sessionCallback() {
        return new RecordVideoSessionCallback(this);
    }

    /** Repeats the record request, so the preview and the recorder get frames. */
    public void updatePreview() {
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        CameraUtils.repeatAuto(captureSession, previewBuilder);
    }

    /** Ends the recording and returns the video file to the caller. */
    public void stopRecordingVideo() {
        isRecordingVideo = false;
        recordButton.setText(R.string.camera_record);
        boolean stopped = CameraUtils.stopRecorder(mediaRecorder, videoFile);
        mediaRecorder = null;
        closeCamera();
        if (stopped) {
            handOn();
        }
    }

    /** The video goes back to the caller as the result's data. */
    protected void handOn() {
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(videoFile)));
        finish();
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
