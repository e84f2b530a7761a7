package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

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
public class ExperienceCommentsTest {

    BackendServer server;
    Store.User me;
    Intent intent;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Asha Rao");
        Store.User friend = TestBackend.user(server, "Ravi Menon");
        TestBackend.signIn(me);
        int id = server.store.nextId("experiences");
        server.store.table("experiences").add(new JSONObject().put("id", id).put("user_id", friend.id).put("post_text", "Street food walk"));
        // The experience cards hand the experience's id as a number.
        intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivityExpMemory.class).putExtra("comment_id", id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void commentsOnAnExperienceAndLikesTheComment() throws Exception {
        CommentsActivityExpMemory screen = Robolectric.buildActivity(CommentsActivityExpMemory.class, intent).setup().get();
        TestBackend.settle();
        assertTrue(screen.comments.isEmpty());
        CommentsActivityExpMemory.commentText.setText("Which stall was best?");
        CommentsActivityExpMemory.commentButton.performClick();
        TestBackend.waitFor(() -> screen.comments.size() == 1);
        assertEquals("", CommentsActivityExpMemory.commentText.getText().toString());

        RecyclerView list = screen.findViewById(R.id.comments_recycler_view);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.highFlyLayout).performClick();
        CommentModel posted = (CommentModel) screen.comments.get(0);
        TestBackend.waitFor(posted::isCommentLike);
        assertEquals("1", posted.getIsLikeCount());

        CommentsActivityExpMemory again = Robolectric.buildActivity(CommentsActivityExpMemory.class, intent).setup().get();
        TestBackend.waitFor(() -> again.comments.size() == 1);
        CommentModel reloaded = (CommentModel) again.comments.get(0);
        assertEquals("Which stall was best?", reloaded.getComment());
        assertEquals("Asha Rao", reloaded.getUserInfo().getName());
        assertTrue(reloaded.isCommentLike());
        assertEquals(1, reloaded.getUsersLikesComment().size());
    }

    @Test
    public void theNameOnACommentWhoseAuthorIsGoneOpensNoProfile() throws Exception {
        // The stand-in sends a null user for a comment whose author no longer exists.
        server.store.table("experience_comments").add(new JSONObject().put("id", "1").put("experience_id", "" + intent.getIntExtra("comment_id", 0))
                .put("user_id", "999").put("comment", "Try the dosa").put("time", "1700000000"));
        CommentsActivityExpMemory screen = Robolectric.buildActivity(CommentsActivityExpMemory.class, intent).setup().get();
        TestBackend.waitFor(() -> screen.comments.size() == 1);
        RecyclerView list = screen.findViewById(R.id.comments_recycler_view);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nameTextView).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aRefreshThatFailsStopsTheSpinner() throws Exception {
        CommentsActivityExpMemory screen = Robolectric.buildActivity(CommentsActivityExpMemory.class, intent).setup().get();
        TestBackend.settle();
        TestBackend.stopServing(server);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.swipeRefresh)).onRefresh();
        TestBackend.until(() -> !screen.swipeRefresh.isRefreshing());
        assertFalse(screen.swipeRefresh.isRefreshing());
        server = TestBackend.startBackend();
    }
}
