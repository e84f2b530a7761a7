package explore;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.fenlazo.dralevio.Fragment.NewsFeed.NewsFeedFragment;

import java.io.File;

/**
 * The news feed's "Select Action" picker for a new story. The item index picks what to fetch and
 * the request code that NewsFeedFragment.onActivityResult tells apart: 0 images from the gallery
 * (200), 1 a photo from the camera into cameraImageFile (100), 2 a video from the gallery (300),
 * 3 a video from the camera (400), 4 an audio file (500).
 */
public final class StoryMediaChoiceListener implements DialogInterface.OnClickListener {
    public final NewsFeedFragment fragment;

    public StoryMediaChoiceListener(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Images"), 200);
        } else if (which == 1) {
            fragment.cameraImageFile = new File(fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fragment.imageFileName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(fragment.getActivity(), "com.fenlazo.dralevio.provider", fragment.cameraImageFile));
            fragment.startActivityForResult(intent, 100);
        } else if (which == 2) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Video"), 300);
        } else if (which == 3) {
            fragment.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 400);
        } else if (which == 4) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Audio"), 500);
        }
    }
}
