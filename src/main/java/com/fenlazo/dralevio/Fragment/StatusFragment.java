/*
 * Shows one story: its image (nothing for a video), a background tinted with the image's average
 * colour, and the trip title, destination, time and poster's profile picture. Each time the
 * fragment resumes with a story, initView sends a status-update request and, for another user's
 * story, a visit request, each with a 30 second timeout. When the story has no trip model, the
 * trip layout is hidden. Only inflation happens in onCreateView; all binding happens later from
 * onResume.
 */
package com.fenlazo.dralevio.Fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.StoryModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.Objects;

import app.dralevio.callbacks.StoryStatusUpdateRequest;
import app.dralevio.callbacks.VisitStoryResponseListener;
import app.dralevio.callbacks.StatusErrorListener;
import app.dralevio.callbacks.VisitStoryRequest;
import app.dralevio.callbacks.ReturnFlagResponseListener;
import app.dralevio.callbacks.StatusErrorListener2;

public class StatusFragment extends Fragment {

    public StoryModel story;
    /**
     * Both are found in initView; backgroundLayout is recoloured from the image callback, and
     * layout is hidden when there is no trip.
     */
    public RelativeLayout layout,backgroundLayout;
    public View rootView;

    public StatusFragment(){}
    public StatusFragment(StoryModel story){
        this.story = story;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_test2,container,false);

        return rootView;
    }

    /**
     * Scaling to 1x1 with filtering blends the whole bitmap into one pixel, giving roughly its
     * average colour; the temporary bitmap is recycled right after reading.
     */
    public static int getDominantColor(Bitmap bitmap) {
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        final int color = newBitmap.getPixel(0, 0);
        newBitmap.recycle();
        return color;
    }

    public void initView(View view){
        ImageView profileIv = view.findViewById(R.id.image);

        TextView tripCategoryTv = view.findViewById(R.id.tripCategoryTv);

        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView locationTv = view.findViewById(R.id.locationTv);
        TextView dateTimeTv = view.findViewById(R.id.dateTimeTv);

        CircularImageView imageProfileIv = view.findViewById(R.id.profileIv);

        layout = view.findViewById(R.id.layout);
        backgroundLayout = view.findViewById(R.id.layout1);

        story.getFile();

        String newsfeeddId = String.valueOf(story.getId());

        MyUtils.checkConnection(getActivity());//checking internet connection

        // Sent on every initView call, so each resume sends it again, whoever owns the story.
        com.android.volley.Request<String> jsonObjectRequest3 = new StoryStatusUpdateRequest(new ReturnFlagResponseListener(), new StatusErrorListener2(this),newsfeeddId);

        int socketTimeout3 = 30000;//30 seconds
        com.android.volley.RetryPolicy policy3 = new com.android.volley.DefaultRetryPolicy(socketTimeout3, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest3.setRetryPolicy(policy3);

        MyApplication.mRequestQue.add(jsonObjectRequest3);

        // Only "i" and "v" are handled; any other file type loads nothing and leaves the image
        // view's visibility unchanged.
        if(story.getFile_type().equals("i")){

            // Glide.with(this) ties the load to this fragment's lifecycle, and
            // DiskCacheStrategy.DATA caches the downloaded source bytes rather than the decoded
            // result.
            Glide.with(this)
                    .asBitmap()
                    .load("https://www.travel-stories.example/"+story.getFile())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new BitmapImageViewTarget(profileIv) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            super.onResourceReady(bitmap, transition);

                            profileIv.setImageBitmap(bitmap);
                            int color = getDominantColor(bitmap);

                            // Masking with 0xFFFFFF drops the alpha so the colour is always
                            // opaque: 0x803366CC becomes "#3366CC", which parseColor reads as
                            // 0xFF3366CC.
                            backgroundLayout.setBackgroundColor(Color.parseColor(String.format("#%06X", (0xFFFFFF & color))));
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                        }

                    });

            profileIv.setVisibility(View.VISIBLE);
        }else if(story.getFile_type().equals("v")){

            profileIv.setVisibility(View.GONE);
        }

        Objects.toString(story.getTripModel());
        // Trip details and the profile picture are bound only when a trip model exists; the
        // profile picture URL comes from the story's user bean and shows a placeholder until it
        // loads.
        if(story.getTripModel() != null){

            titleTv.setText(story.getTripModel().getTitle());
            locationTv.setText(story.getTripModel().getEnd_location());
            // The story's own time, not the trip's, is formatted for display.
            dateTimeTv.setText(MyUtils.convertDateTime(story.getTime()));
            Glide.with(getActivity())
                    .load("https://www.travel-stories.example/" + story.getUserBean().getProfile_pic())
                    .placeholder(R.drawable.ic_no_profile)
                    .into(imageProfileIv);

            // only record a visit when the story belongs to another user
            if(!String.valueOf(story.getUser_id()).equals(MyApplication.sharedPreferences.getKey("id"))){
                String newsfeeddId2 = String.valueOf(story.getId());

                MyUtils.checkConnection(getActivity());//checking internet connection

                com.android.volley.Request<String> jsonObjectRequest2 = new VisitStoryRequest(new VisitStoryResponseListener(), new StatusErrorListener(this),newsfeeddId2);

                // Same 30 second timeout and Volley default retries as the status-update request.
                int socketTimeout2 = 30000;//30 seconds
                com.android.volley.RetryPolicy policy2 = new com.android.volley.DefaultRetryPolicy(socketTimeout2, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                jsonObjectRequest2.setRetryPolicy(policy2);

                MyApplication.mRequestQue.add(jsonObjectRequest2);
            }

        }else{
            // With no trip model, the whole trip details block is hidden.
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView needs rootView, which onCreateView sets before onResume runs.
        // story is null when the system recreates this fragment with the empty constructor.
        if (story != null) {
            initView(rootView);
        }
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()),"StatusScreen",StatusFragment.class.getSimpleName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
