/*
 * Shows the user's chat list in a paged RecyclerView that can be searched and refreshed by pulling
 * down. onCreate only sets the layout. onResume binds the views, attaches the search watcher and
 * back button, then calls initView. The first initView builds the list, adapter and scroll paging.
 * Later calls, one per resume, clear the list and reload page 1. Each page request goes out
 * through loadChats, and ChatListResponseListener appends the parsed rows to chatList.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ChatUserAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ChatHistoryActivity extends AppCompatActivity {

    public EditText searchEditText;
    /**
     * True while the search box is empty, which is its state when the activity opens.
     * onBackPressed uses it to choose between clearing the filter and finishing.
     */
    public boolean isSearching = true;

    /**
     * Shared with ChatUserAdapter and filled by ChatListResponseListener. It stays null until the
     * first initView, which is how initView tells its first run from later ones.
     */
    public ArrayList chatList;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ChatUserAdapter adapter;
    public int page = 1;
    /**
     * List size when the last scroll-triggered request was sent. Resetting it to -1 lets the next
     * end-of-list scroll request a page whatever the size.
     */
    private int lastRequestedSize = -1;
    /**
     * Checks the connection and shows a blocking progress dialog. It then queues an authenticated
     * GET for the given page, whose response or error reaches the two listeners built here.
     */
    public final void loadChats(int page) {
        MyUtils.checkConnection(ChatHistoryActivity.this);
        MyUtils.showProgressDialog(ChatHistoryActivity.this, false);
        AuthenticatedStringRequest stringRequest = new AuthenticatedStringRequest("https://www.travelapp.example/api/user/chat-section/user-lists?page=" + page, new ChatListResponseListener(this), new ChatListErrorListener(this));
        // 30000 ms timeout, one retry, backoff multiplier 1.0, so the retry also waits 30000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(stringRequest);
    }

    public void initView() {
        // Reached on every resume after the first, so the list is reloaded from page 1 each time
        // the screen returns.
        if (chatList != null) {
            chatList.clear();
            lastRequestedSize = -1;
            page = 1;
            loadChats(1);
        } else {
            chatList = new ArrayList();
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(ChatHistoryActivity.this, RecyclerView.VERTICAL, false);
             adapter = new ChatUserAdapter(chatList, ChatHistoryActivity.this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            loadChats(page);
            // Example: page 1 fills 20 rows, and scrolling to the end sets lastRequestedSize to 20
            // and loads page 2. Further scroll events do nothing while the size stays 20. If page
            // 2 adds no rows, no more pages are requested.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    // A scroll event that finds the last item visible requests the next page, once
                    // per list size.
                    if (MyUtils.isLastItemDisplaying(recyclerView) && chatList.size() != lastRequestedSize) {
                        lastRequestedSize = chatList.size();
                        page++;
                        loadChats(page);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }



        // Re-registered on each initView call, replacing the previous listener.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                chatList.clear();
                lastRequestedSize = -1;
                // The adapter is told about the cleared list before the reload so the old rows
                // vanish at once.
                adapter.notifyDataSetChanged();
                page = 1;
                loadChats(1);

            }
        });
    }
    @Override
    public void onBackPressed() {
        if (!isSearching) {
            searchEditText.setText("");
            adapter.getFilter().filter("");
            isSearching = true;
        } else {

            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "chatHistoryScreen", "ChatHistoryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchEditText = findViewById(R.id.search_edit_text);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        searchEditText.setFocusable(true);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
                // An empty query restores the "not searching" state that onBackPressed checks.
                isSearching = s.length() == 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs after swipeRefreshLayout is bound, since initView registers the refresh listener on
        // it.
        initView();

    }
}
