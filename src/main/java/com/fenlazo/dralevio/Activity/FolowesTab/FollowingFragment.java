/*
 * Shows the users this account follows, reusing the followers layout and view ids with a search
 * box above the list. A FollowerAdapter in "following" mode shares this fragment's list, so each
 * row's button reads "following" and a tap opens the unfollow confirmation. The following request
 * is queued on the shared Volley queue, and its listeners receive this fragment. Search text
 * narrows the rows by name without changing the full list.
 */
package com.fenlazo.dralevio.Activity.FolowesTab;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import app.follow.FollowingLoadErrorListener;
import app.follow.FollowingLoadSuccessListener;
import app.follow.FollowingRequest;

public class FollowingFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<UserDetailModel> users;
    public EditText searchEdit;
    public FollowerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the followers tab, so the view ids below are the followers ones.
        View root = inflater.inflate(R.layout.fragment_followers, container, false);
        // A fresh list per view creation, shared by reference with the adapter.
        users = new ArrayList<>();
        searchEdit = root.findViewById(R.id.search_edit_text);
        recyclerView = root.findViewById(R.id.folloersRecyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // "following" mode sets each button's starting label to "following".
        adapter = new FollowerAdapter(getContext(), users, "following");
        recyclerView.setAdapter(adapter);






        // The returned value is ignored, so the request is queued whether or not a connection
        // exists.
        MyUtils.checkConnection(getActivity());


        FollowingRequest followingRequest = new FollowingRequest(new FollowingLoadSuccessListener(this), new FollowingLoadErrorListener(this));
        // The same retry policy as the followers tab: a 30000 ms timeout and one retry.
        followingRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(followingRequest);


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                filter(text);
            }

            // Case-insensitive substring match over the full list; for example, "JO" keeps "John"
            // and "Jojo", and an empty string keeps every row.
            private void filter(String text) {
                ArrayList<UserDetailModel> temp = new ArrayList();
                for (UserDetailModel d : users) {
                    //if the existing elements contains the search input
                    if (d.getName().toLowerCase().contains(text.toLowerCase())) {
                        temp.add(d);
                    }
                }

                // The adapter copies this list, so the next filter still starts from the full
                // users list.
                adapter.filterList(temp);
            }

        });

        return root;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The screen view is logged under its own screen name, and errors are printed without
        // interrupting onResume.
        try{

            FirebaseAnalytics firebaseAnalytics;
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FollowingScreen", "FollowingFragment");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
