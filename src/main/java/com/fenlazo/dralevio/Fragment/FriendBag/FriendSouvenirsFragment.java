/*
 * Shows a friend's souvenirs in a two-column staggered grid, loaded through two chained requests.
 * onCreateView calls getTripCount2, whose TripCountRequest fetches the friend's trip count. On
 * success, SouvenirsResponseListener stores tripCount, sets the layout manager, calls
 * loadSouvenirs and attaches a SouvenirsAdapter built from souvenirList and tripCount. The
 * listeners work on this fragment through its public fields, so souvenirList and recyclerView must
 * exist before the first response. userId is kept across re-creation through the saved state.
 */
package com.fenlazo.dralevio.Fragment.FriendBag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.AllSouvenirsActivity;
import com.fenlazo.dralevio.Adapter.SouvenirsAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import app.friend.network.FriendSouvenirsErrorListener;
import app.friend.network.FriendSouvenirsRequest;
import app.friend.network.FriendSouvenirsResponseListener;

public class FriendSouvenirsFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView noDataText;
    public SouvenirsAdapter souvenirsAdapter;
    public ArrayList souvenirList;
    public TextView viewAllOnMapText;
    /**
     * Set from the trip-count response and passed to the adapter; it stays 0 until then.
     */
    public int tripCount;
    public FirebaseAnalytics firebaseAnalytics;
    public String userId;

    /**
     * The framework re-creates fragments through this no-argument constructor; onCreate then takes
     * userId back from the saved state.
     */
    public FriendSouvenirsFragment() {
    }

    // Requests the friend's souvenirs list
    public static void loadSouvenirs(FriendSouvenirsFragment fragment) {
        // Static and taking the fragment as an argument, so SouvenirsResponseListener, which holds
        // only the fragment reference, can call it. Both listeners of the new request receive the
        // same fragment.
        MyUtils.checkConnection(fragment.getActivity());
        Request<String> souvenirsRequest = new FriendSouvenirsRequest("https://www.service.example/api/user/get-souvenir/" + fragment.userId,
                new FriendSouvenirsResponseListener(fragment), new FriendSouvenirsErrorListener(fragment));
        // The timeout is 30 s, then 60 s on the single retry, because the backoff multiplier
        // doubles it.
        souvenirsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(souvenirsRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_souvenirs, container, false);
        // Created before the trip-count request is queued, so the list exists when the response
        // listener builds the adapter from it.
        souvenirList = new ArrayList();
        recyclerView = v.findViewById(R.id.recyclerView);
        noDataText = v.findViewById(R.id.noDataTv);
        RelativeLayout progressbar = (RelativeLayout) v.findViewById(R.id.progressBar);
        viewAllOnMapText = v.findViewById(R.id.viewAllOnMapTv);
        // Called only after recyclerView is found, because the success path sets its layout
        // manager and adapter.
        getTripCount2();
        viewAllOnMapText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), AllSouvenirsActivity.class);
                startActivity(i);
            }
        });
        return v;
    }

    public FriendSouvenirsFragment(String userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state, the ID from the constructor is kept.
        if (savedInstanceState != null) userId = savedInstanceState.getString("user_id");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("user_id", userId);
    }

    public void getTripCount2() {

        MyApplication.sharedPreferences.getKey("apiToken");
        // Success continues into loadSouvenirs through SouvenirsResponseListener; failure goes to
        // SouvenirsErrorListener and stops the chain.
        TripCountRequest tripCountRequest = new TripCountRequest("https://www.service.example/api/user/get-trip-count-friend/" + userId, new SouvenirsResponseListener(FriendSouvenirsFragment.this),new SouvenirsErrorListener(FriendSouvenirsFragment.this));
        tripCountRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(tripCountRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        try
        {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "MyFriendSouvenirssScreen", "FriendSouvenirsFragment");
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "FriendMySouvenirs");
        }catch (Exception e)
        {
            e.printStackTrace();

        }
    }
}
