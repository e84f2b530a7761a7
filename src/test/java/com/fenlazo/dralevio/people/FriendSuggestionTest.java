package com.fenlazo.dralevio.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.ViewFriendsSuggestionActivity;
import com.fenlazo.dralevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** Friend suggestions: the paged list from the server, its search, and a friend request sent from a row. */
@RunWith(RobolectricTestRunner.class)
public class FriendSuggestionTest {

    BackendServer server;
    Store.User me, bob, carol;

    @Before
    public void setUp() {
        server = PeopleTestSupport.startBackend();
        me = PeopleTestSupport.user(server, "Mia Lopez");
        bob = PeopleTestSupport.user(server, "Bob Stone");
        carol = PeopleTestSupport.user(server, "Carol Diaz");
        PeopleTestSupport.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    boolean requested(Store.User who, Store.User whom) {
        synchronized (server.store.table("friend_requests")) {
            return server.store.table("friend_requests").stream().anyMatch(f -> f.optInt("user_id") == who.id
                    && f.optInt("friend_id") == whom.id && f.optString("status").equals("p"));
        }
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchesTheSuggestionsAndSendsAFriendRequest() throws Exception {
        ViewFriendsSuggestionActivity screen = Robolectric.buildActivity(ViewFriendsSuggestionActivity.class).setup().get();
        PeopleTestSupport.waitFor(() -> screen.suggestions.size() == 2 && screen.progressBar.getVisibility() == View.GONE);

        screen.findViewById(R.id.search_button).performClick();
        assertEquals(View.VISIBLE, screen.homeToolbarSearch.getVisibility());
        screen.searchEditText.setText("caro");
        PeopleTestSupport.settle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(1, screen.adapter.getItemCount());
        View carolRow = row(list, 0);
        assertEquals("Carol Diaz", ((TextView) carolRow.findViewById(R.id.friend_name_text_view)).getText().toString());

        carolRow.findViewById(R.id.send_request).performClick();
        PeopleTestSupport.waitFor(() -> requested(me, carol));
        PeopleTestSupport.waitFor(() -> "Friend request sent to Carol Diaz".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!requested(me, bob));
        // Carol is told, with the request to accept from her notifications.
        assertTrue(server.store.table("notifications").stream().anyMatch(n -> n.optString("type").equals("friend_request")
                && n.optString("receiver_user_id").equals("" + carol.id) && n.optString("sender_id").equals("" + me.id)));
    }

    @Test
    public void aPendingRequestLeavesTheSuggestions() throws Exception {
        server.store.table("friend_requests").add(BackendServer.obj("id", server.store.nextId("friend_requests"), "user_id", bob.id,
                "friend_id", me.id, "status", "p", "time", Store.now()));
        ViewFriendsSuggestionActivity screen = Robolectric.buildActivity(ViewFriendsSuggestionActivity.class).setup().get();
        PeopleTestSupport.waitFor(() -> screen.suggestions.size() == 1);
        assertEquals("Carol Diaz", screen.adapter.filteredUsers.get(0).getName());
        // The page after the last is empty: the list stays as it is and the empty text stays hidden.
        screen.loadPage(2);
        PeopleTestSupport.waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        assertEquals(1, screen.suggestions.size());
        assertEquals(View.GONE, screen.noDataTextView.getVisibility());
    }
}
