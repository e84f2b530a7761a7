/*
 * Shows a mixed trending list in a RecyclerView, where each TopBlogerTravelr entry carries an
 * object_type string and a payload that is a traveller bean, a blogger model or a trending memory.
 * getItemViewType maps that string to a number, onCreateViewHolder inflates the matching layout
 * for it, and onBindViewHolder maps the position to the same number again and fills only the
 * holder whose class and payload match. Entries with an unknown or null type get a blank holder,
 * and nothing is bound to it. Bound rows of all three kinds are marked not recyclable, and image
 * paths from the payloads are appended to a fixed media host address before Glide loads them.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.NewBlocksUserListAdapter;
import com.fenlazo.dralevio.Adapter.TopBlogerTravelr;
import com.fenlazo.dralevio.Bean.FamousTravellerBean;
import com.fenlazo.dralevio.Fragment.bloggerFragments.FamousBloggerModel;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

/**
 * The list is held by reference, so when the caller changes it, the rows update only after that
 * caller notifies this adapter.
 */
public class TrendingBlogerTravler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<TopBlogerTravelr> travelers;
    public static ExoPlayerRecyclerView exoPlayerRecyclerView;


    public TrendingBlogerTravler(Context context, List<TopBlogerTravelr> travelers, RequestManager requestManager) {
        this.context = context;
        this.travelers = travelers;
        FirebaseAnalytics.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps getItemViewType and onBindViewHolder from being
        // called, since both index the list directly.
        return travelers != null ? travelers.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        travelers.get(position).getObject_type();
        // Type 0 is the fallback for a null object_type and for any string other than the three
        // exact, case-sensitive matches; for example, "Traveller" with a capital T gives 0.
        int viewType = 0;
        if (travelers.get(position).getObject_type() != null) {
            switch (travelers.get(position).getObject_type()) {
                default:
                    viewType=0;
                    break;
                case "traveller":
                    viewType=1;
                    break;
                case "blogger":
                    viewType=2;
                    break;
                case "memory":
                    viewType=3;

                    break;
            }
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // These numbers must stay in step with getItemViewType: 1 is traveller, 2 is blogger and 3
        // is memory.
        switch (viewType) {
            case  1:
                View view = layoutInflater.inflate(R.layout.trending_travllers_layout_new, parent, false);
                viewHolder = new AllMemoryHolderTwo(view);
                break;

            case  3:
                View views = layoutInflater.inflate(R.layout.new_trending_memory_list_layout, parent, false);
                viewHolder = new TrendingMemoryHolder(views);
                break;
            case  2:
                View v = layoutInflater.inflate(R.layout.new_famous_blogger_layout, parent, false);
                viewHolder = new BloggerHolder(v);
                break;
            default:
                // Type 0 and any other number get an anonymous holder around an empty View, so an
                // unknown entry takes up a row with no content instead of failing to create a
                // holder.
                viewHolder = new RecyclerView.ViewHolder(new View(context)) {};
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the entry instead of read from the holder, and each case
        // also checks the holder class, so a mismatch skips binding rather than throwing a
        // ClassCastException.
        TopBlogerTravelr topBlogerTravelr = travelers.get(position);
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 3:
                if (holder instanceof TrendingMemoryHolder) {
                    if (topBlogerTravelr.getTrendingMemoryPojo() != null) {
                        // A holder marked not recyclable is kept out of RecyclerView's recycled
                        // pool, so the image, texts and nested adapter set here are not handed to
                        // another position.
                        holder.setIsRecyclable(false);

                        TrendingMemoryHolder trendingMemoryHolder = (TrendingMemoryHolder) holder;

                        TrendingMemoryPojo trendingMemoryPojo = topBlogerTravelr.getTrendingMemoryPojo();
                        // Both text fields treat an empty value and the literal string "null"
                        // alike and clear the view; for example, a hashtag of "null" shows as
                        // blank text.
                        if (!TextUtils.isEmpty(trendingMemoryPojo.getHastag())&& !trendingMemoryPojo.getHastag().equals("null")){
                            trendingMemoryHolder.hashtagText.setText(trendingMemoryPojo.getHastag());
                        }else {
                            trendingMemoryHolder.hashtagText.setText("");
                        }
                        if (!TextUtils.isEmpty(trendingMemoryPojo.getCountry())&& !trendingMemoryPojo.getCountry().equals("null")){
                            trendingMemoryHolder.countryText.setText(trendingMemoryPojo.getCountry());
                        }else {
                            trendingMemoryHolder.countryText.setText("");
                        }
                        // Unlike the texts, a missing image starts no Glide request, so the view
                        // keeps whatever drawable it already had, with no placeholder applied.
                        if (!TextUtils.isEmpty(trendingMemoryPojo.getImage()) && !trendingMemoryPojo.getImage().equals("null")) {
                            Glide.with(context)
                                    .load("https://www.media-host.example/" + trendingMemoryPojo.getImage())
                                    .placeholder(R.drawable.upper_shadow).centerCrop()
                                    .into(trendingMemoryHolder.imageView);

                        }

                        // A new listener is attached on every bind and receives both this holder
                        // and the memory payload.
                        trendingMemoryHolder.imageView.setOnClickListener(new TrendingHashtagClickListener(trendingMemoryHolder,trendingMemoryPojo));

                    try {
                        // Each bind creates a new horizontal NewBlocksUserListAdapter for the
                        // users. When the user list is null or empty, or any step throws, the
                        // nested RecyclerView is hidden instead.
                        if (trendingMemoryPojo.getUser()!=null && trendingMemoryPojo.getUser().size() > 0) {

                            trendingMemoryHolder.userRecycler.setVisibility(View.VISIBLE);
                            NewBlocksUserListAdapter userListAdapter = new NewBlocksUserListAdapter(context, trendingMemoryPojo.getUser());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                            trendingMemoryHolder.userRecycler.setLayoutManager(layoutManager);
                            trendingMemoryHolder.userRecycler.setAdapter(userListAdapter);
                            userListAdapter.notifyDataSetChanged();
                        } else {
                            trendingMemoryHolder.userRecycler.setVisibility(View.GONE);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        trendingMemoryHolder.userRecycler.setVisibility(View.GONE);
                    }
                }
                }
                break;
            case 1:
                if (holder instanceof AllMemoryHolderTwo) {
                    if (topBlogerTravelr.getFamousTravellerBean()!=null) {
                        holder.setIsRecyclable(false);
                        AllMemoryHolderTwo memoryHolder = (AllMemoryHolderTwo) holder;
                        FamousTravellerBean travller = topBlogerTravelr.getFamousTravellerBean();
                        if (travller != null) {
                            try {
                                // An exception from the texts, the Glide call or the listener is
                                // swallowed, so the row can stay partly bound, for example with
                                // the name set but no button listener.
                                memoryHolder.nameText.setText(travller.getName());
                                // The trip count is joined to the text, so a count of 12 shows "12
                                // Trips".
                                memoryHolder.detailsText.setText(travller.getTrips_count(

                                )+" Trips");
                                // Here the profile path is appended without the empty or "null"
                                // check that the memory image gets.
                                Glide.with(context)
                                        .load("https://www.media-host.example/" + travller.getProfile_pic())
                                        .placeholder(R.drawable.ic_no_profile)
                                        .into(memoryHolder.profileImage);


                                memoryHolder.viewProfileButton.setOnClickListener(
                                        new FamousTravellerProfileListener(memoryHolder,travller));

                            } catch (Exception ex) {
                                // binding errors are ignored
                            }
                        }

                    }
                }
                break;
            case 2:
                if (holder instanceof BloggerHolder) {
                    if (topBlogerTravelr.getFamousBloggerModel()!=null) {
                        holder.setIsRecyclable(false);

                        // This follows the same flow as the traveller row, plus the website name
                        // and the verified badge. The badge is shown or hidden explicitly on every
                        // bind.
                        BloggerHolder memoryHolder = (BloggerHolder) holder;
                        FamousBloggerModel bloggerModel = topBlogerTravelr.getFamousBloggerModel();
                        if (bloggerModel != null) {
                            try {
                                memoryHolder.nameText.setText(bloggerModel.getName());
                                // A null website name or the literal text "null" leaves the
                                // layout's own details text.
                                if (bloggerModel.getWebsite_name() != null && !bloggerModel.getWebsite_name().equals("null")){
                                    memoryHolder.detailsText.setText(bloggerModel.getWebsite_name());
                                }

                                Glide.with(context)
                                        .load("https://www.media-host.example/" + bloggerModel.getProfile_pic())
                                        .placeholder(R.drawable.ic_no_profile)
                                        .into(memoryHolder.profileImage);
                                // Only "1", in any letter case, shows the verified badge; any
                                // other value, including a null status, hides it.
                                if ("1".equalsIgnoreCase(bloggerModel.getVerify_status())) {
                                    memoryHolder.verifiedIcon.setVisibility(View.VISIBLE);
                                } else {
                                    memoryHolder.verifiedIcon.setVisibility(View.GONE);

                                }


                                // Like the traveller row, the listener gets this holder and the
                                // model.
                                memoryHolder.viewProfileButton.setOnClickListener(
                                        new BloggerProfileClickListener(memoryHolder,bloggerModel));

                            } catch (Exception ex) {
                                // binding errors are ignored
                            }
                        }
                    }
                }
                break;
        }


    }



    /**
     * Holder for traveller rows. Its views are looked up once by id from
     * trending_travllers_layout_new and then written by onBindViewHolder.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the holder a way back to the enclosing adapter instance; the
         * other two holders have the same field.
         */
        public final TrendingBlogerTravler adapter = TrendingBlogerTravler.this;
        public CircularImageView profileImage;
        public TextView nameText, detailsText;
        public MaterialButton viewProfileButton;

        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.backgroundImage);
            profileImage = itemView.findViewById(R.id.profileIv);

            nameText = itemView.findViewById(R.id.nameTv);
            detailsText = itemView.findViewById(R.id.detailsTv);
            viewProfileButton = itemView.findViewById(R.id.viewProfileButton);


        }
    }
    /**
     * Holder for blogger rows. It has the same views as the traveller holder, plus the verified
     * badge view.
     */
    public final class BloggerHolder extends RecyclerView.ViewHolder {
        public final TrendingBlogerTravler adapter = TrendingBlogerTravler.this;
        public CircularImageView profileImage;
        public TextView nameText, detailsText;
        public MaterialButton viewProfileButton;
        public ImageView verifiedIcon;

        public BloggerHolder(@NonNull View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.backgroundImage);
            profileImage = itemView.findViewById(R.id.profileIv);

            nameText = itemView.findViewById(R.id.nameTv);
            detailsText = itemView.findViewById(R.id.detailsTv);
            viewProfileButton = itemView.findViewById(R.id.viewProfileButton);
            verifiedIcon = itemView.findViewById(R.id.blue_tik);
            MaterialCardView cardView = itemView.findViewById(R.id.cardmain);


        }
    }
    /**
     * Holder for memory rows: the background image, the hashtag and country texts, and the nested
     * RecyclerView for the user list.
     */
    public final class TrendingMemoryHolder extends RecyclerView.ViewHolder {
        public final TrendingBlogerTravler adapter = TrendingBlogerTravler.this;
        public ImageView imageView;
        public MaterialTextView hashtagText, countryText;
        public RecyclerView userRecycler;

        public TrendingMemoryHolder(@NonNull View itemView) {
            super(itemView);
            imageView =  itemView.findViewById(R.id.imgbcak);
            hashtagText = itemView.findViewById(R.id.friend_name_text_view);
            countryText = itemView.findViewById(R.id.friendCountry_text_view);
            LinearLayout linearLayout = itemView.findViewById(R.id.rootlayoutView);
            userRecycler = itemView.findViewById(R.id.userRecyclerView);
        }
    }





}
