package com.fenlazo.dralevio.muse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.MySinglePingActivity;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/** The likes sheet of HelloWorldAdapter in its "muse" mode: who flew a muse high, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MuseLikesTest {
    MuseTestSupport support;

    @Before
    public void setUp() {
        support = new MuseTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void theLikesSheetListsWhoLikedAMuse() throws Exception {
        Store.User ravi = support.addUser("Ravi Kumar");
        Store.User meera = support.addUser("Meera Nair");
        int museId = support.server.store.nextId("muses");
        support.server.store.table("muses").add(BackendServer.obj("id", museId, "user_id", support.user.id,
                "title", "Backwaters at dawn", "type", "i", "photo", "uploads/muse/1.png", "time", "1600000000"));
        for (Store.User u : new Store.User[]{ravi, meera})
            support.server.store.table("muse_likes").add(BackendServer.obj("id", support.server.store.nextId("muse_likes"),
                    "muse_id", museId, "user_id", u.id, "time", "1600000000"));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MySinglePingActivity.class).putExtra("ping_id", "1");
        MySinglePingActivity activity = Robolectric.buildActivity(MySinglePingActivity.class, open).setup().get();
        activity.adapter.showBottonSheetPing(activity, "" + museId, "muse");
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        UserLikesListAdapter likers = (UserLikesListAdapter) list.getAdapter();
        MuseTestSupport.waitFor(() -> likers.users.size() == 2);
        assertEquals("Meera Nair", likers.users.get(0).getName());
        assertEquals("Ravi Kumar", likers.users.get(1).getName());
    }
}
