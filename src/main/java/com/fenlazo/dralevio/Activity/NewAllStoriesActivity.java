/*
 * Pages through stories passed as a JSON list in the data extra, starting from the story_position
 * index. Gson deserializes the list through StoryListTypeToken. Each story from the start index
 * onward that has a story model becomes a NewStoryFragment page in a ViewPager with a cube page
 * transition.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Bean.StoryBean;
import com.fenlazo.dralevio.Fragment.NewStoryFragment;
import com.fenlazo.dralevio.R;
import com.leo.simplearcloader.SimpleArcLoader;

import app.callbacks.CubePageTransformer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NewAllStoriesActivity extends AppCompatActivity {
    public ArrayList<StoryBean> storyList;
    public int startPosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_all_stories);
        storyList = new ArrayList<>();
        intiView();

    }

    public void intiView()
    {
        // Defaults to 0, so without the extra every story is offered; stories before this index
        // are skipped entirely, not scrolled past.
        startPosition=getIntent().getIntExtra("story_position",0);

        Type userTypeNews = new StoryListTypeToken().getType();
        // The token's generic type lets Gson build StoryBean elements rather than untyped maps.
        ArrayList<StoryBean> storyList_instance = new Gson().fromJson(getIntent().getStringExtra("data"), userTypeNews);
        storyList=storyList_instance;
        String json = getIntent().getStringExtra("data");
        SimpleArcLoader loader = findViewById(R.id.loader);
        ViewPager viewPager=findViewById(R.id.viewPager2);
        ViewPagerAdapter viewPagerAdapter=new ViewPagerAdapter(getSupportFragmentManager(),1);

        for(int i=startPosition;i<storyList.size();i++){
            // Entries without a story model are dropped, so a page number can differ from the list
            // index it came from.
            if(storyList.get(i).getStoryModel()!=null) {
                viewPagerAdapter.addFragment(new NewStoryFragment(storyList.get(i).getStoryModel()), "Story");
                viewPager.setAdapter(viewPagerAdapter);
                viewPager.setPageTransformer(true, new CubePageTransformer());

            }
        }



    }
}
