package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.ViewExpreince;
import com.fenlazo.dralevio.Adapter.ExperienceModelAdpter;
import com.fenlazo.dralevio.Model.ExperienceModel;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.Store;

/** A hosted experience in the experiences strip opens its page: host, what it offers, its pictures and dates. */
@RunWith(RobolectricTestRunner.class)
public class ViewExperienceTest {
    BagTestSupport bag;

    @Before
    public void setUp() {
        bag = new BagTestSupport();
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int colour(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void anExperienceInTheStripOpensWithItsHostPicturesAndDates() throws Exception {
        Store.User host = BagTestSupport.user(bag.server, "Mei Tanaka");
        bag.server.store.table("admin_experiences").add(new JSONObject().put("id", "4").put("user_id", host.id)
                .put("name", "Tea ceremony").put("city_name", "Kyoto").put("country_name", "Japan").put("cost", "40")
                .put("picture", "uploads/tea.png").put("host_name", "Mei").put("what_experience", "Whisk matcha")
                .put("what_include", "Tea and sweets").put("what_boring", "Nothing").put("cancell_policy", "Free until a day before")
                .put("images", new JSONArray().put("uploads/t1.png").put("uploads/t2.png"))
                .put("events", new JSONArray()
                        .put(new JSONObject().put("date", "2026-12-22").put("day", "Tuesday").put("start_time", "14:00:00").put("end_time", "16:30:00"))
                        .put(new JSONObject().put("date", "2026-12-12").put("day", "Saturday").put("start_time", "09:00:00").put("end_time", "11:00:00"))));

        AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExperienceModel model = new ExperienceModel();
        model.setId("4");
        model.setName("Tea ceremony");
        model.setCity_name("Kyoto");
        model.setPicture("uploads/tea.png");
        RecyclerView strip = new RecyclerView(feed);
        strip.setLayoutManager(new LinearLayoutManager(feed));
        strip.setAdapter(new ExperienceModelAdpter(feed, Collections.singletonList(model), Glide.with(feed)));
        feed.setContentView(strip);
        row(strip, 0).performClick();
        Intent open = shadowOf(feed).getNextStartedActivity();
        assertEquals(ViewExpreince.class.getName(), open.getComponent().getClassName());

        ViewExpreince screen = Robolectric.buildActivity(ViewExpreince.class, open).setup().get();
        BagTestSupport.waitFor(() -> ViewExpreince.eventDates.size() == 2);
        assertEquals("Tea ceremony", screen.nameTv.getText().toString());
        assertEquals("Kyoto", screen.cityTv.getText().toString());
        assertEquals("Call Host Mei", screen.callToHostTv.getText().toString());
        assertEquals("Free until a day before", screen.cancellationPolicyTv.getText().toString());
        assertEquals(host.mobile, screen.phoneNumber);
        assertEquals(2, screen.galleryAdapter.getItemCount());
        assertEquals(View.VISIBLE, screen.photoTv.getVisibility());

        View first = row(screen.dateRecyclerView, 0);
        assertEquals("22nd Dec", ((TextView) first.findViewById(R.id.datetv)).getText().toString());
        assertEquals("02:00 PM to", ((TextView) first.findViewById(R.id.strTv)).getText().toString());
        assertEquals("12th Dec", ((TextView) row(screen.dateRecyclerView, 1).findViewById(R.id.datetv)).getText().toString());
        assertEquals(0xFFF6007B, colour(first));

        // A tap on another date selects it instead.
        row(screen.dateRecyclerView, 1).findViewById(R.id.back_lay).performClick();
        assertEquals(0xFFF6007B, colour(row(screen.dateRecyclerView, 1)));
        assertEquals(0xFF707070, colour(row(screen.dateRecyclerView, 0)));
    }
}
