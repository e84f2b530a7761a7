package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;

import com.fenlazo.dralevio.Activity.muse.MuseActivity;
import com.fenlazo.dralevio.R;

import app.callbacks.MuseCameraSessionCallback;

/**
 * Records a muse video: the recorder starts once MuseCameraSessionCallback has the session; "stop"
 * hands the video to the muse post screen (MuseActivity, extra "video").
 */
public class MuseCameraActivity extends RecordVideo {

    @Override
    protected CameraCaptureSession.StateCallback sessionCallback() {
        isRecordingVideo = true;
        recordButton.setText(R.string.camera_stop);
        return new MuseCameraSessionCallback(this);
    }

    @Override
    protected void handOn() {
        Intent intent = new Intent(this, MuseActivity.class);
        intent.putExtra("video", videoFile.getPath());
        startActivity(intent);
        finish();
    }
}
