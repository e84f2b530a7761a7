package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.AddExperienceActivity;
import com.fenlazo.dralevio.Activity.AllExperiencesActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.Fragment.MyExperienceFragment;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.R;

import com.android.volley.RequestQueue;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** My experience folders as a carousel, the experiences of the first folder below it, and another folder's on a tap. */
@RunWith(RobolectricTestRunner.class)
public class MyExperienceFragmentTest {
    BagTestSupport bag;

    @Before
    public void setUp() {
        bag = new BagTestSupport();
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    void folder(int id, int userId, String title) throws Exception {
        bag.server.store.table("experience_folders").add(new JSONObject().put("id", id).put("user_id", userId)
                .put("experience_category_id", 1).put("cover_image", "uploads/c" + id + ".png").put("title", title)
                .put("location", "Osaka").put("time", "1600000000"));
    }

    void experience(int id, int folder, String post) throws Exception {
        bag.server.store.table("experiences").add(new JSONObject().put("id", id).put("user_id", bag.user.id)
                .put("experience_folder_id", folder).put("post", post).put("time", "1600000000")
                .put("files", new JSONArray().put(new JSONObject().put("file", "uploads/e" + id + ".png").put("file_type", "i"))));
    }

    @Test
    public void showsMyFoldersAndTheExperiencesOfTheChosenOne() throws Exception {
        Store.User other = BagTestSupport.user(bag.server, "Ken Sato");
        folder(11, bag.user.id, "Street food");
        folder(12, bag.user.id, "Temples");
        folder(13, other.id, "Not mine");
        experience(1, 11, "Takoyaki at midnight");
        experience(2, 11, "Okonomiyaki");
        experience(3, 12, "Fushimi Inari at dawn");

        // The folders' answer loads the first folder's experiences twice (directly and through its broadcast): both
        // answers are in before a folder is chosen, or the late one lands in the chosen folder's list.
        AtomicInteger pending = new AtomicInteger();
        MyApplication.mRequestQue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) pending.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) pending.decrementAndGet();
        });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyExperienceFragment fragment = new MyExperienceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BagTestSupport.waitFor(() -> fragment.carouselItems.size() == 2 && fragment.experiences.size() == 2 && pending.get() == 0);
        assertEquals("Temples", ((ExperienceFolderBean) fragment.carouselItems.get(1)).getTitle());
        assertEquals("Takoyaki at midnight", ((MyExperienceFeedModel) fragment.experiences.get(0)).getPostText());
        assertEquals(View.GONE, fragment.noDataView.getVisibility());

        RecyclerView carousel = fragment.getView().findViewById(R.id.carousal_recycler_view);
        carousel.measure(0, 0);
        carousel.layout(0, 0, 1080, 600);
        carousel.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.places_trips_images).performClick();
        BagTestSupport.waitFor(() -> fragment.experiences.size() == 1
                && ((MyExperienceFeedModel) fragment.experiences.get(0)).getId() == 3);

        fragment.getView().findViewById(R.id.add_exp_button).performClick();
        assertEquals(AddExperienceActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        fragment.getView().findViewById(R.id.all_exp_button).performClick();
        assertEquals(AllExperiencesActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
