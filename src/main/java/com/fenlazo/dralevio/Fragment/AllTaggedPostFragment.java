package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.MyAdapter.MyFriendsFiveAdapternew;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The "Tagged" tab of the profile home: the posts the user is tagged in, a page at a time
 * (TaggedPostResponseListener parses each page into posts), drawn by the feed adapter
 * MyFriendsFiveAdapternew.
 */
public class AllTaggedPostFragment extends Fragment {

    public String friendType = "";
    public String friendId = "";
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ImageView noDataImage1, noDataImage2, noDataImage3;
    public TextView emptyText;
    public MyFriendsFiveAdapternew friendsAdapter;
    public ArrayList<ExploreAllData> posts = new ArrayList<>();
    public boolean loading;
    public boolean lastPage;
    public int pageNumber = 1;

    public AllTaggedPostFragment(String friendType, String friendId) {
        this.friendType = friendType;
        this.friendId = friendId;
    }

    public AllTaggedPostFragment() {
    }

    public static ImageView getNoDataImage1(AllTaggedPostFragment fragment) {
        return fragment.noDataImage1;
    }

    public static ImageView getNoDataImage2(AllTaggedPostFragment fragment) {
        return fragment.noDataImage2;
    }

    public static ImageView getNoDataImage3(AllTaggedPostFragment fragment) {
        return fragment.noDataImage3;
    }

    public static TextView getEmptyText(AllTaggedPostFragment fragment) {
        return fragment.emptyText;
    }

    public static MyFriendsFiveAdapternew getFriendsAdapter(AllTaggedPostFragment fragment) {
        return fragment.friendsAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_tagged_post, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        noDataImage1 = view.findViewById(R.id.no_data_image_one);
        noDataImage2 = view.findViewById(R.id.no_data_image_two);
        noDataImage3 = view.findViewById(R.id.no_data_image_three);
        emptyText = view.findViewById(R.id.noDataTv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendsAdapter = new MyFriendsFiveAdapternew(getActivity(), posts, Glide.with(this));
        recyclerView.setAdapter(friendsAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!loading && !lastPage && MyUtils.isLastItemDisplaying(recyclerView)) {
                    pageNumber++;
                    loadPage(pageNumber);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNumber = 1;
            lastPage = false;
            posts.clear();
            friendsAdapter.notifyDataSetChanged();
            loadPage(pageNumber);
        });
        loadPage(pageNumber);
        return view;
    }

    /** Asks for one page of tagged posts, the signed-in user's or, for a friend, the friend's. */
    public void loadPage(int page) {
        MyUtils.checkConnection(getActivity());
        loading = true;
        String url = APIEndPoints.GET_USER_ALL_TAGGED_POST + "?page=" + page
                + ("user".equals(friendType) || friendId.isEmpty() ? "" : "&friend_id=" + friendId);
        Request<String> request = new StringRequest(Request.Method.GET, url, new TaggedPostResponseListener(this), error -> {
            loading = false;
            swipeRefreshLayout.setRefreshing(false);
            MyUtils.showVolleyError(error, "AllTaggedPostFragment", getActivity());
        }) {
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
    }
}
