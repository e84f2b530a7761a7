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

import app.friends.FollowingErrorListener;
import app.friends.FollowingRequest;
import app.friends.FollowingResponseListener;

/**
 * The following list of the friend whose "friend_id" opened FriendFollowListActivity. Rows carry the
 * signed-in user's follow state, so the adapter runs in its "Friend" mode.
 */
public class FriendsFollowingFragment extends Fragment {
    public List<UserDetailModel> followings;
    public FollowerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_followers, container, false);
        followings = new ArrayList<>();
        RecyclerView recyclerView = root.findViewById(R.id.folloersRecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FollowerAdapter(getContext(), followings, "Friend");
        recyclerView.setAdapter(adapter);

        String friendId = requireActivity().getIntent().getStringExtra("friend_id");
        MyUtils.checkConnection(getActivity());
        FollowingRequest request = new FollowingRequest(APIEndPoints.FOLLOWING_LIST + "?friend_id=" + friendId,
                new FollowingResponseListener(this), new FollowingErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
        return root;
    }
}
