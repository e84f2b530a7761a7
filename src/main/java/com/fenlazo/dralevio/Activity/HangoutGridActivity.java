/*
 * Shows a list of hangout memories in a three-column, vertically scrolling staggered grid. The
 * list arrives as JSON in the "images" intent extra and becomes HangoutMemory objects through
 * MemoryListToken, because Gson needs a TypeToken to keep the element type of a generic list. The
 * back and grid-off buttons both just leave the screen, and each resume logs a screen view to
 * Firebase Analytics.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Adapter.HangoutGridActivityAdapter;
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public class HangoutGridActivity extends AppCompatActivity {

    public ImageView backButton,gridOffButton;
    public RecyclerView recyclerView;
    public ArrayList<HangoutMemory> memories;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grid);

        memories = new ArrayList<>();
        Type listType = new MemoryListToken().getType();
        // The parsed list replaces the empty one built above and is what the adapter receives.
        memories = new Gson().fromJson(getIntent().getStringExtra("images"), listType);
        Objects.toString(memories);

        gridOffButton = findViewById(R.id.grid_off);
        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.recycler_grid);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        gridOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Items of unequal height are packed into three columns instead of aligned rows.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // setting staggeredGridLayoutManager to RecyclerView
        recyclerView.setLayoutManager(mLayoutManager);
        HangoutGridActivityAdapter mAdapter = new HangoutGridActivityAdapter(HangoutGridActivity.this, memories,false);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Exceptions from analytics are only printed, so they do not stop the screen from
        // resuming.
        try {
            FirebaseAnalytics mFirebaseAnalytics;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics,"HangoutGridScreen","HangoutGridActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
