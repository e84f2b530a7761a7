/*
 * Shows a searchable vertical list of countries. onCreate binds the views and attaches a
 * CountryAllAdapter to the empty countries list. It then queues an AllCountriesRequest on the
 * shared MyApplication.mRequestQue, and that request's CountryResponseListener and
 * AllCountryErrorListener both receive this activity. Each change to the SearchView text is passed
 * to the adapter's filter, and onResume logs a screen view to Firebase Analytics.
 */
package com.fenlazo.dralevio.Activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.CountryAllAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.AllCountriesRequest;
import app.callbacks.AllCountryErrorListener;
import app.callbacks.CountryResponseListener;

import java.util.ArrayList;

public class AllCountryActivity extends AppCompatActivity {

    public RecyclerView countryRecycler;
    public CountryAllAdapter adapter;
    public ImageView backButton;
    public TextView title;
    /**
     * Created empty in onCreate and handed by reference to the adapter before the request is
     * queued, so the adapter and this field hold the same list instance.
     */
    public ArrayList countries;
    public SearchView searchView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_countery);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        countries = new ArrayList();
        countryRecycler = findViewById(R.id.country_recycler);
        backButton = findViewById(R.id.back_button);
        title = findViewById(R.id.titleTv);

        searchView = findViewById(R.id.search_view);
        // IME_ACTION_DONE gives the keyboard a done action, so pressing it closes input instead of
        // starting a search submission.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        backButton.setOnClickListener(v -> onBackPressed());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        countryRecycler.setLayoutManager(layoutManager);
        adapter = new CountryAllAdapter(this, countries);
        countryRecycler.setAdapter(adapter);

        // The connectivity check runs before the request is built, and its result is not read
        // here, so the request is queued either way.
        MyUtils.checkConnection(this);

        AllCountriesRequest request = new AllCountriesRequest(new
                CountryResponseListener(this),
                new AllCountryErrorListener(this));
        //30 sec time out and max number of retries allowed is 1
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding to the application-wide queue sends the request asynchronously. Results arrive
        // later on the two listeners built above, not in this method.
        MyApplication.mRequestQue.add(request);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submission to the SearchView's default handling, because
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The filter runs on every keystroke. An empty query is passed through unchanged,
                // so what clearing the box shows is decided by the adapter's filter.
                adapter.getFilter().filter(newText);
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any analytics failure is caught and printed so that it cannot stop the screen from
            // resuming.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AllCountryActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "AllCountryScreen", "AllCountryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
