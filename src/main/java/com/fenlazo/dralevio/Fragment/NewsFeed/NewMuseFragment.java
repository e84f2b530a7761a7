/*
 * Builds the explore home screen. onCreateView wires up the RecyclerViews, each backed by a list
 * held in a public field, and starts the post list, coupon list and notification count requests.
 * The listener classes write replies straight into those fields, and the home data reply in turn
 * starts the banner and experience requests. Two scroll hooks load further pages: the horizontal
 * experience list raises page near its end, and the outer scroll view raises pageCount at its
 * bottom. Pull-to-refresh clears four lists and reissues the post and coupon requests. A broadcast
 * receiver, registered only between onResume and onPause, clears the muse list.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.AllCountryActivity;
import com.fenlazo.dralevio.Activity.ClasisPostes;
import com.fenlazo.dralevio.Activity.NotificationsActivity;
import com.fenlazo.dralevio.Activity.SearchActivity;
import com.fenlazo.dralevio.Adapter.ExperienceModelAdpter;
import com.fenlazo.dralevio.Adapter.MuseAdapter;
import com.fenlazo.dralevio.Adapter.PostAdapter;
import com.fenlazo.dralevio.Adapter.SearchBannerAdpter;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.PostModel;
import com.fenlazo.dralevio.Model.SearchBannerModel;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;
import com.fenlazo.dralevio.MyAdapter.OfferAndCheckInAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.SpeedyLinearLayoutManager;

import extras.NoOpMuseHeaderListener;

import java.util.ArrayList;

import app.explore.ExperienceListListener;
import app.explore.MatchResponseListener;
import app.explore.MatchTrendingPostRequest;
import app.explore.MuseErrorListener;
import app.explore.MuseFragmentErrorListener;
import app.explore.MuseRefreshErrorListener;
import app.explore.NewMuseFeedListener;
import app.explore.ProfileCheckErrorListener;
import app.explore.ProfileCheckRequest;
import app.explore.ProfileCheckResponse;
import app.explore.UrlGetRequest;
import app.explore.UrlGetRequestWithHandlers;

/**
 * Most fields are public because the listener classes in this package read and write them
 * directly. Lists must be cleared rather than replaced, since each adapter holds the same list
 * object.
 */
public class NewMuseFragment extends Fragment {

    /**
     * Passed to MuseAdapter when the view is created; stays "" when the no-argument constructor is
     * used.
     */
    public String muse_type = "";

