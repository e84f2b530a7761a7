/*
 * Lists the user's notifications in a vertical RecyclerView, loading them page by page from the
 * server with a filter chosen in a spinner. Its fields are shared state:
 * FetchNotificationsListener appends to notifications, replaces the adapter and sets
 * readAllAllowed, while ReadAllResponseListener clears the list and reloads page 1. Scrolling to
 * the last item requests the next page, choosing a filter clears the list and restarts at page 1,
 * and the clear button sends one read-all request at a time. Swiping an item left removes it, with
 * an undo action in a snackbar.
 */
package com.fenlazo.dralevio.Activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.NotificationAdapter;
import com.fenlazo.dralevio.Model.NotificationModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.RecyclerView.RecyclerItemTouchHelper;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.HtmlUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class NotificationsActivity extends AppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    /**
     * A raw list holding NotificationModel objects. It is created once in initView and then
     * cleared or appended to in place, so each new adapter shares it with the listeners.
     */
    public ArrayList notifications;
    /**
     * The 1-based page number last requested. It is incremented before each scroll-triggered load
     * and reset to 1 on a filter change or after read-all.
     */
    public int page = 1;
    /**
     * The list size when the last scroll-triggered load fired; -1 means none has fired since the
     * screen opened or since the last filter choice.
     */
    private int lastRequestedSize = -1;
    /**
     * The server filter key appended to the request URL; the spinner maps its labels onto keys
     * such as "trip_comment".
     */
    public String filterType = "all";
    public LinearLayout container;
    public Spinner filterSpinner;
    public ArrayList filterItems;
    public TextView noDataText, clearButton;
    /**
     * A value of 1 lets the clear button start a read-all request. A value of 0 blocks further
     * taps until a fetch response, or a read-all response with an empty list, sets it back to 1.
     */
    public int readAllAllowed = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics mFirebaseAnalytics;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics,"NotificationScreen","NotificationsActivity");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void initView() {
        filterSpinner = findViewById(R.id.notificationTypeSpinner);
        container = findViewById(R.id.notification_container);

        // The order of these labels must match the position checks in the spinner listener below:
        // position 0 is a prompt that loads nothing, and position 1 selects "all".
        filterItems = new ArrayList<>();
        filterItems.add("Select Filter");
        filterItems.add("All Notification");
        filterItems.add("Welcome");
        filterItems.add("Trip Created");
        filterItems.add("Comments On Trip");
        filterItems.add("Likes on Trip");
        filterItems.add("Friend Request");
        filterItems.add("Memory Likes");
        filterItems.add("Memory Comment");
        filterItems.add("Experience Like");
        filterItems.add("Experience Comment");
        filterItems.add("Trip Follow");
        filterItems.add("Hangout Created");

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, filterItems);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        filterSpinner.setAdapter(arrayAdapter);

        noDataText = findViewById(R.id.noDataTv);

        recyclerView = findViewById(R.id.notification_recycler_view);

        notifications = new ArrayList();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The first page loads before any scroll or filter listener is attached.
        loadNotifications(page, filterType);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // A scroll at the end loads the next page only if the list size has changed since
                // the last such load. For example, with 10 items the first end-of-list scroll sets
                // lastRequestedSize to 10 and asks for page 2. Later scroll events while it loads
                // see 10 again and do nothing, and if page 2 is empty, no further page is
                // requested.
                if(MyUtils.isLastItemDisplaying(recyclerView) && notifications.size() != lastRequestedSize) {
                    lastRequestedSize = notifications.size();
                    loadNotifications(++page, filterType);
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());

        clearButton = findViewById(R.id.clearNotification);

        clearButton.setOnClickListener(v -> {
            // The flag is cleared before the request is sent, so taps made while it runs are
            // ignored.
            if(readAllAllowed == 1) {
                readAllAllowed = 0;
                readAllNotification();
            }
        });

        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any real choice lets paging start afresh; position 0 leaves both the paging
                // guard and the current list as they are.
                if (position > 0) {
                    lastRequestedSize = -1;
                }
                // Each branch sets the filter key, empties the list in place and requests page 1
                // of that filter.
                if(position == 1) {
                    filterType = "all";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                } else if(position == 2) {
                    filterType = "welcome";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                } else if(position == 3) {
                    filterType = "trip_create";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                } else if(position == 4) {
                    filterType = "trip_comment";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                } else if(position == 5) {
                    filterType = "trip_like";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                } else if(position == 6) {
                    filterType = "friend_request";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                } else if(position == 7) {
                    filterType = "memory_like";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                } else if(position == 8) {
                    filterType = "memory_comment";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                } else if(position == 9) {
                    filterType = "experience_like";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                } else if(position == 10) {
                    filterType = "experience_comment";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                } else if(position == 11) {
                    filterType = "trip_follow";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                } else if(position == 12) {
                    filterType = "hangout_tag";
                    notifications.clear();
                    page = 1;
                    loadNotifications(page, filterType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if(viewHolder instanceof NotificationAdapter.NotificationHolder) {
            // The item, index and message are read before removeItem because removal shifts
            // adapter positions; the UNDO action then puts the same model back at the saved index.
            String message = ((NotificationModel) notifications.get(viewHolder.getAdapterPosition())).getDetails();

            final NotificationModel deletedItem = (NotificationModel) notifications.get(viewHolder.getAdapterPosition());
            final int deletedIndex = viewHolder.getAdapterPosition();

            adapter.removeItem(viewHolder.getAdapterPosition());
            Snackbar snackbar;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The snackbar text is the item's details passed through HtmlUtils.fromHtml,
                // followed by a fixed suffix.
                snackbar = Snackbar.make(container, HtmlUtils.fromHtml(message) + " " + "removed from Notification!", Snackbar.LENGTH_LONG);
            } else {
                snackbar = Snackbar.make(container, HtmlUtils.fromHtml(message) + " " + "removed from Notification!", Snackbar.LENGTH_LONG);
            }

            snackbar.setAction("UNDO", v -> {

                adapter.restoreItem(deletedItem, deletedIndex);

            });

            snackbar.setActionTextColor(Color.YELLOW);

            snackbar.show();
        }
    }

    public final void loadNotifications(int page, String filterType) {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);

        // The URL ends in /{page}/{filterType}; for example, .../get-all-notification/2/trip_like
        // asks for the second page of trip likes.
        FetchNotificationsRequest fetchNotificationsRequest = new FetchNotificationsRequest("https://www.appserver.example/api/user/get-all-notification/" + page + "/" + filterType, new FetchNotificationsListener(this), new FetchNotificationsErrorListener(this));

        // Each attempt may wait up to 30 seconds, with Volley's default retry count and backoff
        // multiplier.
        fetchNotificationsRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(fetchNotificationsRequest);
    }

    public void readAllNotification() {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);

        // Unlike the fetch listeners, the read-all error listener gets no activity, so a failed
        // request only closes the progress dialog.
        ReadAllNotificationsRequest readAllNotificationsRequest = new ReadAllNotificationsRequest(new ReadAllResponseListener(this), new ReadAllErrorListener());

        readAllNotificationsRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(readAllNotificationsRequest);
    }
}
