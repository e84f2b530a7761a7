package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Fragment.MyExperienceFragment;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.MyAdapter.MyExperienceAdapter;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Flying high (liking) one of my experiences on MyExperienceFragment, who liked it, and taking the like back. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceLikeTest {
    BagTestSupport bag;

    @Before
    public void setUp() throws Exception {
        bag = new BagTestSupport();
        bag.server.store.table("experience_folders").add(new JSONObject().put("id", 11).put("user_id", bag.user.id)
                .put("experience_category_id", 1).put("cover_image", "uploads/c11.png").put("title", "Street food")
                .put("location", "Osaka").put("time", "1600000000"));
        bag.server.store.table("experiences").add(new JSONObject().put("id", 1).put("user_id", bag.user.id)
                .put("experience_folder_id", 11).put("post", "Takoyaki at midnight").put("time", "1600000000")
                .put("files", new JSONArray().put(new JSONObject().put("file", "uploads/e1.png").put("file_type", "i"))));
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    static MyExperienceFragment open() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyExperienceFragment fragment = new MyExperienceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BagTestSupport.waitFor(() -> fragment.experiences.size() == 1);
        return fragment;
    }

    static View row(MyExperienceFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.my_trip_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    static MyExperienceFeedModel first(MyExperienceFragment fragment) {
        return (MyExperienceFeedModel) fragment.experiences.get(0);
    }

    @Test
    public void aLikeCountsSurvivesReopeningListsTheLikerAndIsTakenBack() throws Exception {
        MyExperienceFragment fragment = open();
        row(fragment).findViewById(R.id.likeIv).performClick();
        BagTestSupport.waitFor(() -> first(fragment).getIsLikedCount() == 1);
        assertEquals("Fligh High 1", ((TextView) row(fragment).findViewById(R.id.likesTv)).getText().toString());
        assertEquals(1, bag.server.store.table("experience_likes").size());

        MyExperienceFragment reopened = open();
        assertEquals(1, first(reopened).getIsLikedCount());
        View row = row(reopened);
        assertEquals("Fligh High 1", ((TextView) row.findViewById(R.id.likesTv)).getText().toString());

        row.findViewById(R.id.likesTv).performClick();
        MyExperienceAdapter.ImageViewHolder holder = (MyExperienceAdapter.ImageViewHolder)
                ((RecyclerView) reopened.getView().findViewById(R.id.my_trip_recycler_view)).findViewHolderForAdapterPosition(0);
        UserLikesListAdapter likers = (UserLikesListAdapter) ((RecyclerView) holder.bottomSheet.findViewById(R.id.recyclerView)).getAdapter();
        BagTestSupport.waitFor(() -> likers.users.size() == 1);
        assertEquals("Asha Rao", likers.users.get(0).getName());
        holder.bottomSheet.dismiss();

        row(reopened).findViewById(R.id.likeIv).performClick();
        BagTestSupport.waitFor(() -> first(reopened).getIsLikedCount() == 0);
        assertEquals("Fligh High 0", ((TextView) row(reopened).findViewById(R.id.likesTv)).getText().toString());
        assertEquals(0, bag.server.store.table("experience_likes").size());
    }
}
