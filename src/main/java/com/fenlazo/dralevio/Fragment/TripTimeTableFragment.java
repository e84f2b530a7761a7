package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.dralevio.callbacks.TripTimeTableErrorListener;
import app.dralevio.callbacks.TripTimeTableRequest;
import app.dralevio.callbacks.TripTimeTableResponseListener;

/**
 * The signed-in user's travel calendar: every day from the start to the end of each of their trips
 * is marked (FriendTripTimeTableFragment shows a friend's trip start days).
 */
public class TripTimeTableFragment extends Fragment {

    public CalendarView calendarView;
    public TextView noDataTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.trip_time_table_fragment_layout, container, false);
        calendarView = v.findViewById(R.id.calendarView);
        noDataTextView = v.findViewById(R.id.noDataTv);
        MyUtils.checkConnection(getActivity());
        TripTimeTableRequest request = new TripTimeTableRequest(APIEndPoints.get_travel_time_table + "/" + MyApplication.sharedPreferences.getKey("id"),
                new TripTimeTableResponseListener(this), new TripTimeTableErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
        return v;
    }

    /** Local midnight, in milliseconds, of each day from one dd-MM-yyyy date to another, both included. */
    public static List<Long> getDatesBetween(String from, String to) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        Calendar day = Calendar.getInstance();
        day.setTime(format.parse(from));
        Calendar end = Calendar.getInstance();
        end.setTime(format.parse(to));
        List<Long> days = new ArrayList<>();
        while (!day.after(end)) {
            days.add(day.getTimeInMillis());
            day.add(Calendar.DATE, 1);
        }
        return days;
    }
}
