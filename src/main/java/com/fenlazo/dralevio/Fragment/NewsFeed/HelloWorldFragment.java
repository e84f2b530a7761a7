/*
 * Shows a paged feed list with pull-to-refresh and a button that opens HelloWorldActivity. Each
 * page is fetched by loadPage through a HelloWorldRequest whose listeners write back into this
 * fragment's public fields. The response listener appends items to beans and sets or notifies the
 * adapter, and both listeners stop the refresh indicator. Scrolling to the last item loads the
 * next page, while a refresh clears the list and starts again from page 1. initView sets the views
 * and the list before its first load, so the listeners can use them.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.content.Intent;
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
import com.fenlazo.dralevio.Activity.HelloWorldActivity;
import com.fenlazo.dralevio.Bean.HelloWorldBean;
import com.fenlazo.dralevio.MyAdapter.HelloWorldAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class HelloWorldFragment extends Fragment {

    public RecyclerView recyclerView;

    public TextView emptyView;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds items from every page loaded so far. The adapter is built over this same list, and
     * refresh clears it in place.
     */
    public ArrayList<HelloWorldBean> beans;

    public HelloWorldAdapter adapter;

    /**
     * Page number sent as the "page" query parameter. It starts at 1, is increased before each
     * next-page load and goes back to 1 on refresh.
     */
    public int currentPage = 1;
    /**
     * List size when the last next-page request was made, or -1 if none was made since the last
     * refresh. For example, after page 1 yields 10 items, reaching the bottom records 10 and asks
     * for page 2. Further scrolls while the size is still 10 ask for nothing more.
     */
    private int lastRequestedSize = -1;

    public HelloWorldFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.hello_world_layout, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {

        recyclerView = (view.findViewById(R.id.recyclerView));
        emptyView = view.findViewById(R.id.noDataTv);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        beans = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        loadPage(currentPage);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A scroll event that shows the last item moves to the next page and requests it,
                // once per list size. Results are appended, not replaced.
                if(MyUtils.isLastItemDisplaying(recyclerView) && beans.size() != lastRequestedSize){
                    lastRequestedSize = beans.size();
                    currentPage++;
                    loadPage(currentPage);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new  SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // Clearing first makes the reload fill the list from empty, starting again at
                // page 1.
                beans.clear();
                lastRequestedSize = -1;
                // The adapter is still null until a non-empty page has arrived.
                if (adapter != null) adapter.notifyDataSetChanged();
                currentPage = 1;
                loadPage(currentPage);
            }
        });

        view.findViewById(R.id.fabAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HelloWorldActivity.class)
                .putExtra("type", "2"));
            }
        });
    }

    public final void loadPage(int page) {
        MyUtils.checkConnection(getActivity());
        HelloWorldRequest helloWorldRequest = new HelloWorldRequest("https://www.travel-feed.example/api/user/show-hello-world?page=" + page,
                new HelloWorldResponseListener(this),
                new HelloWorldErrorListener(this));
        // Each attempt waits up to 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        helloWorldRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app-wide queue. The listeners run later and update this fragment's
        // fields.
        MyApplication.mRequestQue.add(helloWorldRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An analytics failure is caught and printed, so it cannot break resuming the screen.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()), "HelloWorldsScreen", "HelloWorldFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
