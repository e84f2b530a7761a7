package com.fenlazo.dralevio.Activity.FolowesTab.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowerAdapter;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import app.friends.FollowersErrorListener;
import app.friends.FollowersRequest;
import app.friends.FollowersResponseListener;

/**
 * The followers list of the friend whose "friend_id" opened FriendFollowListActivity. Rows carry the
 * signed-in user's follow state, so the adapter runs in its "Friend" mode.
 */
public class FriendsFollowersFragment extends Fragment {
    public List<UserDetailModel> followers;
    public FollowerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_followers, container, false);
        followers = new ArrayList<>();
        RecyclerView recyclerView = root.findViewById(R.id.folloersRecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FollowerAdapter(getContext(), followers, "Friend");
        recyclerView.setAdapter(adapter);

        String friendId = requireActivity().getIntent().getStringExtra("friend_id");
        MyUtils.checkConnection(getActivity());
        FollowersRequest request = new FollowersRequest(APIEndPoints.FOLLOWERS_LIST + "?friend_id=" + friendId,
                new FollowersResponseListener(this), new FollowersErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
        return root;
    }
}
