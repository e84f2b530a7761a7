package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;

import com.fenlazo.dralevio.Activity.MyFriendExpActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** A friend's experiences: the categories with the friend's folder counts, and the friend's folders of the picked category. */
@RunWith(RobolectricTestRunner.class)
public class FriendExperiencesTest {
    BagTestSupport bag;

    @Before
    public void setUp() {
        bag = new BagTestSupport();
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    void folder(int id, int userId, int category, String title) throws Exception {
        bag.server.store.table("experience_folders").add(new JSONObject().put("id", id).put("user_id", userId)
                .put("experience_category_id", category).put("cover_image", "uploads/c" + id + ".png").put("title", title)
                .put("location", "Lisbon").put("time", "1600000000"));
    }

    @Test
    public void aFriendsFoldersShowByCategory() throws Exception {
        Store.User friend = BagTestSupport.user(bag.server, "Rui Costa");
        for (String[] c : new String[][]{{"1", "Food"}, {"2", "Nature"}})
            bag.server.store.table("experience_categories").add(new JSONObject().put("id", c[0]).put("name", c[1]).put("image", "").put("time", "1600000000"));
        folder(1, friend.id, 1, "Pasteis");
        folder(2, friend.id, 1, "Sardines");
        folder(3, bag.user.id, 1, "Mine, not the friend's");
        folder(4, friend.id, 2, "Sintra hills");

        MyFriendExpActivity screen = Robolectric.buildActivity(MyFriendExpActivity.class,
                new Intent().putExtra("user_id", "" + friend.id).putExtra("name", friend.name).putExtra("profile_pic", "")).setup().get();
        BagTestSupport.waitFor(() -> screen.carouselItems.size() == 2);
        assertEquals("Food", MyFriendExpActivity.titleTv.getText().toString());
        assertEquals("2\nExperiences", MyFriendExpActivity.expCountTv.getText().toString());
        assertEquals("Pasteis", ((ExperienceFolderBean) screen.carouselItems.get(0)).getTitle());
        assertEquals("1", screen.categories.get(1).getExperiences_count());

        screen.tabLayout.getTabAt(1).select();
        BagTestSupport.waitFor(() -> screen.carouselItems.size() == 1);
        assertEquals("Sintra hills", ((ExperienceFolderBean) screen.carouselItems.get(0)).getTitle());
    }

    @Test
    public void aRefreshThatFailsStopsTheSpinner() throws Exception {
        Store.User friend = BagTestSupport.user(bag.server, "Rui Costa");
        MyFriendExpActivity screen = Robolectric.buildActivity(MyFriendExpActivity.class,
                new Intent().putExtra("user_id", "" + friend.id).putExtra("name", friend.name).putExtra("profile_pic", "")).setup().get();
        BagTestSupport.waitFor(() -> !screen.categories.isEmpty());
        BagTestSupport.settle();
        java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) field.get(screen.swipeRefresh);
        // The network goes once the categories are back, as the folders are asked for.
        MyApplication.mRequestQue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().contains("get-friend-folders"))
                BagTestSupport.stopServing(bag.server);
        });
        screen.swipeRefresh.setRefreshing(true);
        refresh.onRefresh();
        BagTestSupport.until(() -> !screen.swipeRefresh.isRefreshing());
        assertFalse(screen.swipeRefresh.isRefreshing());
        // With no network at all the categories fail too.
        screen.swipeRefresh.setRefreshing(true);
        refresh.onRefresh();
        BagTestSupport.until(() -> !screen.swipeRefresh.isRefreshing());
        assertFalse(screen.swipeRefresh.isRefreshing());
    }
}
