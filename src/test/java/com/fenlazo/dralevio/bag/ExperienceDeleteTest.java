package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.Activity.MyExperiencesActivity;
import com.fenlazo.dralevio.BottomSheetFragment.TripOptionsFragment;
import com.fenlazo.dralevio.MyAdapter.MyExperienceAdapter2;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Deleting one's experience from its folder's feed, and one's folder (with its experiences) from My experiences. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceDeleteTest {
    BagTestSupport bag;

    @Before
    public void setUp() throws Exception {
        bag = new BagTestSupport();
        bag.server.store.table("experience_categories").add(new JSONObject().put("id", "1").put("name", "Food").put("image", "").put("time", "1600000000"));
        bag.server.store.table("experience_folders").add(new JSONObject().put("id", 5).put("user_id", bag.user.id)
                .put("experience_category_id", 1).put("cover_image", "uploads/c.png").put("title", "Street food")
                .put("location", "Osaka").put("time", "1600000000"));
        for (int id = 7; id <= 8; id++) {
            bag.server.store.table("experiences").add(new JSONObject().put("id", id).put("user_id", bag.user.id).put("experience_folder_id", 5)
                    .put("post", "Takoyaki " + id).put("time", "1600000000")
                    .put("files", new JSONArray().put(new JSONObject().put("file", "uploads/e" + id + ".png").put("file_type", "i"))));
        }
        bag.server.store.table("experience_likes").add(new JSONObject().put("id", 1).put("experience_id", 7).put("user_id", bag.user.id));
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
    }

    @Test
    public void anExperienceDeletedFromItsOptionsLeavesTheFeedAndTheServer() throws Exception {
        MemoryActivity feed = Robolectric.buildActivity(MemoryActivity.class, new Intent().putExtra("folder_id", "5")).setup().get();
        BagTestSupport.waitFor(() -> MemoryActivity.expFeedList.size() == 2);
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        ((MyExperienceAdapter2.ImageViewHolder) row(list, 0)).optionsButton.performClick();
        shadowOf(feed.getMainLooper()).idle();
        TripOptionsFragment options = null;
        for (androidx.fragment.app.Fragment f : feed.getSupportFragmentManager().getFragments())
            if (f instanceof TripOptionsFragment) options = (TripOptionsFragment) f;
        options.getView().findViewById(R.id.delete_card_view).performClick();
        confirm();

        BagTestSupport.waitFor(() -> MemoryActivity.expFeedList.size() == 1);
        assertEquals(1, bag.server.store.table("experiences").size());
        assertEquals(8, bag.server.store.table("experiences").get(0).getInt("id"));
        assertEquals(0, bag.server.store.table("experience_likes").size());
    }

    @Test
    public void aFolderDeletedByALongPressGoesWithItsExperiences() throws Exception {
        MyExperiencesActivity screen = Robolectric.buildActivity(MyExperiencesActivity.class).setup().get();
        BagTestSupport.waitFor(() -> MyExperiencesActivity.expFolderList.size() == 1);
        RecyclerView carousel = screen.findViewById(R.id.carousal_recycler_view);
        row(carousel, 0).itemView.findViewById(R.id.main_layout).performLongClick();
        confirm();

        BagTestSupport.waitFor(() -> MyExperiencesActivity.expFolderList.isEmpty());
        assertEquals(0, bag.server.store.table("experience_folders").size());
        assertEquals(0, bag.server.store.table("experiences").size());
    }
}
