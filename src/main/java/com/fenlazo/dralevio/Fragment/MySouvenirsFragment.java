/*
 * Loads the user's souvenirs into a grid through two chained requests. Once the view is created, a
 * trip-count request is queued; its success listener builds the adapter with that count, then
 * calls loadSouvenirs to fetch the souvenirs. onCreateView binds the recycler view first, so the
 * listener can reach it. The listener writes the adapter, list and count straight into these
 * public fields.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.support.v4.media.StringBuilderHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dralevio.callbacks.MySouvenirsErrorListener;
import app.dralevio.callbacks.MySouvenirsResponseListener;
import app.dralevio.callbacks.SouvenirsRequest;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.SouvenirsAdapter;
import com.fenlazo.dralevio.Bean.SouvenirsNewBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.List;

public class MySouvenirsFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Null until a successful trip-count response assigns a new list, the same one handed to the
     * adapter.
     */
    public List<SouvenirsNewBean> souvenirs;
    public SouvenirsAdapter adapter;
    public TextView noDataText;

    public FirebaseAnalytics analytics;
    /**
     * Set from the response's "data" value before the adapter is built, because the adapter takes
     * it in its constructor.
     */
    public int tripCount;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here rather than in onCreateView so the views the listener touches are already
        // bound.
        getTripCount2();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_souvenirs, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        noDataText = view.findViewById(R.id.noDataTv);
        return view;
    }

    /**
     * Uses the same 30000 ms timeout and single retry as the other requests; nothing more happens
     * until a listener runs.
     */
    public void getTripCount2() {
        TripCountRequest tripCountRequest=new TripCountRequest(StringBuilderHelper.startWith("https://www.travel-app.example/api/user/get-trip-count-friend/").append(MyApplication.sharedPreferences.getKey("id")).toString(),new TripCountListener(this),new TripCountErrorListener2(this));
        tripCountRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(tripCountRequest);
    }

    /**
     * Static and given the fragment explicitly so the trip-count listener can call it; the
     * progress dialog it shows is not dismissed here.
     */
    public static void loadSouvenirs(MySouvenirsFragment context) {
        MyUtils.checkConnection(context.getActivity());
        MyUtils.showProgressDialog(context.getActivity(), false);
        SouvenirsRequest souvenirsRequest=new SouvenirsRequest(StringBuilderHelper.startWith("https://www.travel-app.example/api/user/get-souvenir/").append(MyApplication.sharedPreferences.getKey("id")).toString(),new MySouvenirsResponseListener(context),new MySouvenirsErrorListener(context));
        souvenirsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(souvenirsRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(analytics, "MySouvenirsScreen", "MySouvenirsFragment");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "MySouvenirsScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
