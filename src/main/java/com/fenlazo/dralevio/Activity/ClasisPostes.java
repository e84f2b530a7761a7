/*
 * Screen that shows the country name from the intent, requests its cover picture, and lists cubes
 * in a two-column grid that loads one page at a time. The cubes list is shared with the adapter
 * and filled by CubeListListener, so a response only has to append items and notify the adapter.
 * Page 1 is requested on creation. Later pages are requested from the scroll listener, which
 * compares the list size with sizeAtLastRequest and stops once a page adds nothing.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.fenlazo.dralevio.Model.CubeData;
import com.fenlazo.dralevio.MyAdapter.CubeDataAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.CountryCoverPicRequest;
import app.callbacks.CoverPicLoader;
import app.callbacks.PostesErrorListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ClasisPostes extends AppCompatActivity {

    public ImageView backgroundImage, backButton;
    public TextView countryName;
    public RecyclerView recyclerView;
    public CubeDataAdapter adapter;
    public ArrayList<CubeData> cubes;

    public int page = 1;

    /** Size of the cube list when the last page was requested. */
    private int sizeAtLastRequest = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clasis_postes);


        // Replacing the app bar behavior with one whose drag callback refuses every drag keeps the
        // user from collapsing or expanding the header by dragging it.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((AppBarLayout) findViewById(R.id.profile_app_bar)).getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new NoDragCallback());
        params.setBehavior(behavior);
        backButton = findViewById(R.id.back_button);
        backgroundImage = findViewById(R.id.backgroundImage);
        countryName = findViewById(R.id.country_name);
        backButton.setOnClickListener(v -> {
            finish();
        });
        countryName.setText(getIntent().getStringExtra("Country_name"));

        CoverPicLoader mImplemenationListener = new CoverPicLoader(this);
        PostesErrorListener mErrorListener1 = new PostesErrorListener(this);
        CountryCoverPicRequest request = new CountryCoverPicRequest(this, mImplemenationListener, mErrorListener1);
        // The 30-second initial timeout is used with Volley's default retry count and backoff
        // multiplier; loadCubeList uses the same policy.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);


        cubes = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter holds this same list instance, which is why items that CubeListListener adds
        // later appear once notifyDataSetChanged is called.
        adapter = new CubeDataAdapter(this, cubes, Glide.with(this).setDefaultRequestOptions(new RequestOptions()));

        RecyclerView.LayoutManager gridLayoutX = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutX);
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(2, MyUtils.dpToPx(2, this), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        loadCubeList(page);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                // Example: page 1 brings 10 items, so 10 differs from 0, the guard becomes 10 and
                // page 2 is requested; if page 2 brings none, the size stays 10 and page 3 is
                // never asked for. If page 1 itself brings none, size 0 equals the initial 0 and
                // paging never starts.
                if (MyUtils.isLastItemDisplaying(recyclerView) && cubes.size() != sizeAtLastRequest) {
                    // Load the next page once the last item is shown and the previous page added items
                    sizeAtLastRequest = cubes.size();
                    // The pre-increment advances the field first, so page always names the last
                    // page requested.
                    loadCubeList(++page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Queues one authenticated GET for page p with no check for duplicates; the scroll guard in
     * onCreate is what keeps a page from being requested twice.
     */
    public final void loadCubeList(int p) {
        MyUtils.checkConnection(this);
        MyApplication.sharedPreferences.getKey("apiToken");

        AuthenticatedCubeRequest mRequest = new AuthenticatedCubeRequest(
                "https://www.travelapp.example/api/user/cubeList/" + p, new CubeListListener(this),
                new CubeListErrorListener(this));

        mRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(mRequest);
    }

}
