/*
 * Shows a full-screen, horizontally paged feed of muse items and plays video for the item in view
 * through ExoPlayerRecyclerView. The items arrive as a JSON list in the launching intent, and the
 * feed opens at the index given by "pos". Near the end of the list, the scroll listener queues a
 * request for the next page to one of three endpoints, chosen by the "typesOf" extra. The response
 * and error listeners receive this activity. A floating button opens a memory-plan bottom sheet
 * for the visible item once its country_id geocodes to an address, and onDestroy releases the
 * player.
 */
package com.fenlazo.dralevio.Activity.muse;

import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlazo.dralevio.Adapter.MediaRecyclerAdapter;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.fenlazo.dralevio.Utils.LocationAddress;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.muse.AuthorizedMuseRequest;
import app.muse.MuseErrorListener;
import app.muse.MuseFeedNullSafeResponseListener;
import app.muse.MuseFeedResponseListener;
import app.muse.MuseResponseListener;
import app.muse.MuseViewErrorListener;
import app.muse.MushViewErrorListener;

public class MuseViewActivity extends AppCompatActivity {

    public ExoPlayerRecyclerView recyclerView;



    /**
     * Raw "pos" extra, later passed to Integer.parseInt, so it must be a decimal index inside
     * museList; null or non-numeric text throws during onCreate.
     */
    public String startPosition;

    public LinearLayoutManager layoutManager;

    /**
     * The Gson-parsed list replaces the empty one, and that same instance is passed to both
     * setMediaObjects and the adapter.
     */
    public List<MuseModel> museList;

    public FloatingActionButton optionsButton;


    /**
     * Only used as the path segment of the FriendsMuse page URL.
     */
    public String friend_id;



    /**
     * These three counts are refreshed from the layout manager on every onScrolled call and feed
     * the near-end test.
     */
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisiblePosition;
    /**
     * Page counter that is incremented before each page URL is built, so the URL always asks for
     * the page after the last one counted.
     */
    public int requestCount = 1;
    /**
     * No page request is made while either flag is true; this file sets isRequesting and only
     * reads isLastPage.
     */
    public boolean isRequesting = false,
            isLastPage = false;

    public MediaRecyclerAdapter adapter = null;


    /**
     * Matched exactly against "FriendsMuse", "MyMuse" and "Expoler"; an empty or unmatched value
     * means scrolling never requests more pages.
     */
    public String  typesOf;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The window feature request has to come before setContentView, which is why the title and
        // fullscreen setup sits at the top.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_muse_view);


        startPosition = getIntent().getStringExtra("pos");
        friend_id = getIntent().getStringExtra("id");

        typesOf = getIntent().getStringExtra("typesOf");

