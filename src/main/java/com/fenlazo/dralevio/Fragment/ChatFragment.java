/*
 * Shows a searchable, paged list of chat rows in a RecyclerView, loading one page at a time
 * through Volley. onCreateView builds the list, adapter and listeners, then requests page 1.
 * Scrolling to the last row requests the next page, and pull-to-refresh clears the list and starts
 * over at page 1. loadPage only queues a ChatUsersRequest. ChatUsersResponseListener later appends
 * parsed rows to chatUsers and notifies adapter, while ChatUsersErrorListener only stops the
 * refresh spinner. Those listeners reach back through the public fields, so onCreateView assigns
 * chatUsers, adapter and swipeRefreshLayout before the first request is queued.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.Adapter.ChatUserAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ChatFragment extends Fragment {
    public ChatUserAdapter adapter;
    /**
     * Appended to by ChatUsersResponseListener and cleared in place on refresh; the adapter was
     * built with this same list object.
     */
    public ArrayList chatUsers;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Last page number requested; it is advanced before each next-page request is queued, so it
     * counts requests rather than pages received.
     */
    public int page=1;
    /**
     * List size when the last next-page request was made, with -1 meaning none since the list was
     * started; it keeps repeated scroll events from requesting more pages while the list has not
     * grown.
     */
    private int lastRequestedSize = -1;

    public ChatFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);

        // onCreateView can run again for the same fragment instance when its view is recreated, so
        // the list, page and guard are reset along with the new views.
        chatUsers=new ArrayList();
        page = 1;
        lastRequestedSize = -1;
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView noDataTv = view.findViewById(R.id.noDataTv);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        adapter=new ChatUserAdapter(chatUsers,getContext());
        EditText search_txt=view.findViewById(R.id.search_edit_text);
        search_txt.setFocusable(true);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        search_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int before, int count) {
                // Each change sends the whole current text to the adapter's filter.
                adapter.getFilter().filter(text.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        loadPage(page);


        //Handling pagination
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once the last item of the RecyclerView is displayed,
                // checked with MyUtils.isLastItemDisplaying
                if(MyUtils.isLastItemDisplaying(recyclerView) && chatUsers.size() != lastRequestedSize){
                    // Example: with 20 rows loaded and the last one visible, lastRequestedSize
                    // becomes 20 and page 2 is requested; later scroll events still see size 20
                    // and are skipped until the response adds rows. If a page comes back empty the
                    // size never changes, so paging stops there.
                    lastRequestedSize = chatUsers.size();
                    page = page + 1;
                    loadPage(page);

                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //Handling SwipeToRefresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // Clearing before page 1 is requested keeps fresh rows from being appended after
                // stale ones, and resetting lastRequestedSize lets scrolling request page 2 again.
                chatUsers.clear();
                lastRequestedSize = -1;
                adapter.notifyDataSetChanged();
                page = 1;
                loadPage(page);
            }
        });

        return view;
    }

    public final void loadPage(final int page){
        MyUtils.checkConnection(getActivity());
        // The page number is sent as a query parameter.
        String url = "https://www.app-host.example/api/user/chat-section/user-lists?page="+page;

        ChatUsersRequest chatUsersRequest = new ChatUsersRequest(url, new ChatUsersResponseListener(ChatFragment.this), new ChatUsersErrorListener(ChatFragment.this));

        // 30-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        chatUsersRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued on the app-wide queue; the response arrives later through the listeners, so
        // loadPage returns before any rows are added.
        MyApplication.mRequestQue.add(chatUsersRequest);
    }

}
