package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenlazo.dralevio.Adapter.HomeExpandAdapter;
import com.fenlazo.dralevio.Model.gridData.Gridmemory;
import com.fenlazo.dralevio.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The memories grid opened full size: one page per grid item, starting at the tapped one. The grid
 * passes its whole list as JSON in "images" and the tapped position as text in "pos".
 */
public class HomeExpandActivity extends AppCompatActivity {

    public List<Gridmemory> gridItems;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_expand);
        viewPager = findViewById(R.id.viewpager);

        gridItems = new Gson().fromJson(getIntent().getStringExtra("images"), new TypeToken<List<Gridmemory>>() {
        }.getType());
        int pos = Integer.parseInt(getIntent().getStringExtra("pos"));
        viewPager.setAdapter(new HomeExpandAdapter(this, gridItems, pos));
        viewPager.setCurrentItem(pos);
    }
}
