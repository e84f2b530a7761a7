/*
 * Shows PostModel entries as search post cards, and when the item area of a card is tapped it asks
 * the server for trending matches for that post's type and country. onBindViewHolder fills the
 * name with its country, uses the type as the title, builds a tag from the first two
 * comma-separated tags, and loads the image with Glide. It marks every holder non-recyclable.
 * sendPostRequest queues a MatchTrendingRequest on the app-wide Volley queue, with response and
 * error listeners built around this adapter. There is a single view type, so every row is an
 * AllMemoryHolderTwo built from search_post_view.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fenlazo.dralevio.Model.PostModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.List;

import app.network.FriendFeedErrorListener;
import app.network.MatchTrendingRequest;
import app.network.PostResponseListener;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<PostModel> posts;

    public PostAdapter(Context context, List<PostModel> posts, RequestManager requestManager) {
        this.context = context;
        this.posts = posts;
    }

    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        public TextView nameText, titleText, tagText;
        public ImageView fulImg;
        public RelativeLayout viewAllLayout;
        public LinearLayout viewitme;
        /**
         * Back-reference to the outer adapter, so code that is handed only the holder can still
         * reach it.
         */
        public PostAdapter adapter = PostAdapter.this;


        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            tagText = itemView.findViewById(R.id.tvtag);
            fulImg = itemView.findViewById(R.id.imgbcak);
            viewAllLayout = itemView.findViewById(R.id.view_all);
            viewitme = itemView.findViewById(R.id.viewitme);


        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (posts != null) {
            return posts.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PostModel post = posts.get(position);
        // A holder marked non-recyclable is not reused for another position, so the text and
        // listeners set below stay with this row.
        holder.setIsRecyclable(false);
        AllMemoryHolderTwo memoryHolderTwo = (AllMemoryHolderTwo) holder;
        // Any exception while filling the text fields is swallowed, so the image load and item tap
        // listener after this block still run.
        try {

            if (post != null) {
                if (post.getName() != null) {
                    // String concatenation turns a null country name into the text "null" after
                    // the comma.
                    memoryHolderTwo.nameText.setText(post.getName() + ", " + post.getCountry_name());
                }
                if (post.getType() != null) {
                    memoryHolderTwo.titleText.setText(post.getType());
                }
                if (post.getTags() != null) {

                    // Only the first two tags are kept, joined with no separator; for example
                    // "beach,sun,sea" shows as "beachsun" and "beach" shows as "beach".
                    String arr[] = post.getTags().split(",");
                    String tag = arr.length > 1 ? arr[0] + arr[1] : arr[0];

                    memoryHolderTwo.tagText.setText(tag);
                }

                // The view-all area gets a CountryCodeClickListener constructed with both this
                // holder and the post bound to it.
                memoryHolderTwo.viewAllLayout.setOnClickListener(new CountryCodeClickListener(memoryHolderTwo, post));
            }
        } catch (Exception e) {
        }

        // This load sits outside the try, so the image is requested even when filling a text field
        // failed.
        Glide.with(context).load("https://www.media-host.example/" + post.getImage()).placeholder(R.drawable.upper_shadow).into(memoryHolderTwo.fulImg);

        memoryHolderTwo.viewitme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap sends the post's type as the tag, together with its country code
                // converted to a String.
                sendPostRequest(PostAdapter.this, post.getType(), post.getCountry_code().toString());

            }
        });


    }

    /**
     * Static and given the adapter explicitly. It checks connectivity through MyUtils first. It
     * then sets a 30-second timeout with Volley's default retry count and backoff multiplier, and
     * adds the request to the shared queue, which delivers the result to the listeners holding
     * this adapter.
     */
    public static void sendPostRequest(PostAdapter adapter, String tag, String country_code) {
        MyUtils.checkConnection(adapter.context);
        MyApplication.sharedPreferences.getKey("apiToken");
        PostResponseListener responseListener = new PostResponseListener(adapter);
        FriendFeedErrorListener errorListener = new FriendFeedErrorListener(adapter);
        Request<String> request = new MatchTrendingRequest(responseListener, errorListener, country_code, tag);
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the single type 0 means onCreateViewHolder always makes an AllMemoryHolderTwo,
        // which the cast in onBindViewHolder depends on.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.search_post_view, parent, false);
        viewHolder = new AllMemoryHolderTwo(view);
        return viewHolder;
    }
}