    public NewMuseFragment(String muse_type) {
        this.muse_type = muse_type;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, so muse_type
     * is "" after such a recreation.
     */
    public NewMuseFragment() {
    }

    public TextView noDataTextView;
    public MuseAdapter museAdapter;
    public ArrayList museList;
    /**
     * Passed to MuseAdapter and set back to 1 whenever the refresh broadcast arrives.
     */
    public int userID = 1;

    public SwipeRefreshLayout swipeRefreshLayout;

    public BroadcastReceiver receiver;

    public RecyclerView museRecyclerView;
    public RecyclerView postRecyclerView;

    /**
     * Despite its name, this list shows the highlight banners; coupons are shown in
     * checkInRecyclerView.
     */
    public RecyclerView offerRecyclerView;
    public RecyclerView experienceRecyclerView;

    /**
     * Experience page number, starting at 1. The experience scroll listener raises it before each
     * extra page, and every home data reply reloads the page held here. Pull-to-refresh does not
     * reset it.
     */
    public int page = 1;

    public NestedScrollView nestedScrollView;

    public CardView thingsCard;
    public CardView foodCard;
    public CardView festivalsCard;
    public CardView cultureCard;

    public ImageView thingsImage;
    public ImageView foodImage;
    public ImageView festivalsImage;
    public ImageView cultureImage;

    public TextView thingsTitle;
    public TextView thingsSubtitle;
    public TextView foodTitle;
    public TextView foodSubtitle;
    public TextView festivalsTitle;
    public TextView festivalsSubtitle;
    public TextView cultureTitle;
    public TextView cultureSubtitle;

    public TextView countryTextView;
    public TextView viewAllTextView;
    public TextView highlightsTextView;
    public TextView dealsTV;

    public String thingsName;
    public String thingsCountryName;
    public String thingsImageUrl;
    public String thingsDescription;
    public String thingsType;
    public String thingsCountryCode;
    public String thingsCityName;
    public String thingsLatitude;
    public String thingsLongitude;

    public String foodType;
    public String foodCountryCode;

    public String festivalsType;
    public String festivalsCountryCode;

    public String cultureType;
    public String cultureCountryCode;

    public ArrayList<PostModel> postList;
    public PostAdapter postAdapter;

    public ArrayList<SearchBannerModel> bannerList;
    public SearchBannerAdpter bannerAdapter;

    public LinearLayout worldLayout;

    public LinearLayout linearLayoutExp;
    public ArrayList experienceHeadingModelArrayList;
    public ExperienceModelAdpter experienceModelAdpter;

    /**
     * Written on every scroll of the experience list and read only inside that listener.
     */
    public int visibleChildCount, totalItemCount, firstItemPosition;
    /**
     * Paging runs only while both flags are false. This class sets isLoading to true before each
     * page request and never writes isLastPage.
     */
    public boolean isLoading = false, isLastPage = false;

    public static ImageView navButton;
    public ImageView dropdown;
    public EditText EditTextSearch;

    /**
     * Shows the coupon list filled by CouponListResponseListener.
     */
    public RecyclerView checkInRecyclerView;
    public ArrayList<ExploreAllData> offerList;
    public OfferAndCheckInAdapter offerAndCheckInAdapter;

    public TextView notificationCountTextView;

    public RecyclerView recyclerViewFiveTypesExplore;

    public ArrayList exploreList;

    public MyExploreFiveAdapter exploreFiveAdapter;

    public LinearLayoutManager linearLayoutManagerExplor;

    /**
     * Item count reached the last time the explore list showed its final item; only the explore
     * scroll listener writes it.
     */
    public int lastFirstVisibiePosition = 0;

    /**
     * Explore page counter starting at 0. Each bottom-of-scroll request adds 1 first, so the first
     * request asks for page 1.
     */
    public int pageCount = 0;
    /** The explore list's size when the bottom last asked for a page. */
    private int lastRequestedSize = -1;

    public TextView tvWorldN;

    public CardView CardWorldView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_new_muse, container, false);


        countryTextView = rootView.findViewById(R.id.contytV);
        viewAllTextView = rootView.findViewById(R.id.viewall);
        highlightsTextView = rootView.findViewById(R.id.HighlightsTv);
        dealsTV = rootView.findViewById(R.id.DealsTV);

        nestedScrollView = rootView.findViewById(R.id.mScrollView);


//====================================RecyclerView==========================================================
        museList = new ArrayList<>();
        museRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);


        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        noDataTextView = (TextView) rootView.findViewById(R.id.noDataTv);
        // The adapter keeps museList, which the broadcast receiver later clears in place.
        museAdapter = new MuseAdapter(getActivity(), museList, muse_type,
                userID, MyApplication.sharedPreferences.getKey("id"),"Expoler");
        // Two-column grid; the decoration spaces items by 2 dp converted to pixels for this
        // screen.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        museRecyclerView.setLayoutManager(mLayoutManager);
        museRecyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(2, MyUtils.dpToPx(2, getActivity()), false));
        museRecyclerView.setItemAnimator(new DefaultItemAnimator());
        museRecyclerView.setAdapter(museAdapter);


