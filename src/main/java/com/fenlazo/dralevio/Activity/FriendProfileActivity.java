/*
 * Shows another user's profile. It reads the friend's id, name and picture from the launching
 * intent, then queues authenticated Volley requests whose listeners fill in the blue tick, the
 * follower and following totals, the trip count, the first page of the trip feed and the follow
 * status. The follow-status reply stores friendStatus, relabels the follow button and requests the
 * user details. setupFollowState uses the privacy and status values to choose between
 * setupTabsForFriend and setupTabsDefault, which build the six-page tab pager and set which side
 * buttons are clickable. The listener classes write straight into the public view fields that
 * initView assigns.
 */
package com.fenlazo.dralevio.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.FolowesTab.friend.FriendFollowListActivity;
import com.fenlazo.dralevio.Adapter.FriendTripsFeedAdapter;
import com.fenlazo.dralevio.Fragment.AllTripGridFragment;
import com.fenlazo.dralevio.Fragment.FriendCheckIn;
import com.fenlazo.dralevio.Fragment.HangoutFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.AllMemoryFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.FriendMuseFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.HelloWorldV3Fragment;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnSwipeTouchListener;
import com.mabrouk.showcases.BubbleShowCase;
import com.mabrouk.showcases.BubbleShowCaseBuilder;

