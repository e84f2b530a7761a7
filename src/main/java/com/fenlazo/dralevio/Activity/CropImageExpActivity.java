/*
 * Crops an image from a path in the launching intent to a 1:1 square with uCrop, writing into a
 * new file under a Temp folder at the external storage root. The cropped file's path is appended
 * to SelectExpPicturesFragment.selectedList. Each launch adds at most one path, errors are logged,
 * and every outcome finishes the activity.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.Fragment.SelectExpPicturesFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.UUID;

public class CropImageExpActivity extends AppCompatActivity {

    public String imagePath;

    /**
     * Builds 0 to 2 random characters with codes from 32 to 127; draws of 65 and 66 become codes
     * 97 and 98, giving "ab".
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

        // A cancelled crop falls to the last branch and closes the activity.
        if (resultCode == RESULT_OK && requestCode == 69) {

            // Each OK crop appends one path, so repeated crops add more entries; nothing here
            // removes duplicates.
            Uri pictureUri = UCrop.getOutput(data);
            String realPath = NewFileUtils.getPath(this, pictureUri);

            SelectExpPicturesFragment.selectedList.add(realPath);

            finish();


        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The crop error is logged with its stack trace and not shown to the user.
            Throwable cropError = UCrop.getError(data);
            Log.e("CropImageExpActivity", "Crop failed", cropError);
            finish();
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        ImageView imageView = findViewById(R.id.cropImageView);

        imagePath = getIntent().getStringExtra("images");

        Uri sourceUri = Uri.fromFile(new File(imagePath));

        String dirPath = Environment.getExternalStorageDirectory() + File.separator + "Temp";


        File dir = new File(dirPath);
        // mkdir creates only this last folder and returns false if it already exists or cannot be
        // made; the code continues either way.
        boolean ret = dir.mkdir();

        // The name is a random UUID plus "temp.png", so each crop gets its own file.
        // createNewFile leaves an existing file in place.
        String destinationFileName = UUID.randomUUID().toString() + "temp.png";

        dirPath += File.separator + destinationFileName;

        File destFile = new File(dirPath);

        try {
            // An empty file is created ahead of the crop; a failure is only printed, and uCrop
            // still gets the same URI.
            destFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Uri destinationUri = Uri.fromFile(destFile);


        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1)
                .start(this);
    }


}
