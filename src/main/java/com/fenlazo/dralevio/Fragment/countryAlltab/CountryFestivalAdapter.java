/*
 * Turns a list of memory entries into scrollable cards, each showing the memory's first image, the
 * author's name and picture, an optional trip title, a star rating, location, post text, and like
 * and comment counts. Each bind also wires the card's taps. A rating tap hands the memory id to
 * the OnItemClick listener unless the stored user already rated it. Comment taps open
 * CommentsActivityMemory. The options button opens a bottom sheet on the hosting
 * SpecificCountryUsersActivity. The like icon queues a Volley like or unlike request through the
 * static sendLikeRequest.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import app.network.requests.FestivalAdapterErrorListener;
import app.network.requests.FestivalLikeListener;
import app.network.requests.FestivalLikeUnlikeRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Activity.SpecificCountryUsersActivity;
import com.fenlazo.dralevio.BottomSheetFragment.CountryTripBottomSheetFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.OnItemClick;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The context must be a SpecificCountryUsersActivity for the options button to work, because its
 * click handler casts the context to that type.
 */
public class CountryFestivalAdapter extends RecyclerView.Adapter<CountryFestivalAdapter.CountryFestivalViewHolder> {

    /**
     * Stored as the caller's own reference, not copied, so getItemCount and every bind read
     * whatever that list holds at the time.
     */
    public List<MemoryAllData> memoryList;
    public Context context;
    /**
     * Receives the memory id as a string whenever the rating area accepts a new rating.
     */
    public OnItemClick itemClickListener;