//===========================================Adapter=======================================

        postList = new ArrayList<>();
        postRecyclerView = (RecyclerView) rootView.findViewById(R.id.feed_recycler_view);

        // Keeps up to 10 off-screen item views ready for reuse without rebinding.
        postRecyclerView.setItemViewCacheSize(10);
        postRecyclerView.setDrawingCacheEnabled(true);
        postRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Horizontal list laid out left to start-to-end order, since reverseLayout is false.
        RecyclerView.LayoutManager layoutManager = new SpeedyLinearLayoutManager(getActivity(), SpeedyLinearLayoutManager.HORIZONTAL, false);

        postRecyclerView.setLayoutManager(layoutManager);

        //adapter for post(our main posts)
        postAdapter = new PostAdapter(getActivity(), postList, getGlideManager());
        postRecyclerView.setAdapter(postAdapter);


        thingsImage = (ImageView) rootView.findViewById(R.id.imgthingtodo);
        foodImage = (ImageView) rootView.findViewById(R.id.imgFood);
        festivalsImage = (ImageView) rootView.findViewById(R.id.imgFestivals);
        cultureImage = (ImageView) rootView.findViewById(R.id.imgCulture);

        thingsTitle = (TextView) rootView.findViewById(R.id.ThingsTv);
        thingsSubtitle = (TextView) rootView.findViewById(R.id.Thingscc);
        foodTitle = (TextView) rootView.findViewById(R.id.FoodTV);
        foodSubtitle = (TextView) rootView.findViewById(R.id.Foodcc);
        festivalsTitle = (TextView) rootView.findViewById(R.id.FestivalsTv);
        festivalsSubtitle = (TextView) rootView.findViewById(R.id.Festivalscc);
        cultureTitle = (TextView) rootView.findViewById(R.id.CultureTV);
        cultureSubtitle = (TextView) rootView.findViewById(R.id.Culturecc);

        thingsCard = (CardView) rootView.findViewById(R.id.card_view1);
        foodCard = (CardView) rootView.findViewById(R.id.card_view2);
        festivalsCard = (CardView) rootView.findViewById(R.id.card_view3);
        cultureCard = (CardView) rootView.findViewById(R.id.card_view4);


        // Opens the post list for the stored "Things to do" entry. Before the home reply sets
        // those fields, every extra is null.
        viewAllTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().startActivity(new Intent(getActivity(), ClasisPostes.class)
                        .putExtra("Name", thingsName)
                        .putExtra("Country_name", thingsCountryName)
                        .putExtra("Image", thingsImageUrl)
                        .putExtra("Description", thingsDescription)
                        .putExtra("Type", thingsType)
                        .putExtra("Country_code", thingsCountryCode)
                        .putExtra("City_name", thingsCityName)
                        .putExtra("latitude", thingsLatitude)
                        .putExtra("longitude", thingsLongitude));

            }
        });


        // Each card image asks for posts of its category type and country code, both taken from
        // the last matching cube entry. Before that entry arrives, both arguments are null.
        thingsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadCategoryPosts(NewMuseFragment.this, thingsType, thingsCountryCode);

            }
        });


        foodImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadCategoryPosts(NewMuseFragment.this, foodType, foodCountryCode);

            }
        });


        festivalsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadCategoryPosts(NewMuseFragment.this, festivalsType, festivalsCountryCode);

            }
        });


        cultureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadCategoryPosts(NewMuseFragment.this, cultureType, cultureCountryCode);

            }
        });


        // Shared with HomeDataResponseListener, which appends banners; BannerRefreshTask then
        // notifies bannerAdapter.
        bannerList = new ArrayList<>();
        offerRecyclerView = (RecyclerView) rootView.findViewById(R.id.offer_recycler_view);


        offerRecyclerView.setItemViewCacheSize(10);
        offerRecyclerView.setDrawingCacheEnabled(true);
        offerRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        RecyclerView.LayoutManager layoutManager2 = new SpeedyLinearLayoutManager(getActivity(), SpeedyLinearLayoutManager.HORIZONTAL, false);

        offerRecyclerView.setLayoutManager(layoutManager2);

        //adapter for the highlight banners
        bannerAdapter = new SearchBannerAdpter(getActivity(), bannerList, getGlideManager());
        offerRecyclerView.setAdapter(bannerAdapter);

        worldLayout = rootView.findViewById(R.id.layworld);

        // The reply to this request uses the experience and coupon lists created further down, so
        // it must not be handled before this method finishes.
        loadPostList();

        linearLayoutExp = rootView.findViewById(R.id.lay_exp);
        experienceHeadingModelArrayList = new ArrayList<>();
        experienceRecyclerView = rootView.findViewById(R.id.exp_recycler_viewNew);

        experienceRecyclerView.setItemViewCacheSize(10);
        experienceRecyclerView.setDrawingCacheEnabled(true);
        experienceRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        // Local manager captured by the scroll listener below, which reads its counts.
        LinearLayoutManager linearLayoutManagerExperience = new SpeedyLinearLayoutManager(getActivity(), SpeedyLinearLayoutManager.HORIZONTAL, false);

        experienceRecyclerView.setLayoutManager(linearLayoutManagerExperience);

        experienceModelAdpter = new ExperienceModelAdpter(getActivity(), experienceHeadingModelArrayList,
                getGlideManager());
        experienceRecyclerView.setAdapter(experienceModelAdpter);


        // loads the next experience page once the end of the list is reached
        experienceRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With nothing loading and not on the last page, the next page is requested once
                // the visible items reach the end and the list holds at least 5 items. For
                // example, 3 visible children from position 4 of 7 items gives 7 >= 7, so page
                // goes from 1 to 2.
                visibleChildCount = linearLayoutManagerExperience.getChildCount();
                totalItemCount = linearLayoutManagerExperience.getItemCount();
                firstItemPosition = linearLayoutManagerExperience.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // firstItemPosition is -1 (RecyclerView.NO_POSITION) when no item is visible,
                    // which the second check rules out.
                    if ((visibleChildCount + firstItemPosition) >= totalItemCount && firstItemPosition >= 0) {
                        // The size floor keeps a short first page from triggering extra requests.
                        if (totalItemCount >= 5) {
                            // isLoading is set before the request, so further scroll events during
                            // it do not ask again.
                            isLoading = true;
                            page++;
                            loadExperiences(NewMuseFragment.this, page);
                        }

                    }
                }


            }
        });




        // The listeners only append, so each list is cleared and its adapter notified before
        // reloading. The posts and banners refill from the home reply, and the experience list
        // from the experience request that reply starts. The explore and muse lists, page and
        // pageCount are left as they are.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                postList.clear();
                postAdapter.notifyDataSetChanged();
                offerList.clear();
                offerAndCheckInAdapter.notifyDataSetChanged();
                bannerList.clear();
                bannerAdapter.notifyDataSetChanged();
                experienceHeadingModelArrayList.clear();
                experienceModelAdpter.notifyDataSetChanged();
                loadPostList();
                loadCheckInList();
            }
        });

        // Clears the muse grid when a "TAG_REFRESH_1" broadcast arrives. It is registered in
        // onResume and unregistered in onPause, so it only hears broadcasts while the fragment is
        // resumed.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                museList.clear();
                museAdapter.notifyDataSetChanged();
                userID = 1;
            }
        };


