/*
 * Shows the memories of one hangout as a vertical list that pages in from the server as the user
 * scrolls, plus a horizontal row of tagged users and a button to add a memory. initView reads the
 * intent extras, wires the views and requests page 1; each later page is requested when the last
 * row comes into view. The loaded memories live in a static list and adapter that the response
 * listener fills directly, so a new instance replaces both, and onDestroy cancels this screen's
 * requests before they can write into it.
 */
package com.fenlazo.dralevio.Hangout;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.NewHangoutMemoryActivity;
import com.fenlazo.dralevio.Adapter.HangoutTagAdapter;
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HangoutMemoryActivity extends AppCompatActivity {
    /**
     * Static so the response listener can reach them through the class; each initView replaces
     * them with fresh ones for the current screen.
     */
    public static HangoutMemoryAdapter adapter;
    public static List<HangoutMemory> list;
    public RecyclerView friendRecyclerView, memoryList;
    public TextView noDataText, nameText, titleText, dateTimeText, locationText;
    public ImageView coverImage, profileImage, backButton;
    public ArrayList<HangoutTags> tagList;
    public FloatingActionButton addMemoryButton;
    public CardView hangoutCard;
    public String hangoutId;
    /**
     * 1-based page index appended to the request URL; it only grows, by one per scroll-triggered
     * request.
     */
    public int pageNumber = 1;
    /**
     * List size at the last scroll-triggered request; -1 means none yet, so the first time the end
     * is reached any size differs and a request goes out.
     */
    private int lastRequestedSize = -1;

    public final void loadMemories() {
        // The progress dialog is dismissed by whichever listener handles the result.
        MyUtils.showProgressDialog(HangoutMemoryActivity.this, false);
        MyUtils.checkConnection(HangoutMemoryActivity.this);
        HangoutMemoryActivity$MemoryRequest memoryRequest = new HangoutMemoryActivity$MemoryRequest(
                "https://www.tripsterapp.com/api/hangout/memory/" + hangoutId + "?page=" + pageNumber
                , new HangoutMemoryActivity$MemoryResponseListener(HangoutMemoryActivity.this), new HangoutMemoryActivity$MemoryErrorListener(HangoutMemoryActivity.this));
        // 30 second timeout and one retry; with a backoff multiplier of 1, Volley doubles the
        // timeout for the retry, giving it 60 seconds.
        memoryRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, (float) 1.0));
        // Tagging with the activity lets onDestroy cancel every request this screen queued.
        memoryRequest.setTag(HangoutMemoryActivity.this);
        MyApplication.mRequestQue.add(memoryRequest);
    }

    public void initView() {
        // hangoutId from the intent forms the request path and is passed on to the new-memory
        // screen.
        hangoutId = getIntent().getStringExtra("hangout_id");
        backButton = findViewById(R.id.back_button);
        memoryList = findViewById(R.id.recyclerView);
        noDataText = findViewById(R.id.noDataTv);
        addMemoryButton = findViewById(R.id.add_mem_button);
        coverImage = findViewById(R.id.hangout_cover);
        nameText = findViewById(R.id.nameTv);
        profileImage = findViewById(R.id.user_profile_pic);
        titleText = findViewById(R.id.titleTv);
        dateTimeText = findViewById(R.id.datetimeTv);
        locationText = findViewById(R.id.locationTv);
        friendRecyclerView = findViewById(R.id.friendRecyclerView);
        hangoutCard = findViewById(R.id.hangout_card);

        tagList = new ArrayList<>();
        Type type = new HangoutMemoryActivity$TagListType().getType();
        // Gson returns null when the tag_list extra is absent, which is why tagList is
        // null-checked below before use.
        tagList = new Gson().fromJson(getIntent().getStringExtra("tag_list"), type);
        // Any hangout_type extra, whatever its value, hides the add button; only its absence shows
        // it.
        if (getIntent().getStringExtra("hangout_type") != null) {
            addMemoryButton.setVisibility(View.GONE);
        } else {
            addMemoryButton.setVisibility(View.VISIBLE);
        }

        // A fresh list and adapter on each creation, so memories from an earlier screen instance
        // are not mixed in.
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HangoutMemoryActivity.this, LinearLayoutManager.VERTICAL, false);
        adapter = new HangoutMemoryAdapter(HangoutMemoryActivity.this, list);
        memoryList.setLayoutManager(linearLayoutManager);
        memoryList.setAdapter(adapter);
        loadMemories();
        // When a scroll leaves the last row visible, the next page is loaded, once per list size.
        memoryList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Example: page 1 yields 10 items, and reaching the end records 10 and asks for
                // page 2. If page 2 is empty, the size stays 10, so further scrolling sends
                // nothing more; if it adds items, the size changes and page 3 can be requested.
                if (MyUtils.isLastItemDisplaying(recyclerView) && list.size() != lastRequestedSize) {
                    lastRequestedSize = list.size();
                    pageNumber++;
                    loadMemories();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        if (tagList != null) {
            friendRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<UserBean> taggedUserList = new ArrayList<>();
            // Each tag contributes its user bean, in tag order, to the horizontal row; an empty
            // tag list hides the row.
            if (tagList.size() > 0) {
                friendRecyclerView.setVisibility(View.VISIBLE);
                for (int tag = 0; tag < tagList.size(); tag++) {
                    taggedUserList.add(tagList.get(tag).getUserBean());
                }
                HangoutTagAdapter hangoutTagAdapter = new HangoutTagAdapter(HangoutMemoryActivity.this, taggedUserList);
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(HangoutMemoryActivity.this, LinearLayoutManager.HORIZONTAL, false);
                friendRecyclerView.setLayoutManager(horizontalLayoutManager);
                friendRecyclerView.setAdapter(hangoutTagAdapter);
                hangoutTagAdapter.notifyDataSetChanged();
            } else {
                friendRecyclerView.setVisibility(View.GONE);
            }
        } else {
            friendRecyclerView.setVisibility(View.GONE);
        }
        ImageView gridImage = findViewById(R.id.grid);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        addMemoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage read access is requested before opening the new-memory screen; if it is
                // denied, nothing happens.
                Dexter.withActivity(HangoutMemoryActivity.this).
                        withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                                // The new-memory screen gets this hangout's id; without a network,
                                // only a toast is shown.
                                if (MyUtils.isNetworkAvailable()) {
                                    startActivity(new Intent(HangoutMemoryActivity.this, NewHangoutMemoryActivity.class).
                                            putExtra("hangout_id", hangoutId));
                                } else {
                                    Toast.makeText(HangoutMemoryActivity.this, "Please on your internet or wifi", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                // Continues to the system prompt without showing an explanation
                                // first.
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangout_memory);
        initView();
    }

    /**
     * Lets go of the static adapter, which holds this activity, unless a newer screen has replaced
     * it, and cancels this screen's page requests, whose listener writes into it.
     */
    @Override
    protected void onDestroy() {
        MyApplication.mRequestQue.cancelAll(HangoutMemoryActivity.this);
        if (adapter == memoryList.getAdapter()) {
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Analytics failures are logged and ignored so that they cannot break resuming the
            // screen.
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(HangoutMemoryActivity.this), "AddHangoutMemoryScreen", "HangoutMemoryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
