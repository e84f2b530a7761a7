/*
 * Crops one image, given as a file path in the launching intent, to a 1:1 square with uCrop and
 * writes the result back into SelectPicturesFragment's shared list. onCreate builds the source and
 * destination URIs and starts uCrop at once. onActivityResult stores the cropped path at the
 * intent's position and finishes, or closes on an error or any other result.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.Fragment.SelectPicturesFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.FileUtil;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Random;

public class CropImageActivity extends AppCompatActivity {

    public String imagePath;
    public int position;

    /**
     * Returns 0 to 2 characters, each with a code from 32 to 127 (nextInt(96) gives 0..95, plus
     * 32); draws of 33 and 34 give "AB".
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


        // An OK result with request code 69 stores the path at position in the static list; the
        // entry at that index must already exist, or get throws.
        if (resultCode == RESULT_OK && requestCode == 69) {

            Uri pictureUri = UCrop.getOutput(data);
            String realPath = NewFileUtils.getPath(this, pictureUri);

            SelectPicturesFragment.list.get(position).setCroped_image(realPath);

            finish();


        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The uCrop error is turned into text and shown before closing.
            Toast.makeText(this, String.valueOf(UCrop.getError(data)), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Any other outcome, such as a cancelled crop, closes through onBackPressed and leaves
            // the list entry unchanged.
            onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        ImageView imageView = findViewById(R.id.cropImageView);

        imagePath = getIntent().getStringExtra("images");

        // The key is spelled postion; a missing extra gives index 0.
        position = getIntent().getIntExtra("postion", 0);

        // imagePath must be non-null, since new File throws on a null path when the images extra
        // is missing.
        Uri sourceUri = Uri.fromFile(new File(imagePath));

        File externalCacheDir = getExternalCacheDir();
        File imageDir = new File(externalCacheDir, "Image");
        // mkdirs creates the Image folder inside the app's external cache on first use.
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        String name = FileUtil.getFileName(this);

        Uri destinationUri = Uri.fromFile(new File(imageDir, name));


        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1)
                .start(this);
    }


}
