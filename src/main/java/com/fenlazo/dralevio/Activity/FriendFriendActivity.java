/*
 * Shows a paged, searchable list of one friend's friends. initView builds the list, the adapter
 * and the listeners, then calls loadFriends, which queues a Volley GET for page pageNo.
 * FriendsResponseListener appends parsed items to the shared friends list and notifies the
 * adapter; FriendsErrorListener clears currentRequest. Scrolling to the last item loads the next
 * page only when no request is still waiting. Pull to refresh cancels the current request, resets
 * to page 1 and empties the list. Both listeners write straight into this activity's public
 * fields, so those fields are the state the pieces share.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.MyFriendFriendsAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FriendFriendActivity extends AppCompatActivity {

    /**
     * Raw list shared with the adapter and filled by FriendsResponseListener; refresh clears it in
     * place so the adapter keeps the same instance.
     */
    public ArrayList friends;
    public MyFriendFriendsAdapter adapter;

    /**
     * One-based page number placed in the URL path; only the scroll listener and refresh change
     * it.
     */
    public int pageNo = 1;
    /** Most recent page request, used to tell whether one is still in flight; cleared when it fails. */
    FriendsRequest currentRequest;
    public String friendId;
    public TextView emptyView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_friend_friend);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FriendFriendActivity.this.onBackPressed();
            }
        });
        initView();
    }

    public void onResume() {
        super.onResume();
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(FriendFriendActivity.this), "FriendFriendScreen", "FriendFriendActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        // The intent must carry extras; a missing friend_id gives null, which string concatenation
        // turns into the text "null" in the request URL.
        this.friendId = getIntent().getExtras().getString("friend_id");
        this.friends = new ArrayList();
        EditText editText = findViewById(R.id.search_edit_text);
        RecyclerView recyclerView = findViewById(R.id.my_friends_recycler_view);
        View findViewById = findViewById(R.id.view_friend_suggestions);
        this.emptyView = findViewById(R.id.noDataTv);
        // false keeps items in top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MyFriendFriendsAdapter myFriendsAdapter = new MyFriendFriendsAdapter(this, this.friends);
        this.adapter = myFriendsAdapter;
        recyclerView.setAdapter(myFriendsAdapter);
        findViewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FriendFriendActivity.this.startActivity(new Intent(FriendFriendActivity.this, ViewFriendsSuggestionActivity.class));
            }
        });
        loadFriends();
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Each keystroke passes the whole current text to the adapter's filter rather than
                // sending a new request.
                FriendFriendActivity.this.adapter.getFilter().filter(charSequence);
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public final void onScrolled(@NotNull RecyclerView recyclerView, int i, int i2) {
                // Loads the next page once the last item is visible
                if (MyUtils.isLastItemDisplaying(recyclerView) && (FriendFriendActivity.this.currentRequest == null || FriendFriendActivity.this.currentRequest.hasHadResponseDelivered() || FriendFriendActivity.this.currentRequest.isCanceled())) {
                    // Example: after page 1 is delivered, reaching the end makes pageNo 2 and
                    // queues page 2; further scroll events skip this block until that request is
                    // delivered or cancelled, so the number is not raised twice.
                    FriendFriendActivity.this.pageNo++;
                    FriendFriendActivity.this.loadFriends();
                }
                super.onScrolled(recyclerView, i, i2);
            }
        });
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public final void onRefresh() {
                // Both listeners set this back to false when the request finishes.
                FriendFriendActivity.this.swipeRefreshLayout.setRefreshing(true);
                if (FriendFriendActivity.this.currentRequest != null) {
                    // A cancelled Volley request delivers nothing, so a late page from the old
                    // sequence cannot be appended to the cleared list.
                    FriendFriendActivity.this.currentRequest.cancel();
                }
                FriendFriendActivity.this.pageNo = 1;
                FriendFriendActivity.this.friends.clear();
                FriendFriendActivity.this.adapter.notifyDataSetChanged();
                FriendFriendActivity.this.loadFriends();
            }
        });
    }

    public final void loadFriends() {
        MyUtils.checkConnection(FriendFriendActivity.this);
        // Dismissed by whichever listener handles the result.
        MyUtils.showProgressDialog(this, true);
        FriendsRequest myFriendsRequest = new FriendsRequest("https://www.app-host.example/api/user/my-friends-friends/" + this.friendId + "/" + this.pageNo, new FriendsResponseListener(FriendFriendActivity.this), new FriendsErrorListener(FriendFriendActivity.this));
        // 30 s timeout with one retry; with multiplier 1.0 Volley doubles the timeout for the
        // retry, to 60 s.
        myFriendsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // Set before queueing so the scroll check immediately sees a pending request.
        this.currentRequest = myFriendsRequest;
        MyApplication.mRequestQue.add(myFriendsRequest);
    }
}