        // The caller's last loaded page, and each paging branch adds one before building its
        // URL. With the default 1, the first load requests page=2.
        requestCount = getIntent().getIntExtra("requestCount", 1);


        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView = findViewById(R.id.exoPlayerRecyclerView);
        recyclerView.setLayoutManager(layoutManager);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);

        // initialize snap helper
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);


        optionsButton = findViewById(R.id.optionsFloatingActionButton);

        museList = new ArrayList<>();


        Type type = new TypeToken<List<MuseModel>>() {
        }.getType();
        // The "images" extra must hold a JSON array of MuseModel with at least one entry, because
        // item 0 is read below to decide the options button.
        museList = new Gson().fromJson(getIntent().getStringExtra("images"), type);

        recyclerView.setMediaObjects(museList);
        adapter = new MediaRecyclerAdapter(museList, Glide.with(MuseViewActivity.this).setDefaultRequestOptions(new RequestOptions()), MuseViewActivity.this);
        recyclerView.setAdapter(adapter);


        // Jumps straight to the requested item without animation, before the first layout pass.
        recyclerView.scrollToPosition(Integer.parseInt(startPosition));


        // Posted so the nudge and playback run after the RecyclerView has laid out the start item;
        // an empty list skips both.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!museList.isEmpty()) {
                    recyclerView.scrollBy(0, 1);
                    recyclerView.playVideo(false);
                }

            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                if (!isRequesting && !isLastPage) {
                    // Near-end test, for example 1 visible child at first index 4 with 5 items
                    // gives 1 + 4 >= 5, so a request starts; lists under 5 items never page, and
                    // -1 (nothing visible) is excluded.
                    if ((visibleItemCount + firstVisiblePosition) >= totalItemCount
                            && firstVisiblePosition >= 0
                            && totalItemCount >= 5) {

                        // Set before queuing so the many onScrolled calls that follow during the
                        // request cannot queue the same page again.
                        isRequesting = true;


                        if (!TextUtils.isEmpty(typesOf)) {

                            if (typesOf.equals("FriendsMuse")) {
                                // With requestCount 3 passed in the intent, this makes it 4 and
                                // the URL asks for page=4.
                                requestCount += 1;
                                MyUtils.checkConnection(MuseViewActivity.this);


                                // Friend pages use AuthorizedMuseRequest with the friend's id in
                                // the path, unlike the two StringRequest branches below, and each
                                // branch has its own listener pair.
                                AuthorizedMuseRequest museRequest = new AuthorizedMuseRequest(
                                        "https://www.travelapp.example/api/muse/list/" + friend_id+"?page=" + requestCount,
                                        new MuseFeedResponseListener(MuseViewActivity.this),
                                        new MushViewErrorListener(MuseViewActivity.this));

                                // 30-second socket timeout, with Volley's default retry count and
                                // backoff multiplier.
                                museRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                MyApplication.mRequestQue.add(museRequest);

                            } else if (typesOf.equals("MyMuse")) {
                                requestCount += 1;

                                // The own-feed URL takes both the user id and apiToken from the
                                // stored preferences, the token going into the query string.
                                StringRequest musrequest = new StringRequest(com.android.volley.Request.Method.GET, "https://www.travelapp.example/api/muse/list/" + MyApplication.sharedPreferences.getKey("id") + "?page=" + requestCount + "&api_token=" + MyApplication.sharedPreferences.getKey("apiToken"),
                                        new MuseFeedNullSafeResponseListener(MuseViewActivity.this), new MuseViewErrorListener(MuseViewActivity.this));
                                musrequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                MyApplication.mRequestQue.add(musrequest);
                            } else if (typesOf.equals("Expoler")) {
                                requestCount += 1;

                                // The explore feed has no user id in the path; only the page and
                                // token vary.
                                StringRequest musrequest = new StringRequest(com.android.volley.Request.Method.GET, "https://www.travelapp.example/api/muse/list?page=" + requestCount + "&api_token=" + MyApplication.sharedPreferences.getKey("apiToken"),
                                        new MuseResponseListener(MuseViewActivity.this), new MuseErrorListener(MuseViewActivity.this));
                                musrequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                MyApplication.mRequestQue.add(musrequest);
                            }
                        }

                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });


        museList.get(0).getCountry_id();
        // Visibility is decided once from item 0 and is not updated while scrolling, even though
        // clicks act on whichever item is visible.
        if(TextUtils.isEmpty(museList.get(0).getCountry_id())){

            optionsButton.setVisibility(View.GONE);

        }
        else {
            optionsButton.setVisibility(View.VISIBLE);
        }


        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // findFirstVisibleItemPosition returns -1 when no child is attached, and the next
                // line falls back to item 0 in that case.
                int currentPosition = layoutManager.findFirstVisibleItemPosition();
                MuseModel currentMuse = museList.get(currentPosition >= 0 ? currentPosition : 0);

                LocationAddress locationAddress = new LocationAddress();

                // The visible item's country_id is geocoded. When no address comes back, the click
                // does nothing.
                Address locationAddress1 = locationAddress.getAddressFromLocationName(currentMuse.getCountry_id(),
                        MuseViewActivity.this);

                Objects.toString(locationAddress1);


                if(locationAddress1!=null){
                    // Every argument comes from the item currently on screen.
                    MemoryPlanBottomSheetFragment memoryPlanBottomSheetFragment = new MemoryPlanBottomSheetFragment(currentMuse.getId()+"",
                            "Memory",
                            currentMuse.getUserBeans().getProfile_pic(),
                            currentMuse.getUserBeans().getProfile_pic(),
                            "Explore_Trending",
                            currentMuse.getCountry_id(),
                            locationAddress1.getLatitude() + "",
                            locationAddress1.getLongitude() + "",
                            currentMuse.getUserBeans().getId() + "",
                            currentMuse.getUserBeans().getName(),
                            currentMuse.getUserBeans().getProfile_pic());

                    memoryPlanBottomSheetFragment.show(getSupportFragmentManager(),memoryPlanBottomSheetFragment.getTag());
                }

            }
        });
    }


    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before recyclerView was assigned.
        if (recyclerView != null)
            recyclerView.releasePlayer();

        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Any exception from logging the screen view is caught and printed, so analytics cannot
        // interrupt resuming.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(this), "MuseViewScreen", "MuseViewActivity");
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