//   ===========================EditText========================================
        EditTextSearch = (EditText) rootView.findViewById(R.id.EditTextSearch);
        dropdown = (ImageView) rootView.findViewById(R.id.dropmenu);
        dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built on each click and anchored to the arrow, so the menu opens beside it.
                PopupMenu popup = new PopupMenu(getActivity(), dropdown);
                popup.getMenuInflater().inflate(R.menu.serachmenu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each menu item sends the trimmed search text with a fixed type code,
                        // from "1" for travellers through "9" for deals. Blank or whitespace-only
                        // text opens nothing.
                        if (item.getItemId() == R.id.travellers) {

                            if (!EditTextSearch.getText().toString().trim().isEmpty()) {
                                Intent intent = new Intent(getActivity(), SearchActivity.class);
                                intent.putExtra("Text", EditTextSearch.getText().toString().trim());
                                intent.putExtra("Type", "1");
                                startActivity(intent);
                            }


                        } else if (item.getItemId() == R.id.trips) {

                            if (!EditTextSearch.getText().toString().trim().isEmpty()) {
                                Intent intent = new Intent(getActivity(), SearchActivity.class);
                                intent.putExtra("Text", EditTextSearch.getText().toString().trim());
                                intent.putExtra("Type", "2");
                                startActivity(intent);
                            }


                        } else if (item.getItemId() == R.id.places) {

                            if (!EditTextSearch.getText().toString().trim().isEmpty()) {
                                Intent intent = new Intent(getActivity(), SearchActivity.class);
                                intent.putExtra("Text", EditTextSearch.getText().toString().trim());
                                intent.putExtra("Type", "3");
                                startActivity(intent);
                            }


                        } else if (item.getItemId() == R.id.food) {

                            if (!EditTextSearch.getText().toString().trim().isEmpty()) {
                                Intent intent = new Intent(getActivity(), SearchActivity.class);
                                intent.putExtra("Text", EditTextSearch.getText().toString().trim());
                                intent.putExtra("Type", "4");
                                startActivity(intent);
                            }


                        } else if (item.getItemId() == R.id.culture) {

                            if (!EditTextSearch.getText().toString().trim().isEmpty()) {
                                Intent intent = new Intent(getActivity(), SearchActivity.class);
                                intent.putExtra("Text", EditTextSearch.getText().toString().trim());
                                intent.putExtra("Type", "5");
                                startActivity(intent);
                            }


                        } else if (item.getItemId() == R.id.event) {

                            if (!EditTextSearch.getText().toString().trim().isEmpty()) {
                                Intent intent = new Intent(getActivity(), SearchActivity.class);
                                intent.putExtra("Text", EditTextSearch.getText().toString().trim());
                                intent.putExtra("Type", "6");
                                startActivity(intent);
                            }


                        } else if (item.getItemId() == R.id.festivals) {

                            if (!EditTextSearch.getText().toString().trim().isEmpty()) {
                                Intent intent = new Intent(getActivity(), SearchActivity.class);
                                intent.putExtra("Text", EditTextSearch.getText().toString().trim());
                                intent.putExtra("Type", "7");
                                startActivity(intent);
                            }


                        } else if (item.getItemId() == R.id.things) {

                            if (!EditTextSearch.getText().toString().trim().isEmpty()) {
                                Intent intent = new Intent(getActivity(), SearchActivity.class);
                                intent.putExtra("Text", EditTextSearch.getText().toString().trim());
                                intent.putExtra("Type", "8");
                                startActivity(intent);
                            }

                        } else if (item.getItemId() == R.id.deals) {

                            if (!EditTextSearch.getText().toString().trim().isEmpty()) {
                                Intent intent = new Intent(getActivity(), SearchActivity.class);
                                intent.putExtra("Text", EditTextSearch.getText().toString().trim());
                                intent.putExtra("Type", "9");
                                startActivity(intent);
                            }

                        }
                        // Returning true marks every item click as handled, even when nothing
                        // opened.
                        return true;
                    }
                });

                popup.show();

            }
        });


        EditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key searches travellers, like type "1" in the menu. Other
                // editor actions return false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (!EditTextSearch.getText().toString().trim().isEmpty()) {
                        Intent intent = new Intent(getActivity(), SearchActivity.class);
                        intent.putExtra("Text", EditTextSearch.getText().toString().trim());
                        intent.putExtra("Type", "1");
                        startActivity(intent);
                    }

                    return true;
                }
                return false;
            }
        });


        //====================================RecyclerView==========================================================
        exploreList = new ArrayList<>();
        recyclerViewFiveTypesExplore = (RecyclerView) rootView.findViewById(R.id.recyclerViewexplore);

        // Nested scrolling is off so the outer NestedScrollView does the scrolling for this list.
        recyclerViewFiveTypesExplore.setNestedScrollingEnabled(false);

        // A vertical manager that refuses to scroll, leaving all scrolling to the outer
        // NestedScrollView. The field holds it, so the scroll listener below reads the manager in
        // use.
        linearLayoutManagerExplor = new NonScrollingLinearLayoutManager(getContext());
        recyclerViewFiveTypesExplore.setLayoutManager(linearLayoutManagerExplor);
        exploreFiveAdapter = new MyExploreFiveAdapter(getActivity(), exploreList,
                getGlideManager(), false, new NoOpMuseHeaderListener());

        recyclerViewFiveTypesExplore.setAdapter(exploreFiveAdapter);


        // The ViewTreeObserver reports scroll changes anywhere in the view tree, so the check
        // below also runs when other views scroll.
        final ViewTreeObserver vto = nestedScrollView.getViewTreeObserver();

        // loads the next explore page once the scroll view reaches its bottom, once per list size
        vto.addOnScrollChangedListener(
                () -> {
                    final ViewGroup view = nestedScrollView;
                    // Distance from the bottom of the scroll view's last child to the bottom of
                    // the visible area. A child ending at 3000 px in an 1800 px view scrolled 1200
                    // px gives 0, the bottom.
                    final int diff = (view.getChildAt(view.getChildCount()-1).getBottom()-(view.getHeight()+view.getScrollY()));
                    // A request goes out only at the exact bottom and only once per list size. If
                    // a reply adds no items, the size stays the same and reaching the bottom again
                    // sends nothing. lastRequestedSize starts at -1, so the first bottom hit with
                    // an empty list still requests.
                    if (diff == 0 && exploreList.size() != lastRequestedSize) {
                        lastRequestedSize = exploreList.size();

                        // The Handler is created on the thread running this listener, and the
                        // request is built 100 ms later; pageCount rises only when the runnable
                        // runs.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                pageCount = pageCount + 1;


                                MyUtils.checkConnection(getActivity());
                                String url = "https://www.travelfeed.example/api/user/explore-data-v3/" + pageCount;

                                MyApplication.sharedPreferences.getKey("apiToken");


                                // NewMuseFeedListener receives the page number this request used.
                                UrlGetRequestWithHandlers urlGetRequestWithHandlers = new UrlGetRequestWithHandlers(url,
                                        new NewMuseFeedListener(NewMuseFragment.this, pageCount),
                                        new MuseRefreshErrorListener(NewMuseFragment.this));

                                // A 30-second timeout, one retry, and a backoff multiplier of 1,
                                // which Volley uses to double the timeout to 60 seconds for the
                                // retry. Every request in this class uses the same policy.
                                urlGetRequestWithHandlers.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
                                MyApplication.mRequestQue.add(urlGetRequestWithHandlers);
                            }
                        }, 100);
                    }
                });

        recyclerViewFiveTypesExplore.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Records the end position when the last item is laid out. For example, 5 children
                // from position 15 of 20 items gives 20 == 20, so 20 is stored.
                int childCount = linearLayoutManagerExplor.getChildCount();
                int itemCount = linearLayoutManagerExplor.getItemCount();
                int firstVisiblePosition = linearLayoutManagerExplor.findFirstVisibleItemPosition();


                View firstItemVisible = recyclerView == null || recyclerView.getChildCount() == 0? null:recyclerView.getChildAt(0);
                int topOfFistItemVisible = firstItemVisible == null?0: firstItemVisible.getTop();

                if (childCount + firstVisiblePosition == itemCount){
                    if (lastFirstVisibiePosition != childCount + firstVisiblePosition){
                        lastFirstVisibiePosition = childCount + firstVisiblePosition;
                    }
                }


            }
        });


        //EXCLUSIVE COUPONS
        offerList = new ArrayList<>();
        // Created after the refresh listener that clears it. That listener only runs on a later
        // pull, so the list exists by then.
        checkInRecyclerView = (RecyclerView) rootView.findViewById(R.id.feed_recycler_viewNew);

        checkInRecyclerView.setItemViewCacheSize(10);
        checkInRecyclerView.setDrawingCacheEnabled(true);
        checkInRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        RecyclerView.LayoutManager mLayoutManagerNew = new SpeedyLinearLayoutManager(getActivity(), SpeedyLinearLayoutManager.HORIZONTAL, false);

        checkInRecyclerView.setLayoutManager(mLayoutManagerNew);

        // The adapter shares offerList with CouponListResponseListener, which appends to it.
        offerAndCheckInAdapter = new OfferAndCheckInAdapter(getActivity(), offerList, getGlideManager());
        checkInRecyclerView.setAdapter(offerAndCheckInAdapter);


        loadCheckInList();


        notificationCountTextView = rootView.findViewById(R.id.notiCountTv);


        rootView.findViewById(R.id.notification_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), NotificationsActivity.class);
                startActivity(i);

            }
        });

        // A static field, so every newly created view replaces the button held here. onDestroyView
        // lets go of this view's button.
        navButton = (ImageView) rootView.findViewById(R.id.side_menu_button);
        // Opens the home activity's navigation drawer from the end edge.
        navButton.setOnClickListener(new DrawerOpenClickListener());


        CardWorldView = rootView.findViewById(R.id.CardWorldView);
        tvWorldN = rootView.findViewById(R.id.tvWorldN);

        CardWorldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent allCountryIntent = new Intent(NewMuseFragment.this.getActivity(),AllCountryActivity.class);
                startActivity(allCountryIntent);
            }
        });


        tvWorldN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the label acts as a tap on the card, opening the country list.
                CardWorldView.performClick();
            }
        });



        // The count is also requested in onResume, which follows view creation, so the first
        // display sends two count requests.
        getNotificationCount();

        return rootView;



    }