    public CountryFestivalAdapter(Context context, List<MemoryAllData> memoryList, OnItemClick listener) {
        this.context = context;
        this.memoryList = memoryList;
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public CountryFestivalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the inflated card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.country_places, parent, false);
        return new CountryFestivalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryFestivalViewHolder holder, final int position) {
        // Assumes each memory has at least one document, and only the first document's file is
        // shown as the thumbnail.
        Glide.with(context).load("https://www.travelapp.example/" + memoryList.get(position).getMemoryDocBeanList().get(0).getFile())
                .placeholder(R.drawable.default_placeholder).into(holder.thumbnail);

        // The same author picture is loaded again below for the comment row, with a different
        // placeholder.
        Glide.with(context).load("https://www.travelapp.example/" + memoryList.get(position).getUserBean().getProfile_pic())
                .placeholder(R.drawable.default_placeholder).into(holder.userProfilePic);

        holder.nameText.setText(memoryList.get(position).getUserBean().getName());
        if (memoryList.get(position).getTrip() != null)
            holder.titleText.setText(memoryList.get(position).getTrip().getTitle());
        else
            holder.titleText.setVisibility(View.GONE);
        // The ratings string must be numeric, so "3.5" fills three and a half stars, and a null
        // value leaves the bar as it was.
        if (memoryList.get(position).getRatings() != null) {
            holder.ratingBar.setRating(Float.parseFloat(memoryList.get(position).getRatings()));
        }
        holder.ratingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is looked up through getAdapterPosition at tap time rather than the
                // bound position.
                String rating=memoryList.get(holder.getAdapterPosition()).getRatings();
                // The signed-in user's id comes from the preferences key "id" and is compared
                // case-insensitively with each rater's id as text, so "42" matches a rater with
                // user id 42.
                String userId = MyApplication.sharedPreferences.getKey("id");
                Boolean ratedAlready = false;
                try {
                    // A null or empty rating list passes the memory id straight to
                    // itemClickListener.
                    if (memoryList.get(holder.getAdapterPosition()).getRating() != null && memoryList.get(holder.getAdapterPosition()).getRating().size() > 0) {
                        for (int i = 0; i < memoryList.get(holder.getAdapterPosition()).getRating().size(); i++) {
                            if (userId.equalsIgnoreCase(String.valueOf(memoryList.get(holder.getAdapterPosition()).getRating().get(i).getUserId()))) {
                                ratedAlready = true;
                                break;
                            }
                        }
                        // A match shows a toast and stops, so the listener is never told about a
                        // repeat rating.
                        if (ratedAlready) {
                            Toast.makeText(context, "You have already rate this memory.", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            itemClickListener.onClick("" + memoryList.get(holder.getAdapterPosition()).getId());
                        }
                    } else {
                        itemClickListener.onClick("" + memoryList.get(holder.getAdapterPosition()).getId());
                    }
                } catch (Exception e) {
                    // Any exception during the check, such as a null stored user id, still
                    // forwards the memory id to the listener.
                    e.printStackTrace();
                    itemClickListener.onClick("" + memoryList.get(holder.getAdapterPosition()).getId());
                }
            }
        });

        Glide.with(context).load("https://www.travelapp.example/" + memoryList.get(position).getUserBean().getProfile_pic())
                .placeholder(R.drawable.ic_no_profile).into(holder.commentProfilePic);

        // The server's literal text "null" marks a missing location, and the text and its icon are
        // shown or hidden together.
        if (!memoryList.get(position).getLocation().equals("null")) {
            holder.locationText.setText(memoryList.get(position).getLocation());
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationIcon.setVisibility(View.VISIBLE);
        } else {
            holder.locationText.setVisibility(View.GONE);
            holder.locationIcon.setVisibility(View.GONE);
        }


        // Post text is hidden both for a real null and for the literal text "null".
        if (memoryList.get(position).getPost_text() != null && !memoryList.get(position).getPost_text().equals("null")) {
            holder.postText.setVisibility(View.VISIBLE);
            holder.postText.setText(memoryList.get(position).getPost_text());
        } else {
            holder.postText.setVisibility(View.GONE);
        }

        holder.likesText.setText("Fligh High " + memoryList.get(position).getFligh_high_count() + "");
        // The comment count is appended to the button label, so a count of 5 reads "View All 5".
        holder.viewAllCommentButton.setText("View All " + memoryList.get(position).getComment_count() + "");

        holder.viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommentsActivityMemory.class);
                // The memory id travels under the extra key "comment_id", the same key the
                // comment-row handler below uses.
                intent.putExtra("comment_id", memoryList.get(position).getId() + "");
                context.startActivity(intent);
            }
        });

        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommentsActivityMemory.class);
                intent.putExtra("comment_id", memoryList.get(position).getId() + "");
                context.startActivity(intent);
            }
        });


        // An is_liked_count of exactly 1 means the user already liked the memory, and any other
        // number shows the unliked icon.
        if (Integer.parseInt(memoryList.get(position).getIs_liked_count()) == 1) {
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
        } else {
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
        }

        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is chosen from the model's current value: 1 sends "unlike_trip",
                // anything else sends "like_trip".
                if (Integer.parseInt(memoryList.get(position).getIs_liked_count()) == 1) {

                    sendLikeRequest(CountryFestivalAdapter.this, holder.getAdapterPosition(), Integer.parseInt(memoryList.get(position).getId()), "unlike_trip");
                    // The icon flips right away without waiting for the request, and this handler
                    // does not change the model's like value.
                    holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                } else {
                    sendLikeRequest(CountryFestivalAdapter.this, holder.getAdapterPosition(), Integer.parseInt(memoryList.get(position).getId()), "like_trip");
                    holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                }

            }
        });

        holder.optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author's profile picture fills three of the sheet's arguments: navProfile,
                // ownerProfile and ownerProfilePic.
                String memoryId = "" + memoryList.get(position).getId();
                String navProfile = memoryList.get(position).getUserBean().getProfile_pic();
                String ownerProfile = memoryList.get(position).getUserBean().getProfile_pic();
                String destination = memoryList.get(position).getLocation();
                String lat = memoryList.get(position).getLat();
                String lon = memoryList.get(position).getLng();
                String ownerId = "" + memoryList.get(position).getUserBean().getId();
                String ownerName = memoryList.get(position).getUserBean().getName();
                String ownerProfilePic = memoryList.get(position).getUserBean().getProfile_pic();
                CountryTripBottomSheetFragment countryTripBottomSheetFragment = new CountryTripBottomSheetFragment(memoryId,
                        "Memory", navProfile, ownerProfile, "Explore_Trending", destination, lat, lon,
                        ownerId, ownerName, ownerProfilePic);
                // The sheet is shown on the activity's fragment manager, which is why the context
                // is cast here.
                countryTripBottomSheetFragment.show(((SpecificCountryUsersActivity) context).getSupportFragmentManager(), countryTripBottomSheetFragment.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return memoryList.size();
    }


    /**
     * Looks up every view of the country_places card once, so binds reuse the references instead
     * of searching the layout again.
     */
    public final class CountryFestivalViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail, likeIcon, locationIcon;
        public CircularImageView userProfilePic, commentProfilePic;
        public TextView nameText, locationText, likesText, postText, titleText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        public FloatingActionButton optionsButton;
        public LinearLayout ratingLayout;
        public AppCompatRatingBar ratingBar;


        public CountryFestivalViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageView1);
            userProfilePic = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv1);
            titleText = itemView.findViewById(R.id.titletv);
            locationText = itemView.findViewById(R.id.locationtv1);
            locationIcon = itemView.findViewById(R.id.location_iocn);
            commentProfilePic = itemView.findViewById(R.id.commentProfileIv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            postText = itemView.findViewById(R.id.postTv);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            ratingLayout = itemView.findViewById(R.id.ratlayout);
            commentLayout = itemView.findViewById(R.id.commentLayout);
        }
    }

    /**
     * Static, so the adapter is passed in explicitly. The success listener gets the adapter, flag
     * and position, the error listener gets the adapter, and userId and flag go into the request
     * itself.
     */
    public static void sendLikeRequest(CountryFestivalAdapter adapter, int pos, int userId, String flag) {
        Request<String> likeRequest = new FestivalLikeUnlikeRequest(new FestivalLikeListener(adapter, flag, pos),
                new FestivalAdapterErrorListener(adapter), userId, flag);

        // The timeout is 30 seconds, converted to 30000 milliseconds, with Volley's default retry
        // count and backoff multiplier.
        likeRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes on the app-wide queue held by MyApplication, which runs it
        // asynchronously.
        MyApplication.mRequestQue.add(likeRequest);
    }
}
