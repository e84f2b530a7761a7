/*
 * Shows a list of memory posts as RecyclerView rows, each with the post image, author name and
 * picture, optional trip title, a star rating, location, text, and like and comment counts.
 * Binding reads everything from the shared memories list by position, and the click handlers
 * started in onBindViewHolder drive the actions: a rating tap hands the memory id to the supplied
 * OnItemClick unless the signed-in user already rated it, comment taps open the comments screen,
 * like taps queue a Volley request through sendLikeRequest, and the options button opens a bottom
 * sheet. The context is used to inflate rows, load images, start activities and, for the options
 * sheet, as an AppCompatActivity.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.UrlAndExtraHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.BottomSheetFragment.CountryTripBottomSheetFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.OnItemClick;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import app.network.requests.MemoryIdBuilder;
import app.network.requests.PlacesAdapterErrorListener;
import app.network.requests.PlacesLikeListener;
import app.network.requests.PlacesLikeUnlikeRequest;

public class CountryPlacesAdapter extends RecyclerView.Adapter<CountryPlacesAdapter.PlaceViewHolder> {
    public Context context;
    /**
     * Holds the caller's list reference, so getItemCount and every bind and click read whatever
     * that list holds at the moment of use.
     */
    public List<MemoryAllData> memories;
    /**
     * Receives the memory id, turned into text with "" + id, when the rating area is tapped and
     * the user has not rated yet.
     */
    public OnItemClick itemClickListener;

    public CountryPlacesAdapter(Context context, List<MemoryAllData> memories, OnItemClick listener) {
        this.context = context;
        this.memories = memories;
        itemClickListener = listener;
    }

    /**
     * Static so it can be called with any adapter instance; the listener gets the adapter, action
     * and row position, and the error listener gets the adapter, so the response is handled
     * outside this method after Volley runs the request asynchronously.
     */
    public static void sendLikeRequest(CountryPlacesAdapter adapter, int position, int id, String action) {
        PlacesLikeListener likeListener = new PlacesLikeListener(adapter, action, position);
        PlacesLikeUnlikeRequest placesLikeUnlikeRequest = new PlacesLikeUnlikeRequest(likeListener, new PlacesAdapterErrorListener(adapter), id, action);
        // Thirty seconds per attempt; DefaultRetryPolicy retries the default number of times and
        // grows the timeout by the default backoff multiplier on each retry.
        int socketTimeOut = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeOut, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        placesLikeUnlikeRequest.setRetryPolicy(policy);
        MyApplication.mRequestQue.add(placesLikeUnlikeRequest);
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.country_places, parent, false);
        return new PlaceViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        // Load the image using Glide
        Glide.with(context).load("https://www.media.example/" + memories.get(position).getMemoryDocBeanList().get(0).getFile()).placeholder(R.drawable.default_placeholder).into(holder.memoryImage);
        Glide.with(context).load("https://www.media.example/" + memories.get(position).getUserBean().getProfile_pic()).placeholder(R.drawable.default_placeholder).into(holder.profileImage);

        // Set other views data
        holder.nameText.setText(memories.get(position).getUserBean().getName());
        if (memories.get(position).getTrip() != null) {
            holder.titleText.setText(memories.get(position).getTrip().getTitle());
        } else {
            holder.titleText.setVisibility(View.GONE);
        }
        // The rating comes as text: null, the literal "null" or an empty string all give 0.0,
        // "4.5" gives 4.5, and a value such as "abc" throws NumberFormatException, which is caught
        // and also gives 0.0.
        try {
            if (memories.get(position).getRatings() != null && !memories.get(position).getRatings().equals("null")) {
                if (!TextUtils.isEmpty(memories.get(position).getRatings())) {
                    holder.ratingBar.setRating(Float.parseFloat(memories.get(position).getRatings()));
                } else {
                    holder.ratingBar.setRating(Float.parseFloat("0.0"));
                }
            } else {
                holder.ratingBar.setRating(Float.parseFloat("0.0"));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            holder.ratingBar.setRating(Float.parseFloat("0.0"));
        }

        // Let the user rate the memory only if they have not rated it yet
        holder.ratingLayout.setOnClickListener(view -> {
            boolean isRated = false;
            // The stored id is compared with each rating's user id turned into text, so a stored
            // "42" matches a rating whose user id is 42 and shows the toast; any exception during
            // the scan, such as a null stored id, is caught below and still opens the rating
            // action.
            String userId = MyApplication.sharedPreferences.getKey("id");
            try {
                // A non-null list is scanned for the signed-in user's id, compared as text and
                // ignoring case. A null or empty list opens the rating action.
                if (memories.get(holder.getAdapterPosition()).getRating() != null&&memories.get(holder.getAdapterPosition()).getRating().size() > 0) {
                    for (int i = 0; i < memories.get(holder.getAdapterPosition()).getRating().size(); i++) {
                        if (userId.equalsIgnoreCase(String.valueOf(memories.get(holder.getAdapterPosition()).getRating().get(i).getUserId()))) {
                            isRated = Boolean.TRUE;
                            break;
                        }
                    }
                    if (isRated) {
                        Toast.makeText(context, "You have already rate this memory.", Toast.LENGTH_SHORT).show();
                    } else {
                        itemClickListener.onClick("" + memories.get(holder.getAdapterPosition()).getId());
                    }
                } else {
                    itemClickListener.onClick("" + memories.get(holder.getAdapterPosition()).getId());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                itemClickListener.onClick("" + memories.get(holder.getAdapterPosition()).getId());
            }
        });

        // The comment-row avatar uses the same author picture as the header but falls back to the
        // no-profile drawable.
        Glide.with(context).load("https://www.media.example/" + memories.get(position).getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.commentProfileImage);
        // equals is called on the location itself, so getLocation must not return null here; only
        // the literal text "null" hides the location and its icon.
        if (!memories.get(position).getLocation().equals("null")) {
            holder.locationText.setText(memories.get(position).getLocation());
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationIcon.setVisibility(View.VISIBLE);
        } else {
            holder.locationText.setVisibility(View.GONE);
            holder.locationIcon.setVisibility(View.GONE);
        }
        // Post text is hidden both for a real null and for the literal text "null".
        if (memories.get(position).getPost_text() != null && !memories.get(position).getPost_text().equals("null")) {
            holder.postText.setVisibility(View.VISIBLE);
            holder.postText.setText(memories.get(position).getPost_text());
        } else {
            holder.postText.setVisibility(View.GONE);
        }

        // Set likes count and view all comments button
        holder.likesText.setText("Fligh High " + memories.get(position).getFligh_high_count()+"");
        holder.viewAllButton.setText("View All " + memories.get(position).getComment_count()+"");

        // Handle click listeners
        holder.viewAllButton.setOnClickListener(view -> {
            Intent commentIntent = new Intent(context, CommentsActivityMemory.class);
            StringBuilder stringBuilder = new StringBuilder();
            UrlAndExtraHelper.putMemoryIdExtra(memories.get(position), stringBuilder, "", commentIntent, "comment_id");
            context.startActivity(commentIntent);
        });
        holder.commentLayout.setOnClickListener(view -> {
            Intent commentIntent = new Intent(context, CommentsActivityMemory.class);
            StringBuilder stringBuilder = new StringBuilder();
            UrlAndExtraHelper.putMemoryIdExtra(memories.get(position), stringBuilder, "", commentIntent, "comment_id");
            context.startActivity(commentIntent);
        });

        // is_liked_count is text parsed to an int with no catch: 1 shows the liked icon, any other
        // number shows the other one, and non-numeric text throws NumberFormatException.
        if (Integer.parseInt(memories.get(position).getIs_liked_count()) == 1) {
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
        } else {
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
        }

        // The action is picked from the stored is_liked_count: 1 sends "unlike_trip", anything
        // else sends "like_trip", and the icon is swapped at once before any response; this
        // listener does not change is_liked_count itself.
        holder.likeIcon.setOnClickListener(v -> {
            if (Integer.parseInt(memories.get(position).getIs_liked_count()) == 1) {
                sendLikeRequest(this, holder.getAdapterPosition(), Integer.parseInt(memories.get(position).getId()), "unlike_trip");
                holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
            } else {
                sendLikeRequest(this, holder.getAdapterPosition(), Integer.parseInt(memories.get(position).getId()), "like_trip");
                holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
            }
        });

        // Gathers the memory's id, author and location data for the bottom sheet; the author's
        // profile picture is passed three times, as source, des and mPath_two, and the screen name
        // is fixed.
        holder.optionsButton.setOnClickListener(view -> {
            StringBuilder memory_id = new StringBuilder();
            String memoryId = MemoryIdBuilder.buildMemoryId(memories.get(position), memory_id, "");
            String source = memories.get(position).getUserBean().getProfile_pic();
            String des = memories.get(position).getUserBean().getProfile_pic();
            String sourcename = memories.get(position).getLocation();
            String lat = memories.get(position).getLat();
            String lng = memories.get(position).getLng();
            String UserId = memories.get(position).getUserBean().getId() + "";
            String userName = memories.get(position).getUserBean().getName();
            String mPath_two = memories.get(position).getUserBean().getProfile_pic();
            String ScreenName = "Explore_Trending";
            CountryTripBottomSheetFragment deteleBottomSheetFragment = new CountryTripBottomSheetFragment(memoryId, "Memory", des, source, ScreenName, sourcename, lat, lng, UserId, userName, mPath_two);
            // The cast needs the context to be an AppCompatActivity, otherwise ClassCastException
            // is thrown on tap; getTag on a fragment not yet added returns null, so the sheet is
            // shown without a tag.
            deteleBottomSheetFragment.show(((AppCompatActivity)context).getSupportFragmentManager(), deteleBottomSheetFragment.getTag());
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must not be null.
        return memories.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so every later bind of a recycled
     * row reuses these public fields instead of searching the view tree.
     */
    public final class PlaceViewHolder extends RecyclerView.ViewHolder {
        public ImageView memoryImage, likeIcon, locationIcon;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, titleText, locationText, postText, likesText;
        public MaterialButton viewAllButton;
        public FloatingActionButton optionsButton;
        public AppCompatRatingBar ratingBar;
        public LinearLayout ratingLayout;
        public RelativeLayout commentLayout;

        /**
         * Every id must exist in the country_places layout; findViewById returns null for an
         * absent id, and the bind code would then fail on first use of that field.
         */
        public PlaceViewHolder(@NonNull View itemView) {
            super(itemView);
            memoryImage = itemView.findViewById(R.id.imageView1);
            profileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv1);
            titleText = itemView.findViewById(R.id.titletv);
            locationText = itemView.findViewById(R.id.locationtv1);
            locationIcon = itemView.findViewById(R.id.location_iocn);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            postText = itemView.findViewById(R.id.postTv);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            ratingLayout = itemView.findViewById(R.id.ratlayout);
            commentLayout = itemView.findViewById(R.id.commentLayout);
        }
    }


}