//-----------------------
    public final RequestManager getGlideManager(){

        RequestOptions requestOptions = new RequestOptions();

        // Glide.with(this) ties loads to this fragment's lifecycle, so they pause and stop with
        // it. The options object is empty.
        RequestManager requestManager = Glide
                .with(this)
                .setDefaultRequestOptions(requestOptions);

        return requestManager;

    }

    @Override
    public void onDestroyView() {
        // Clears the static button only when it still holds this view's button, so a newer view's
        // button is kept.
        if (getView() != null && navButton == getView().findViewById(R.id.side_menu_button)) {
            navButton = null;
        }
        super.onDestroyView();
    }

    //======================REFRESH RECEIVER=====================================
    @Override
    public void onPause() {
        // Must pair with the registration in onResume, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the badge each time the fragment returns to the front.
        getNotificationCount();

        // The receiver is created in onCreateView, so this relies on onResume running after the
        // view exists. RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
        ContextCompat.registerReceiver(getActivity(), (receiver), new IntentFilter("TAG_REFRESH_1"),
                ContextCompat.RECEIVER_NOT_EXPORTED);


        // Analytics failures are logged and do not stop onResume.
        try{
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            String Screen_Name = "MusesScreen";
            String Screen_Class = "NewMuseFragment";
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics,Screen_Name,Screen_Class);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }


    //=====================AS THE NAME SUGGEST===================================================
    public final void loadPostList(){

        MyUtils.checkConnection(getActivity());
        // The dialog stays up until HomeDataResponseListener or HomeDataErrorListener dismisses
        // it.
        MyUtils.showProgressDialog(getActivity(),false);

       String apiToken = MyApplication.sharedPreferences.getKey("apiToken");

        // Start of the home chain: the reply fills the posts, banners and category cards and
        // starts the banner and experience requests.
        PostListRequest postListRequest = new PostListRequest(new HomeDataResponseListener(this), new HomeDataErrorListener(this));
        postListRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(postListRequest);

    }

    //================POSTS OF ONE CATEGORY AND COUNTRY==========================
    public static void loadCategoryPosts(NewMuseFragment fragment, String name, String code){

        MyUtils.checkConnection(fragment.getActivity());

        String apiToken = MyApplication.sharedPreferences.getKey("apiToken");

        // The request receives code before name. The image clicks pass the cube entry's type, such
        // as "Food", as name.
        MatchTrendingPostRequest trendingPostRequest = new MatchTrendingPostRequest(new MatchResponseListener(fragment),
                new MuseFragmentErrorListener(fragment), code, name);
        trendingPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(trendingPostRequest);

    }

    //======================================LOAD BANNER LIKE EXPERIENCE ETC===========================================================
    public static void loadBanners(NewMuseFragment fragment){

        MyUtils.checkConnection(fragment.getActivity());

        // Started from every home data reply. Its reply and error go to listeners given this
        // fragment.
        ProfileCheckRequest check_request = new ProfileCheckRequest(new ProfileCheckResponse(fragment),new ProfileCheckErrorListener(fragment));
        check_request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(check_request);

    }

    //============================LOAD EXPERIENCES=========================================
    public static void loadExperiences(NewMuseFragment fragment, int Page){

        MyUtils.checkConnection(fragment.getActivity());

        String apiToken = MyApplication.sharedPreferences.getKey("apiToken");

        // The page goes in as the last path segment, so page 3 ends the path with "/3".
        String url = "https://www.travelfeed.example/api/user/experience-list/" +Page;
        UrlGetRequest urlGetRequest = new UrlGetRequest(url, new ExperienceListListener(fragment), new MuseErrorListener(fragment));
        urlGetRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(urlGetRequest);

    }


