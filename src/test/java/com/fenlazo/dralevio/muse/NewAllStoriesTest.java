package com.fenlazo.dralevio.muse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenlazo.dralevio.Activity.NewAllStoriesActivity;
import com.fenlazo.dralevio.Bean.StoryBean;
import com.fenlazo.dralevio.Fragment.NewStoryFragment;
import com.fenlazo.dralevio.Fragment.StatusFragment;
import com.fenlazo.dralevio.Model.StoryModel;
import com.fenlazo.dralevio.Model.TripModel;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.R;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** The story strip's viewer: each user's stories on a page, played in order and counted as seen. */
@RunWith(RobolectricTestRunner.class)
public class NewAllStoriesTest {
    MuseTestSupport support;
    Store.User friend;

    @Before
    public void setUp() {
        support = new MuseTestSupport();
        friend = support.addUser("Kavya Iyer");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    StoryModel story(Store.User owner, String trip) {
        int id = support.server.store.nextId("stories");
        support.server.store.table("stories").add(BackendServer.obj("id", id, "user_id", owner.id, "trip_id", 0,
                "file", "uploads/story/" + id + ".png", "file_type", "i", "time", "" + System.currentTimeMillis() / 1000));
        StoryModel m = new StoryModel();
        m.id = id;
        m.user_id = owner.id;
        m.file = "uploads/story/" + id + ".png";
        m.file_type = "i";
        m.time = "" + System.currentTimeMillis() / 1000;
        m.tripModel = new TripModel();
        m.tripModel.title = trip;
        m.tripModel.end_location = "Munnar";
        m.userBean = new UserBean();
        m.userBean.profile_pic = "uploads/profile/" + owner.id + ".png";
        return m;
    }

    static StoryBean entry(String id, StoryModel... stories) {
        StoryBean bean = new StoryBean();
        bean.id = id;
        bean.storyModel = stories.length == 0 ? null : new ArrayList<>(Arrays.asList(stories));
        return bean;
    }

    /** The viewer as the story strip opens it: the whole list as JSON and the tapped position. */
    NewAllStoriesActivity open(List<StoryBean> strip, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAllStoriesActivity.class)
                .putExtra("story_position", position).putExtra("data", new Gson().toJson(strip));
        return Robolectric.buildActivity(NewAllStoriesActivity.class, intent).setup().get();
    }

    static NewStoryFragment page(NewAllStoriesActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager2);
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof NewStoryFragment && f.getView() != null && f.getUserVisibleHint()
                    && ((NewStoryFragment) f).stories == ((NewStoryFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).stories)
                return (NewStoryFragment) f;
        throw new AssertionError("no page shown");
    }

    static int shown(NewStoryFragment page) {
        List<Fragment> stack = page.getChildFragmentManager().getFragments();
        return ((StatusFragment) stack.get(stack.size() - 1)).story.getId();
    }

    List<Integer> seenBy(int userId) {
        List<Integer> seen = new ArrayList<>();
        for (JSONObject v : support.server.store.table("story_views"))
            if (v.optInt("user_id") == userId) seen.add(v.optInt("trip_story_id"));
        return seen;
    }

    @Test
    public void playsAFriendsStoriesInOrderAndCountsThemSeen() throws Exception {
        StoryModel first = story(friend, "Tea hills");
        StoryModel second = story(friend, "Tea hills");
        NewAllStoriesActivity activity = open(Arrays.asList(entry("0"), entry("1", first, second)), 1);

        NewStoryFragment page = page(activity);
        MuseTestSupport.waitFor(() -> seenBy(support.user.id).size() == 2);
        // Each story's status is stacked over the one before, in the order they play.
        List<Integer> played = new ArrayList<>();
        for (Fragment f : page.getChildFragmentManager().getFragments()) played.add(((StatusFragment) f).story.getId());
        assertEquals(Arrays.asList(first.id, second.id), played);
        assertEquals(Arrays.asList(first.id, second.id), seenBy(support.user.id));

        // Skipping the last story closes the viewer.
        activity.findViewById(R.id.skip).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Paging starts at the tapped entry; entries before it and those without stories get no page. */
    @Test
    public void pagesStartAtTheTappedEntryAndSkipEmptyOnes() throws Exception {
        StoryModel a = story(friend, "Coast");
        StoryModel b = story(support.addUser("Arjun Pillai"), "Backwaters");
        StoryModel c = story(friend, "Hills");
        NewAllStoriesActivity activity = open(Arrays.asList(entry("1", a), entry("2", b), entry("3"), entry("4", c)), 1);

        ViewPager pager = activity.findViewById(R.id.viewPager2);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(b.id, ((NewStoryFragment) pager.getAdapter().instantiateItem(pager, 0)).stories.get(0).getId());
        assertEquals(c.id, ((NewStoryFragment) pager.getAdapter().instantiateItem(pager, 1)).stories.get(0).getId());
    }

    /** A rotation rebuilds the shown status with its empty constructor, which holds no story. */
    @Test
    public void aStatusRebuiltOnRotationDoesNotCrashTheScreen() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new StatusFragment(story(friend, "Tea hills"))).commitNow();
        screen.recreate();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().get(0).isResumed());
    }

    /** A rotation rebuilds the shown page with its empty constructor; it still plays its story. */
    @Test
    public void aPageRebuiltOnRotationStillPlaysItsStory() throws Exception {
        StoryModel first = story(friend, "Tea hills");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAllStoriesActivity.class)
                .putExtra("data", new Gson().toJson(Arrays.asList(entry("1", first))));
        ActivityController<NewAllStoriesActivity> screen = Robolectric.buildActivity(NewAllStoriesActivity.class, intent).setup();
        screen.recreate();
        assertEquals(first.id, shown(page(screen.get())));
    }
}
