package com.fenlazo.dralevio.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.FriendsActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.InviteFriendsActivity;
import com.fenlazo.dralevio.Bean.InviteFriendBean;
import com.fenlazo.dralevio.Fragment.InviteFriendsFragment;
import com.fenlazo.dralevio.Fragment.InviteFriendsFragment2;
import com.fenlazo.dralevio.PhoneBook.PhoneBookService;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Room.PhoneContactBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class PhoneBookInviteTest {

    /** The device's contacts: each row is id, name, numbers. */
    public static class Contacts extends ContentProvider {
        static final List<Object[]> people = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (Object[] p : people) cursor.addRow(new Object[]{p[0], p[1], ((String[]) p[2]).length > 0 ? 1 : 0});
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
            for (Object[] p : people)
                if (p[0].toString().equals(args[0])) for (String number : (String[]) p[2]) cursor.addRow(new Object[]{p[0], number, p[1]});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    BackendServer server;
    Store.User me, bob, carol;

    @Before
    public void setUp() {
        server = PeopleTestSupport.startBackend();
        me = PeopleTestSupport.user(server, "Mia Lopez");
        bob = PeopleTestSupport.user(server, "Bob Stone");
        carol = PeopleTestSupport.user(server, "Carol Diaz");
        PeopleTestSupport.signIn(me);
        Contacts.people.clear();
        Contacts.people.add(new Object[]{1, "Bob", new String[]{"+91 " + bob.mobile.substring(0, 5) + "-" + bob.mobile.substring(5)}});
        Contacts.people.add(new Object[]{2, "Carol", new String[]{carol.mobile}});
        Contacts.people.add(new Object[]{3, "Zed", new String[]{"098765 43210", "12345"}});
        Contacts.people.add(new Object[]{4, "Nobody", new String[0]});
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Dexter keeps one request at a time in a static instance; a request that an earlier test
        // left waiting for its permission screen would refuse the ones here.
        try {
            java.lang.reflect.Field instance = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    List<PhoneContactBean> stored() {
        List<PhoneContactBean> value = HomeActivity.contactListViewModel.getContacts().getValue();
        return value == null ? new ArrayList<>() : value;
    }

    @Test
    public void thePhoneBookIsImportedAndItsUsersCanBeAddedOrAccepted() throws Exception {
        server.store.table("friend_requests").add(BackendServer.obj("id", "" + server.store.nextId("friend_requests"),
                "user_id", carol.id, "friend_id", me.id, "status", "p", "time", Store.now()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivity.contactListViewModel.getContacts().observe(home, contacts -> { });

        // First visit: the phone book tab checks the contacts permission (granted) and starts the import.
        Robolectric.buildActivity(FriendsActivity.class).setup();
        PeopleTestSupport.settle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PhoneBookService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PhoneBookService.class, service).create();
        PeopleTestSupport.waitFor(() -> "yes".equals(MyApplication.sharedPreferences.getKey("is_new")) && stored().size() == 3);
        assertFalse(HomeActivity.isNew);
        List<String> numbers = new ArrayList<>();
        for (PhoneContactBean c : stored()) numbers.add(c.getName() + " " + c.getContact());
        assertTrue(numbers.toString(), numbers.contains("Bob " + bob.mobile));
        assertTrue(numbers.toString(), numbers.contains("Zed 9876543210"));

        // Next visit: the imported numbers are checked, and the contacts who use the app are listed.
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        InviteFriendsFragment2 tab = FollowListTest.page(screen, InviteFriendsFragment2.class);
        PeopleTestSupport.waitFor(() -> tab.contacts.size() == 2);
        RecyclerView list = laidOut(tab.getView(), R.id.recyclerView);
        int bobRow = ((InviteFriendBean) tab.contacts.get(0)).getName().equals(bob.name) ? 0 : 1;
        TextView add = list.findViewHolderForAdapterPosition(bobRow).itemView.findViewById(R.id.invite_button);
        TextView accept = list.findViewHolderForAdapterPosition(1 - bobRow).itemView.findViewById(R.id.invite_button);
        assertEquals("Add friend", add.getText().toString());
        assertEquals("Accept", accept.getText().toString());

        add.performClick();
        PeopleTestSupport.waitFor(() -> "Friend request sent to Bob Stone".equals(ShadowToast.getTextOfLatestToast()));
        accept.performClick();
        PeopleTestSupport.waitFor(() -> "You and Carol Diaz are friends now.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a", server.store.table("friend_requests").stream().filter(r -> r.optInt("user_id") == carol.id).findFirst().get().optString("status"));

        // Following a contact takes their row off the list.
        list.findViewHolderForAdapterPosition(bobRow).itemView.findViewById(R.id.follow_button).performClick();
        PeopleTestSupport.waitFor(() -> tab.contacts.size() == 1);
        assertEquals("Carol Diaz", ((InviteFriendBean) tab.contacts.get(0)).getName());
        assertEquals("You are following Bob Stone", ShadowToast.getTextOfLatestToast());

        // The invite button lists every imported contact, to invite by a shared link.
        InviteFriendsFragment2.invite_frnds.performClick();
        Intent invite = shadowOf(screen).getNextStartedActivity();
        assertEquals(InviteFriendsActivity.class.getName(), invite.getComponent().getClassName());
        InviteFriendsActivity invites = Robolectric.buildActivity(InviteFriendsActivity.class, invite).setup().get();
        InviteFriendsFragment inviteList = FollowListTest.page(invites, InviteFriendsFragment.class);
        PeopleTestSupport.waitFor(() -> inviteList.adapter.getItemCount() == 3);
    }

    @Test
    public void aNumberAddedToTheContactStoreListsEachUserOnce() throws Exception {
        MyApplication.sharedPreferences.setKey("is_new", "yes");
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        InviteFriendsFragment2 tab = FollowListTest.page(screen, InviteFriendsFragment2.class);
        tab.contactListViewModel.insertContact(contact("Bob", bob.mobile));
        PeopleTestSupport.waitFor(() -> !tab.contacts.isEmpty() && tab.progressBar.getVisibility() == View.GONE);
        int listed = tab.contacts.size(), asked = tab.inviteFriends.size();

        // The sync stores one more number: the store emits again and the list is checked afresh.
        Store.User dev = PeopleTestSupport.user(server, "Dev Patel");
        tab.contactListViewModel.insertContact(contact("Dev", dev.mobile));
        PeopleTestSupport.waitFor(() -> tab.inviteFriends.size() == asked + 1);
        PeopleTestSupport.waitFor(() -> tab.progressBar.getVisibility() == View.GONE);
        assertEquals(listed + 1, tab.contacts.size());
    }

    @Test
    public void aNumberWithFewerThanTenDigitsOnceCleanedIsNotImported() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivity.contactListViewModel.getContacts().observe(home, contacts -> { });
        Contacts.people.clear();
        Contacts.people.add(new Object[]{1, "Bob", new String[]{"+91 98765 4321", "+91 99887 76655"}});
        Robolectric.buildService(PhoneBookService.class).create();
        PeopleTestSupport.waitFor(() -> stored().stream().anyMatch(c -> c.getContact().equals("9988776655")));
        PeopleTestSupport.settle();
        assertFalse(stored().stream().anyMatch(c -> c.getContact().equals("987654321")));
    }

    static PhoneContactBean contact(String name, String number) {
        PhoneContactBean contact = new PhoneContactBean();
        contact.setName(name);
        contact.setContact(number);
        return contact;
    }
}