import app.callbacks.FriendTripsResponseListener;
import app.callbacks.FriendProfileErrorListener;
import app.callbacks.BearerStringRequest2;
import app.callbacks.FriendProfileResponseListener;
import app.callbacks.FriendProfileErrorListener2;
import app.callbacks.FriendProfileRequest;
import app.callbacks.UnfollowResponseListener;
import app.callbacks.FriendProfileErrorListener4;
import app.callbacks.UnfollowUserRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendProfileActivity extends AppCompatActivity {

    /**
     * Set in initView and fetched again in onResume before each screen-view event.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public ImageView blueTick;
    public TextView pointsText;
    /**
     * Last total that PointsListener read from the points endpoint; 0 until a reply arrives.
     */
    public int points = 0;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView tripCountText;
    public ArrayList pendingItems;

    public List<TaggedPeoplesModel> taggedPeoples;
    /**
     * Taken from the launching intent. They stay empty strings when the intent has no extras, but
     * a key missing from present extras makes that field null.
     */
    public String friendId = "", friendName = "", profilePic = "", userId = "";

    public ArrayList feedItems;

    public LinearLayout followContainer;
    public TextView nameText, followButton;
    /**
     * FragmentTabAdapter.getItem reads this when the friend status is not "1"; setupTabsForFriend
     * takes its own privacy value as a parameter.
     */
    public String privacySetting = "";
    public String friendGroup = "";
    public RelativeLayout expButton, hangoutButton;
    public FloatingActionButton chatButton, bagButton;
    public ImageView profilePicView;
    /**
     * Page number placed in the trip feed URL built in initView.
     */
    public int page = 1;
    public TextView noDataView;
    /**
     * Follow status text from check-follow; "1" labels the button Following and "0" hides the
     * Unfriend menu item. It stays empty until that reply arrives.
     */
    public String friendStatus = "";
    public ImageView unfriendButton;
    /**
     * Grab point of the drag gesture in the card's own coordinates, recorded on ACTION_DOWN and
     * used on every ACTION_MOVE.
     */
    public float touchDownX = 0;
    public float touchDownY = 0;

    /**
     * Static, so one reference is shared by all instances of this activity; each initView
     * overwrites it.
     */
    public static CardView image_drag;
    public static FriendTripsFeedAdapter adapter;

    /**
     * FollowCountListener writes these; setupTabsForFriend and enableClickables switch whether
     * they are clickable.
     */
    public TextView followersCount;
    public TextView followingCount;
    public List<CustomizePlansModel> customPlans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_profile);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // initView looks up views from the layout, so it must run after setContentView.
        initView();
    }

    public void initView() {
        pendingItems = new ArrayList<>();
        // getExtras() returns null for an intent without extras; the resulting exception is caught
        // and printed, and setup goes on with the default strings.
        try {
            userId = getIntent().getExtras().getString("user_id");
            friendId = getIntent().getExtras().getString("friend_id");
            friendName = getIntent().getExtras().getString("name");
            profilePic = getIntent().getExtras().getString("profile_pic");
        } catch (Exception e) {
            e.printStackTrace();
        }
        blueTick = findViewById(R.id.blue_tik);

        followContainer = (LinearLayout) findViewById(R.id.followcontainer);
        nameText = (TextView) findViewById(R.id.textView);
        followButton = findViewById(R.id.unfriend);
        SwipeRefreshLayout pullToRefresh = findViewById(R.id.swipeRefreshLayout);
        nameText.setText(friendName);
        hangoutButton = findViewById(R.id.hangout_btn);
        image_drag = findViewById(R.id.image_drag);
        chatButton = (FloatingActionButton) findViewById(R.id.chatButton);
        followersCount = findViewById(R.id.followers_count);
        followingCount = findViewById(R.id.following_count);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Analytics is wrapped so a failure there cannot stop the rest of setup. Concatenating
        // with "" turns a null value into the text "null".
        try {
            MyUtils.FirebaseAnalyticsActionventFriendProfile(firebaseAnalytics, "FriendProfile", friendId + "", friendName + "", profilePic + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lookups are queued together and may answer in any order; each listener touches
        // only its own views.
        checkverfify();

        getTripCount3(friendId);

        // On your own profile the follow button is hidden. equals is called on the stored id, so
        // that key must already be set.
        if (MyApplication.sharedPreferences.getKey("id").equals(friendId)) {
            followButton.setVisibility(View.GONE);
        }

        // Opens the follower and following list for this friend; setupTabsForFriend can make the
        // container unclickable.
        followContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FriendProfileActivity.this, FriendFollowListActivity.class).putExtra("friend_id", friendId).putExtra("name", friendName));
            }
        });

        expButton = findViewById(R.id.expButton);
        tripCountText = findViewById(R.id.number_of_trips_text_view);
        pointsText = findViewById(R.id.number_of_point_text_view);
        // TripCountListener later writes "N Trips" into tripCountText, which is assigned just
        // above.
        getTripCount2();
        bagButton = (FloatingActionButton) findViewById(R.id.bag_travel_button);

        TextView profileNameTextView = (TextView) findViewById(R.id.profile_name_text_view);
        profileNameTextView.setText(friendName);

        profilePicView = (ImageView) findViewById(R.id.user_profile_pic);
        unfriendButton = findViewById(R.id.unfriendButton);
        // profilePic is treated as a path under the site root and appended unchanged.
        Glide.with(FriendProfileActivity.this).load("https://www.journeyhub.example/" + profilePic).into(profilePicView);//profile photo

        noDataView = findViewById(R.id.noDataTv);

        // This check also runs in onResume; its reply sets friendStatus, which the popup menu and
        // the tab adapter read.
        checkFollowStatus(friendId);

        tabLayout = findViewById(R.id.home_parent_tabLayout);
        viewPager = findViewById(R.id.home_parent_viewPager);

        // Three guide bubbles get the same black styling, with Next and Skip All controls; each
        // targets one button.
        final BubbleShowCaseBuilder expBubble = new BubbleShowCaseBuilder(FriendProfileActivity.this);
        final BubbleShowCaseBuilder chatBubble = new BubbleShowCaseBuilder(FriendProfileActivity.this);
        final BubbleShowCaseBuilder bag = new BubbleShowCaseBuilder(FriendProfileActivity.this);
        new BubbleShowCaseBuilder(FriendProfileActivity.this);

        expBubble
                .title("Experiences")
                .description("This are your Friend’s Experience")
                .targetView(expButton)
                .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
                .backgroundColor(Color.BLACK)
                .showNextButton(true)
                .nextButtonText("Next")
                .nextButtonTextSize(10)
                .nextButtonTextColor(R.color.white)
                .nextButtonColorResourceId(R.color.black)
                .showSkip(true)
                .skipTextColor(R.color.white)
                .skipText("Skip All")
                .skipTextSize(10)
                .skipTextColorResourceId(R.color.black);

        chatBubble
                .title("Chat")
                .description("Chat with your Friend")
                .targetView(chatButton)
                .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
                .backgroundColor(Color.BLACK)
                .showNextButton(true)
                .nextButtonText("Next")
                .nextButtonTextSize(10)
                .nextButtonTextColor(R.color.white)
                .nextButtonColorResourceId(R.color.black)
                .showSkip(true)
                .skipTextColor(R.color.white)
                .skipText("Skip All")
                .skipTextSize(10)
                .skipTextColorResourceId(R.color.black);

        bag
                .title("Bag")
                .description("This is your Friend’s Bag")
                .targetView(bagButton)
                .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
                .backgroundColor(Color.BLACK)
                .backgroundColor(Color.BLACK)
                .showNextButton(true)
                .nextButtonText("Next")
                .nextButtonTextSize(10)
                .nextButtonTextColor(R.color.white)
                .nextButtonColorResourceId(R.color.black)
                .showSkip(true)
                .skipTextColor(R.color.white)
                .skipText("Skip All")
                .skipTextSize(10)
                .skipTextColorResourceId(R.color.black);

        MyApplication.sharedPreferences.setKey("true", "false");
        String flako = MyApplication.sharedPreferences.getKey("true");
        if (flako != null) {
            if (flako.equals("true")) {
                image_drag.setVisibility(View.VISIBLE);
            } else {
                image_drag.setVisibility(View.GONE);
            }
        }

        // Lets the floating card be dragged around the screen
        image_drag.setOnTouchListener(new OnSwipeTouchListener(FriendProfileActivity.this) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getActionMasked drops the pointer index bits, so the cases below match for any
                // finger.
                final int action = event.getActionMasked();
                switch (action) {

                    case MotionEvent.ACTION_DOWN: {
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    }
                    // getX/getY are relative to the card, which moves with the finger, so the
                    // offset from the grab point is the step to apply. Example: grabbed at x 40,
                    // finger now at x 55, the card moves 15 px right and the finger is back at 40
                    // relative to it.
                    case MotionEvent.ACTION_MOVE: {
                        float newTouchX = event.getX();
                        float newTouchY = event.getY();
                        float newCordX = newTouchX - touchDownX;
                        float newCordY = newTouchY - touchDownY;

                        image_drag.setX(image_drag.getX() + newCordX);
                        image_drag.setY(image_drag.getY() + newCordY);

                        break;
                    }
                }
                // Passes the event on so OnSwipeTouchListener's own gesture handling still runs on
                // the same events.
                return super.onTouch(v, event);

            }

            @Override
            public void onClick() {
                super.onClick();
            }
        });

        feedItems = new ArrayList<>();
        int page = this.page;
        MyUtils.checkConnection(FriendProfileActivity.this);
        // First page of the friend's trip feed; with friendId 42 and page 1 the path ends in
        // get-trip/42/o/1.
        BearerStringRequest2 request = new BearerStringRequest2("https://www.journeyhub.example/api/user/get-trip/" + friendId + "/o/" + page, new FriendTripsResponseListener(this), new FriendProfileErrorListener(this));
        // 30-second initial timeout with Volley's default retry count and backoff multiplier;
        // every request in this class uses the same policy.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);

        unfriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The popup is rebuilt on every tap, so it always reflects the current
                // friendStatus.
                PopupMenu popupMenu = new PopupMenu(FriendProfileActivity.this, unfriendButton);

                popupMenu.getMenuInflater().inflate(R.menu.chat_menu, popupMenu.getMenu());
                MenuItem unfriendItem = popupMenu.getMenu().findItem(R.id.action_unfriend);
                // Only "0" hides Unfriend; any other value, including the empty string before
                // check-follow answers, shows it.
                if (friendStatus.equalsIgnoreCase("0")) {

                    unfriendItem.setVisible(false);
                } else {
                    unfriendItem.setVisible(true);
                }

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        // Report and Block only show a toast; Unfriend opens the confirm dialog.
                        // true is returned for every item so the click counts as handled.
                        if (item.getItemId() == R.id.report) {
                            Toast.makeText(FriendProfileActivity.this, "Coming on Next", Toast.LENGTH_SHORT).show();
                        } else if (item.getItemId() == R.id.block) {
                            Toast.makeText(FriendProfileActivity.this, "Coming on Next", Toast.LENGTH_SHORT).show();
                        } else if (item.getItemId() == R.id.action_unfriend) {
                            showUnfriendDialog();
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
        expButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the intent's user_id equals the logged-in id, the friend's id is sent,
                // otherwise user_id itself; e.g. user_id 7 with own id 7 sends friendId. Both must
                // parse as integers, or parseInt throws NumberFormatException. The same choice
                // repeats in the handlers below.
                startActivity(new Intent(FriendProfileActivity.this, MyFriendExpActivity.class).putExtra("user_id", Integer.parseInt(userId) == Integer.parseInt(MyApplication.sharedPreferences.getKey("id")) ? friendId : userId).putExtra("name", friendName).putExtra("profile_pic", profilePic));

            }
        });
        hangoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FriendProfileActivity.this, FriendHangoutActivity.class).putExtra("friend_id", friendId));
            }
        });

        profilePicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the stories screen as opened from a friend profile through the from extra.
                startActivity(new Intent(FriendProfileActivity.this, AllStoriesActivity.class).putExtra("user_id", Integer.parseInt(userId) == Integer.parseInt(MyApplication.sharedPreferences.getKey("id")) ? friendId : userId).putExtra("name", friendName).putExtra("profile_pic", profilePic).putExtra("from", "friend"));
            }
        });
        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Intent intent = new Intent(FriendProfileActivity.this, ChatActivity.class);
                // The literal text "null" is sent as channel_id, not a null value.
                intent.putExtra("channel_id", "null");
                intent.putExtra("user_id", Integer.parseInt(userId) == Integer.parseInt(MyApplication.sharedPreferences.getKey("id")) ? friendId : userId);
                intent.putExtra("name", friendName);
                intent.putExtra("profile_pic", profilePic);

                startActivity(intent);
            }
        });
        // Second chat entry point; it builds the same intent as chatButton.
        findViewById(R.id.chatFab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Intent intent = new Intent(FriendProfileActivity.this, ChatActivity.class);
                intent.putExtra("channel_id", "null");
                intent.putExtra("user_id", Integer.parseInt(userId) == Integer.parseInt(MyApplication.sharedPreferences.getKey("id")) ? friendId : userId);
                intent.putExtra("name", friendName);
                intent.putExtra("profile_pic", profilePic);

                startActivity(intent);
            }
        });

        bagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FriendProfileActivity.this, FriendBagActivity.class).putExtra("friend_id", friendId)
                        .putExtra("name", friendName).putExtra("profile_pic", profilePic));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The analytics instance is fetched again because onResume also runs when the user comes
        // back to this screen.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FriendProfileScreen", "FriendProfileActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checks the follow status each time the screen returns to the front; on first launch this
        // is a second request after the one sent in initView.
        checkFollowStatus(friendId);
    }

    /**
     * POSTs friend_id to check-follow. On "return" true it stores data in friendStatus, labels the
     * button Following for "1" or Follow for anything else, and requests the user details in both
     * cases. A false "return" changes nothing, and parse errors are printed.
     */
    public final void checkFollowStatus(final String friend_id) {
        MyUtils.checkConnection(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.journeyhub.example/api/user/check-follow", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("return");
                    if (success) {

                        friendStatus = jsonObject.getString("data");
                        if (jsonObject.getString("data").equalsIgnoreCase("1")) {
                            followButton.setText("Following");
                            fetchUserDetails(FriendProfileActivity.this, friendId);
                        } else {
                            followButton.setText("Follow");
                            fetchUserDetails(FriendProfileActivity.this, friendId);
                        }
                        // A new handler replaces the previous one on every successful reply, so
                        // repeated checks never stack click handlers.
                        followButton.setOnClickListener(new FriendProfileFollowClickListener(FriendProfileActivity.this, friend_id));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.showVolleyError(error, "FriendProfileActivity", FriendProfileActivity.this);
            }
        }) {
            // Headers are rebuilt for each send, so the current stored token is used.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("Accept", "application/json");
                headerMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                return headerMap;
            }

            // The form body takes the friendId field; the friend_id argument is used only by the
            // click listener above.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("friend_id", friendId);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Static, so it takes the activity explicitly. It queues a GET of user-details/<id> whose
     * reply and errors go to the app.callbacks listeners.
     */
    public static void fetchUserDetails(FriendProfileActivity activity, String id) {
        MyUtils.checkConnection(activity);
        FriendProfileRequest request = new FriendProfileRequest(activity, "https://www.journeyhub.example/api/user/user-details/" + id, new FriendProfileResponseListener(activity), new FriendProfileErrorListener2(activity));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Own profile always gets the default tabs. Otherwise, with a real status, "1" builds the
     * friend tabs at once, and any other status first sets the button from setting ("a" gives
     * Following, "p" gives Requested, anything else gives Follow, all case-insensitive) and then
     * builds the friend tabs. Example: status "0" and setting "p" show Requested and build the
     * tabs with "0".
     */
    public static void setupFollowState(FriendProfileActivity friendProfileActivity, final String privacy, final String frndStatus, String setting) {

        if (MyApplication.sharedPreferences.getKey("id").equalsIgnoreCase(friendProfileActivity.friendId)) {
            MyApplication.sharedPreferences.getKey("id");

            friendProfileActivity.setupTabsDefault();
        } else {
            MyApplication.sharedPreferences.getKey("id");
            // An empty string, null and the literal text "null" all count as no status, which
            // leads to the default tabs.
            if (!TextUtils.isEmpty(frndStatus) && !frndStatus.equals("null")) {

                if (frndStatus.equalsIgnoreCase("1")) {
                    friendProfileActivity.setupTabsForFriend(privacy, frndStatus);
                } else {
                    if (setting != null && !setting.equals("null")) {
                        if (setting.equalsIgnoreCase("a")) {
                            friendProfileActivity.followButton.setText("Following");
                        } else if (setting.equalsIgnoreCase("p")) {
                            friendProfileActivity.followButton.setText("Requested");
                        } else {
                            friendProfileActivity.followButton.setText("Follow");
                        }
                    } else {
                        friendProfileActivity.followButton.setText("Follow");
                    }
                    friendProfileActivity.setupTabsForFriend(privacy, frndStatus);
                }
            } else {
                friendProfileActivity.setupTabsDefault();
            }
        }
    }

    /**
     * PointsRequest places the given value in its Authorization header; PointsListener writes the
     * total into points and pointsText.
     */
    public void getPoint(String userId) {
        MyUtils.checkConnection(FriendProfileActivity.this);
        PointsRequest request = new PointsRequest(new PointsListener(FriendProfileActivity.this), new PointsErrorListener(FriendProfileActivity.this), userId);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }


    /**
     * GETs get-trip-count-friend/<friendId>; TripCountListener shows the result as "N Trips".
     */
    public void getTripCount2() {
        MyUtils.checkConnection(FriendProfileActivity.this);
        TripCountRequest request = new TripCountRequest("https://www.journeyhub.example/api/user/get-trip-count-friend/" + friendId, new TripCountListener(FriendProfileActivity.this), new TripCountErrorListener2(FriendProfileActivity.this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Fetches the follower and following totals through the friend_id query parameter; e.g.
     * friendId 42 gives ?friend_id=42. FollowCountListener fills both count views.
     */
    public void getTripCount3(String friendId) {
        MyUtils.checkConnection(FriendProfileActivity.this);
        FollowCountRequest request = new FollowCountRequest("https://www.journeyhub.example/api/user/total-followere-following?friend_id=" + friendId, new FollowCountListener(FriendProfileActivity.this), new FollowCountErrorListener(FriendProfileActivity.this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * The privacySetting parameter hides the field of the same name inside this method. The
     * fragments are added in the order setupTabIcons expects: All, Trips, Hangout, Muse, Ping,
     * Check In.
     */
    public final void setupTabsForFriend(String privacySetting, String frndStatus) {

        tabLayout.setTabIndicatorFullWidth(false);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllMemoryFragment("friend", friendId, privacySetting, frndStatus), "");
        adapter.addFragment(new AllTripGridFragment("friend", friendId, privacySetting, frndStatus), "");
        adapter.addFragment(new HangoutFragment("friend", friendId, privacySetting, frndStatus), "");
        adapter.addFragment(new FriendMuseFragment(friendId, privacySetting, frndStatus), "");
        adapter.addFragment(new HelloWorldV3Fragment("friend", friendId, privacySetting, frndStatus), "");
        adapter.addFragment(new FriendCheckIn(friendId), "");
        viewPager.setAdapter(adapter);
        // With six pages, a limit of 6 keeps every page alive once it has been created.
        viewPager.setOffscreenPageLimit(6);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        // Status "1" enables everything. Otherwise privacy "y" turns off the chat, bag, count and
        // profile-picture taps; e.g. status "0" with "y" leaves all six views unclickable. Any
        // other privacy value enables them.
        if (frndStatus.equalsIgnoreCase("1")) {
            enableClickables();
        } else if (privacySetting.equalsIgnoreCase("y")) {
            chatButton.setClickable(false);
            bagButton.setClickable(false);
            followersCount.setClickable(false);
            followingCount.setClickable(false);
            followContainer.setClickable(false);
            profilePicView.setClickable(false);
        } else {
            enableClickables();
        }
    }

    /**
     * Same six pages as setupTabsForFriend, but every fragment gets empty privacy and status
     * strings and all side buttons stay clickable.
     */
    public final void setupTabsDefault() {
        tabLayout.setTabIndicatorFullWidth(false);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllMemoryFragment("friend", friendId, "", ""), "");
        adapter.addFragment(new AllTripGridFragment("friend", friendId, "", ""), "");
        adapter.addFragment(new HangoutFragment("friend", friendId, "", ""), "");
        adapter.addFragment(new FriendMuseFragment(friendId, "", ""), "");
        adapter.addFragment(new HelloWorldV3Fragment("friend", friendId, "", ""), "");
        adapter.addFragment(new FriendCheckIn(friendId), "");

        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(6);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        enableClickables();
    }

    /**
     * Reverses the six setClickable(false) calls made for a private profile.
     */
    public final void enableClickables() {
        chatButton.setClickable(true);
        bagButton.setClickable(true);
        followersCount.setClickable(true);
        followingCount.setClickable(true);
        followContainer.setClickable(true);
        profilePicView.setClickable(true);
    }

    /**
     * Needs six tabs already attached through setupWithViewPager; with fewer, getTabAt returns
     * null and setCustomView throws. Each tab gets its label with the icon drawn above the text.
     */
    public final void setupTabIcons() {

        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabOne.setText("All");
        tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_grid, 0, 0);
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTwo.setText("Trips");
        tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_mapt, 0, 0);
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabThree.setText("Hangout");
        tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_cheers, 0, 0);
        tabLayout.getTabAt(2).setCustomView(tabThree);

        TextView tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabFour.setText("Muse");
        tabFour.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_video, 0, 0);
        tabLayout.getTabAt(3).setCustomView(tabFour);

        TextView tabFive = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabFive.setText("Ping");
        tabFive.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.message_icon, 0, 0);
        tabLayout.getTabAt(4).setCustomView(tabFive);

        TextView tabSix = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabSix.setText("Check In");
        tabSix.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_baseline_place_new, 0, 0);
        tabLayout.getTabAt(5).setCustomView(tabSix);
    }

    /**
     * Full-screen confirm dialog. Yes sends the unfollow request and closes the dialog; No only
     * closes it through DismissDialogListener.
     */
    public final void showUnfriendDialog() {
        final Dialog dialog = new Dialog(FriendProfileActivity.this);
        dialog.setContentView(R.layout.unfriend_dialog);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = friendId;
                MyUtils.checkConnection(FriendProfileActivity.this);
                UnfollowUserRequest request = new UnfollowUserRequest(new UnfollowResponseListener(FriendProfileActivity.this), new FriendProfileErrorListener4(FriendProfileActivity.this), id);
                request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.mRequestQue.add(request);
                // The label changes at once, before the server replies; the response and error
                // listeners handle the outcome.
                followButton.setText("Follow");
                dialog.cancel();
            }
        });
        no.setOnClickListener(new DismissDialogListener(dialog));

        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        // The window is sized after show() so the full-screen size applies to the window that is
        // displayed.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * POSTs the friend id as user_id to verify-status and shows the blue tick for any
     * verify_status other than "0". On a failed or unparsable reply the tick keeps its layout
     * visibility.
     */
    public void checkverfify() {
        MyUtils.checkConnection(FriendProfileActivity.this);
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.journeyhub.example/api/user/verify-status", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("return");

                    if (success) {
                        JSONObject status = jsonObject.getJSONObject("data");
                        if (status.getString("verify_status").equalsIgnoreCase("0")) {
                            blueTick.setVisibility(View.GONE);
                        } else {
                            blueTick.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.showVolleyError(error, "FriendProfileActivity", FriendProfileActivity.this);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("Accept", "application/json");
                headerMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                return headerMap;
            }

            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", friendId);
                return params;
            }

        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Keeps fragments built in advance and gives them to the pager in the order they were added.
     * The titles are empty strings because setupTabIcons replaces each tab with a custom view.
     */
    public final class FragmentTabAdapter extends FragmentStatePagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public FragmentTabAdapter(@NonNull FragmentManager fm) {
            // In this mode every page is resumed as it is created, and the user-visible hint marks
            // the current one.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        public final void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            // Each call overwrites the arguments of the fragment that was built in advance. With
            // friendStatus "1", privacySetting is sent blank even if the field holds "y";
            // otherwise the field value is sent. frnd_status always carries friendStatus as it is.
            Bundle args = new Bundle();
            args.putString("typeFriend", "friend");
            args.putString("idFriend", friendId);
            if (!TextUtils.isEmpty(friendStatus) && !friendStatus.equals("null")) {
                if (friendStatus.equalsIgnoreCase("1")) {
                    args.putString("privacySetting", "");
                } else {
                    args.putString("privacySetting", privacySetting);
                }
            } else {
                args.putString("privacySetting", privacySetting);
            }
            args.putString("frnd_status", friendStatus);
            Fragment fragment = fragments.get(position);
            // The same instance is returned on every call; getItem never creates a new fragment.
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final int getItemPosition(@NonNull Object reloadFriend) {

            // The five listed types keep their pages when the data set changes; any other
            // fragment, such as FriendCheckIn, reports POSITION_NONE and is rebuilt.
            if (reloadFriend instanceof AllMemoryFragment) {
                return POSITION_UNCHANGED;
            } else if (reloadFriend instanceof AllTripGridFragment) {
                return POSITION_UNCHANGED;
            } else if (reloadFriend instanceof HangoutFragment) {
                return POSITION_UNCHANGED;
            } else if (reloadFriend instanceof FriendMuseFragment) {
                return POSITION_UNCHANGED;
            } else if (reloadFriend instanceof HelloWorldV3Fragment) {
                return POSITION_UNCHANGED;
            }

            return POSITION_NONE;
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public final CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Returning null means the adapter adds no page state to the activity's saved state.
         */
        @Nullable
        @Override
        public final Parcelable saveState() {
            return null;
        }
    }
}
