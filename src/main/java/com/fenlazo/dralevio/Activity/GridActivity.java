/*
 * Shows experience feed items, passed in as a JSON string, in a three-column staggered grid.
 * onCreate parses the "images" extra with Gson, using ExperienceListTypeToken, and hands the list
 * to GridActivityAdapter. One button starts MyExperiencesActivity and the other goes back.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.fenlazo.dralevio.Adapter.GridActivityAdapter;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public class GridActivity extends AppCompatActivity {
    public RecyclerView imagesRecyclerView;
    public ArrayList<MyExperienceFeedModel> myExperienceFeedModels;
    public ImageView back_button,off_button;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        myExperienceFeedModels = new ArrayList<>();
        // Without the token's full generic type, Gson would build maps instead of
        // MyExperienceFeedModel objects.
        Type listType = new ExperienceListTypeToken().getType();

        // Gson returns null for null input, so an absent "images" extra leaves the list null.
        myExperienceFeedModels = new Gson().fromJson(getIntent().getStringExtra("images"), listType);

        Objects.toString(myExperienceFeedModels);

        off_button = findViewById(R.id.grid_off);
        back_button=findViewById(R.id.back_button);
        imagesRecyclerView=findViewById(R.id.recycler_grid);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity with no flags instead of finishing this one.
                startActivity(new Intent(GridActivity.this,MyExperiencesActivity.class));
            }
        });

        off_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Three columns, filled top to bottom, each item keeping its own height.
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        imagesRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        GridActivityAdapter gridActivityAdapter=new GridActivityAdapter(GridActivity.this,myExperienceFeedModels,false);
        imagesRecyclerView.setAdapter(gridActivityAdapter);
    }
}
