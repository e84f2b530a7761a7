/*
 * Shows a vertical list of trip memories scrolled to a given starting position, and can fetch one
 * more memory by id and append it. The list and position come from the constructor, or from the
 * saved Bundle after the system recreates the fragment. They are written back to the Bundle as
 * Gson JSON and a string. getMemory queues a request whose listeners close the progress dialog
 * and, on success, add to memories and refresh adapter, so onCreateView must have run first.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlazo.dralevio.Adapter.MyFeedShowAdapter;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.List;
import java.util.Objects;

public class ShowNewMomoryFragment extends Fragment {

    public RecyclerView recyclerView;
    public String scrollPosition;
    public List<TripMemoryBean> memories;
    public MyFeedShowAdapter adapter;

    public ShowNewMomoryFragment(List<TripMemoryBean> memories, String scrollPosition) {
        this.memories = memories;
        this.scrollPosition = scrollPosition;
    }

    // Used by the system when it re-creates the fragment; fields are restored in onCreate
    public ShowNewMomoryFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The TypeToken keeps the element type, so Gson rebuilds TripMemoryBean objects
            // instead of generic maps; this reverses the toJson call in onSaveInstanceState.
            memories = new Gson().fromJson(savedInstanceState.getString("memories"), new TypeToken<List<TripMemoryBean>>() {
            }.getType());
            scrollPosition = savedInstanceState.getString("scroll_position");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("memories", new Gson().toJson(memories));
        outState.putString("scroll_position", scrollPosition);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflator, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflator.inflate(R.layout.fragment_show_new_momory,container,false);
        recyclerView = view.findViewById(R.id.recyclerView);

        Objects.toString(memories);
        adapter = new MyFeedShowAdapter(getContext(),memories);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // scrollPosition must be a decimal integer string; for example "3" brings the item at
        // index 3 into view.
        recyclerView.getLayoutManager().scrollToPosition(Integer.parseInt(scrollPosition));

        return view;
    }

    public void getMemory(int id){

        MyUtils.checkConnection(getContext());//checking internet connection
        MyUtils.showProgressDialog(getContext(),false);

        String url = "https://www.travel-stories.example/api/user/single-memory/";

        // The id is appended directly to the endpoint path, so id 42 requests the path ending in
        // /42.
        MemoryRequest jsonObjectRequest = new MemoryRequest((url+id+""),new MemoryResponseListener2(this),new MemoryErrorListener());
        int socketTimeout = 30000;//30 seconds
        // A 30000 ms initial timeout with Volley's default retry count and backoff multiplier.
        com.android.volley.RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);

        MyApplication.mRequestQue.add(jsonObjectRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are printed and ignored, so they never interrupt resuming the screen.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()),"ShowNewMomoryScreen",ShowNewMomoryFragment.class.getSimpleName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
