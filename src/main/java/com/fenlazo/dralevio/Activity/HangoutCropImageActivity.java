/*
 * Lets the user crop a picture, given as a file path, to a 16:7 ratio with the uCrop library, then
 * passes the cropped file's path on to NewHangoutActivity. onCreate launches the crop screen right
 * away and has it write its output into an "Image" folder under the external cache. uCrop reports
 * back through onActivityResult, which either forwards the result or, on error or any other
 * outcome, leaves this screen.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.FileUtil;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Random;

public class HangoutCropImageActivity extends AppCompatActivity {

    public String imagePath;

    /**
     * Builds a string of zero to two characters, since nextInt(3) gives 0, 1 or 2; each character
     * code lies between 32 and 127 because nextInt(96) yields 0 to 95 before 32 is added.
     */
    public static String random() {
        Random generator = new Random();
        StringBuilder randomStringBuilder = new StringBuilder();
        int randomLength = generator.nextInt(3);
        char tempChar;
        for (int i = 0; i < randomLength; i++) {
            tempChar = (char) (generator.nextInt(96) + 32);
            randomStringBuilder.append(tempChar);
        }
        return randomStringBuilder.toString();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful crop for uCrop's own request code is forwarded; the new screen gets
        // the path under the same "images" key this screen reads.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // Handle successful crop
            Uri resultUri = UCrop.getOutput(data);
            String path = NewFileUtils.getPath(this, resultUri);
            Intent intent = new Intent(this,NewHangoutActivity.class);
            intent.putExtra("images", path);
            startActivity(intent);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Handle unsuccessful crop
            final Throwable cropError = UCrop.getError(data);
            Toast.makeText(this, cropError != null && cropError.getMessage() != null
                    ? cropError.getMessage() : "Could not crop image", Toast.LENGTH_SHORT).show();
            // The error message from uCrop is preferred, with a generic text when it has none.
            onBackPressed();
        }else{
            // Any other outcome, such as the user cancelling the crop, also leaves this screen.
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView cropImageView = (ImageView) findViewById(R.id.cropImageView);

        Intent intent = getIntent();
        imagePath = intent.getStringExtra("images");
        Uri srcUri = Uri.fromFile(new File(imagePath));
        File file = new File(getExternalCacheDir(), "Image");
        // The folder is created on first use so uCrop has a directory to write the destination
        // file into.
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = FileUtil.getFileName(this);

        Uri destinationUri = Uri.fromFile(new File(file, path));

        UCrop.of(srcUri, destinationUri)
                .withAspectRatio(16, 7)
                .start(this);

    }

}
