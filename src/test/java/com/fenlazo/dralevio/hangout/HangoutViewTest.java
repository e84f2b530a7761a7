package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Activity.MySingleHangoutActivity;
import com.fenlazo.dralevio.Fragment.HangoutFragment;
import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.Hangout.HangoutMemoryActivity;
import com.fenlazo.dralevio.Hangout.HangoutVideoMemoryActivity;
import com.fenlazo.dralevio.Hangout.SelectHangoutAudioFragment;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.memory.AddMemoryMediaTest;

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

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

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
        HangoutTestSupport.waitFor(() -> fragment.list.size() == 2);
        assertEquals("Fort walk", fragment.list.get(0).getTitle());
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
        assertEquals(View.GONE, screen.noDataView.getVisibility());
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

    @Test
    public void aMemoryWithoutMediaShowsItsTextAndWriterWithoutAPlayer() throws Exception {
        String id = hangout(me, "Beach volleyball", friend);
        server.store.table("hangout_memories").add(new JSONObject().put("id", "" + server.store.nextId("hangout_memories")).put("hangout_id", id)
                .put("user_id", "" + friend.id).put("post_text", "Rained off").put("location_address", "Baga Beach, Goa").put("latitude", "15.55")
                .put("longitude", "73.75").put("time", "1765000000").put("memory_docs", new JSONArray()).put("likes", new JSONArray()).put("mylikes", new JSONArray()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangoutMemoryActivity.class).putExtra("hangout_id", id);
        HangoutMemoryActivity screen = Robolectric.buildActivity(HangoutMemoryActivity.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> HangoutMemoryActivity.list.size() == 1);

        View row = PingFeedTest.row(screen.memoryList, 0);
        assertEquals("Rained off", ((TextView) row.findViewById(R.id.postTv)).getText().toString());
        assertEquals("Asha Rao", ((TextView) row.findViewById(R.id.nameTv)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.playAudio).getVisibility());
    }

    @Test
    public void anAudioPickedBeforeATabChangeIsNotSentAfterIt() throws Exception {
        Robolectric.setupContentProvider(AddMemoryMediaTest.Media.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7), new ByteArrayInputStream(new byte[]{1, 2}));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SelectHangoutAudioFragment(hangout(me, "Fort walk"))).commitNow();
        RecyclerView audios = host.findViewById(R.id.recyclerView);
        PingFeedTest.row(audios, 0).performClick();
        // NewHangoutMemoryActivity sends this on every tab change.
        host.sendBroadcast(new Intent("hangout3"));
        HangoutTestSupport.settle();

        host.findViewById(R.id.add_memory_button_next).performClick();
        assertEquals("Select at least one audio", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void flyingHighOnAHangoutCountsOnceAndTheNextTapTakesItBack() throws Exception {
        String id = hangout(me, "Beach volleyball");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HangoutFragment fragment = new HangoutFragment("user", "", "", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HangoutTestSupport.waitFor(() -> fragment.list.size() == 1);
        RecyclerView rows = fragment.getView().findViewById(R.id.recyclerView);

        ImageView likeIcon = PingFeedTest.row(rows, 0).findViewById(R.id.likeIv);
        likeIcon.performClick();
        assertEquals(R.drawable.flyhen, shadowOf(likeIcon.getDrawable()).getCreatedFromResId());
        HangoutTestSupport.waitFor(() -> "1".equals(fragment.list.get(0).getLike_count()));
        assertEquals("1", HangoutTestSupport.find(server, "hangouts", id).getString("like_count"));
        assertEquals("Fly High 1", ((TextView) PingFeedTest.row(rows, 0).findViewById(R.id.likesTv)).getText().toString());

        PingFeedTest.row(rows, 0).findViewById(R.id.likeIv).performClick();
        HangoutTestSupport.waitFor(() -> "0".equals(fragment.list.get(0).getLike_count()));
        assertEquals("0", HangoutTestSupport.find(server, "hangouts", id).getString("like_count"));
    }

    @Test
    public void aMemoryAndOneOfItsCommentsAreLikedAndTheMemoryShowsItOnReopening() throws Exception {
        String id = hangout(friend, "Fort walk", me);
        String memoryId = memory(id, friend, "View from the top");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangoutMemoryActivity.class).putExtra("hangout_id", id);
        HangoutMemoryActivity screen = Robolectric.buildActivity(HangoutMemoryActivity.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> HangoutMemoryActivity.list.size() == 1);
        PingFeedTest.row(screen.memoryList, 0).findViewById(R.id.likeIv).performClick();
        HangoutTestSupport.waitFor(() -> HangoutMemoryActivity.list.get(0).getMy_like_count() == 1);

        Robolectric.buildActivity(HangoutMemoryActivity.class, intent).setup();
        HangoutTestSupport.waitFor(() -> HangoutMemoryActivity.list.size() == 1);
        assertEquals(1, HangoutMemoryActivity.list.get(0).getLikes_count());
        assertEquals(1, HangoutMemoryActivity.list.get(0).getMy_like_count());

        HangoutTestSupport.post(server, friend, "api/hangout/memory/post-hangout-comment", "hangout_memory_id", memoryId, "text", "Worth the climb");
        Intent commentsIntent = new Intent(RuntimeEnvironment.getApplication(), HangoutCommentActivity.class).putExtra("hangout_memory_id", memoryId);
        HangoutCommentActivity comments = Robolectric.buildActivity(HangoutCommentActivity.class, commentsIntent).setup().get();
        HangoutTestSupport.waitFor(() -> comments.comments.size() == 1);
        RecyclerView commentRows = comments.findViewById(R.id.comments_recycler_view);
        PingFeedTest.row(commentRows, 0).findViewById(R.id.highFlyLayout).performClick();
        HangoutTestSupport.waitFor(() -> comments.comments.get(0).isCommentLike());
        assertEquals("Comment liked.", ShadowToast.getTextOfLatestToast());
        PingFeedTest.row(commentRows, 0).findViewById(R.id.highFlyLayout).performClick();
        HangoutTestSupport.waitFor(() -> !comments.comments.get(0).isCommentLike());
    }

    @Test
    public void aHangoutCommentTakesAReplyAndAFlyHigh() throws Exception {
        String id = hangout(friend, "Fort walk", me);
        HangoutTestSupport.post(server, friend, "api/hangout/post-hangout-comment", "hangout_id", id, "text", "Who brings water?");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivityHangout.class).putExtra("comment_id", id);
        CommentsActivityHangout screen = Robolectric.buildActivity(CommentsActivityHangout.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> screen.comments.size() == 1);
        RecyclerView rows = screen.findViewById(R.id.comments_recycler_view);

        PingFeedTest.row(rows, 0).findViewById(R.id.reply_news_feed_button).performClick();
        ((TextView) screen.replyDialog.findViewById(R.id.commentEt)).setText("I will");
        screen.replyDialog.findViewById(R.id.submitTv).performClick();
        HangoutTestSupport.waitFor(() -> screen.comments.size() == 1 && ((CommentModel) screen.comments.get(0)).getSubComment() != null
                && ((CommentModel) screen.comments.get(0)).getSubComment().size() == 1);
        assertEquals("I will", ((CommentModel) screen.comments.get(0)).getSubComment().get(0).getComment());

        PingFeedTest.row(rows, 0).findViewById(R.id.highFlyLayout).performClick();
        HangoutTestSupport.waitFor(() -> ((CommentModel) screen.comments.get(0)).isCommentLike());
        CommentsActivityHangout again = Robolectric.buildActivity(CommentsActivityHangout.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> again.comments.size() == 1);
        assertTrue(((CommentModel) again.comments.get(0)).isCommentLike());
        assertEquals("1", ((CommentModel) again.comments.get(0)).getIsLikeCount());
    }

    @Test
    public void aLongPressDeletesMyHangoutAfterAsking() throws Exception {
        hangout(me, "Beach volleyball");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HangoutFragment fragment = new HangoutFragment("user", "", "", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HangoutTestSupport.waitFor(() -> fragment.list.size() == 1);
        PingFeedTest.row(fragment.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.main_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        HangoutTestSupport.waitFor(() -> fragment.list.isEmpty());
        assertTrue(server.store.table("hangouts").isEmpty());
    }

    @Test
    public void myTabAndAFriendsTabLoadingTogetherEachKeepAndDeleteTheirOwnRows() throws Exception {
        hangout(me, "Beach volleyball");
        hangout(friend, "Fort walk");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HangoutFragment mine = new HangoutFragment("user", "", "", ""), theirs = new HangoutFragment("friend", "" + friend.id, "", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).add(android.R.id.content, theirs).commitNow();
        HangoutTestSupport.waitFor(() -> mine.adapter.getItemCount() == 1 && theirs.adapter.getItemCount() == 1);
        assertEquals("Beach volleyball", mine.adapter.hangouts.get(0).getTitle());
        assertEquals("Fort walk", theirs.adapter.hangouts.get(0).getTitle());
        PingFeedTest.row(mine.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.main_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        HangoutTestSupport.waitFor(() -> mine.adapter.getItemCount() == 0);
        assertEquals(1, theirs.adapter.getItemCount());
    }

    @Test
    public void aVideoMemoryOfAHangoutPicksItAmongMyHangoutsAndLocksThePick() throws Exception {
        hangout(me, "Beach volleyball");
        String tagged = hangout(friend, "Fort walk", me);
        hangout(stranger, "Not for me");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangoutVideoMemoryActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>()).putExtra("hangout_id", tagged);
        HangoutVideoMemoryActivity screen = Robolectric.buildActivity(HangoutVideoMemoryActivity.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> screen.hangoutSpinner.getAdapter() != null);
        assertEquals(3, screen.hangoutSpinner.getCount());
        assertEquals("Fort walk", screen.hangoutSpinner.getSelectedItem());
        assertFalse(screen.hangoutSpinner.isEnabled());
    }
}
