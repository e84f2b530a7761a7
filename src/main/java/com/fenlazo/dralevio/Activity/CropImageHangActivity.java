/*
 * Crops an image path from the launching intent to a 1:1 square with uCrop and appends the cropped
 * path to HangoutPicturesFragment.selectedList. onCreate names the output by the current time and
 * creates an empty file of that name in two places: a Temp folder at the external storage root and
 * the public Pictures folder. uCrop writes to the Pictures file. onActivityResult appends the path
 * only for an OK result under UCrop.REQUEST_CROP.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.Hangout.HangoutPicturesFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class CropImageHangActivity extends AppCompatActivity {

    public String imagePath;

    /**
     * Returns 0 to 2 characters with codes from 32 to 127; a length draw of 1 and a character draw
     * of 40 gives "H".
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
        super.onActivityResult(requestCode, resultCode, data);


        // A crop error is shown and closes the screen. Any other non-OK result closes the screen
        // through onBackPressed.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

            Uri pictureUri = UCrop.getOutput(data);
            String realPath = NewFileUtils.getPath(this, pictureUri);

            // Each successful crop appends one path and leaves earlier entries in place.
            HangoutPicturesFragment.selectedList.add(realPath);

            finish();


        } else if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(this, String.valueOf(UCrop.getError(data)), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            onBackPressed();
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
        boolean ret = dir.mkdir();

        random();

        // The stamp has one-second resolution in the form yyyyMMdd_HHmmss, so two crops started in
        // the same second share a name, and createNewFile then keeps the file already there.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());


        // This Temp file is created, but it is not the file handed to uCrop.
        dirPath += File.separator + timeStamp + "temp.png";

        File destFile = new File(dirPath);

        try {
            destFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        destFile.toString();

        // The public Pictures folder holds the real destination; mkdirs runs only when it is not
        // yet a directory.
        File filesToSend_HDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File dst = new File(filesToSend_HDir, timeStamp + "temp.png");

        dst.toString();

        try {

            if (!filesToSend_HDir.isDirectory()) {
                filesToSend_HDir.mkdirs();
            }

            // Creation failures are printed and ignored, and uCrop still receives the URI.
            dst.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        dst.toString();

        Uri destinationUri = Uri.fromFile(dst);


        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1)
                .start(this);
    }


}
