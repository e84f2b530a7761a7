/*
 * Shows the user's friends as a vertical list that loads page by page from the server, with search
 * filtering, pull to refresh and a link to friend suggestions. loadFriends sends each page
 * request. FriendsResponseListener and FriendsErrorListener then write into this fragment's public
 * friendsList, adapter, noDataView and swipeRefreshLayout. The scroll listener requests the next
 * page, and refresh restarts from page 1 on an emptied list. When no mobile number is stored, a
 * dialog first asks for a 10-character number, saves it locally and sends it to the server through
 * updateMobileNumber.
 */
package com.fenlazo.dralevio.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.ViewFriendsSuggestionActivity;
import com.fenlazo.dralevio.Adapter.MyFriendsAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import requests.UpdateMobileErrorListener;
import app.dralevio.callbacks.UpdateMobileRequest;
import requests.UpdateMobileResponseListener;

public class MyFriendsFragment extends Fragment {
    /**
     * This list is shared with the adapter and with FriendsResponseListener, which appends the
     * MyFriends entries of each parsed page.
     */
    public ArrayList friendsList;
    public MyFriendsAdapter adapter;
    /**
     * These are public so the response and error listeners can toggle the empty-state text and
     * stop the spinner.
     */
    public TextView suggestionsView, noDataView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * The 1-based page number is appended to the request URL. Reaching the list's end increments
     * it, and a refresh resets it to 1.
     */
    public int page = 1;
    // Size of friendsList when the last page request was sent.
    private int sizeAtLastRequest = -1;

    public MyFriendsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_friends, container, false);
        String mobile = MyApplication.sharedPreferences.getKey("mobile");
        // The number prompt is shown when the stored mobile is absent, empty or the literal text
        // "null".
        if (mobile == null || mobile.length() == 0 || mobile.equals("null"))
        {
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.add_numdialog);
            ImageView yes =(ImageView)dialog.findViewById(R.id.yes);
            ImageView no =(ImageView)dialog.findViewById(R.id.no);
            final EditText numberEditText = (EditText)dialog.findViewById(R.id.number);

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an entry of exactly 10 characters passes. An empty entry gives "Please
                    // Enter Number", and 9 or 11 characters give "Please Enter Valid Number".
                    if (numberEditText.getText().toString().length() == 0) {
                        Toast.makeText(getContext(), "Please Enter Number", Toast.LENGTH_SHORT).show();
                    } else if (numberEditText.getText().toString().length() > 10) {
                        Toast.makeText(getContext(), "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                    } else if (numberEditText.getText().toString().length() < 10) {
                        Toast.makeText(getContext(), "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                    } else {
                            // The number is saved locally before the dialog closes, and the same
                            // text is then sent to the server.
                            MyApplication.sharedPreferences.setKey("mobile", numberEditText.getText().toString());
                       dialog.dismiss();
                            updateMobileNumber(numberEditText.getText().toString());
                    }
                }
            });
            no.setOnClickListener(new CancelDialogListener(dialog));
            // The window gets the translucent background before show() and is stretched to full
            // screen after it.
            dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The list must exist before the adapter is built on it and before loadFriends, whose
        // listener appends to it.
        friendsList = new ArrayList<>();
        EditText searchEditText = rootView.findViewById(R.id.search_edit_text);
        RecyclerView recyclerView = rootView.findViewById(R.id.my_friends_recycler_view);
        suggestionsView = rootView.findViewById(R.id.view_friend_suggestions);
        noDataView = rootView.findViewById(R.id.noDataTv);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MyFriendsAdapter(getActivity(), friendsList);
        recyclerView.setAdapter(adapter);

        suggestionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Analytics failures are printed and ignored, so the suggestions screen opens
                // either way.
                try {
                     firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                    MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "FriendsSuggestion");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                startActivity(new Intent(getActivity(), ViewFriendsSuggestionActivity.class));
            }
        });
        // The first page is requested here, before the scroll listener exists, so
        // sizeAtLastRequest is already 0 when scrolling begins.
        loadFriends();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each text change passes the whole current text to the adapter's filter.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A scroll callback that finds the last item visible advances page and requests it
                // only once the previous page has added rows; the results are appended to friendsList.
                if (MyUtils.isLastItemDisplaying(recyclerView) && friendsList.size() != sizeAtLastRequest) {
                    //Code to fetch more data for endless scrolling
                    page++;
                    // For example, page 1 brings 10 rows, so a size of 10 differs from the
                    // recorded 0 and reaching the end asks for page 2, recording 10. If page 2 is
                    // empty, the size stays 10 and further scrolling sends nothing until a
                    // refresh.
                    loadFriends();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // Clearing and notifying before the reload removes the old rows at once.
                // loadFriends then records a size of 0, which re-enables paging.
                page=1;
                friendsList.clear();
                adapter.notifyDataSetChanged();
                loadFriends();
            }
        });
        return rootView;
    }
    public final void loadFriends()
    {
        // The size is recorded before sending. Scroll callbacks during the wait then see an
        // unchanged size and send no duplicate request.
        sizeAtLastRequest = friendsList.size();
        // The page number is the last path segment, so page 3 ends the URL in /my-friends/3.
        String url = "https://www.travelapp.example/api/user/my-friends/"+page;
        MyUtils.checkConnection(getActivity());
        FriendsRequest request= new FriendsRequest(url, new FriendsResponseListener(this), new FriendsErrorListener(this));
        // This sets a 30-second timeout with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request joins the application-wide queue, and its listeners later update this
        // fragment's fields.
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each resume logs a screen view and a MyFriendSearch event. Failures are printed and
            // ignored.
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "MyFriendsScreen", "MyFriendsFragment");
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "MyFriendSearch");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateMobileNumber(String mobile)
    {
        MyUtils.checkConnection(getActivity());
        // Both listeners are bound to this fragment, with the same timeout and retry settings as
        // the friends request.
        Request<String> request = new UpdateMobileRequest(new UpdateMobileResponseListener(this), new UpdateMobileErrorListener(this), mobile);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }
}
