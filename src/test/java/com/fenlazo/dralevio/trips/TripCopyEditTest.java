package com.fenlazo.dralevio.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.CopyTripActivity;
import com.fenlazo.dralevio.Activity.EditTripActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.BottomSheetFragment.SearchTripBottomSheetFragment;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetTwoFragment;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Fragment.MyTripsFragment;
import com.fenlazo.dralevio.Fragment.OnGoingFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class TripCopyEditTest {

    BackendServer server;
    Store.User me;
    long now = System.currentTimeMillis() / 1000;

    @Before
    public void setUp() throws Exception {
        TripTestSupport.workManager();
        server = TripTestSupport.startBackend();
        me = TripTestSupport.signedIn(server, "Ravi Kumar");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The trip cards open their sheet on the home screen, so the list sits there. */
    static <F extends Fragment> F onHome(F fragment) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static TripBottomSheetFragment sheetOf(Fragment list, RecyclerView recycler) throws Exception {
        TripViewTest.row(recycler, 0).findViewById(R.id.options_news_feed_button).performClick();
        TripTestSupport.settle();
        TripBottomSheetFragment sheet = null;
        for (Fragment f : list.getActivity().getSupportFragmentManager().getFragments())
            if (f instanceof TripBottomSheetFragment) sheet = (TripBottomSheetFragment) f;
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void deletesATripFromMyTrips() throws Exception {
        TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        server.store.table("trip_comments").add(new JSONObject().put("id", 1).put("trip_id", 1).put("user_id", me.id)
                .put("comment", "Packing list?").put("time", "" + now));
        MyTripsFragment list = onHome(new MyTripsFragment());
        TripTestSupport.waitFor(() -> list.tripsList != null && list.tripsList.size() == 1);
        sheetOf(list, list.recyclerView).getView().findViewById(R.id.delete_card_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TripTestSupport.waitFor(() -> ShadowToast.showedToast("Trip deleted successfully."));
        assertEquals(0, server.store.table("trips").size());
        assertEquals(0, server.store.table("trip_comments").size());
    }

    @Test
    public void copiesATripFromItsSheet() throws Exception {
        JSONObject source = TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        OnGoingFragment list = onHome(new OnGoingFragment());
        TripTestSupport.waitFor(() -> list.trips.size() == 1);
        RecyclerView recycler = list.getView().findViewById(R.id.on_going_news_feed_recycler_view);
        View sheet = sheetOf(list, recycler).getView();
        // An ongoing trip's sheet offers the wish list.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.wishlist_card_view).getVisibility());
        sheet.findViewById(R.id.copy_trip_card_view).performClick();
        Intent copy = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(CopyTripActivity.class.getName(), copy.getComponent().getClassName());

        CopyTripActivity activity = Robolectric.buildActivity(CopyTripActivity.class, copy).setup().get();
        TripTestSupport.settle();
        activity.titleEditText.setText("Goa again");
        activity.createTripButton.performClick();
        TripTestSupport.waitFor(() -> server.store.table("trips").size() == 2);
        JSONObject made = server.store.table("trips").get(1);
        assertEquals("Goa again", made.getString("title"));
        assertEquals(source.getString("id"), made.getString("parent_id"));
        assertEquals(source.getString("cover_img"), made.getString("cover_img"));
        assertEquals(source.getString("start_time"), made.getString("start_time"));
    }

    @Test
    public void theDaysOfEveryOtherTripAreBusyOnTheCopy() throws Exception {
        long day = 86400;
        JSONObject[] ongoing = {TripTestSupport.addTrip(server, me, "Pune", now - 10 * day, now + day),
                TripTestSupport.addTrip(server, me, "Goa", now - 3 * day, now + 5 * day)};
        JSONObject[] upcoming = {TripTestSupport.addTrip(server, me, "Kerala", now + 10 * day, now + 12 * day),
                TripTestSupport.addTrip(server, me, "Ladakh", now + 20 * day, now + 22 * day)};
        Intent copy = new Intent(RuntimeEnvironment.getApplication(), CopyTripActivity.class).putExtra("trip_id", ongoing[0].getString("id"))
                .putExtra("title", "Pune").putExtra("start_time", ongoing[0].getString("start_time")).putExtra("end_time", ongoing[0].getString("end_time"));
        CopyTripActivity activity = Robolectric.buildActivity(CopyTripActivity.class, copy).setup().get();
        TripTestSupport.waitFor(() -> activity.busyStartDates.size() > 0 && activity.busyEndDates.size() > 0);
        for (JSONObject t : ongoing) assertTrue(t.getString("title"), activity.busyStartDates.containsAll(days(t)));
        for (JSONObject t : upcoming) assertTrue(t.getString("title"), activity.busyEndDates.containsAll(days(t)));
    }

    static java.util.List<String> days(JSONObject trip) throws Exception {
        return CopyTripActivity.getDatesBetween(MyUtils.convertDateTimeDiff(trip.getString("start_time")), MyUtils.convertDateTimeDiff(trip.getString("end_time")));
    }

    @Test
    public void aCopyIsSavedAtTheStartAndEndPickedForIt() throws Exception {
        TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        OnGoingFragment list = onHome(new OnGoingFragment());
        TripTestSupport.waitFor(() -> list.trips.size() == 1);
        RecyclerView recycler = list.getView().findViewById(R.id.on_going_news_feed_recycler_view);
        sheetOf(list, recycler).getView().findViewById(R.id.copy_trip_card_view).performClick();
        CopyTripActivity activity = Robolectric.buildActivity(CopyTripActivity.class,
                shadowOf(list.getActivity()).getNextStartedActivity()).setup().get();
        TripTestSupport.settle();
        pick(activity, true, 2031, Calendar.MARCH, 14, 12, 30);
        pick(activity, false, 2031, Calendar.MARCH, 16, 9, 5);
        assertEquals("14/3/2031 12:30 PM", activity.startDateButton.getText().toString());
        activity.createTripButton.performClick();
        TripTestSupport.waitFor(() -> server.store.table("trips").size() == 2);
        JSONObject made = server.store.table("trips").get(1);
        assertEquals("" + new GregorianCalendar(2031, Calendar.MARCH, 14, 12, 30).getTimeInMillis() / 1000, made.getString("start_time"));
        assertEquals("" + new GregorianCalendar(2031, Calendar.MARCH, 16, 9, 5).getTimeInMillis() / 1000, made.getString("end_time"));
    }

    /** A place picked in the sheet's schedule dialog becomes the dialog's location. */
    @Test
    public void aPlacePickedInTheSheetsScheduleDialogIsItsLocation() throws Exception {
        TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        OnGoingFragment list = onHome(new OnGoingFragment());
        TripTestSupport.waitFor(() -> list.trips.size() == 1);
        TripBottomSheetFragment sheet = sheetOf(list, list.getView().findViewById(R.id.on_going_news_feed_recycler_view));
        sheet.getView().findViewById(R.id.schedule).performClick();
        sheet.locationButton.performClick();
        Intent search = shadowOf(list.getActivity()).getNextStartedActivityForResult().intent;
        shadowOf(list.getActivity()).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("places.place", new Place("p1", "Calangute", "Calangute, Goa", new LatLng(15.54, 73.76))));
        assertEquals("Calangute, Goa", sheet.locationButton.getText().toString());
        assertEquals("Calangute~Calangute, Goa", sheet.selectedLocation);
    }

    /** A trip with no holiday place, scheduled with only a date and time, asks for a place. */
    @Test
    public void schedulingATripWithNoPlaceAsksForOne() throws Exception {
        TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        OnGoingFragment list = onHome(new OnGoingFragment());
        TripTestSupport.waitFor(() -> list.trips.size() == 1);
        TripBottomSheetFragment sheet = sheetOf(list, list.getView().findViewById(R.id.on_going_news_feed_recycler_view));
        sheet.getView().findViewById(R.id.schedule).performClick();
        sheet.onDateSet(null, 2031, Calendar.MARCH, 14);
        TripTestSupport.settle();
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog time = (com.wdullaer.materialdatetimepicker.time.TimePickerDialog)
                sheet.getActivity().getFragmentManager().findFragmentByTag("Datepickerdialog");
        time.getOnTimeSetListener().onTimeSet(time, 10, 30, 0);
        sheet.createTripButton.performClick();
        assertEquals("14/3/2031 10:30 AM", sheet.selectedDateTime);
        assertEquals("Please select proper date and location", ShadowToast.getTextOfLatestToast());
    }

    /** A date from the copy's date picker, then a time from the time picker it opens. */
    static void pick(CopyTripActivity activity, boolean start, int year, int month, int day, int hour, int minute) {
        activity.pickingStartDate = start;
        activity.pickingEndDate = !start;
        activity.onDateSet(null, year, month, day);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The sheet as the searched trips' cards build it, for the signed-in user's own trip. */
    static SearchTripBottomSheetFragment searchSheet(JSONObject t, Store.User owner) throws Exception {
        return searchSheet(t, owner, Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    static SearchTripBottomSheetFragment searchSheet(JSONObject t, Store.User owner, AppCompatActivity host) throws Exception {
        SearchTripBottomSheetFragment sheet = new SearchTripBottomSheetFragment(t.getString("id"), 0, t.getString("title"),
                t.getString("trip_category"), "Adventure", t.getString("start_location"), t.getString("end_location"), "",
                t.getString("cover_img"), "", t.getString("start_time"), t.getString("end_time"), t.getString("start_lat"),
                t.getString("start_lng"), t.getString("end_lat"), t.getString("end_lng"), "" + owner.id, owner.name, "",
                "", "", "", t.getString("time"));
        sheet.show(host.getSupportFragmentManager(), "sheet");
        TripTestSupport.settle();
        return sheet;
    }

    @Test
    public void editsTheUsersTripFromItsSheet() throws Exception {
        Store.User friend = TripTestSupport.user(server, "Asha Rao");
        JSONObject trip = TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        trip.getJSONArray("tagged").put(friend.id);
        SearchTripBottomSheetFragment sheet = searchSheet(trip, me);
        sheet.getView().findViewById(R.id.edit_card_view).performClick();
        Intent edit = shadowOf(sheet.getActivity()).getNextStartedActivity();
        assertEquals(EditTripActivity.class.getName(), edit.getComponent().getClassName());

        EditTripActivity activity = Robolectric.buildActivity(EditTripActivity.class, edit).setup().get();
        TripTestSupport.waitFor(() -> activity.categoryNames.size() > 1 && EditTripActivity.friendBeanAddedList.size() == 1);
        assertEquals("1 Friends Added", EditTripActivity.friendListTv.getText().toString());
        activity.titleEditText.setText("Goa, long weekend");
        activity.createTripButton.performClick();
        TripTestSupport.waitFor(activity::isFinishing);
        assertEquals("Goa, long weekend", trip.getString("title"));
        assertEquals(friend.id, trip.getJSONArray("tagged").getInt(0));
    }

    /** The sheet outlives a rotation with its trip, and shares the trip as going from its start to its end. */
    @Test
    public void theSearchSheetOutlivesARotationAndSharesTheTripFromStartToEnd() throws Exception {
        JSONObject trip = TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        searchSheet(trip, me, host.get());
        host.recreate();
        TripTestSupport.settle();
        SearchTripBottomSheetFragment sheet = (SearchTripBottomSheetFragment) host.get().getSupportFragmentManager().findFragmentByTag("sheet");
        sheet.getView().findViewById(R.id.share_trip_card_view).performClick();
        Intent chooser = shadowOf(host.get()).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Dralevio\n\nGoa with family is going to Goa from Pune at "));
    }

    /** Each trip sheet outlives a rotation with its trip, and copies that trip. */
    @Test
    public void theTripSheetsOutliveARotation() throws Exception {
        JSONObject t = TripTestSupport.addTrip(server, me, "Goa with family", now - 86400, now + 86400);
        String id = t.getString("id"), start = t.getString("start_time"), end = t.getString("end_time"), owner = "" + me.id;
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentManager sheets = host.get().getSupportFragmentManager();
        new TripunspecifiedBottomSheetFragment(id, 0, "Goa with family", "1", "1", "Pune", "Goa", "", "", "Explore_Trending",
                start, end, "18.5", "73.8", "15.3", "74.1", owner, me.name, "", "", "", "", null, null).show(sheets, "unspecified");
        new TripBottomSheetFragment(id, 0, "Goa with family", "1", "1", "Pune", "Goa", "", "", "ongoing",
                start, end, "18.5", "73.8", "15.3", "74.1", owner, me.name, "", "", "", "", null).show(sheets, "trip");
        new TripBottomSheetTwoFragment(id, 0, "Goa with family", "1", "1", "Pune", "Goa", "", "", "favorite",
                start, end, "18.5", "73.8", "15.3", "74.1", owner, me.name, "", null, null).show(sheets, "two");
        TripTestSupport.settle();
        host.recreate();
        TripTestSupport.settle();
        for (String tag : new String[]{"unspecified", "trip", "two"}) {
            host.get().getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.copy_trip_card_view).performClick();
            assertEquals(tag, id, shadowOf(host.get()).getNextStartedActivity().getStringExtra("trip_id"));
        }
    }

    @Test
    public void onlyTheOwnerMayEditATrip() throws Exception {
        Store.User other = TripTestSupport.user(server, "Asha Rao");
        JSONObject trip = TripTestSupport.addTrip(server, other, "Asha's trip", now - 86400, now + 86400);
        Intent edit = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditTripActivity.class)
                .putExtra("trip_id", trip.getString("id")).putExtra("title", "Mine now").putExtra("trip_category_id", "1")
                .putExtra("start_location", "Pune").putExtra("end_location", "Goa")
                .putExtra("start_time", trip.getString("start_time")).putExtra("end_time", trip.getString("end_time"))
                .putExtra("coverImg", trip.getString("cover_img"));
        EditTripActivity activity = Robolectric.buildActivity(EditTripActivity.class, edit).setup().get();
        TripTestSupport.waitFor(() -> activity.categoryNames.size() > 1);
        activity.createTripButton.performClick();
        TripTestSupport.waitFor(() -> "The selected trip id is invalid.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("Asha's trip", trip.getString("title"));
    }

    /** A start picked at half past noon stays in the afternoon. */
    @Test
    public void aStartPickedAtHalfPastNoonIsNoon() throws Exception {
        JSONObject trip = TripTestSupport.addTrip(server, me, "Goa", now, now + 86400);
        Intent edit = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditTripActivity.class)
                .putExtra("trip_id", trip.getString("id")).putExtra("start_time", trip.getString("start_time"))
                .putExtra("end_time", trip.getString("end_time"));
        EditTripActivity activity = Robolectric.buildActivity(EditTripActivity.class, edit).setup().get();
        activity.pickingStartDate = true;
        activity.onDateSet(null, 2031, 5, 20);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(12, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Calendar noon = Calendar.getInstance();
        noon.clear();
        noon.set(2031, 5, 20, 12, 30);
        assertEquals("20/6/2031 12:30 PM", activity.startDateTimeButton.getText().toString());
        assertEquals(noon.getTimeInMillis() / 1000, activity.startTimestamp);
    }
}
