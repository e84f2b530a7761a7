/*
 * Shows a pageable, searchable list of friend suggestions. initView builds the list and its
 * adapter over the shared suggestions list, then loadPage sends an authenticated GET for page 1.
 * FriendsSuggestionListener appends the parsed users and FriendsSuggestionErrorListener reports
 * failures, and both hide progressBar. Scrolling to the last item requests the next page, and
 * progressBar's visibility is the only guard against overlapping requests. A search mode swaps the
 * header for a text field whose edits feed the adapter's filter.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.SuggetionListAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ViewFriendsSuggestionActivity extends AppCompatActivity {

    public SuggetionListAdapter adapter;
    /**
     * Raw list shared with the adapter and with the response listener, which appends UserBean
     * items to it. It grows across pages, and nothing here clears it.
     */
    public ArrayList suggestions;
    public TextView noDataTextView;
    public RelativeLayout progressBar;
    /**
     * The last page number requested. It starts at 1, and the shown code only ever increments it.
     */
    public int page = 1;
    public RelativeLayout headerToolbar;
    public RelativeLayout homeToolbarSearch;
    public EditText searchEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_friends_suggestion);
        initView();
    }

    public void initView() {
        ImageView backButton = findViewById(R.id.back_button);
        noDataTextView = findViewById(R.id.noDataTv);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The list must exist before the adapter is built, because the adapter is given this
        // reference.
        suggestions = new ArrayList();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SuggetionListAdapter(suggestions, this);
        recyclerView.setAdapter(adapter);

        headerToolbar = findViewById(R.id.header_toolbar);
        homeToolbarSearch = findViewById(R.id.home_toolbar_search);
        ImageView searchButton = findViewById(R.id.search_button);
        ImageView searchBackButton = findViewById(R.id.back_button_search);
        searchEditText = findViewById(R.id.search_edit_text);
        progressBar = findViewById(R.id.progressBar);
        // The first page loads only after progressBar has been looked up, because loadPage makes
        // it visible.
        loadPage(page);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page only when no load is running, which it judges by
                // progressBar not being visible. page is incremented before the request and is not
                // moved back if the load fails, so the next scroll asks for the page after it.
                if (MyUtils.isLastItemDisplaying(recyclerView) && progressBar.getVisibility() != View.VISIBLE) {
                    loadPage(++page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerToolbar.setVisibility(View.GONE);
                homeToolbarSearch.setVisibility(View.VISIBLE);
            }
        });

        searchBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerToolbar.setVisibility(View.VISIBLE);
                homeToolbarSearch.setVisibility(View.GONE);
                // Clearing the text and then passing an empty query to the adapter's filter resets
                // the search state when search mode closes.
                searchEditText.setText("");
                adapter.getFilter().filter("");
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit reruns the adapter's filter with the whole current text.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics;
        // Analytics errors are caught and only logged, so screen tracking cannot stop the screen
        // from resuming.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "ViewFriendsSuggestionScreen", "ViewFriendsSuggestionActivity");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows progressBar before queuing the request. The listeners hide it when the reply or the
     * error arrives, which also lets scroll paging resume. Each attempt is allowed 30 seconds,
     * with Volley's default retries and backoff.
     */
    public final void loadPage(int page) {
        MyUtils.checkConnection(ViewFriendsSuggestionActivity.this);
        progressBar.setVisibility(View.VISIBLE);
        FriendsSuggestionRequest stringRequest = new FriendsSuggestionRequest("https://www.travelhub.example/api/user/friends-suggestion/" + page, new FriendsSuggestionListener(this), new FriendsSuggestionErrorListener(this));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }
}
