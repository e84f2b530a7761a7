package com.fenlazo.dralevio.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenlazo.dralevio.Fragment.NewsFeed.DrawerOpenClickListener;
import com.fenlazo.dralevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeOpensAndTheFeedMenuButtonSlidesTheEndDrawerOut() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(HomeActivity.contactListViewModel);
        assertNotNull(home.findViewById(R.id.fragment_container));

        List<Integer> states = new ArrayList<>();
        HomeActivity.mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        new DrawerOpenClickListener().onClick(null);
        assertEquals(DrawerLayout.STATE_SETTLING, (int) states.get(0));
    }
}
