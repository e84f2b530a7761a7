/*
 * Shows a friend's travel timetable in a calendar view and requests the data for userId as soon as
 * the view is inflated. onCreateView calls initView, which finds the calendar and no-data text and
 * queues the request. The response and error listeners get this fragment and can reach those views
 * through its public fields. onCreate restores userId before onCreateView runs, so after
 * re-creation the URL uses the restored ID. Each resume logs a screen view.
 */
package com.fenlazo.dralevio.Fragment.FriendBag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.friend.network.FriendTripTimeTableErrorListener;
import app.friend.network.FriendTripTimeTableRequest;
import app.friend.network.FriendTripTimeTableResponseListener;

public class FriendTripTimeTableFragment extends Fragment {

    public String userId;
    public CalendarView calendarView;
    public TextView noDataText;

    public FriendTripTimeTableFragment() {
        this(null);
    }

    /**
     * userId must be passed in, because it forms the request URL. The no-argument constructor
     * above is only for the system, which uses it when it re-creates the fragment; onCreate then
     * takes userId back from the saved state.
     */
    public FriendTripTimeTableFragment(String userId) {
        this.userId=userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) userId = savedInstanceState.getString("user_id");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("user_id", userId);
    }

    /**
     * Must run on the inflated view, because it looks up v's children. It then only queues the
     * request, so the calendar is empty until the response listener fills it.
     */
    public void initView(View v) {
        calendarView=v.findViewById(R.id.calendarView);
        noDataText=v.findViewById(R.id.noDataTv);
        MyUtils.checkConnection(getActivity());
        Request<String> request=new FriendTripTimeTableRequest("https://www.service.example/api/user/get-travel-time-table/" + userId, new FriendTripTimeTableResponseListener(FriendTripTimeTableFragment.this),
                new FriendTripTimeTableErrorListener(FriendTripTimeTableFragment.this));
        // The timeout is 30 s, then 60 s on the one retry, so up to about 90 s can pass before the
        // error listener is called.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.trip_time_table_fragment_layout, container, false);
        initView(v);
        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        try
        {
            // Errors are printed and ignored, so analytics cannot interrupt onResume.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FriendTripTimeTablesScreen", "FriendTripTimeTableFragment");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
