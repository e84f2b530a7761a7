/*
 * Shows the user's non-trip check-ins as a paged vertical list. initView, run from onViewCreated,
 * fetches a page over Volley, then asks for the next page whenever the last row comes into view
 * while no request is pending; pull-to-refresh empties the list and restarts at page 1.
 * ResponseHandler turns each JSON page into CustomizePlansBean rows appended to items, and it and
 * ErrorHandler both clear the loading flag and stop the refresh spinner, reaching the list,
 * adapter and views through their fragment reference.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.CheckInAdapter;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jetbrains.annotations.NotNull;

public class MyCheckInsFragment1 extends Fragment {

    public CheckInAdapter adapter;
    /**
     * Raw list shared by reference with CheckInAdapter; the handlers append to it and must call
     * notifyDataSetChanged for the list to redraw.
     */
    public ArrayList items;
    public TextView noDataView;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public int page = 1;
    /**
     * True from the moment a request is queued until its response or error handler runs; the
     * scroll listener checks it so repeated scroll events do not queue the same next page again.
     */
    private boolean loading;

    public FirebaseAnalytics analytics;

    public final void loadPage(int page) {
        loading = true;
        MyUtils.checkConnection(getActivity());
        // The URL ends with the stored user id and the page number, so user 42 at page 2 gives
        // .../my-check-ins-non-trip/42/2.
        CheckInsRequest request = new CheckInsRequest("https://www.travelhub.example/api/user/my-check-ins-non-trip/" + MyApplication.sharedPreferences.getKey("id") + "/" + page,
                new ResponseHandler(this),
                new ErrorHandler(this)
        );
        // 30000 ms timeout, one retry, backoff multiplier 1.0; Volley gives the retry a timeout of
        // 30000 + 30000 × 1.0 = 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);

    }

    public void initView() {
        // Each time the view is created a new list and adapter replace the old ones, so rows from
        // an earlier view are dropped.
        items = new ArrayList();

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        adapter = new CheckInAdapter(items, getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        loadPage(page);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                if (!loading && MyUtils.isLastItemDisplaying(recyclerView)) {
                    // Pre-increment means the new value is requested: after page 1 loads, the
                    // first time the last row shows, page 2 is asked for.
                    loadPage(++page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        swipeRefresh.setOnRefreshListener(() -> {
            // Clearing and notifying before the request removes the old rows at once; resetting
            // page makes later scroll loads continue from 2.
            items.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadPage(1);
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.checkin_layout, container, false);
        noDataView = view.findViewById(R.id.noDataTv);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(analytics, "MyCheckIns1Screen", "MyCheckInsFragment1");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "Trip Alerts");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public static final class CheckInsRequest extends com.android.volley.toolbox.StringRequest {
        public CheckInsRequest(String url, ResponseHandler l, ErrorHandler errorListener) {
            super(com.android.volley.Request.Method.GET, url, l, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            // Headers are built on each call, so the token is read from preferences when Volley
            // sends the request, not when the request object is created.
            headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));

            return headers;
        }
    }

    public static final class ResponseHandler implements com.android.volley.Response.Listener<String> {
        public final MyCheckInsFragment1 fragment;

        public ResponseHandler(MyCheckInsFragment1 fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onResponse(String response) {
            SwipeRefreshLayout refreshLayout = fragment.swipeRefresh;
            // Clearing the flag before parsing lets scrolling trigger the next page even if
            // parsing below fails.
            fragment.loading = false;
            
            refreshLayout.setRefreshing(false);
            Log.i("MyCheckInsFragment1", "getMyTripCheckins: " + response);

            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing "return" key or a non-boolean value throws JSONException and lands in
                // the catch; a false value changes nothing beyond the flag and spinner above.
                if (jsonObject.getBoolean("return")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("all_experiences");
                    // An empty page shows the no-data text only when no rows were loaded before;
                    // page stays advanced, so another scroll to the end asks for the following
                    // number.
                    if (jsonArray.length() == 0) {
                        if (fragment.items.size() != 0) {
                            fragment.noDataView.setVisibility(View.GONE);
                        } else {
                            fragment.noDataView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        fragment.noDataView.setVisibility(View.GONE);
                        // start marks where this page's rows begin, taken before the loop appends
                        // them.
                        int start = fragment.items.size();
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject innerObj = jsonArray.getJSONObject(i);
                            CustomizePlansBean bean = new CustomizePlansBean();
                            // Trip title and trip id are set to empty strings rather than read
                            // from the row; every other field is a required string key, and a
                            // missing one throws JSONException, ending the loop part-way.
                            bean.setTrip_title("");
                            bean.setId(innerObj.getString("id"));
                            bean.setUser_id(innerObj.getString("user_id"));
                            bean.setTrip_id("");
                            bean.setDate_time(innerObj.getString("date_time"));
                            bean.setLocation(innerObj.getString("location"));
                            bean.setLatitude(innerObj.getString("latitude"));
                            bean.setLongitude(innerObj.getString("longitude"));
                            bean.setParent_id(innerObj.getString("parent_id"));
                            bean.setIs_customize(innerObj.getString("is_customize"));
                            bean.setTime(innerObj.getString("time"));
                            fragment.items.add(bean);
                        }

                        // Only the new page is reversed; earlier pages keep their order. For example,
                        // [a, b] plus a new page [c, d] becomes [a, b, d, c].
                        if (fragment.items.size() > 0) {
                            ArrayList list = fragment.items;
                            if (list != null) {
                                Collections.reverse(list.subList(start, list.size()));
                            }
                        }

                        fragment.adapter.notifyDataSetChanged();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Rows appended before the failing entry stay in items, and this notify makes them
                // visible.
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    public static final class ErrorHandler implements com.android.volley.Response.ErrorListener {
        public final MyCheckInsFragment1 fragment;

        public ErrorHandler(MyCheckInsFragment1 fragment) {
            this.fragment = fragment;
        }

        /**
         * A failed request shows the no-data text if nothing is listed yet, and stops the
         * spinner.
         */
        @Override
        public final void onErrorResponse(VolleyError error) {
            fragment.loading = false;
            TextView noData = fragment.noDataView;
            if (fragment.items.isEmpty())
                noData.setVisibility(View.VISIBLE);
            MyUtils.dismisProgressDialog();
            MyUtils.showVolleyError(error, "MyCheckInsFragment1", fragment.getActivity());
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
