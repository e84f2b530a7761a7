/*
 * Crops the image at the path in the "images" intent extra with uCrop at a 12:16 aspect ratio,
 * writing the result into an "Image" folder under the external cache. When the crop succeeds, the
 * cropped file's path is handed to CreateTripActivity under the same "images" key; otherwise the
 * screen goes back.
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

public class TripCropImageActivity extends AppCompatActivity {

    public String imagePath;


    public static String random()
    {
        Random generator = new Random();
        StringBuilder randomStringBuilder = new StringBuilder();
        int randomLength = generator.nextInt(3);
        char tempChar;
        for (int i = 0; i < randomLength; i++)
        {
            tempChar = (char) (generator.nextInt(96) + 32);
            randomStringBuilder.append(tempChar);
        }
        return randomStringBuilder.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks are needed: an OK result carrying any other request code falls through to
        // the last branch and goes back.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP)
        {
            // uCrop reports the output as a Uri; NewFileUtils.getPath turns it into a path string
            // for the next screen.
            String uri= NewFileUtils.getPath(this,UCrop.getOutput(data));
            Intent intent=new Intent(TripCropImageActivity.this,CreateTripActivity.class);
            intent.putExtra("images",uri);
            startActivity(intent);

        }
        else if (resultCode == UCrop.RESULT_ERROR)
        {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_SHORT).show();
            }
            onBackPressed();
        }
        else {
            // Reached when the user cancels the crop, and for any result that is neither a uCrop
            // success nor a uCrop error.
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView cropImageView=findViewById(R.id.cropImageView);

        try {
            imagePath=getIntent().getStringExtra("images");
        }catch (Exception e){
            e.printStackTrace();
        }

        Uri uri=Uri.fromFile(new File(imagePath));
        // The folder is created if absent so uCrop has a directory to write the output file into.
        File folder=new File(getExternalCacheDir(),"Image");
        if(!folder.exists()){
            folder.mkdirs();
        }

        String fileName = FileUtil.getFileName(TripCropImageActivity.this);
        UCrop.of(uri, Uri.fromFile(new File(folder, fileName)))
                .withAspectRatio(12,16)
                .start(this);

    }
}
