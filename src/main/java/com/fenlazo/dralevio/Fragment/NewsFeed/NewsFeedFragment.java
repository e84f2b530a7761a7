/*
 * Runs the news-feed screen: a styled map of check-ins around the stored coordinates, a horizontal
 * strip of stories, a paged horizontal list of new users, a tabbed pager and a notification count.
 * initView wires the views and starts the story and notification requests; the map callback loads
 * new users and, five seconds later, the check-in markers, and a location broadcast reloads both.
 * Every network call shown goes to the shared Volley queue on MyApplication with a 30-second
 * timeout. onActivityResult turns picked or captured images, video or audio into extras for the
 * matching story-creation activity.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.maps.android.clustering.ClusterManager;
import com.fenlazo.dralevio.Activity.ARZone;
import com.fenlazo.dralevio.Activity.AddAudioStoryActivity;
import com.fenlazo.dralevio.Activity.AddNewStoryActivity;
import com.fenlazo.dralevio.Activity.AddVideoStoryActivity;
import com.fenlazo.dralevio.Activity.AllCountryActivity;
import com.fenlazo.dralevio.Activity.NotificationsActivity;
import com.fenlazo.dralevio.Adapter.HomePagerAdapter;
import com.fenlazo.dralevio.Adapter.NewUserListAdapter;
import com.fenlazo.dralevio.Adapter.StoriesAdapter;
import com.fenlazo.dralevio.Bean.HomeMpasBean;
import com.fenlazo.dralevio.Bean.StoryBean;
import com.fenlazo.dralevio.GoogleMap.UserMarkerClusterRendererNewHome;
import com.fenlazo.dralevio.Image.ImageCompression;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.fenlazo.dralevio.Utils.SpeedyLinearLayoutManager;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import explore.NewUsersPageErrorListener;
import explore.NewUsersPageRequest;
import app.explore.NewsFeedUsersResponse;
import app.network.AuthGetRequest2;
import explore.StoryMediaChoiceListener;

/**
 * Implements OnMapReadyCallback so that initView can pass the fragment itself to getMapAsync. Most
 * fields are public, and several listener and response classes defined elsewhere are handed the
 * fragment itself.
 */
