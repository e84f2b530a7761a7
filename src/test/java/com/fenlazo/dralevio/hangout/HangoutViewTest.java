package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Activity.MySingleHangoutActivity;
import com.fenlazo.dralevio.Fragment.HangoutFragment;
import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.Hangout.HangoutMemoryActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class HangoutViewTest {

    BackendServer server;
    Store.User me, friend, stranger;

    @Before
    public void setUp() {
        server = HangoutTestSupport.startBackend();
        me = HangoutTestSupport.user(server, "Ravi Kumar");
        friend = HangoutTestSupport.user(server, "Asha Rao");
        stranger = HangoutTestSupport.user(server, "Meera Das");
        HangoutTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    String hangout(Store.User owner, String title, Store.User... tagged) throws Exception {
        return HangoutTestSupport.hangout(server, owner, title, tagged);
    }

    /** A picture memory of the hangout as the hangout image memory screen leaves it (api/hangout/memory). */
    String memory(String hangoutId, Store.User by, String text) throws Exception {
        String id = "" + server.store.nextId("hangout_memories");
        JSONArray docs = new JSONArray().put(new JSONObject().put("id", "1").put("hangout_memory_id", id).put("user_id", "" + by.id)
                .put("file", "uploads/hangout-memories/a.png").put("file_type", "i").put("time", "1765000000"));
        server.store.table("hangout_memories").add(new JSONObject().put("id", id).put("hangout_id", hangoutId).put("user_id", "" + by.id)
                .put("post_text", text).put("location_address", "Baga Beach, Goa").put("latitude", "15.55").put("longitude", "73.75")
                .put("time", "1765000000").put("memory_docs", docs).put("likes", new JSONArray()).put("mylikes", new JSONArray()));
        return id;
    }

    @Test
    public void myHangoutsAndThoseImTaggedInListAndOpenTheirCommentsAndMemories() throws Exception {
        String mine = hangout(me, "Beach volleyball");
        hangout(friend, "Fort walk", me);
        hangout(stranger, "Not for me");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HangoutFragment fragment = new HangoutFragment("user", "", "", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HangoutTestSupport.waitFor(() -> HangoutFragment.list.size() == 2);
        assertEquals("Fort walk", HangoutFragment.list.get(0).getTitle());
        assertEquals(View.GONE, fragment.noDataText.getVisibility());

        View row = PingFeedTest.row(fragment.getView().findViewById(R.id.recyclerView), 1);
        assertEquals("Beach volleyball", ((TextView) row.findViewById(R.id.titleTv)).getText().toString());
        row.findViewById(R.id.viewAllCommentButton).performClick();
        Intent comments = shadowOf(host).getNextStartedActivity();
        assertEquals(CommentsActivityHangout.class.getName(), comments.getComponent().getClassName());
        assertEquals(mine, comments.getStringExtra("comment_id"));
        row.findViewById(R.id.memoryButton).performClick();
        Intent memories = shadowOf(host).getNextStartedActivity();
        assertEquals(HangoutMemoryActivity.class.getName(), memories.getComponent().getClassName());
        assertEquals(mine, memories.getStringExtra("hangout_id"));
    }

    @Test
    public void commentsOnAHangoutAndSeesItOnReopening() throws Exception {
        String id = hangout(friend, "Fort walk", me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivityHangout.class).putExtra("comment_id", id);
        CommentsActivityHangout screen = Robolectric.buildActivity(CommentsActivityHangout.class, intent).setup().get();
        HangoutTestSupport.settle();
        CommentsActivityHangout.commentText.setText("Count me in");
        CommentsActivityHangout.commentButton.performClick();
        HangoutTestSupport.waitFor(() -> screen.comments.size() == 1);
        assertEquals("1", server.store.table("hangouts").get(0).getString("comment_count"));

        CommentsActivityHangout again = Robolectric.buildActivity(CommentsActivityHangout.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> again.comments.size() == 1);
        assertEquals("Count me in", ((CommentModel) again.comments.get(0)).getComment());
    }

    @Test
    public void aSingleHangoutOpensByItsId() throws Exception {
        String id = hangout(friend, "Fort walk", me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySingleHangoutActivity.class).putExtra("hangout_id", id);
        Robolectric.buildActivity(MySingleHangoutActivity.class, intent).setup();
        HangoutTestSupport.waitFor(() -> MySingleHangoutActivity.list.size() == 1);
        assertEquals("Fort walk", MySingleHangoutActivity.list.get(0).getTitle());
    }

    @Test
    public void theMemoriesOfAHangoutShowUnderItsHeaderAndTakeComments() throws Exception {
        String id = hangout(me, "Beach volleyball", friend);
        String memoryId = memory(id, friend, "We won!");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangoutMemoryActivity.class).putExtra("hangout_id", id);
        HangoutMemoryActivity screen = Robolectric.buildActivity(HangoutMemoryActivity.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> HangoutMemoryActivity.list.size() == 1);
        assertEquals("Beach volleyball", screen.titleText.getText().toString());
        assertEquals("Asha Rao", screen.nameText.getText().toString());
        assertEquals(View.GONE, screen.noDataText.getVisibility());

        View row = PingFeedTest.row(screen.memoryList, 0);
        row.findViewById(R.id.viewAllCommentButton).performClick();
        Intent comments = shadowOf(screen).getNextStartedActivity();
        assertEquals(HangoutCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(memoryId, comments.getStringExtra("hangout_memory_id"));

        HangoutCommentActivity commentScreen = Robolectric.buildActivity(HangoutCommentActivity.class, comments).setup().get();
        HangoutTestSupport.settle();
        HangoutCommentActivity.commentText.setText("What a match");
        commentScreen.findViewById(R.id.commentButton).performClick();
        HangoutTestSupport.waitFor(() -> commentScreen.comments.size() == 1);
        HangoutCommentActivity again = Robolectric.buildActivity(HangoutCommentActivity.class, comments).setup().get();
        HangoutTestSupport.waitFor(() -> again.comments.size() == 1);
        assertEquals("What a match", again.comments.get(0).getComment());
        assertTrue(server.store.table("hangout_memory_comments").get(0).getString("user_id").equals("" + me.id));
    }
}
