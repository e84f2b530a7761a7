package com.fenlazo.dralevio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.EditImageMemoryActivity;
import com.fenlazo.dralevio.Activity.MemoryGridActivity;
import com.fenlazo.dralevio.Activity.TripTimeLineActivity;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.TestBackend;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class TripMemoryTest {

    BackendServer server;
    Store.User me;
    int tripId;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        me = TestBackend.user(server, "Asha Rao");
        TestBackend.signIn(me);
        tripId = server.store.nextId("trips");
        server.store.table("trips").add(new JSONObject().put("id", tripId).put("user_id", me.id).put("title", "Goa in June"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    JSONObject memory(Store.User owner) throws Exception {
        int id = server.store.nextId("memories");
        JSONObject memory = new JSONObject().put("id", id).put("user_id", owner.id).put("trip_id", tripId).put("post_text", "Sunset")
                .put("location", "Vagator").put("lat", "15.6").put("lng", "73.7").put("time", "1700000000")
                .put("fligh_high_count", "0").put("comment_count", "0").put("is_liked_count", "0").put("memory_doc", new JSONArray().put(new JSONObject()
                        .put("id", "" + id).put("user_id", "" + owner.id).put("trip_id", "" + tripId).put("memory_id", "" + id)
                        .put("experience_id", "").put("file", "memories/sunset.png").put("file_type", "i").put("time", "1700000000").put("deleted_at", "")));
        server.store.table("memories").add(memory);
        return memory;
    }

    /** The header shows the trip's places and the latest memory's place, even when the trip has no end yet. */
    @Test
    public void theHeaderShowsAStartWithoutAnEndAndTheLatestPlace() throws Exception {
        server.store.table("trips").get(0).put("start_location", "Panaji");
        memory(me).put("location", JSONObject.NULL);
        memory(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripTimeLineActivity.class).putExtra("trip_id", "" + tripId);
        TripTimeLineActivity timeline = Robolectric.buildActivity(TripTimeLineActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> timeline.memories.size() == 2);
        TestBackend.settle();

        assertEquals("Panaji", timeline.locationText.getText().toString());
        assertEquals("Vagator", timeline.tripDescription.getText().toString());
        assertEquals(View.VISIBLE, timeline.tripDescription.getVisibility());
    }

    @Test
    public void theOwnerDeletesAMemoryFromTheTripTimeline() throws Exception {
        memory(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripTimeLineActivity.class).putExtra("trip_id", "" + tripId);
        TripTimeLineActivity timeline = Robolectric.buildActivity(TripTimeLineActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> timeline.recyclerView.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = timeline.recyclerView.findViewHolderForAdapterPosition(0);

        row.itemView.findViewById(R.id.optionsFloatingActionButton).performClick();
        TestBackend.settle();
        MemoryOptionsTripExpandFragment sheet = (MemoryOptionsTripExpandFragment) TripTimeLineActivity.adapter.tripOptionsFragment;
        sheet.rootView.findViewById(R.id.delete_card_view).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        TestBackend.waitFor(() -> server.store.table("memories").isEmpty());
        assertTrue(timeline.memories.isEmpty());
    }

    @Test
    public void theOwnerDeletesAVideoMemoryFromItsSheet() throws Exception {
        JSONObject video = memory(me);
        video.getJSONArray("memory_doc").getJSONObject(0).put("file", "memories/boat.mp4").put("file_type", "v");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripTimeLineActivity.class).putExtra("trip_id", "" + tripId);
        TripTimeLineActivity timeline = Robolectric.buildActivity(TripTimeLineActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> timeline.recyclerView.findViewHolderForAdapterPosition(0) != null);
        timeline.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.optionsFloatingActionButton).performClick();
        TestBackend.settle();
        MemoryOptionsFragment sheet = null;
        for (Fragment f : timeline.getSupportFragmentManager().getFragments()) if (f instanceof MemoryOptionsFragment) sheet = (MemoryOptionsFragment) f;
        sheet.rootView.findViewById(R.id.delete_card_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestBackend.waitFor(() -> server.store.table("memories").isEmpty());
        TestBackend.waitFor(() -> timeline.memories.isEmpty());
        assertEquals("Memory deleted successfully.", ShadowToast.getTextOfLatestToast());
    }

    /** "Add to alert": the memory's place and time become a plan of the trip, as the sheet's dialog shows them. */
    @Test
    public void theMemorysPlaceBecomesAPlanOfTheTrip() throws Exception {
        memory(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripTimeLineActivity.class).putExtra("trip_id", "" + tripId);
        TripTimeLineActivity timeline = Robolectric.buildActivity(TripTimeLineActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> timeline.recyclerView.findViewHolderForAdapterPosition(0) != null);
        timeline.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.optionsFloatingActionButton).performClick();
        TestBackend.settle();
        MemoryOptionsTripExpandFragment sheet = (MemoryOptionsTripExpandFragment) TripTimeLineActivity.adapter.tripOptionsFragment;
        sheet.rootView.findViewById(R.id.addtoalert_card_view).performClick();
        TestBackend.waitFor(() -> sheet.createTripButton != null);
        assertEquals("Vagator", sheet.locationButton.getText().toString());

        sheet.createTripButton.performClick();
        TestBackend.waitFor(() -> server.store.table("customize_plans").size() == 1);
        JSONObject plan = server.store.table("customize_plans").get(0);
        assertEquals("Vagator", plan.getString("location"));
        assertEquals("1700000000", plan.getString("date_time"));
        assertEquals(tripId, plan.getInt("trip_id"));
    }

    /** A plan picked for half past noon is sent at noon, not at half past midnight. */
    @Test
    public void aPlanPickedForHalfPastNoonIsAtNoon() throws Exception {
        memory(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripTimeLineActivity.class).putExtra("trip_id", "" + tripId);
        TripTimeLineActivity timeline = Robolectric.buildActivity(TripTimeLineActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> timeline.recyclerView.findViewHolderForAdapterPosition(0) != null);
        timeline.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.optionsFloatingActionButton).performClick();
        TestBackend.settle();
        MemoryOptionsTripExpandFragment sheet = (MemoryOptionsTripExpandFragment) TripTimeLineActivity.adapter.tripOptionsFragment;
        sheet.rootView.findViewById(R.id.addtoalert_card_view).performClick();
        TestBackend.waitFor(() -> sheet.createTripButton != null);
        sheet.dateTimeButton.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2031, 5, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(12, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        sheet.createTripButton.performClick();
        TestBackend.waitFor(() -> server.store.table("customize_plans").size() == 1);
        Calendar noon = Calendar.getInstance();
        noon.clear();
        noon.set(2031, 5, 20, 12, 30);
        assertEquals("" + noon.getTimeInMillis() / 1000, server.store.table("customize_plans").get(0).getString("date_time"));
    }

    /** After a rotation the memory's sheet still knows its memory and opens its editor. */
    @Test
    public void theMemorysSheetStillEditsItsMemoryAfterARotation() throws Exception {
        JSONObject memory = memory(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripTimeLineActivity.class).putExtra("trip_id", "" + tripId);
        ActivityController<TripTimeLineActivity> controller = Robolectric.buildActivity(TripTimeLineActivity.class, intent).setup();
        TestBackend.waitFor(() -> controller.get().recyclerView.findViewHolderForAdapterPosition(0) != null);
        controller.get().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.optionsFloatingActionButton).performClick();
        TestBackend.settle();
        controller.recreate();
        TestBackend.settle();
        MemoryOptionsTripExpandFragment sheet = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments())
            if (f instanceof MemoryOptionsTripExpandFragment) sheet = (MemoryOptionsTripExpandFragment) f;
        sheet.rootView.findViewById(R.id.edit_card_view).performClick();
        Intent edit = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(EditImageMemoryActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(memory.getString("id"), edit.getStringExtra("memory_id"));
    }

    /** A memory's plan sheet whose place lookup fails lets go of its wait, which nothing else can close. */
    @Test
    public void aPlanSheetsFailedPlaceLookupClosesItsWait() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new MemoryPlanBottomSheetFragment("1", "Memory", "", "", "Explore_Trending", "Vagator", "15.6", "73.7",
                "" + me.id, me.name, "").show(host.get().getSupportFragmentManager(), "plan");
        TestBackend.settle();
        TestBackend.stopServing(server);
        host.get().getSupportFragmentManager().findFragmentByTag("plan").getView().findViewById(R.id.schedule).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(wait.isShowing());
    }

    @Test
    public void aFriendsMemoryOffersNoOptions() throws Exception {
        memory(TestBackend.user(server, "Ravi Menon"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripTimeLineActivity.class).putExtra("trip_id", "" + tripId);
        TripTimeLineActivity timeline = Robolectric.buildActivity(TripTimeLineActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> timeline.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, timeline.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.optionsFloatingActionButton).getVisibility());
    }

    @Test
    public void aGridCellOpensItsMemory() throws Exception {
        memory(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripTimeLineActivity.class).putExtra("trip_id", "" + tripId);
        TripTimeLineActivity timeline = Robolectric.buildActivity(TripTimeLineActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> timeline.memories.size() == 1);
        timeline.gridButton.performClick();
        TestBackend.waitFor(() -> timeline.recyclerView.findViewHolderForAdapterPosition(0) != null);
        timeline.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.maion_card).performClick();
        Intent open = shadowOf(timeline).getNextStartedActivity();
        assertEquals(MemoryGridActivity.class.getName(), open.getComponent().getClassName());

        MemoryGridActivity grid = Robolectric.buildActivity(MemoryGridActivity.class, open).setup().get();
        TestBackend.waitFor(() -> grid.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Sunset", ((TextView) grid.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.postTv)).getText().toString());
        assertEquals("i", grid.tripMemory.getMemoryDocBeanList().get(0).getFile_type());
    }

    /** Deleted on the memory's own screen, opened from the grid, its row leaves that screen. */
    @Test
    public void aMemoryDeletedOnTheScreenOpenedFromTheGridLeavesIt() throws Exception {
        memory(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripTimeLineActivity.class).putExtra("trip_id", "" + tripId);
        TripTimeLineActivity timeline = Robolectric.buildActivity(TripTimeLineActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> timeline.memories.size() == 1);
        timeline.gridButton.performClick();
        TestBackend.waitFor(() -> timeline.recyclerView.findViewHolderForAdapterPosition(0) != null);
        timeline.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.maion_card).performClick();
        MemoryGridActivity grid = Robolectric.buildActivity(MemoryGridActivity.class, shadowOf(timeline).getNextStartedActivity()).setup().get();
        TestBackend.waitFor(() -> grid.recyclerView.findViewHolderForAdapterPosition(0) != null);
        grid.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.optionsFloatingActionButton).performClick();
        TestBackend.settle();
        MemoryGridActivity.adapter.tripOptionsFragment.rootView.findViewById(R.id.delete_card_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestBackend.waitFor(() -> server.store.table("memories").isEmpty());
        TestBackend.settle();
        assertTrue(grid.recyclerView.findViewHolderForAdapterPosition(0) == null);
    }
}