public class NewsFeedFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Static, so it outlives any one view; initView sets it, and onDestroyView clears it only
     * while it still points at this view's button.
     */
    public static ImageView navButton;
    public RecyclerView recyclerView;
    /**
     * These three counts are refreshed on every scroll of the user list and compared there to
     * decide when the next page is due.
     */
    public int visibleItemCount;
    public int firstVisibleItem;
    public int totalItemCount;
    /**
     * Set to true just before a next-page request is queued, which stops further scroll events
     * from queueing another; this file never clears it or sets lastPageReached.
     */
    public boolean loadingMore = false;
    public boolean lastPageReached = false;
    /**
     * Page 1 comes from loadNewUsers, so the first scroll-triggered fetch asks for page 2;
     * loadNewUsers does not reset this counter.
     */
    public int pageNumber = 1;
    public CardView worldCardView;
    public TextView worldTextView;
    /**
     * Fixed once, when the fragment object is built from the current millisecond clock, not for
     * each capture.
     */
    public String imageFileName = System.currentTimeMillis() + ".png";
    public TextView notificationCountView;
    /**
     * The same list object is handed to StoriesAdapter, so loadStories only has to append to it
     * and notify the adapter.
     */
    public ArrayList storyList;
    public StoriesAdapter storiesAdapter;
    /**
     * Read by the request-code 100 branch of onActivityResult; while it is null, no captured image
     * is passed on.
     */
    public File cameraImageFile = null;
    public SwitchCompat arSwitch;
    public NewUserListAdapter userListAdapter;
    public ArrayList<UserBeanNewUser> newUserList;

    /**
     * Set by the video branch of onActivityResult to the name used both for the temporary copy and
     * for the "video_name" extra.
     */
    public String selectedFileName;

    /**
     * Assigned only in onMapReady; loadCheckInMarkers clears it and draws the clusters on it.
     */
    public GoogleMap googleMap;
    /**
     * Created in onMapReady and emptied and refilled by each successful check-in response.
     */
    public ArrayList checkInList;
    /**
     * Null until the first onCreateView; that null is the test which keeps the receivers from
     * being registered twice.
     */
    public BroadcastReceiver pickupReceiver;
    /**
     * Starts as the full handler; onCreateView moves it to pickupReceiver and puts an empty
     * receiver in its place.
     */
    public BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A broadcast with the "LocationUpdate" extra reloads the map markers and the user
            // list. Any other broadcast, such as the "pickup_file" action registered in
            // onCreateView, opens the media picker dialog.
            if (intent.hasExtra("LocationUpdate")) {
                intent.toString();
                // Reloads the markers first and then page 1 of the new users.
                initCurrentLocation();
                loadNewUsers();

            } else {

                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Select Action");
                final String[] MobileOs = new String[]{"Image From Gallery", "Image From Camera", "Video From Gallery", "Video From Camera", "Select Audio"};
                // The chosen item is handled by StoryMediaChoiceListener, which gets this fragment
                // rather than the activity.
                builder.setItems(MobileOs, new StoryMediaChoiceListener(NewsFeedFragment.this));
                builder.show();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news_feed, container, false);
        // Only the first view registers; a view built again (from the back stack) keeps those
        // registrations.
        if (pickupReceiver == null) {
            try {
                // The full receiver is registered here for "LocationUpdate" and again below for
                // "pickup_file", so both actions reach its onReceive; the empty receiver
                // registered afterwards for "LocationUpdate" gets the same broadcast and ignores
                // it.
                ContextCompat.registerReceiver(getActivity(), locationReceiver, new IntentFilter("LocationUpdate"), ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception w) {
                w.printStackTrace();
            }
            // Kept for onDestroy, since locationReceiver is an empty receiver from here on.
            pickupReceiver = locationReceiver;
            locationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                }
            };
            try {
                // Registering for "pickup_file" is what routes that broadcast to the picker dialog
                // branch of the receiver. Both are registered once here and unregistered in onDestroy.
                ContextCompat.registerReceiver(getActivity(), pickupReceiver, new IntentFilter("pickup_file"), ContextCompat.RECEIVER_NOT_EXPORTED);
                // Registered against the activity, not the view, so these receivers stay active
                // across view rebuilds until onDestroy.
                ContextCompat.registerReceiver(getActivity(), locationReceiver, new IntentFilter("LocationUpdate"), ContextCompat.RECEIVER_NOT_EXPORTED);
            } catch (Exception w) {
                w.printStackTrace();
            }
        }


        initView(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws when a receiver is not registered, for example if
            // registration failed above; the catch keeps onDestroy from failing.
            getActivity().unregisterReceiver(pickupReceiver);
            getActivity().unregisterReceiver(locationReceiver);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Lets go of this view's button, which the static field would keep with its activity.
        if (getView() != null && navButton == getView().findViewById(R.id.side_menu_button)) {
            navButton = null;
        }
        super.onDestroyView();
    }

    public void initView(View view) {
        LinearLayout linearlay = (LinearLayout) view.findViewById(R.id.wehterlay);
        ImageView Weatherimg = (ImageView) view.findViewById(R.id.Wehterimg);
        TextView dgreee = (TextView) view.findViewById(R.id.dgreee);
        notificationCountView = view.findViewById(R.id.notiCountTv);
        View notificationButton = view.findViewById(R.id.notification_button);
        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NotificationsActivity.class));
            }
        });

        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.profile_app_bar);
        // A new AppBarLayout.Behavior is set on the layout params so its drag rule comes from
        // AppBarDragCallback instead of the default behaviour.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();

        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();

        behavior.setDragCallback(new AppBarDragCallback());

        params.setBehavior(behavior);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
        // The map arrives later through onMapReady; until then googleMap and checkInList are still
        // null.
        mapFragment.getMapAsync(this);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.news_parent_tabLayout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.news_parent_viewPager);


        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        ArrayList imageList = new ArrayList<>();
        storyList = new ArrayList();

        newUserList = new ArrayList();
        // A placeholder story with id "0" is put first, so fetched stories are appended after it
        // and it always holds position 0 of the strip.
        StoryBean addStoryBean = new StoryBean();
        addStoryBean.setId("0");
        storyList.add(addStoryBean);
        RecyclerView storiesRecyclerView = view.findViewById(R.id.storiesRecyclerView);
        storiesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        storiesAdapter = new StoriesAdapter(getActivity(), storyList);
        storiesRecyclerView.setAdapter(storiesAdapter);
        // Runs after the adapter is attached, since the response calls notifyDataSetChanged on
        // storiesAdapter.
        loadStories();
        userListAdapter = new NewUserListAdapter(this.newUserList, getActivity());

        // Keeps up to ten off-screen item views ready so that scrolling back does not rebind them.
        this.recyclerView.setItemViewCacheSize(10);
        this.recyclerView.setDrawingCacheEnabled(true);
        this.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Kept final so the scroll listener below can read its counts.
        final SpeedyLinearLayoutManager layoutManager = new SpeedyLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.userListAdapter);

        getNotificationCount();

        HomePagerAdapter profilePagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();
        // Animates the next layout change of the tab row, which setupWithViewPager triggers just
        // below.
        TransitionManager.beginDelayedTransition(tabLayout);
        viewPager.setPageTransformer(true, zoomOutPageTransformer);

        viewPager.setAdapter(profilePagerAdapter);
        // Keeps one page on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each position n from 0 to 6 broadcasts "TAG_REFRESH_" followed by n + 1; for
                // example, selecting position 2 sends "TAG_REFRESH_3". Any position above 6 sends
                // nothing.
                if (position == 0) {
                    Intent intent = new Intent("TAG_REFRESH_1");
                    getActivity().sendBroadcast(intent);
                } else if (position == 1) {
                    Intent intent = new Intent("TAG_REFRESH_2");
                    getActivity().sendBroadcast(intent);
                } else if (position == 2) {
                    Intent intent = new Intent("TAG_REFRESH_3");
                    getActivity().sendBroadcast(intent);

                } else if (position == 3) {
                    Intent intent = new Intent("TAG_REFRESH_4");
                    getActivity().sendBroadcast(intent);

                } else if (position == 4) {
                    Intent intent = new Intent("TAG_REFRESH_5");
                    getActivity().sendBroadcast(intent);

                } else if (position == 5) {
                    Intent intent = new Intent("TAG_REFRESH_6");
                    getActivity().sendBroadcast(intent);

                } else if (position == 6) {
                    Intent intent = new Intent("TAG_REFRESH_7");
                    getActivity().sendBroadcast(intent);

                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The counts are read on every scroll, including tiny ones, so the test below sees
                // the list's current state.
                visibleItemCount = ((LinearLayoutManager) layoutManager).getChildCount();
                totalItemCount = ((LinearLayoutManager) layoutManager).getItemCount();
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                if (!loadingMore && !lastPageReached) {
                    // True when the last child in view reaches the end of the list. Example: 3
                    // visible, first visible at 4, 7 items gives 3 + 4 = 7 >= 7, and 7 >= 5, so
                    // the next page is requested; a list with fewer than five items never pages,
                    // and -1 (nothing laid out) is excluded.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= 5) {

                        loadingMore = true;
                        // The counter is raised before the request is sent, so the URL names the
                        // new page; a failed request still leaves it raised.
                        pageNumber = pageNumber + 1;
                        Request<String> request = new NewUsersPageRequest("https://www.travelapp.example/api/user/new-users/" + pageNumber,
                                new NewsFeedUsersResponse(NewsFeedFragment.this), new NewUsersPageErrorListener());
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(request);
                    }

                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        // The view's button is stored in the static field; onDestroyView drops that reference when
        // this view goes away.
        navButton = (ImageView) view.findViewById(R.id.side_menu_button);
        navButton.setOnClickListener(new DrawerOpenClickListener());

        worldCardView = (CardView) view.findViewById(R.id.CardWorldView);
        worldTextView = (TextView) view.findViewById(R.id.tvWorldN);
        worldCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AllCountryActivity.class));
            }
        });

        worldTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes text taps through the card's listener, so both views open
                // AllCountryActivity the same way.
                worldCardView.performClick();
            }
        });
        arSwitch = view.findViewById(R.id.customSwitch);
        arSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A change in either direction opens ARZone once, and the switch is left checked:
                // turning it off checks it again, and that call of this listener opens ARZone.
                if (!b) {
                    arSwitch.setChecked(true);
                    return;
                }
                Intent intent = new Intent(getActivity(), ARZone.class);
                getActivity().startActivity(intent);

            }

        });


    }


    /**
     * A new ClusterManager and renderer are built on each call, and loadCheckInMarkers clears the
     * map before calling, so markers from an earlier call are not kept. cluster() then groups and
     * draws every added item, with animation turned on.
     */
    public static void addClusterMarkers(final NewsFeedFragment context, GoogleMap mMap, ArrayList arraylist) {

        final ClusterManager clusterManager = new ClusterManager<>(context.getActivity(), mMap);

        // Create the markers and add them to the ClusterManager.

        final UserMarkerClusterRendererNewHome userMarkerClusterRendererNewHome = new UserMarkerClusterRendererNewHome(context.getActivity(), mMap, clusterManager);
        clusterManager.setRenderer(userMarkerClusterRendererNewHome);

        clusterManager.addItems(arraylist);

        clusterManager.setAnimation(true);
        clusterManager.cluster();
    }


    @Override
    @SuppressLint("Range")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 0 is Activity.RESULT_CANCELED, so any cancelled pick or capture shows
        // this toast whatever its request code.
        if (resultCode == 0) {
            Toast.makeText(getActivity(), "Select video and image", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedImageUri;
                ArrayList<String> imageList = new ArrayList<>();
                // Multiple selection comes back as ClipData: each item is turned into a file path
                // and compressed, and the compressed paths are passed on.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    int currentItem = 0;
                    while (currentItem < count) {
                        selectedImageUri = data.getClipData().getItemAt(currentItem).getUri();
                        String path = NewFileUtils.getPath(getActivity(), selectedImageUri);
                        String compressImage = new ImageCompression(getActivity()).compressImage(path);
                        imageList.add(compressImage);
                        currentItem = currentItem + 1;
                    }

                    if (imageList.size() != 0) {
                        Intent addStory = new Intent(getActivity(), AddNewStoryActivity.class);
                        addStory.putStringArrayListExtra("images", imageList);
                        startActivity(addStory);

                    }

                } else {
                    // A single pick passes the URI string itself, with no path lookup or
                    // compression.
                    selectedImageUri = data.getData();
                    imageList.add(selectedImageUri.toString());

                    Intent addStory = new Intent(getActivity(), AddNewStoryActivity.class);
                    addStory.putStringArrayListExtra("images", imageList);
                    startActivity(addStory);

                }
            }
        } else if (requestCode == 100) {
            // Reached for any result that is not cancelled, not only RESULT_OK, and it uses the
            // file kept in cameraImageFile rather than the returned intent.
            final ArrayList<String> imageList = new ArrayList<>();
            ImageCompression ic = new ImageCompression(getActivity());

            if (cameraImageFile != null) {
                imageList.add(ic.compressImage(cameraImageFile.getAbsolutePath()));
                if (imageList.size() != 0) {
                    Intent addStory = new Intent(getActivity(), AddNewStoryActivity.class);
                    addStory.putStringArrayListExtra("images", imageList);
                    startActivity(addStory);

                }
            }
        } else if (requestCode == 300 || requestCode == 400) {
            Uri selectedImageUri = data.getData();

            // This first query only reads the display name and size for the size check; its cursor
            // is always closed in the finally block.
            Cursor cut = getActivity().getContentResolver().query(selectedImageUri, null, null, null, null);
            float fileSizeInMB = 0;
            try {
                if (cut != null && cut.moveToFirst()) {
                    String displayName = cut.getString(cut.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                    Log.i("NewsFeedFragment", "Display Name: " + displayName);

                    int sizeIndex = cut.getColumnIndex(OpenableColumns.SIZE);
                    String size = "Unknown";
                    if (!cut.isNull(sizeIndex)) {
                        size = cut.getString(sizeIndex);
                    }
                    // SIZE is divided by 1,000,000, so 157,286,400 bytes gives 157.29 and is
                    // refused below. If the size column is null, "Unknown" makes parseFloat throw,
                    // the catch absorbs it and the size stays 0, so the file is accepted.
                    fileSizeInMB = Float.parseFloat(size) / (1000000.0f);
                    Log.i("NewsFeedFragment", "FileSize: " + size);

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cut != null) {
                    cut.close();
                }
            }
            // The limit is strict: exactly 100.0 passes, and anything above it stops the upload
            // with a toast.
            if (fileSizeInMB > 100) {
                Toast.makeText(getActivity(), "File size should be less then 100 mb", Toast.LENGTH_SHORT).show();
            } else {
                String filePath = NewFileUtils.getPath(getActivity(), selectedImageUri);
                File file = new File(selectedImageUri.toString());
                String fileName = System.currentTimeMillis() + "";
                selectedFileName = fileName;
                // A content URI gets its name from the provider's display name, cut to its last
                // path part; if none is usable, the timestamp name stays.
                if (selectedImageUri.toString().startsWith("content://")) {

                    Cursor cursor = null;
                    try {

                        cursor = getActivity().getContentResolver().query(selectedImageUri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName = lastPathSegment(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)), fileName);
                            selectedFileName = fileName;
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else if (selectedImageUri.toString().startsWith("file://")) {
                    // A file URI takes the last part of the URI string as its name.
                    fileName = file.getName();
                    selectedFileName = fileName;
                }
                String mFile = NewFileUtils.getPath(getActivity(), selectedImageUri);

                // The picked media is copied under selectedFileName, and the path of that copy,
                // not of the original URI, is what AddVideoStoryActivity receives.
                File videoFile = NewFileUtils.saveTempFile(selectedFileName + "", getActivity(), selectedImageUri);
                Intent intent = new Intent(getActivity(), AddVideoStoryActivity.class);
                String mFile2 = NewFileUtils.getPath(getActivity(), Uri.fromFile(videoFile));

                intent.putExtra("video_link", mFile2);
                intent.putExtra("video_name", selectedFileName);
                startActivity(intent);
            }

        } else if (requestCode == 500) {
            Uri selectedUri = data.getData();
            String path = NewFileUtils.getPath(getActivity(), selectedUri);
            Intent intent = new Intent(getActivity(), AddAudioStoryActivity.class);
            intent.putExtra("audio_link", path);
            // The audio name joins the stored user "id" with the current millisecond time, so two
            // uploads by the same user get different names.
            String audioFileName = MyApplication.sharedPreferences.getKey("id") + "" + System.currentTimeMillis();
            intent.putExtra("audio_name", audioFileName);
            startActivity(intent);

        }
    }


    /**
     * Only loadCheckInMarkers has an effect here; the two lists are local and are dropped.
     */
    public void initCurrentLocation() {
        ArrayList userList = new ArrayList<>();
        ArrayList locationList = new ArrayList<>();
        loadCheckInMarkers();
    }

    /**
     * Always requests page 1 through the same response class as the scroll pager; pageNumber is
     * not changed here.
     */
    public final void loadNewUsers() {
        Request<?> request = new NewUsersPageRequest("https://www.travelapp.example/api/user/new-users/1",
                new NewsFeedUsersResponse(this), new NewUsersPageErrorListener());
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Appends the friends' stories after the add entry of storyList: each entry of "data" is a
     * StoryBean, read with Gson as NewAllStoriesActivity reads the list the strip hands it.
     */
    public final void loadStories() {
        Request<?> request = new AuthGetRequest2(APIEndPoints.ALL_STORY,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("return")) {
                                // The "data" array is read straight into StoryBean objects by
                                // Gson; when "return" is false or the body is not valid JSON, the
                                // list keeps only the placeholder entry.
                                storyList.addAll(Arrays.asList(new Gson().fromJson(jsonObject.getJSONArray("data").toString(), StoryBean[].class)));
                                storiesAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Posts the stored coordinates with a distance of "500" and the type "checkIn". Parsed rows
     * replace the earlier contents of checkInList and the markers on the map. Only onMapReady
     * creates it, so this relies on the map having been ready first.
     */
    public final void loadCheckInMarkers() {
        // The connection check runs first, and the request is queued whatever it finds.
        MyUtils.checkConnection(getActivity());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://www.travelapp.example/api/user/map-check-in-list",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("return")) {
                                // The list and map are cleared only once "return" is true, so a
                                // failed or negative response leaves the old markers in place.
                                checkInList.clear();
                                googleMap.clear();
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    // A row lacking any of the keys read below throws
                                    // JSONException, which ends the loop before addClusterMarkers,
                                    // leaving the map cleared; a null googleMap or checkInList is
                                    // absorbed in the same way by the general catch.
                                    for (int i = 0; i < jsonArray.length(); ++i) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        // Rows whose "type" is anything other than "checkIn", in
                                        // any letter case, are skipped.
                                        if (jsonObject1.getString("type").equalsIgnoreCase("checkIn")) {
                                            HomeMpasBean homeMpasBean = new HomeMpasBean();
                                            homeMpasBean.setId(jsonObject1.getString("user_id"));
                                            homeMpasBean.setDescription(jsonObject1.getString("description"));
                                            homeMpasBean.setTags(jsonObject1.getString("tags"));
                                            homeMpasBean.setImage(jsonObject1.getString("image"));
                                            homeMpasBean.setLocation_name(jsonObject1.getString("location_name"));
                                            homeMpasBean.setLat(jsonObject1.getString("latitude"));
                                            homeMpasBean.setLng(jsonObject1.getString("longitude"));
                                            // The user fields are filled only when a non-null
                                            // "user" object is present; without one they stay
                                            // unset on the bean.
                                            if (jsonObject1.has("user") && !jsonObject1.isNull("user")) {
                                                JSONObject userObject = jsonObject1.getJSONObject("user");
                                                homeMpasBean.setUser_id(userObject.getString("id"));
                                                homeMpasBean.setName(userObject.getString("name"));
                                                homeMpasBean.setProfile_pic(userObject.getString("profile_pic"));
                                            }
                                            checkInList.add(homeMpasBean);
                                        }
                                    }
                                }

                                // Runs even when "data" is empty, which just leaves the cleared
                                // map with no clusters.
                                NewsFeedFragment.addClusterMarkers(NewsFeedFragment.this, googleMap, checkInList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();


                // Both coordinates come from the values stored in shared preferences, not from the
                // map camera.
                params.put("latitude", MyApplication.sharedPreferences.getKey("current_lat"));
                params.put("longitude", MyApplication.sharedPreferences.getKey("current_lng"));

                params.put("distance", "500");
                params.put("type", "checkIn");
                params.toString();
                params.toString();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                // The token is read from shared preferences each time the request builds its
                // headers.
                params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(postRequest);

    }


    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {

        // The style is applied before the stored-location check, so it is set even when no
        // coordinates are saved.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json));

        // With stored coordinates, new users are loaded at once; without them, only the map setup
        // below runs.
        if (MyApplication.sharedPreferences.getKey("current_lat") != null && MyApplication.sharedPreferences.getKey("current_lng") != null) {
            this.googleMap = googleMap;

            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            googleMap.getUiSettings().setAllGesturesEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            loadNewUsers();

        }

        // The map and UI settings are set again here whatever the check above found, so googleMap
        // is always set once this callback has run.
        this.googleMap = googleMap;

        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        ArrayList userList = new ArrayList<>();
        // Created here, so loadCheckInMarkers can only fill the list after this callback.
        checkInList = new ArrayList<>();
        ArrayList indianList = new ArrayList<>();

        // The Handler binds to the calling thread's looper, the main thread for map callbacks; the
        // five-second delay gives the stored coordinates time to appear, and they are checked
        // again when it fires.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MyApplication.sharedPreferences.getKey("current_lat") != null && MyApplication.sharedPreferences.getKey("current_lng") != null) {
                    loadCheckInMarkers();
                }
            }
        }, 5000);
    }


    @Override
    public void onResume() {

        // Runs on every resume, so the count is fetched again whenever the screen comes back into
        // view; initView has already requested it once for the first show.
        getNotificationCount();

        super.onResume();

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // Analytics errors are caught, so a failure there cannot stop the fragment from
            // resuming.
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "NewsFeedScreen", "NewsFeedFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getNotificationCount() {
        MyUtils.checkConnection(getActivity());
        // The listener gets this fragment itself, and the error listener gets nothing from it.
        Request<?> request = new NotificationCountRequest(
                new NotificationCountListener(this),
                new NotificationCountErrorListener()
        );
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    @NonNull
    public CameraPosition getCameraPositionWithBearing(LatLng latLng) {
        // Sets only the target and a zoom of 10; no bearing or tilt is given to the builder.
        return new CameraPosition.Builder().target(latLng).zoom(10).build();
    }

    /**
     * Returns only the final path part of a display name, so a name with directory parts cannot
     * place the temp copy elsewhere. For example, "a/b/clip.mp4" gives "clip.mp4", while "", "."
     * and ".." give the fallback. A null name also gives the fallback.
     */
    private static String lastPathSegment(String name, String fallback) {
        if (name == null) {
            return fallback;
        }
        // File.getName keeps only what follows the last separator, so "a/b/clip.mp4" gives
        // "clip.mp4" and a name ending in "/" gives an empty string, which is then rejected.
        String base = new File(name).getName();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return fallback;
        }
        return base;
    }

}
