package com.fenlazo.dralevio.Hangout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Adapter.HangoutAlertAdapter;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.hangout.comment.MyHangoutAlertErrorListener;
import app.hangout.comment.MyHangoutListListener;

/**
 * The "My Hangouts" tab of the bag's alerts: the user's hangouts, newest first
 * (MyHangoutListListener fills hangouts).
 */
public class MyHangoutAlertFragment extends Fragment {

    public ArrayList<HangoutBean> hangouts = new ArrayList<>();
    public HangoutAlertAdapter adapter;
    public TextView noDataText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_hangout_alert, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        noDataText = view.findViewById(R.id.noDataTv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HangoutAlertAdapter(hangouts, getActivity());
        recyclerView.setAdapter(adapter);

        MyUtils.checkConnection(getActivity());
        Request<String> request = new StringRequest(Request.Method.GET, "https://www.travelapp.example/api/hangout/list",
                new MyHangoutListListener(this), new MyHangoutAlertErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
        return view;
    }
}