//=============================CheckIn=========================================================
    public final void loadCheckInList(){

        MyUtils.checkConnection(getActivity());

        String apiToken = MyApplication.sharedPreferences.getKey("apiToken");

        // Errors from this request are dropped by EmptyCouponErrorListener, so a failed load
        // leaves the deals section as it was.
        CheckInListRequest check_request = new CheckInListRequest(new CouponListResponseListener(this),new
                EmptyCouponErrorListener());
        check_request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(check_request);

    }

    //=============================NOTIFICATION COUNT=========================================================
    /* Gets the notification count of the current user... */
    public void getNotificationCount(){

        MyUtils.checkConnection(getActivity());

        // A failed count request reaches a listener that does nothing, so the badge keeps its last
        // state.
        NotificationCountRequest check_request = new NotificationCountRequest(new NotificationCountResponseListener(this),new
                NotificationCountErrorListener());
        check_request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(check_request);

    }

    /**
     * Static accessors let the listener classes read page, exploreList and exploreFiveAdapter.
     */
    public static int getPage(NewMuseFragment fragment) {
        return fragment.page;
    }

    public static ArrayList getExploreList(NewMuseFragment fragment) {
        return fragment.exploreList;
    }

    public static MyExploreFiveAdapter getExploreFiveAdapter(NewMuseFragment fragment) {
        return fragment.exploreFiveAdapter;
    }


}
