/*
 * Shows one user's hangouts in a pull-to-refresh list. Building the view decides, from the stored
 * own id, the friend status and the privacy setting, whether to show a privacy notice or load the
 * first page. loadHangouts queues a GET whose listeners fill the shared list or report the
 * failure. They touch the list, adapter and views only when the reply arrives on the main thread,
 * after initView has finished. A pull reloads page 1 into the emptied list, but only once a
 * loading branch has set canRefresh.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.HangoutAdapter;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class HangoutFragment extends Fragment {

    public HangoutAdapter adapter;
    /**
     * Each instance has its own list. initView replaces it each time the view is built, and each
     * response listener appends to the list that was current when its request went out.
     */
    public List<HangoutBean> list;
    /**
     * Only "friend", in any case, selects the URL carrying friendId and the page; any other value,
     * null included, requests the list with no query.
     */
    public String friendType;
    public String friendId;
    public TextView noDataText;
    public SwipeRefreshLayout swipeRefresh;

    public LinearLayoutCompat privacyLayout;
    /**
     * With these empty defaults initView always loads: an empty status loads at once, and an empty
     * setting is not "y".
     */
    public String privacySetting = "";
    public String friendStatus = "";

    public int page = 1;
    /**
     * Stays false while the privacy notice is shown, so a pull then only stops the spinner.
     */
    public boolean canRefresh = false;


    public HangoutFragment() {
    }

    /**
     * Values go straight into fields, not into arguments; onCreate replaces them whenever
     * arguments exist, and a fragment recreated by the system comes back through the empty
     * constructor.
     */
    public HangoutFragment(String typeFriend, String idFriend, String privacySetting, String friend_status) {
        this.friendType = typeFriend;
        this.friendId = idFriend;
        this.privacySetting = privacySetting;
        this.friendStatus = friend_status;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Bundle.getString gives null for a missing key, so a supplied bundle can null these
            // fields; initView treats a null status as empty and a null setting as unset.
            if (getArguments() != null) {
                friendType = getArguments().getString("typeFriend");
                friendId = getArguments().getString("idFriend");
                privacySetting = getArguments().getString("privacySetting");
                friendStatus = getArguments().getString("frnd_status");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hangout, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        noDataText = view.findViewById(R.id.noDataTv);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        // A fresh list on each view build, made before loadHangouts so that the new request's
        // listener captures this list.
        list = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        privacyLayout = view.findViewById(R.id.LayoutAccountPrivacyView);


        // The notice appears on one path only: someone else's profile, a status that is not empty,
        // "null" or "1", and a setting of "y" in any case. Example: status "0" with "Y" shows it;
        // status "0" with "n" loads.
        try {
            if (MyApplication.sharedPreferences.getKey("id").equalsIgnoreCase(friendId)) {
                privacyLayout.setVisibility(View.GONE);
                canRefresh = true;
                loadHangouts(page);

            } else {
                if (TextUtils.isEmpty(this.friendStatus) || this.friendStatus.equals("null")) {
                    privacyLayout.setVisibility(View.GONE);
                    canRefresh = true;
                    loadHangouts(page);

                } else {
                    if (this.friendStatus.equalsIgnoreCase("1")) {
                        privacyLayout.setVisibility(View.GONE);
                        canRefresh = true;
                        loadHangouts(page);

                    } else {
                        if (this.privacySetting == null || this.privacySetting.equals("null")) {
                            privacyLayout.setVisibility(View.GONE);
                            canRefresh = true;
                            loadHangouts(page);
                        } else {
                            if (this.privacySetting.equalsIgnoreCase("y")) {
                                privacyLayout.setVisibility(View.VISIBLE);
                                canRefresh = false;
                                swipeRefresh.setRefreshing(false);

                            } else {
                                privacyLayout.setVisibility(View.GONE);
                                canRefresh = true;
                                loadHangouts(page);

                            }

                        }

                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            privacyLayout.setVisibility(View.GONE);
            canRefresh = true;
            loadHangouts(page);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        // Built after the request was queued; the reply comes later on the main thread, when the
        // adapter already exists.
        adapter = new HangoutAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the same list and notifying before the reload keeps old rows from
                // staying beside the new page; the new listener captures this emptied list.
                if (canRefresh) {
                    swipeRefresh.setRefreshing(true);
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    loadHangouts(page);
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    public final void loadHangouts(int page) {
        MyUtils.checkConnection(getActivity());
        String url;
        if ("friend".equalsIgnoreCase(friendType)) {
            url = "https://www.app.example/api/hangout/list?friend_id=" + friendId + "&page=" + page;
        } else {
            url = "https://www.app.example/api/hangout/list";
        }

        Request<String> request = new HangoutStringRequest(url, new HangoutResponseListener2(this), new HangoutErrorListener4(this));
        // A 30000 ms timeout with Volley's default retry count and backoff multiplier, which are
        // one retry and 1, so a timed-out attempt is retried once with a 60000 ms limit.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Analytics errors are caught and printed so onResume completes.
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "HangoutScreen", "HangoutFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
