/*
 * Screen that lists a user's experiences by category. It fetches the used categories, turns them
 * into tabs of ExperiencesFragment pages, and loads a category's experience folders into a
 * horizontal carousel and a vertical list. Loading runs through Volley callbacks in this package
 * and in app.callbacks, which write back into the fields declared here. Several views and lists
 * are static so that the static loadMyFolders and the response listeners can reach them. A
 * "folder_data" broadcast, received only between onResume and onPause, clears the lists and
 * reloads folders for the category it names.
 */
package com.fenlazo.dralevio.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.AllExpCaraousalAdapter;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.MyAdapter.MyExperienceAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.MyExperiencesLoadListener;
import app.callbacks.MyExperiencesErrorListener;
import app.callbacks.AuthBearerPlainRequest;
import app.callbacks.MyExperiencesAddClickListener;
import app.callbacks.OpenAllExperiencesClickListener;
import app.callbacks.MyExperiencesRefreshListener;
import app.callbacks.ExperienceSearchWatcher;
import app.callbacks.PreviousTabClickListener;
import app.callbacks.NextTabClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyExperiencesActivity extends AppCompatActivity {

    /**
     * Static state is shared with the listeners. Each onCreate replaces it, so it refers to the
     * views and lists of the most recently created instance.
     */
    public static List<ExperienceFolderBean> expFolderList;
    public static RecyclerView category_rv;
    public static FloatingActionButton addExpButton, image_drag;
    public static AllExpCaraousalAdapter expFolderAdapter;
    public EditText searchEditText;
    public FirebaseAnalytics firebaseAnalytics;
    public static MaterialButton allExpButton;
    public ImageView noDataImage;
    public ArrayList<TripCategoryBean> categoryList;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public static FrameLayout cover_image_container;
    public static ImageView categoryBackImage;
    public static TextView titleTv, expCountTv;
    /**
     * This list is cleared together with expFolderList and myExperienceList whenever folders
     * reload through the broadcast.
     */
    public ArrayList<ExperienceFolderBean> pendingFolderList = new ArrayList<>();
    /**
     * This list backs the vertical list adapter created in onCreate, and the receiver clears it
     * before a reload.
     */
    public ArrayList myExperienceList;
    public SwipeRefreshLayout swipeRefreshLayout;
    // Reloads the folders of the category sent with a "folder_data" broadcast
    public BroadcastReceiver folderDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives null, which loadMyFolders appends to the URL as the text null.
            String categoryId = intent.getStringExtra("experience_category_id");
            // All three lists are emptied and both adapters notified, so the old category's
            // folders disappear before the new ones arrive.
            myExperienceList.clear();
            pendingFolderList.clear();
            expFolderList.clear();
            expFolderAdapter.notifyDataSetChanged();
            ((RecyclerView) findViewById(R.id.my_trip_recycler_view)).getAdapter().notifyDataSetChanged();
            loadMyFolders(MyExperiencesActivity.this, categoryId);
        }
    };

    /**
     * This method is static so that listeners holding only an activity reference can start a
     * reload. The request and both of its listeners are bound to the passed activity, and results
     * arrive through MyExperiencesLoadListener or MyExperiencesErrorListener.
     */
    public static void loadMyFolders(MyExperiencesActivity activity, String categoryId) {
        MyUtils.checkConnection(activity);
        AuthBearerPlainRequest stringRequest = new AuthBearerPlainRequest("https://www.journeys.example/api/user/get-my-folders/" + categoryId, new MyExperiencesLoadListener(activity), new MyExperiencesErrorListener(activity));
        // The retry policy sets a 30000 ms initial timeout, at most one retry, and a backoff
        // multiplier of 1, so Volley waits 60000 ms on the retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * Logs a Firebase event named by text, tagged with the stored name, mobile and email, each
     * prefixed with "Android_". For text "MyExperiences", the action param becomes
     * "Android_MyExperiences".
     */
    public void FirebaseAnalyticsActionvent(FirebaseAnalytics mFirebaseAnalytics, String text) {

        Bundle params = new Bundle();
        params.putString("UserName", "Android_" + MyApplication.sharedPreferences.getKey("name"));
        params.putString("UserMobile", "Android_" + MyApplication.sharedPreferences.getKey("mobile"));
        params.putString("UserEmail", "Android_" + MyApplication.sharedPreferences.getKey("email"));
        params.putString("action", "Android_" + text);
        mFirebaseAnalytics.logEvent("" + text, params);
    }

    /**
     * Shows the progress dialog that CategoriesResponseListener dismisses, then queues the
     * used-categories request with the same retry policy as loadMyFolders.
     */
    public final void loadExperienceCategories() {
        MyUtils.checkConnection(MyExperiencesActivity.this);
        MyUtils.showProgressDialog(MyExperiencesActivity.this, false);
        UsedCategoriesRequest stringRequest = new UsedCategoriesRequest(new CategoriesResponseListener(MyExperiencesActivity.this), new CategoriesErrorListener(MyExperiencesActivity.this));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_experiences);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // The lists are created here, before the adapters below wrap them and before any category
        // or folder response appends to them.
        expFolderList = new ArrayList<>();
        myExperienceList = new ArrayList<>();
        category_rv = findViewById(R.id.category_rv);
        cover_image_container = findViewById(R.id.cover_image_container);

        titleTv = findViewById(R.id.titleTv);
        expCountTv = findViewById(R.id.expCountTv);
        categoryBackImage = findViewById(R.id.categoryBackImage);
        noDataImage = findViewById(R.id.noDataTv);
        searchEditText = findViewById(R.id.searchEt);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);

        image_drag = findViewById(R.id.image_drag);

        categoryList = new ArrayList<>();

        // Volley delivers responses on the main thread, so this reply is handled only after
        // onCreate returns, when the static header views and both adapters below exist.
        loadExperienceCategories();

        RecyclerView capouselRecyclerView = findViewById(R.id.carousal_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyExperiencesActivity.this, LinearLayoutManager.HORIZONTAL, false);
        // The carousel adapter wraps the static expFolderList, the same list the receiver clears.
        expFolderAdapter = new AllExpCaraousalAdapter(MyExperiencesActivity.this, expFolderList, false);
        capouselRecyclerView.setLayoutManager(linearLayoutManager);
        capouselRecyclerView.setAdapter(expFolderAdapter);

        RecyclerView myTripReecyclerView = findViewById(R.id.my_trip_recycler_view);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(MyExperiencesActivity.this, LinearLayoutManager.VERTICAL, false);
        // This adapter wraps myExperienceList. The receiver reaches it by looking up the view
        // again, since no field holds it.
        MyExperienceAdapter myExperienseAdapter = new MyExperienceAdapter(MyExperiencesActivity.this, myExperienceList);
        myTripReecyclerView.setLayoutManager(linearLayoutManager1);
        myTripReecyclerView.setAdapter(myExperienseAdapter);

        addExpButton = findViewById(R.id.add_exp_button);
        allExpButton = findViewById(R.id.all_exp_button);

        MyApplication.sharedPreferences.setKey("true", "false");
        addExpButton.setOnClickListener(new MyExperiencesAddClickListener(this));
        allExpButton.setOnClickListener(new OpenAllExperiencesClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(new MyExperiencesRefreshListener(this));
        searchEditText.addTextChangedListener(new ExperienceSearchWatcher(this));
        findViewById(R.id.left_arrow).setOnClickListener(new PreviousTabClickListener(this));
        findViewById(R.id.right_arraow).setOnClickListener(new NextTabClickListener(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver was never registered, for example when
        // registration in onResume failed. The catch lets the pause finish.
        try {
            unregisterReceiver(folderDataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Analytics failures are caught so they cannot block the receiver registration that
            // follows.
            firebaseAnalytics = FirebaseAnalytics.getInstance(MyExperiencesActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "MyExperienseScreen", "MyExperiencesActivity");
            FirebaseAnalyticsActionvent(firebaseAnalytics, "MyExperiences");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out. This registration pairs with
            // the unregister in onPause, so folder reloads happen only while the screen is in the
            // foreground.
            ContextCompat.registerReceiver(this, folderDataReceiver, new IntentFilter("folder_data"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
