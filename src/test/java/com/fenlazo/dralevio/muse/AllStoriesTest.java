package com.fenlazo.dralevio.muse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Fragment.StoriesFragment;
import com.fenlazo.dralevio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** A user's stories of the last day, shown one after another and counted as seen. */
@RunWith(RobolectricTestRunner.class)
public class AllStoriesTest {
    MuseTestSupport support;
    Store.User friend;

    @Before
    public void setUp() {
        support = new MuseTestSupport();
        friend = support.addUser("Ravi Kumar");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    int addStory(Store.User owner, String file) {
        int id = support.server.store.nextId("stories");
        support.server.store.table("stories").add(BackendServer.obj("id", id, "user_id", owner.id, "trip_id", 0,
                "file", file, "file_type", "i", "time", "" + System.currentTimeMillis() / 1000));
        return id;
    }

    /** The story screen as the friend's profile opens it from the profile picture. */
    AllStoriesActivity openFromFriendsProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendProfileActivity.class)
                .putExtra("user_id", "" + support.user.id).putExtra("friend_id", "" + friend.id)
                .putExtra("name", friend.name).putExtra("profile_pic", "");
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class, intent).setup().get();
        profile.profilePicView.performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals(AllStoriesActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(AllStoriesActivity.class, open).setup().get();
    }

    static String shownStory(AllStoriesActivity activity) {
        StoriesFragment f = (StoriesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f == null || f.getView() == null ? null : f.memory.getId();
    }

    List<Integer> seenBy(int userId) {
        List<Integer> seen = new ArrayList<>();
        for (JSONObject v : support.server.store.table("story_views"))
            if (v.optInt("user_id") == userId) seen.add(v.optInt("trip_story_id"));
        return seen;
    }

    @Test
    public void watchesAFriendsStoriesInOrder() throws Exception {
        int first = addStory(friend, "uploads/story/1.png");
        int second = addStory(friend, "uploads/story/2.png");
        AllStoriesActivity stories = openFromFriendsProfile();

        MuseTestSupport.waitFor(() -> ("" + first).equals(shownStory(stories)));
        MuseTestSupport.waitFor(() -> seenBy(support.user.id).size() == 1);
        assertEquals(first, (int) seenBy(support.user.id).get(0));
        // Only a story's owner gets the viewers button.
        assertEquals(View.GONE, AllStoriesActivity.viewers.getVisibility());

        stories.findViewById(R.id.skip).performClick();
        MuseTestSupport.waitFor(() -> ("" + second).equals(shownStory(stories)));
        MuseTestSupport.waitFor(() -> seenBy(support.user.id).size() == 2);
        assertEquals(second, (int) seenBy(support.user.id).get(1));
    }

    /** The own stories, as the home screen opens them: shown with the viewers button, not counted as a visit. */
    @Test
    public void ownStoryIsNotCountedAsSeen() throws Exception {
        int mine = addStory(support.user, "uploads/story/3.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllStoriesActivity.class)
                .putExtra("user_id", "" + support.user.id).putExtra("name", support.user.name);
        AllStoriesActivity stories = Robolectric.buildActivity(AllStoriesActivity.class, intent).setup().get();

        MuseTestSupport.waitFor(() -> ("" + mine).equals(shownStory(stories)));
        MuseTestSupport.settle();
        assertEquals(View.VISIBLE, AllStoriesActivity.viewers.getVisibility());
        assertTrue(support.server.store.table("story_views").isEmpty());
    }

    /** A rotation rebuilds the shown story with its empty constructor; it still shows the story. */
    @Test
    public void aStoryRebuiltOnRotationIsStillShown() throws Exception {
        int mine = addStory(support.user, "uploads/story/4.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllStoriesActivity.class).putExtra("user_id", "" + support.user.id);
        ActivityController<AllStoriesActivity> screen = Robolectric.buildActivity(AllStoriesActivity.class, intent).setup();
        MuseTestSupport.waitFor(() -> ("" + mine).equals(shownStory(screen.get())));
        screen.recreate();
        assertEquals("" + mine, shownStory(screen.get()));
    }

    /** With no story of the last day the screen says so and closes. */
    @Test
    public void noStoriesCloseTheScreen() throws Exception {
        AllStoriesActivity stories = openFromFriendsProfile();
        MuseTestSupport.waitFor(stories::isFinishing);
        // The profile behind it may toast too, so look among all toasts shown.
        assertTrue(ShadowToast.showedToast("No story found."));
    }
}
