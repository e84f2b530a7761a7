package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.MyExperiencesActivity;
import com.fenlazo.dralevio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** My experiences: the categories I made folders in, and my folders of the first one. */
@RunWith(RobolectricTestRunner.class)
public class MyExperiencesTest {
    BagTestSupport bag;

    @Before
    public void setUp() {
        bag = new BagTestSupport();
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    void category(String id, String name) throws Exception {
        bag.server.store.table("experience_categories").add(new JSONObject().put("id", id).put("name", name).put("image", "").put("time", "1600000000"));
    }

    void folder(int id, int userId, int category, String title) throws Exception {
        bag.server.store.table("experience_folders").add(new JSONObject().put("id", id).put("user_id", userId)
                .put("experience_category_id", category).put("cover_image", "uploads/c" + id + ".png").put("title", title)
                .put("location", "Osaka").put("time", "1600000000"));
    }

    @Test
    public void listsMyFoldersOfMyFirstCategory() throws Exception {
        Store.User other = BagTestSupport.user(bag.server, "Ken Sato");
        category("1", "Adventure");
        category("2", "Food");
        category("3", "Culture");
        folder(1, bag.user.id, 2, "Street food");
        folder(2, bag.user.id, 2, "Ramen nights");
        folder(3, other.id, 2, "Not mine");
        folder(4, bag.user.id, 3, "Temples");

        // The home's end drawer opens it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.drawer_experiences).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyExperiencesActivity.class.getName(), next.getComponent().getClassName());
        MyExperiencesActivity activity = Robolectric.buildActivity(MyExperiencesActivity.class, next).setup().get();
        BagTestSupport.waitFor(() -> MyExperiencesActivity.expFolderList.size() == 2);

        assertEquals(2, activity.categoryList.size());
        assertEquals("Food", MyExperiencesActivity.titleTv.getText().toString());
        assertEquals("2\nExperiences", MyExperiencesActivity.expCountTv.getText().toString());
        assertEquals("Street food", MyExperiencesActivity.expFolderList.get(0).getTitle());
        assertEquals(View.GONE, activity.noDataImage.getVisibility());
        assertEquals(2, activity.tabLayout.getTabCount());
    }

    @Test
    public void withoutExperiencesTheEmptyImageShows() throws Exception {
        category("1", "Adventure");
        MyExperiencesActivity activity = Robolectric.buildActivity(MyExperiencesActivity.class).setup().get();
        BagTestSupport.waitFor(() -> activity.noDataImage.getVisibility() == View.VISIBLE);
        BagTestSupport.settle();
        assertEquals(0, MyExperiencesActivity.expFolderList.size());
    }

    @Test
    public void searchingShowsMyFoldersWhoseTitleHoldsTheText() throws Exception {
        Store.User other = BagTestSupport.user(bag.server, "Ken Sato");
        category("2", "Food");
        folder(1, bag.user.id, 2, "Street food");
        folder(2, bag.user.id, 2, "Ramen nights");
        folder(3, other.id, 2, "Ramen too, not mine");
        MyExperiencesActivity activity = Robolectric.buildActivity(MyExperiencesActivity.class).setup().get();
        BagTestSupport.waitFor(() -> MyExperiencesActivity.expFolderList.size() == 2);

        activity.searchEditText.setText("ramen");
        BagTestSupport.waitFor(() -> MyExperiencesActivity.expFolderList.size() == 1);
        BagTestSupport.settle();
        assertEquals(1, MyExperiencesActivity.expFolderList.size());
        assertEquals("Ramen nights", MyExperiencesActivity.expFolderList.get(0).getTitle());
    }
}
