/*
 * Shows a horizontal carousel of the user's experience folders above a vertical list of
 * experiences. onCreateView sets up both lists and requests the current folder page; the folder
 * and feed responses are handled by listener classes that receive this fragment. A "folder_data"
 * broadcast carrying a folder id makes FolderReceiver reset the experience page, list and received
 * ids and request that folder through loadExperiences. The receiver is registered in onCreate and
 * unregistered in onDestroy, so it lasts across view recreations.
 */
package com.fenlazo.dralevio.Fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.CarousalAdapter;
import com.fenlazo.dralevio.Model.MemoryDocModel;
import com.fenlazo.dralevio.MyAdapter.MyExperienceAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.CareousalLayoutManager;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import app.dralevio.callbacks.AddExperienceClickListener;
import app.dralevio.callbacks.AllExperiencesClickListener;
import app.dralevio.callbacks.ExperienceFoldersResponseListener;
import app.dralevio.callbacks.ExperienceScrollListener;
import app.dralevio.callbacks.MyExperienceErrorListener;
import app.dralevio.callbacks.MyExperienceFeedErrorListener;
import app.dralevio.callbacks.MyExperienceFeedRequest;
import app.dralevio.callbacks.MyExperienceFeedResponseListener;
import app.dralevio.callbacks.MyExperienceRequest;

public class MyExperienceFragment extends Fragment {

    public ArrayList carouselItems;
    public CarousalAdapter carouselAdapter;
    public ArrayList experiences;
    public MyExperienceAdapter experienceAdapter;
    public TextView noDataView;
    public int folderPage = 1;
    public int initialPage = 1;
    public int experiencePage = 1;
    /**
     * Cleared together with experiences whenever a folder broadcast arrives.
     */
    public ArrayList receivedIds = new ArrayList();
    public List<MemoryDocModel> memoryDocs;


    /**
     * One instance is created with the fragment and kept in a field, because unregisterReceiver
     * needs the same object that was registered.
     */
    public MyExperienceFragment.FolderReceiver folderReceiver = new MyExperienceFragment.FolderReceiver();

    public final void loadFolders() {
        MyUtils.checkConnection(getActivity());
        // The URL ends with folderPage, so the first load asks for .../get-my-folders/1.
        MyExperienceRequest request = new MyExperienceRequest("https://www.travelhub.example/api/user/get-my-folders/" + folderPage,
                new ExperienceFoldersResponseListener(this),
                new MyExperienceErrorListener(this)
        );
        // 30000 ms first timeout and one retry, which Volley gives 60000 ms with multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_trips, container, false);

        carouselItems = new ArrayList();
        experiences = new ArrayList();

        noDataView = mView.findViewById(R.id.noDataTv);

        RecyclerView carousal_recycler_view = mView.findViewById(R.id.carousal_recycler_view);

        // The carousel scrolls horizontally through CareousalLayoutManager, while the experience
        // list below uses a plain vertical LinearLayoutManager.
        RecyclerView.LayoutManager carousalManager = new CareousalLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        carouselAdapter = new CarousalAdapter(getContext(), carouselItems);
        carousal_recycler_view.setLayoutManager(carousalManager);
        carousal_recycler_view.setAdapter(carouselAdapter);

        RecyclerView my_trip_recycler_view = mView.findViewById(R.id.my_trip_recycler_view);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        experienceAdapter = new MyExperienceAdapter(getContext(), experiences);
        my_trip_recycler_view.setLayoutManager(manager);
        my_trip_recycler_view.setAdapter(experienceAdapter);

        FloatingActionButton add_exp_button = mView.findViewById(R.id.add_exp_button);
        MaterialButton all_exp_button = mView.findViewById(R.id.all_exp_button);



        add_exp_button.setOnClickListener(new AddExperienceClickListener(this));
        all_exp_button.setOnClickListener(new AllExperiencesClickListener(this));

        // Folders are requested on every view creation, using whatever value folderPage holds.
        loadFolders();

        carousal_recycler_view.setOnScrollListener(new ExperienceScrollListener(this));

        return mView;
    }


    public class FolderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras() returns null when the intent has no extras, and parseInt throws
            // NumberFormatException on a non-numeric id; either exception escapes onReceive.
            String id = intent.getExtras().getString("folder_id");
            // Page, list and ids are reset before the request so the new folder's first page
            // replaces the previous folder's rows instead of being appended to them.
            experiencePage = 1;
            experiences.clear();
            receivedIds.clear();
            experienceAdapter.notifyDataSetChanged();
            loadExperiences(MyExperienceFragment.this, Integer.parseInt(id));
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, as when registration in onCreate failed; the catch absorbs it.
            getActivity().unregisterReceiver(folderReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(analytics, "MyExperienceScreen", "MyExperienceFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public void loadExperiences(MyExperienceFragment myExperienceFragment, int id) {
        MyUtils.checkConnection(myExperienceFragment.getActivity());
        // Folder id then page, so folder 7 at experiencePage 1 gives .../get-my-experience/7/1.
        MyExperienceFeedRequest request = new MyExperienceFeedRequest("https://www.travelhub.example/api/user/get-my-experience/" + id + "/" + myExperienceFragment.experiencePage,
                new MyExperienceFeedResponseListener(myExperienceFragment),
                new MyExperienceFeedErrorListener(myExperienceFragment)
        );
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app;
            // registering on the activity in onCreate pairs with the unregister in onDestroy.
            ContextCompat.registerReceiver(getActivity(), folderReceiver, new IntentFilter("folder_data"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
