package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Activity.ViewMemoryActivity;
import com.fenlazo.dralevio.Activity.ZoomMemoryPostImageActivity;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ViewMemoryTest {

    BackendServer server;
    Store.User me, friend;
    JSONObject memory;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Asha Rao");
        friend = TestBackend.user(server, "Ravi Menon");
        TestBackend.signIn(me);
        int tripId = server.store.nextId("trips");
        server.store.table("trips").add(new JSONObject().put("id", tripId).put("user_id", friend.id).put("title", "Goa in June"));
        int id = server.store.nextId("memories");
        memory = new JSONObject().put("id", id).put("user_id", friend.id).put("trip_id", tripId).put("post_text", "Sunset at Vagator")
                .put("location", "Vagator").put("lat", "15.6").put("lng", "73.7").put("time", "1700000000")
                .put("fligh_high_count", "0").put("comment_count", "0").put("memory_doc", new JSONArray().put(new JSONObject()
                        .put("id", "1").put("user_id", "" + friend.id).put("trip_id", "" + tripId).put("memory_id", "" + id)
                        .put("experience_id", "").put("file", "memories/sunset.png").put("file_type", "i").put("time", "1700000000").put("deleted_at", "")));
        server.store.table("memories").add(memory);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as a notification opens it, with the memory's id. */
    ViewMemoryActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewMemoryActivity.class).putExtra("memory_id", memory.getString("id"));
        ViewMemoryActivity screen = Robolectric.buildActivity(ViewMemoryActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> screen.memories.size() == 1 && screen.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return screen;
    }

    RecyclerView.ViewHolder row(ViewMemoryActivity screen) throws Exception {
        TestBackend.waitFor(() -> screen.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return screen.recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void showsTheMemoryAndLikesAndUnlikesIt() throws Exception {
        ViewMemoryActivity screen = open();
        RecyclerView.ViewHolder row = row(screen);
        assertEquals("Sunset at Vagator", ((TextView) row.itemView.findViewById(R.id.postTv)).getText().toString());
        assertEquals("Ravi Menon", screen.memories.get(0).getUserBean().getName());
        assertEquals("Goa in June", screen.memories.get(0).trip.getTitle());

        row.itemView.findViewById(R.id.likeIv).performClick();
        TestBackend.waitFor(() -> "1".equals(screen.memories.get(0).getIs_liked_count()));
        assertEquals("Memory liked.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.table("memory_likes").size());
        assertEquals("1", memory.getString("fligh_high_count"));
        assertEquals("Fligh High 1", ((TextView) row(screen).itemView.findViewById(R.id.likesTv)).getText().toString());

        row(screen).itemView.findViewById(R.id.likeIv).performClick();
        TestBackend.waitFor(() -> "0".equals(screen.memories.get(0).getIs_liked_count()));
        assertEquals(0, server.store.table("memory_likes").size());
        assertEquals("0", memory.getString("fligh_high_count"));
    }

    @Test
    public void aSecondOpeningShowsTheViewersLike() throws Exception {
        server.store.table("memory_likes").add(new JSONObject().put("id", 1).put("memory_id", memory.getString("id")).put("user_id", me.id));
        memory.put("fligh_high_count", "1");
        ViewMemoryActivity screen = open();
        assertEquals("1", screen.memories.get(0).getIs_liked_count());
        assertEquals("Asha Rao", screen.memories.get(0).getUserBeanNewUserList().get(0).getName());
    }

    @Test
    public void commentsOnTheMemory() throws Exception {
        ViewMemoryActivity screen = open();
        row(screen).itemView.findViewById(R.id.commentLayout).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommentsActivityMemory.class.getName(), intent.getComponent().getClassName());
        assertEquals(memory.getString("id"), intent.getStringExtra("comment_id"));
        row(screen).itemView.findViewById(R.id.viewAllCommentButton).performClick();
        assertEquals(memory.getString("id"), shadowOf(screen).getNextStartedActivity().getStringExtra("comment_id"));

        CommentsActivityMemory comments = Robolectric.buildActivity(CommentsActivityMemory.class, intent).setup().get();
        TestBackend.settle();
        assertTrue(comments.comments.isEmpty());
        CommentsActivityMemory.commentText.setText("Lovely colours");
        CommentsActivityMemory.commentButton.performClick();
        TestBackend.waitFor(() -> comments.comments.size() == 1);
        assertEquals(1, server.store.table("memory_comments").size());
        assertEquals("1", memory.getString("comment_count"));
        assertEquals("", CommentsActivityMemory.commentText.getText().toString());

        CommentsActivityMemory again = Robolectric.buildActivity(CommentsActivityMemory.class, intent).setup().get();
        TestBackend.waitFor(() -> again.comments.size() == 1);
        CommentModel comment = (CommentModel) again.comments.get(0);
        assertEquals("Lovely colours", comment.getComment());
        assertEquals("Asha Rao", comment.getUserInfo().getName());
    }

    @Test
    public void listsWhoLikesTheMemory() throws Exception {
        server.store.table("memory_likes").add(new JSONObject().put("id", 1).put("memory_id", memory.getString("id")).put("user_id", friend.id));
        memory.put("fligh_high_count", "1");
        ViewMemoryActivity screen = open();
        row(screen).itemView.findViewById(R.id.likesTv).performClick();
        RecyclerView likes = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> likes.getAdapter().getItemCount() == 1);
        assertEquals("Ravi Menon", ((UserLikesListAdapter) likes.getAdapter()).users.get(0).getName());
    }

    @Test
    public void aTappedPictureOpensZoomed() throws Exception {
        ViewMemoryActivity screen = open();
        View picture = row(screen).itemView.findViewById(R.id.iv_auto_image_slider);
        ((View) picture.getParent()).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZoomMemoryPostImageActivity.class.getName(), intent.getComponent().getClassName());
        ZoomMemoryPostImageActivity zoom = Robolectric.buildActivity(ZoomMemoryPostImageActivity.class, intent).setup().get();
        assertEquals(1, zoom.pager.getAdapter().getCount());
        assertTrue(zoom.imageUrls.get(0).endsWith("memories/sunset.png"));
    }

    @Test
    public void repliesToAComment() throws Exception {
        server.store.table("memory_comments").add(new JSONObject().put("id", "1").put("memory_id", memory.getString("id"))
                .put("user_id", "" + friend.id).put("comment", "Lovely colours").put("time", "1700000000"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivityMemory.class).putExtra("comment_id", memory.getString("id"));
        CommentsActivityMemory comments = Robolectric.buildActivity(CommentsActivityMemory.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.comments_recycler_view);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reply_news_feed_button).performClick();
        ((TextView) comments.replyDialog.findViewById(R.id.commentEt)).setText("Thank you");
        comments.replyDialog.findViewById(R.id.submitTv).performClick();
        TestBackend.waitFor(() -> comments.comments.size() == 1 && ((CommentModel) comments.comments.get(0)).getSubComment().size() == 1);
        assertEquals("Thank you", ((CommentModel) comments.comments.get(0)).getSubComment().get(0).getComment());
        assertEquals("Reply added.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likesAndUnlikesAComment() throws Exception {
        server.store.table("memory_comments").add(new JSONObject().put("id", "1").put("memory_id", memory.getString("id"))
                .put("user_id", "" + friend.id).put("comment", "Lovely colours").put("time", "1700000000"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivityMemory.class).putExtra("comment_id", memory.getString("id"));
        CommentsActivityMemory comments = Robolectric.buildActivity(CommentsActivityMemory.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.comments_recycler_view);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.highFlyLayout).performClick();
        CommentModel comment = (CommentModel) comments.comments.get(0);
        TestBackend.waitFor(comment::isCommentLike);
        assertEquals("1", comment.getIsLikeCount());
        assertEquals(1, server.store.table("memory_comment_likes").size());

        CommentsActivityMemory again = Robolectric.buildActivity(CommentsActivityMemory.class, intent).setup().get();
        TestBackend.waitFor(() -> again.comments.size() == 1);
        CommentModel reloaded = (CommentModel) again.comments.get(0);
        assertTrue(reloaded.isCommentLike());
        assertEquals("1", reloaded.getIsLikeCount());

        RecyclerView list2 = again.findViewById(R.id.comments_recycler_view);
        TestBackend.waitFor(() -> list2.findViewHolderForAdapterPosition(0) != null);
        list2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.highFlyLayout).performClick();
        TestBackend.waitFor(() -> !reloaded.isCommentLike());
        assertEquals("0", reloaded.getIsLikeCount());
        assertEquals(0, server.store.table("memory_comment_likes").size());
        assertEquals("Comment unliked.", ShadowToast.getTextOfLatestToast());
    }

    /** The owner, opening the memory from a notification, deletes it from the memory's option sheet. */
    @Test
    public void theOwnerDeletesTheMemoryFromItsSheet() throws Exception {
        memory.put("user_id", me.id);
        ViewMemoryActivity screen = open();
        row(screen).itemView.findViewById(R.id.optionsFloatingActionButton).performClick();
        TestBackend.settle();
        MemoryOptionsTripExpandFragment sheet = (MemoryOptionsTripExpandFragment) ViewMemoryActivity.adapter.tripOptionsFragment;
        assertTrue(sheet.isAdded());
        sheet.rootView.findViewById(R.id.delete_card_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestBackend.waitFor(() -> server.store.table("memories").isEmpty());
        assertTrue(screen.memories.isEmpty());
    }
}
