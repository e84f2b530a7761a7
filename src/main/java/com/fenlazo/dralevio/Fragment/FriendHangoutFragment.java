/*
 * Shows a paged list of hangouts from the user's friends. initView builds an empty list and
 * adapter and requests page 1. It also sets up two more triggers: scrolling to the last item
 * requests the next page, and pull-to-refresh clears everything and starts again at page 1.
 * HangoutResponseListener appends each page to list and notifies hangoutAdapter, while
 * HangoutErrorListener reports failures. Both reach the fragment through its public fields.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.HangoutFriendUnknownAdapter;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FriendHangoutFragment extends Fragment {

    public TextView noDataView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public HangoutFriendUnknownAdapter hangoutAdapter;
    public List<HangoutBean> list;
    /**
     * Next page to request; starts at 1 and is reset to 1 on refresh.
     */
    public int page = 1;
    /**
     * Holds the list size at the time of the last next-page request, with -1 meaning no request
     * since the list was emptied. Example: with 10 items at the bottom it becomes 10 and page 2 is
     * requested, and further scrolls send nothing while the size is still 10. If page 2 adds 10
     * items, size 20 allows page 3. If a page comes back empty, the size never changes and no
     * further page is requested until a refresh.
     */
    private int lastRequestedSize = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_friend_hangout,container,false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        noDataView = view.findViewById(R.id.noDataTv);
        swipeRefreshLayout=view.findViewById(R.id.swipeRefreshLayout);
        list=new ArrayList<>();
        // Reset here too, because a new view on the same instance would otherwise carry on from
        // the old page counter.
        page = 1;
        lastRequestedSize = -1;
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        hangoutAdapter=new HangoutFriendUnknownAdapter(getActivity(),list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(hangoutAdapter);
        fetchHangouts(page);
        // A scroll event while the last item is displayed raises page and sends another
        // request, once per list size.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                if (MyUtils.isLastItemDisplaying(recyclerView) && list.size() != lastRequestedSize){
                    lastRequestedSize = list.size();
                    page=page+1;
                    fetchHangouts(page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // Responses append to the list, so it is cleared before refetching; page is
                // reset so the first page is requested again.
                list.clear();
                // Resetting this lets the first bottom scroll after a refresh request page 2, even
                // when the new list reaches the same size as before.
                lastRequestedSize = -1;
                hangoutAdapter.notifyDataSetChanged();
                page = 1;
                fetchHangouts(page);
            }
        });
    }

    public final void fetchHangouts(int page) {
        MyUtils.checkConnection(getActivity());
        MyApplication.sharedPreferences.getKey("apiToken");
        // Only the page number goes into the URL, because HangoutRequest adds the token header
        // itself.
        String url = "https://www.travelapp.example/api/hangout/friends?page="+page ;
        HangoutRequest myReq = new HangoutRequest(url, new HangoutResponseListener(this), new HangoutErrorListener(this));
        // Same policy as the favourite-places fetch: a 30-second first attempt and one retry.
        myReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(myReq);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Analytics failures are caught so resuming always completes.
            MyUtils. FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()),"FriendHangoutScreen","FriendHangoutFragment");
        } catch (Exception exp){
            exp.printStackTrace();
        }
    }
}
