package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Activity.MySinglePingActivity;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Fragment.NewsFeed.HelloWorldFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.HelloWorldV3Fragment;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class PingFeedTest {

    BackendServer server;
    Store.User me, friend;

    @Before
    public void setUp() {
        server = HangoutTestSupport.startBackend();
        me = HangoutTestSupport.user(server, "Ravi Kumar");
        friend = HangoutTestSupport.user(server, "Asha Rao");
        HangoutTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    String ping(Store.User user, String message, String type) throws Exception {
        return HangoutTestSupport.post(server, user, "api/user/create-hello-world", "message", message, "type", type,
                "location", "Panaji", "lat", "15.49", "lng", "73.82").getJSONObject("data").getString("id");
    }

    /** As HomeFragment (own feed) and FriendProfileActivity (a friend's) build the feed tab. */
    HelloWorldV3Fragment feed(String type, String friendId, String privacy, String status) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HelloWorldV3Fragment fragment = new HelloWorldV3Fragment(type, friendId, privacy, status);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void myPingsShowInTheFeedNewestFirstAndOpenTheirComments() throws Exception {
        ping(me, "Coffee on the beach", "ping");
        String question = ping(me, "Best street food in Delhi?", "question");
        ping(friend, "Not mine", "ping");

        HelloWorldV3Fragment feed = feed("user", "", "", "");
        HangoutTestSupport.waitFor(() -> feed.items.size() == 2);
        View first = row(feed.recyclerView, 0);
        assertEquals("Best street food in Delhi?", ((TextView) first.findViewById(R.id.messageTv)).getText().toString());
        // The stored text (with any hashtag markup) stays out of sight; the decoded one shows.
        assertEquals(View.GONE, first.findViewById(R.id.messageTv).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.postdescriptionTextview).getVisibility());
        assertEquals("Ravi Kumar", ((TextView) first.findViewById(R.id.nameTv)).getText().toString());
        assertEquals(View.GONE, feed.noDataText.getVisibility());

        first.findViewById(R.id.viewAllCommentButton).performClick();
        Intent comments = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(CommentsActivityMessage.class.getName(), comments.getComponent().getClassName());
        assertEquals(question, comments.getStringExtra("comment_id"));
        assertEquals("question", comments.getStringExtra("type"));
    }

    /** Pulling the feed down shows its pings again, a new one among them. */
    @Test
    public void pullingTheFeedDownShowsItsPingsAgain() throws Exception {
        ping(me, "Coffee on the beach", "ping");
        HelloWorldV3Fragment feed = feed("user", "", "", "");
        HangoutTestSupport.waitFor(() -> feed.items.size() == 1);
        ping(me, "Sunset at Anjuna", "ping");
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.swipeRefresh)).onRefresh();
        HangoutTestSupport.waitFor(() -> feed.items.size() == 2);
        HangoutTestSupport.settle();
        assertEquals(2, feed.recyclerView.getAdapter().getItemCount());
        assertEquals("Sunset at Anjuna", ((TextView) row(feed.recyclerView, 0).findViewById(R.id.messageTv)).getText().toString());
    }

    @Test
    public void aFriendsPrivateFeedIsNotLoadedUntilTheyAreFriends() throws Exception {
        ping(friend, "Private thoughts", "ping");
        HelloWorldV3Fragment hidden = feed("friend", "" + friend.id, "y", "0");
        HangoutTestSupport.settle();
        assertEquals(View.VISIBLE, hidden.privacyView.getVisibility());
        assertTrue(hidden.items.isEmpty());

        HelloWorldV3Fragment shown = feed("friend", "" + friend.id, "y", "1");
        HangoutTestSupport.waitFor(() -> shown.items.size() == 1);
        assertEquals("Private thoughts", shown.items.get(0).getMessage());
    }

    @Test
    public void answersAQuestionAndSeesTheAnswerOnReopening() throws Exception {
        String question = ping(friend, "Best street food in Delhi?", "question");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivityMessage.class)
                .putExtra("comment_id", question).putExtra("type", "question");
        CommentsActivityMessage screen = Robolectric.buildActivity(CommentsActivityMessage.class, intent).setup().get();
        assertEquals("Answer Question", screen.titleView.getText().toString());
        HangoutTestSupport.settle();
        assertTrue(screen.comments.isEmpty());

        CommentsActivityMessage.commentText.setText("Chandni Chowk");
        screen.findViewById(R.id.add_comment_button).performClick();
        HangoutTestSupport.waitFor(() -> screen.comments.size() == 1);
        assertEquals("", CommentsActivityMessage.commentText.getText().toString());
        assertEquals(View.GONE, screen.noDataView.getVisibility());
        assertEquals("1", server.store.table("pings").get(0).getString("comment_count"));

        CommentsActivityMessage again = Robolectric.buildActivity(CommentsActivityMessage.class, intent).setup().get();
        HangoutTestSupport.waitFor(() -> again.comments.size() == 1);
        assertEquals("Chandni Chowk", ((CommentModel) again.comments.get(0)).getComment());
    }

    @Test
    public void anAnswerOnTheOlderOfTwoOpenQuestionsGoesToThatQuestion() throws Exception {
        String first = ping(friend, "Best street food in Delhi?", "question");
        String second = ping(friend, "Quietest beach in Goa?", "question");
        ActivityController<CommentsActivityMessage> older = Robolectric.buildActivity(CommentsActivityMessage.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentsActivityMessage.class)
                        .putExtra("comment_id", first).putExtra("type", "question")).setup();
        older.pause().stop();
        // The second question's answers open over the first's and are closed again.
        Robolectric.buildActivity(CommentsActivityMessage.class, new Intent(RuntimeEnvironment.getApplication(), CommentsActivityMessage.class)
                .putExtra("comment_id", second).putExtra("type", "question")).setup().pause().stop().destroy();
        older.restart().resume();
        HangoutTestSupport.settle();
        CommentsActivityMessage screen = older.get();
        ((TextView) screen.findViewById(R.id.add_comment_text)).setText("Chandni Chowk");
        screen.findViewById(R.id.add_comment_button).performClick();
        HangoutTestSupport.waitFor(() -> screen.comments.size() == 1);
        assertEquals("Chandni Chowk", ((CommentModel) screen.comments.get(0)).getComment());
        assertEquals("1", HangoutTestSupport.find(server, "pings", first).getString("comment_count"));
    }

    @Test
    public void aSinglePingOpensByItsIdAndAnUnknownOneShowsNoData() throws Exception {
        String id = ping(friend, "Sunset at Anjuna", "checkin");
        MySinglePingActivity screen = Robolectric.buildActivity(MySinglePingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySinglePingActivity.class).putExtra("ping_id", id)).setup().get();
        HangoutTestSupport.waitFor(() -> MySinglePingActivity.getPings(screen).size() == 1);
        assertEquals("Sunset at Anjuna", MySinglePingActivity.getPings(screen).get(0).getMessage());
        assertEquals(View.GONE, MySinglePingActivity.getNoDataTv(screen).getVisibility());

        MySinglePingActivity missing = Robolectric.buildActivity(MySinglePingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySinglePingActivity.class).putExtra("ping_id", "99")).setup().get();
        HangoutTestSupport.settle();
        assertTrue(MySinglePingActivity.getPings(missing).isEmpty());
        assertEquals(View.VISIBLE, MySinglePingActivity.getNoDataTv(missing).getVisibility());
    }

    @Test
    public void flyingHighOnAFriendsPingCountsAndListsMeAmongItsLikers() throws Exception {
        String id = ping(friend, "Sunset at Miramar", "ping");
        HelloWorldV3Fragment feed = feed("friend", "" + friend.id, "n", "1");
        HangoutTestSupport.waitFor(() -> feed.items.size() == 1);
        row(feed.recyclerView, 0).findViewById(R.id.likeIv).performClick();
        HangoutTestSupport.waitFor(() -> "1".equals(feed.items.get(0).getLike_count()));
        assertEquals("1", HangoutTestSupport.find(server, "pings", id).getString("like_count"));

        row(feed.recyclerView, 0).findViewById(R.id.likesTv).performClick();
        Dialog likers = ShadowDialog.getLatestDialog();
        RecyclerView people = likers.findViewById(R.id.recyclerView);
        HangoutTestSupport.waitFor(() -> people.getAdapter().getItemCount() == 1);
        assertEquals("Ravi Kumar", ((UserLikesListAdapter) people.getAdapter()).users.get(0).getName());
    }

    @Test
    public void theFlyHighIconShowsTheStateJustAskedFor() throws Exception {
        ping(friend, "Sunset at Miramar", "ping");
        HelloWorldV3Fragment feed = feed("friend", "" + friend.id, "n", "1");
        HangoutTestSupport.waitFor(() -> feed.items.size() == 1);
        ImageView likeIcon = row(feed.recyclerView, 0).findViewById(R.id.likeIv);
        likeIcon.performClick();
        assertEquals(R.drawable.flyhen, shadowOf(likeIcon.getDrawable()).getCreatedFromResId());
        HangoutTestSupport.waitFor(() -> "1".equals(feed.items.get(0).getLike_count()));
        ImageView again = row(feed.recyclerView, 0).findViewById(R.id.likeIv);
        again.performClick();
        assertEquals(R.drawable.flyhblc, shadowOf(again.getDrawable()).getCreatedFromResId());
    }

    /** HelloWorldFragment's own list of my pings shows each ping's counts and type. */
    @Test
    public void thePingListShowsEachPingsCountsAndType() throws Exception {
        ping(me, "Best street food in Delhi?", "question");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HelloWorldFragment list = new HelloWorldFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        HangoutTestSupport.waitFor(() -> list.beans.size() == 1);
        View first = row(list.recyclerView, 0);
        assertEquals("Fly High 0", ((TextView) first.findViewById(R.id.likesTv)).getText().toString());
        assertEquals("View All 0", ((TextView) first.findViewById(R.id.viewAllCommentButton)).getText().toString());
        assertEquals("Answer this question", ((TextView) first.findViewById(R.id.tvAddComment)).getText().toString());
    }

    @Test
    public void aLongPressDeletesMyPingAfterAsking() throws Exception {
        ping(me, "Coffee on the beach", "ping");
        HelloWorldV3Fragment feed = feed("user", "", "", "");
        HangoutTestSupport.waitFor(() -> feed.items.size() == 1);
        row(feed.recyclerView, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        HangoutTestSupport.waitFor(() -> feed.items.isEmpty());
        assertTrue(server.store.table("pings").isEmpty());
    }
}
