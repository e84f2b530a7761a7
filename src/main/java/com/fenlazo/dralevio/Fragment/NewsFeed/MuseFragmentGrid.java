/*
 * Shows the current user's muse items in a three-column grid, loaded page by page. loadPage
 * appends parsed MuseModel items to feedItems, which is the same list the adapter displays, and
 * then notifies the adapter. Scrolling to the last item requests the next page. Pull-to-refresh
 * and a TAG_REFRESH_1 broadcast both clear the list and start again from page 1. The receiver is
 * registered in onResume and unregistered in onPause, so refresh broadcasts are heard only while
 * the fragment is resumed.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.MuseAdapterGrid;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MuseFragmentGrid extends Fragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataText;
    /**
     * It is created in onCreateView and handed to the adapter as the same instance, so additions
     * and clears here change what the grid shows once the adapter is notified.
     */
    public ArrayList feedItems;
    public MuseAdapterGrid adapter;
    public BroadcastReceiver receiver;
    /**
     * The second constructor sets this, and onCreateView passes it to the adapter. The default is
     * empty.
     */
    public String filter = "";
    /**
     * Page numbers start at 1. The scroll listener increments this, and pull-to-refresh and the
     * refresh broadcast reset it to 1.
     */
    public int currentPage = 1;
    /**
     * Holds the size of feedItems when the last next-page request was made; -1 means none since
     * the last reload. For example, page 1 brings 10 items, and a scroll to the bottom sees 10 !=
     * -1, records 10 and asks for page 2. Further bottom scrolls see 10 again and are ignored
     * until page 2 grows the list to 20. If a page comes back empty, the size never changes, so no
     * more pages are requested until a reload.
     */
    private int lastRequestedSize = -1;

    public MuseFragmentGrid() {
    }

    public MuseFragmentGrid(String filter) {
        this.filter = filter;
    }

    /**
     * Sends a GET for the given page with the API token as a query parameter. The parsed items are
     * appended rather than replacing the list, so page order depends on the order in which
     * responses arrive.
     */
    public final void loadPage(int pag){
        MyApplication.sharedPreferences.getKey("apiToken");

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://www.service.example/api/muse/list/my?page="+pag + "&" +
                        "api_token=" + MyApplication.sharedPreferences.getKey("apiToken"),
                response -> {
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("return")) {
                            // The items sit one level down: "data" is an object whose own "data"
                            // array holds this page's entries.
                            JSONObject jsonObjectdata = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonObjectdata.getJSONArray("data");
                            // An empty page leaves the text hidden when earlier pages already
                            // filled the grid. It shows the text only when the whole list is
                            // empty.
                            if (jsonArray.length() > 0){
                                noDataText.setVisibility(View.GONE);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    MuseModel item = new MuseModel();
                                    JSONObject likeobj = jsonArray.getJSONObject(i);
                                    item.setId(likeobj.getString("id"));
                                    item.setUser_id(likeobj.getString("user_id"));
                                    item.setPhoto(likeobj.getString("photo"));
                                    item.setCountry_id(likeobj.getString("country_id"));
                                    item.setTime(likeobj.getString("time"));
                                    item.setLikes_count(likeobj.getString("likes_count"));
                                    item.setTitle(likeobj.getString("title"));
                                    item.setType(likeobj.getString("type"));
                                    item.setTrip_count(likeobj.getString("trip_count"));
                                    item.setComments_count(likeobj.getString("comments_count"));
                                    // Checking both has and isNull skips an absent key and an
                                    // explicit JSON null alike; getJSONObject would throw on
                                    // either.
                                    if (likeobj.has("user")){
                                        if (!likeobj.isNull("user")){
                                            JSONObject userobject = likeobj.getJSONObject("user");
                                            UserBean user = new UserBean();
                                            user.setId(userobject.getString("id"));
                                            user.setName(userobject.getString("name"));
                                            user.setEmail(userobject.getString("email"));
                                            user.setCounter(userobject.getString("country"));
                                            user.setProfile_pic(userobject.getString("profile_pic"));
                                            item.setUserBeans(user);
                                        }
                                    }
                                    feedItems.add(item);

                                }
                                // The adapter is notified once, after the whole page has been
                                // appended.
                                adapter.notifyDataSetChanged();
                            }else {
                                if (feedItems.size() > 0){
                                    noDataText.setVisibility(View.GONE);
                                }else{
                                    noDataText.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
            // Errors go to MyUtils.showVolleyError with the tag "MuseFragment" and stop the
            // spinner.
            MyUtils.showVolleyError(error,"MuseFragment",getActivity());
            swipeRefreshLayout.setRefreshing(false);
        });
        // The timeout is 30 seconds with one retry, and the backoff multiplier of 1.0 gives the
        // retry the same 30-second timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0F)
        );
        // The request goes on the application-wide queue, which sends it asynchronously.
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v1 = inflater.inflate(R.layout.fragment_muse, container, false);

        // The list must exist before the adapter is built, because the adapter receives this
        // instance.
        feedItems = new ArrayList<MuseModel>();
        recyclerView = (RecyclerView) v1.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout)v1.findViewById(R.id.swipeRefreshLayout);
        noDataText = v1.findViewById(R.id.noDataTv);


        adapter = new MuseAdapterGrid(getActivity(), feedItems, filter);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(3, MyUtils.dpToPx(2, getActivity()), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The first load runs after the adapter is attached, so the response has an adapter to
        // notify.
        loadPage(currentPage);

        // setOnScrollListener replaces any earlier listener, so only this one drives paging.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView rv, int dx, int dy) {
                // Load the next page once the last item is shown
                if (MyUtils.isLastItemDisplaying(rv) && feedItems.size() != lastRequestedSize) {
                    // The size is recorded before the request so that scroll events arriving
                    // before the response are ignored.
                    lastRequestedSize = feedItems.size();
                    currentPage++;
                    loadPage(currentPage);
                }
                super.onScrolled(rv, dx, dy);
            }
        });

        // Empties the grid and reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            reloadFromFirstPage();
        });

        // The receiver is built here but registered in onResume. onResume follows onCreateView, so
        // the receiver is non-null by then.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloadFromFirstPage();
            }
        };
        return v1;
    }

    /** Empties the grid and reloads from page 1, for pull-to-refresh and the refresh broadcast. */
    private void reloadFromFirstPage() {
        // Clearing the list, resetting lastRequestedSize and notifying the adapter before the
        // asynchronous load empties the grid at once. It also keeps the scroll guard from blocking
        // the first page-2 request.
        feedItems.clear();
        lastRequestedSize = -1;
        adapter.notifyDataSetChanged();
        currentPage = 1;
        loadPage(currentPage);
    }

    @Override
    public void onPause() {
        Activity activity = getActivity();
        // This pairs with the registration in onResume; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        activity.unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With RECEIVER_NOT_EXPORTED, broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(getActivity(), receiver, new IntentFilter("TAG_REFRESH_1"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // An analytics failure is logged and does not stop the resume.
        try
        {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            String screenPath = "MyMuseGridsScreen";
            String screenClass = "MuseFragmentGrid";
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics,screenPath,screenClass);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
