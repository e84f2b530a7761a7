/*
 * Shows a vertical list of memory feed entries for one folder, in one of two modes. With a
 * "memory" JSON extra, onCreate decodes one MyExperienceFeedModel and shows only that entry, with
 * no network call. Otherwise intiView queues an AuthenticatedPostRequest for the folder's page,
 * and MemoryFeedListener or MemoryErrorListener receive this activity to fill the list and views.
 * The feed list and adapter are static fields shared by every instance, and onDestroy cancels this
 * instance's requests and releases the adapter only while it still owns it.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Model.MemoryDocModel;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.MyAdapter.MyExperienceAdapter2;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.callbacks.AuthenticatedPostRequest;
import app.callbacks.MemoryAddPhotoClickListener;
import app.callbacks.MemoryBackClickListener2;
import app.callbacks.MemoryErrorListener;
import app.callbacks.MemoryFeedListener;

import java.util.ArrayList;
import java.util.List;

public class MemoryActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance; each setup assigns a fresh list before building
     * the adapter around it.
     */
    public static List<MyExperienceFeedModel> expFeedList;
    /**
     * Static as well. onDestroy clears it only if this instance's RecyclerView still holds it, so
     * a newer instance's adapter survives an older one being destroyed.
     */
    public static MyExperienceAdapter2 experienceFeedAdapter;
    public RecyclerView recyclerView;
    public FloatingActionButton addMemoryButton;
    public TextView noDataText;
    public String folderId;
    /**
     * Page number placed in the feed URL; it starts at 1.
     */
    public int page = 1;
    public ImageView gridButton;
    public List<MemoryDocModel> memoryDocs;

    /**
     * Network-mode setup: wires the back and add buttons, builds the list and adapter, queues the
     * first feed page and wires the grid button. It looks views up, so it must run after
     * setContentView.
     */
    public void intiView() {
        gridButton = findViewById(R.id.grid);
        ImageView txtGridOffButton = findViewById(R.id.grid_off);

        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());

        addMemoryButton = findViewById(R.id.add_mem_button);

        // The add button appears only when isFriendsExperience is present and false; absent or
        // true hides it. The extra must hold a Boolean, or the cast throws.
        if (getIntent().hasExtra("isFriendsExperience")) {
            boolean isFriendsExperience = (boolean) getIntent().getExtras().get("isFriendsExperience");
            if (isFriendsExperience) {
                addMemoryButton.setVisibility(View.GONE);
            } else {
                addMemoryButton.setVisibility(View.VISIBLE);
                addMemoryButton.setOnClickListener(view -> {
                    // Storage read permission is checked on each tap. The add screen opens only
                    // when permission is granted and the network is available, and a denial does
                    // nothing.
                    Dexter.withActivity(MemoryActivity.this)
                            .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                                    if (MyUtils.isNetworkAvailable()) {
                                        Intent i = new Intent(MemoryActivity.this, AddMemoryExpActivity.class);
                                        startActivity(i);
                                    } else {
                                        Toast.makeText(MemoryActivity.this, "Please on your internet or wifi", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                    // Continuing the token lets the permission request go on to
                                    // the system dialog instead of stalling.
                                    permissionToken.continuePermissionRequest();
                                }

                            })
                            .check();
                });
            }

        } else {
            addMemoryButton.setVisibility(View.GONE);
        }


        folderId = getIntent().getStringExtra("folder_id");

        // expFeedList must exist before the adapter is built around it.
        expFeedList = new ArrayList<>();
        memoryDocs = new ArrayList<>();

        recyclerView = findViewById(R.id.recyclerView);
        noDataText = findViewById(R.id.noDataTv);

        //**********RecyclerView Adapter implementation Code***************
        LinearLayoutManager layoutManager = new LinearLayoutManager(MemoryActivity.this, LinearLayoutManager.VERTICAL, false);
        experienceFeedAdapter = new MyExperienceAdapter2(MemoryActivity.this, expFeedList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(experienceFeedAdapter);

        // For example, folder_id "12" on the first page gives .../get-my-experience/12/1.
        String url = "https://www.memories.example/api/user/get-my-experience/" + folderId + "/" + page;
        MyUtils.checkConnection(this);

        Request<String> memoryRequest = new AuthenticatedPostRequest(url,
                new MemoryFeedListener(this),
                new MemoryErrorListener(this));

        // 30000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        memoryRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Tagging with the activity lets onDestroy cancel this request through cancelAll(this), so
        // no reply is delivered to a destroyed screen.
        memoryRequest.setTag(this);
        MyApplication.mRequestQue.add(memoryRequest);

        gridButton.setOnClickListener(view -> {
            Intent i = new Intent(MemoryActivity.this, GridActivity.class);
            // The whole list is serialized at tap time, so entries the feed listener added after
            // setup are included.
            i.putExtra("images", new Gson().toJson(expFeedList));
            startActivity(i);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory);
        // Memory mode repeats intiView's view setup, but fills the list from the decoded extra and
        // queues no request.
        if (getIntent().hasExtra("memory")) {
            Gson gson = new Gson();
            String memory = getIntent().getStringExtra("memory");
            gridButton = findViewById(R.id.grid);
            ImageView txtGridOffButton = findViewById(R.id.grid_off);

            findViewById(R.id.back_button).setOnClickListener(new MemoryBackClickListener2(this));

            addMemoryButton = findViewById(R.id.add_mem_button);

            if (getIntent().hasExtra("isFriendsExperience")) {
                boolean isFriendsExperience = (boolean) getIntent().getExtras().get("isFriendsExperience");
                if (isFriendsExperience) {
                    addMemoryButton.setVisibility(View.GONE);
                } else {
                    addMemoryButton.setVisibility(View.VISIBLE);
                    addMemoryButton.setOnClickListener(new MemoryAddPhotoClickListener(this));
                }

            } else {
                addMemoryButton.setVisibility(View.GONE);
            }


            folderId = getIntent().getStringExtra("folder_id");

            expFeedList = new ArrayList<>();
            memoryDocs = new ArrayList<>();

            recyclerView = findViewById(R.id.recyclerView);
            noDataText = findViewById(R.id.noDataTv);

            //**********RecyclerView Adapter implementation Code***************
            LinearLayoutManager layoutManager = new LinearLayoutManager(MemoryActivity.this, LinearLayoutManager.VERTICAL, false);
            experienceFeedAdapter = new MyExperienceAdapter2(MemoryActivity.this, expFeedList);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(experienceFeedAdapter);

            // Clearing first keeps the list to exactly one entry, the decoded memory.
            expFeedList.clear();
            MyExperienceFeedModel memories = gson.fromJson(memory, MyExperienceFeedModel.class);
            expFeedList.add(memories);
            experienceFeedAdapter.notifyDataSetChanged();

            // In this mode the grid button gets the same listener type as the back button.
            gridButton.setOnClickListener(new MemoryBackClickListener2(this));
        } else {
            intiView();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Analytics errors are caught and logged, so a failed screen-view report does not
        // interrupt onResume.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "AddMemoryScreen", "MemoryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels only requests tagged with this instance; memory mode tags none, so nothing is
        // cancelled there.
        MyApplication.mRequestQue.cancelAll(this);
        // Detaching and nulling the adapter drops the static reference to the one created with
        // this activity. An adapter installed by a newer instance is left alone.
        if (recyclerView != null && recyclerView.getAdapter() == experienceFeedAdapter) {
            recyclerView.setAdapter(null);
            experienceFeedAdapter = null;
        }
        super.onDestroy();
    }

}
