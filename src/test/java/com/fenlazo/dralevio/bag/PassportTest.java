package com.fenlazo.dralevio.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.Visa.TalraRenActivity;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.MyPassportFragment;
import com.fenlazo.dralevio.Fragment.VisaFragment;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The passport tab of the bag: the stamps the server issued to the user, and the passport card. */
@RunWith(RobolectricTestRunner.class)
public class PassportTest {
    BagTestSupport bag;

    @Before
    public void setUp() {
        bag = new BagTestSupport();
    }

    @After
    public void tearDown() {
        bag.stop();
    }

    MyPassportFragment open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyPassportFragment fragment = new MyPassportFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheStampsOfTheUsersTrips() throws Exception {
        MyApplication.sharedPreferences.setKey("name", "Asha Rao");
        MyApplication.sharedPreferences.setKey("ccp", "IN");
        bag.server.store.table("visas").add(new JSONObject().put("user_id", bag.user.id)
                .put("visa_country", "Japan").put("time", "1594985850").put("trip_id", "7"));
        bag.server.store.table("visas").add(new JSONObject().put("user_id", bag.user.id + 1)
                .put("visa_country", "Peru").put("time", "1594985850").put("trip_id", "8"));

        MyPassportFragment fragment = open();
        BagTestSupport.until(() -> fragment.countries.size() > 0 && fragment.viewPager.getAdapter() != null);

        assertEquals(1, fragment.countries.size());
        assertEquals("Japan", fragment.items.get(0));
        assertEquals(View.GONE, fragment.noDataText.getVisibility());
        RecyclerView.ViewHolder row = fragment.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Japan", ((TextView) row.itemView.findViewById(R.id.countryNameTv)).getText().toString());
        // A tap on the stamp opens its comments.
        row.itemView.performClick();
        Intent comments = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(TalraRenActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("7", comments.getStringExtra("visa_id"));
        assertEquals("Japan", comments.getStringExtra("title"));
        VisaFragment card = (VisaFragment) ((ViewPagerAdapter) fragment.viewPager.getAdapter()).getItem(0);
        assertEquals("Asha Rao", card.surnameText.getText().toString());
        assertEquals("IN", card.countryCodeText.getText().toString());
    }

    @Test
    public void noStampsShowsTheEmptyText() throws Exception {
        MyPassportFragment fragment = open();
        BagTestSupport.until(() -> fragment.noDataText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.noDataText.getVisibility());
        assertTrue(fragment.countries.isEmpty());
    }
}
