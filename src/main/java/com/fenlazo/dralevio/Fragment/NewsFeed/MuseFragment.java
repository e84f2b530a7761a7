/*
 * Shows muse entries in a two-column grid, loading them page by page from a remote JSON list
 * endpoint through Volley. onCreateView builds the views and adapter over the shared models list,
 * then requests page 1. Scrolling to the last item requests the next page, and pull-to-refresh or
 * a TAG_REFRESH_1 broadcast clears the list and starts again at page 1. loadPage appends parsed
 * MuseModel items to models and switches the empty-state text. The receiver is registered in
 * onResume and unregistered in onPause, so broadcasts trigger reloads only while the fragment is
 * resumed.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.MuseAdapter;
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

public class MuseFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView noDataTextView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ArrayList<MuseModel> models;
    public MuseAdapter adapter;
    public BroadcastReceiver refreshReceiver;
    /**
     * 1-based index of the page most recently requested. Scrolling increments it and
     * reloadFromFirstPage resets it to 1.
     */
    public int page = 1;
    /**
     * List size when the last next-page request was sent, or -1 when none has been sent since the
     * last reset. It stops repeated requests while the last item stays visible and nothing new has
     * arrived.
     */
    private int lastRequestedSize = -1;
    public String tag = "";
    public MuseFragment(){}
    /**
     * The tag is handed to the adapter. The no-argument constructor leaves it as an empty string.
     */
    public MuseFragment(String tag){
        this.tag=tag;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_muse, container, false);

        models = new ArrayList<>();
        recyclerView =  view.findViewById(R.id.recyclerView);
        swipeRefreshLayout =  view.findViewById(R.id.swipeRefreshLayout);
        noDataTextView =  view.findViewById(R.id.noDataTv);
        // The adapter holds this same models instance, so later add or clear calls followed by
        // notifyDataSetChanged update the grid.
        adapter = new MuseAdapter(getActivity(),models, tag,page, MyApplication.sharedPreferences.getKey("id"),"Expoler");
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // Two columns, with the spacing converted from 2 dp to pixels for the device.
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(2, MyUtils.dpToPx(2,getActivity()),false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The first page is requested before the listeners are attached, and its response arrives
        // asynchronously.
        loadPage(page);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 items at the bottom, lastRequestedSize becomes 20 and page 2 is
                // requested. Further scroll events are ignored while the size is still 20. If page
                // 2 comes back empty, the size stays 20 and no further page is requested.
                if(MyUtils.isLastItemDisplaying(recyclerView) && models.size() != lastRequestedSize){
                    lastRequestedSize = models.size();
                    loadPage(++page);

                }
                super.onScrolled(recyclerView,dx,dy);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh( ) {
                // Clears the list and reloads from page 1.
                reloadFromFirstPage();
            }
        });
        // Created here but registered only in onResume.
        refreshReceiver= new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloadFromFirstPage();
            }
        };
        return view;
    }

    /** Used by pull-to-refresh and refreshReceiver. */
    private void reloadFromFirstPage() {
        models.clear();
        // Without this reset, a reload that brings the size back to 20 would equal the old
        // lastRequestedSize and block the page-2 request.
        lastRequestedSize = -1;
        // Notifying right after clearing empties the grid before the new response arrives.
        adapter.notifyDataSetChanged();
        page=1;
        loadPage(page);
    }



    /**
     * The parameter shadows the page field. Callers set the field first and pass the page to
     * fetch.
     */
    public final void loadPage(int page) {
        String token=MyApplication.sharedPreferences.getKey("apiToken");
        // The API token stored in shared preferences is sent as a query parameter.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.travel-feed.example/api/muse/list?page="+page+"&api_token="+MyApplication.sharedPreferences.getKey("apiToken"),
                response -> {
                    // The spinner stops on any successful HTTP response, before parsing, so it
                    // also stops when parsing fails.
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // When "return" is false, the empty-state text is shown even if earlier
                        // pages are still listed.
                        boolean result = jsonObject.getBoolean("return");
                        if (result) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            JSONArray array = dataObj.getJSONArray("data");
                            // Items are appended rather than replacing the list, so pages build up
                            // in models.
                            if (array.length() > 0) {
                                noDataTextView.setVisibility(View.GONE);
                                for (int i = 0; i < array.length(); i++) {
                                    MuseModel jsonModel=new MuseModel();
                                    JSONObject muse = array.getJSONObject(i);
                                    // getString throws JSONException for a missing key, which ends
                                    // parsing of this page at the catch below.
                                    jsonModel.setId(muse.getString("id"));
                                    jsonModel.setUser_id(muse.getString("user_id"));
                                    jsonModel.setPhoto(muse.getString("photo"));
                                    jsonModel.setCountry_id(muse.getString("country_id"));
                                    jsonModel.setTime(muse.getString("time"));
                                    jsonModel.setLikes_count(muse.getString("likes_count"));
                                    jsonModel.setType(muse.getString("type"));
                                    jsonModel.setTitle(muse.getString("title"));
                                    jsonModel.setTrip_count(muse.getString("trip_count"));
                                    jsonModel.setComments_count(muse.getString("comments_count"));

                                    // The user object is optional. If it is absent or JSON null,
                                    // the model gets no user bean.
                                    if (muse.has("user") && !muse.isNull("user")) {
                                        JSONObject objUserBean = muse.getJSONObject("user");
                                        UserBean userBean=new UserBean();
                                        userBean.setId(objUserBean.getString("id"));
                                        userBean.setName(objUserBean.getString("name"));
                                        userBean.setEmail(objUserBean.getString("email"));
                                        userBean.setCounter(objUserBean.getString("country"));
                                        userBean.setProfile_pic(objUserBean.getString("profile_pic"));
                                        jsonModel.setUserBeans(userBean);
                                    }
                                    models.add(jsonModel);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page after earlier pages marks the end of the list, so
                                // the text shows only when nothing has loaded.
                                if (models.size() > 0) {
                                    noDataTextView.setVisibility(View.GONE);
                                } else {
                                    noDataTextView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else
                            noDataTextView.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> {
            // On a network error, items already loaded are kept, and the empty-state text shows
            // only if the list is empty.
            if (models.isEmpty())
                noDataTextView.setVisibility(View.VISIBLE);
            MyUtils.showVolleyError(error,"MuseFragment",getActivity());
            swipeRefreshLayout.setRefreshing(false);

        });


        // Timeout of 30 seconds, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers both callbacks on the main thread, so they can touch views and models
        // directly.
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so each resume registers once and each pause
        // unregisters once.
        getActivity().unregisterReceiver(refreshReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps cannot reach this receiver.
        ContextCompat.registerReceiver(getActivity(), refreshReceiver, new IntentFilter("TAG_REFRESH_1"), ContextCompat.RECEIVER_NOT_EXPORTED);
        try {
            // A screen view is logged on every resume. Any exception is printed and ignored so
            // resuming continues.
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()),"MusesScreen","MuseFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
