/*
 * Decodes one TripMemoryBean from the "data" JSON extra and shows it as a single-row vertical list
 * through MyTripTimeLineAdater. The bean is wrapped in a new one-element list because the adapter
 * takes a list, and the back button simply returns.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.MyAdapter.MyTripTimeLineAdater;
import com.fenlazo.dralevio.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MemoryGridActivity extends AppCompatActivity {
    public ArrayList memories;
    public TripMemoryBean tripMemory;
    public RecyclerView recyclerView;
    /**
     * Static, so it is shared across instances; each initView replaces it.
     */
    public static MyTripTimeLineAdater adapter;

    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        TextView noDataText = findViewById(R.id.noDataTv);

        Type listType = new TripMemoryTypeToken().getType();

        // Gson decodes the extra with the type from TripMemoryTypeToken, so the extra must be a
        // JSON object shaped like TripMemoryBean.
        tripMemory = new Gson().fromJson(getIntent().getStringExtra("data"), listType);
        memories=new ArrayList();
        memories.add(tripMemory);
        adapter = new MyTripTimeLineAdater(this, memories);

        LinearLayoutManager layoutManager = new LinearLayoutManager(MemoryGridActivity.this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_grid);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        // initView runs after setContentView because it looks up the RecyclerView.
        initView();
    }
}
