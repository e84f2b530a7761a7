/*
 * Shows a mixed feed of a user's check-ins and offers in one RecyclerView. getItemViewType maps
 * each item's object type to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills that layout from the item's CheckIn or OfferList. Check-in rows hand
 * their holder to click and long-click listeners, and the holder exposes this adapter to them. Two
 * static helpers send Volley requests on the app-wide queue, a Google Places details lookup and an
 * add-favourite-place call, and each passes the adapter to its response and error listeners.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.ARZone;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.CheckIn;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.OfferList;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;
import app.network3.AddFavouritePlaceRequest;
import app.network3.AddFavouritePlaceResponseListener;
import app.network3.PlacePhotoResponseListener2;
import app.network3.UserOfferErrorListener;
import app.network3.UserOfferErrorListener3;

import java.util.List;

public class UserOfferAndCheckInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context mContext;
    /** The same context, under the name the check-in and offer listeners read. */
    public final Context context;
    public final List<ExploreAllData> items;
    public static ExoPlayerRecyclerView exoPlayerRecyclerView;

    public UserOfferAndCheckInAdapter(Context context, List<ExploreAllData> items, RequestManager requestManager) {
        this.mContext = context;
        this.context = context;
        this.items = items;
        FirebaseAnalytics.getInstance(context);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes: "checkIn" gives 1 and "coupon" gives 2. A null object type, or any other
        // value, stays 0, and onCreateViewHolder turns 0 into a blank row.
        int f = 0;
        items.get(position).getObject_type();
        if (items.get(position).getObject_type() != null) {
            String objectT = items.get(position).getObject_type();
            switch (objectT) {
                case "checkIn":
                    f = 1;
                    break;
                case "coupon":
                    f = 2;
                    break;

            }

        }
        return f;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ExploreAllData exploreAllData = items.get(position);
        // Any exception while binding is swallowed by the catch below, so a malformed item leaves
        // its row partly filled instead of crashing the list.
        try {


            // The holder's class, not the item's type, picks the branch. An item whose CheckIn or
            // OfferList is null keeps the inflated layout's default content.
            if (holder instanceof AllMemoryHolderTwo) {
                //chck In
                if (exploreAllData.getCheckIn() != null) {
                    // While this flag is set, RecyclerView will not reuse this holder for another
                    // position.
                    holder.setIsRecyclable(false);
                    AllMemoryHolderTwo allMemoryHolder = (AllMemoryHolderTwo) holder;
                    CheckIn memory = exploreAllData.getCheckIn();
                    if (memory != null) {
                        if (memory.getUserBean() != null) {
                            allMemoryHolder.nameText.setText(memory.getUserBean().getName());
                            Glide.with(mContext).load("https://www.journeys.example/" + memory.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(allMemoryHolder.profileImage);
                        }
                        if (memory.getDescription() != null) {
                            allMemoryHolder.titleText.setText(memory.getDescription());
                        }
                        if (memory.getTags() != null) {
                            allMemoryHolder.tagText.setText(memory.getTags());
                        }
                        // Unlike the fields above, the location is set without a null check, so a
                        // null name shows an empty text.
                        allMemoryHolder.locationText.setText(memory.getLocation_name());
                        Glide.with(mContext).load("https://www.journeys.example/" + memory.getImage()).placeholder(R.drawable.upper_shadow).into(allMemoryHolder.backgroundImage);
                        memory.getVendor();

                        // Both listeners receive the holder. Through it they can reach this row's
                        // views and, through its adapter field, this adapter.
                        allMemoryHolder.backgroundImage.setOnLongClickListener(new DeleteCheckInLongClickListener(allMemoryHolder));


                        allMemoryHolder.backgroundImage.setOnClickListener(new CheckInDialogClickListener(allMemoryHolder));
                    }
                }
            } else if (holder instanceof OfferHolder) {
                //offer
                if (exploreAllData.getOfferList() != null) {
                    holder.setIsRecyclable(false);
                    OfferHolder offerHolder = (OfferHolder) holder;
                    OfferList offerList = exploreAllData.getOfferList();
                    if (offerList != null) {
                        if (offerList.getPromocode_name() != null) {
                            offerHolder.titleText.setText(offerList.getPromocode_name());
                        }
                        if (offerList.getVendor() != null) {
                            String locName = offerList.getVendor().getAddress2();
                            String imgUrl = offerList.getVendor().getBanner_image();
                            String name = offerList.getVendor().getVendor_name();
                            // Joins the vendor name and the second address line with a comma, so
                            // "Cafe" and "Main St" give "Cafe, Main St". A null part appears as
                            // the text "null".
                            offerHolder.locationText.setText(name + ", " + locName);
                            Glide.with(mContext).load("https://www.journeys.example/" + offerList.getVendor().getBanner_image()).placeholder(R.drawable.upper_shadow).into(offerHolder.imageView);

                        }
                    }
                }
            }

        } catch (Exception e) {
            // binding errors are ignored
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View types 1 and 2 come from getItemViewType. Any other type gets a plain empty View, so
        // unknown items show no content.
        if (viewType == 1) {
            View views = LayoutInflater.from(mContext).inflate(R.layout.my_check_in_new, parent, false);
            return new AllMemoryHolderTwo(views);
        } else if (viewType == 2) {
            View views = LayoutInflater.from(mContext).inflate(R.layout.user_offerlay, parent, false);
            return new OfferHolder(views);
        } else {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new View(mContext)) {
            };
        }
    }

    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        /**
         * Keeps the outer adapter as a field, so listener classes given this holder can reach the
         * adapter's contexts and item list.
         */
        public final UserOfferAndCheckInAdapter adapter = UserOfferAndCheckInAdapter.this;
        public CircularImageView profileImage;
        public TextView nameText, titleText, tagText, locationText;
        public ImageView backgroundImage;

        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            tagText = itemView.findViewById(R.id.tvtag);
            locationText = itemView.findViewById(R.id.locationTv);
            backgroundImage = itemView.findViewById(R.id.imgbcak);
            ImageView arZone = itemView.findViewById(R.id.arzone_image);
            // The AR button is wired once per holder and opens the ARZone screen whichever
            // check-in the row shows.
            arZone.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ARZone.class);
                mContext.startActivity(intent);
            });


        }


    }

    public final class OfferHolder extends RecyclerView.ViewHolder {

        public TextView titleText, locationText;
        public ImageView imageView;

        public OfferHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titletv);
            locationText = itemView.findViewById(R.id.locationTv);
            TextView tvtag = itemView.findViewById(R.id.tvtag);
            imageView = itemView.findViewById(R.id.imgbcak);

        }

    }

    public static void fetchPlaceDetails(UserOfferAndCheckInAdapter adapter, String placeLat, String placeLong,String vendorId, String placeId) {
        // Builds a Places details query for the given place id, taking the API key from the
        // key_new string resource through the adapter's context.
        String url = "https://maps.googleapis.com/maps/api/place/details/json?place_id=" + placeId + "&key=" + adapter.mContext.getString(R.string.key_new);
        // This method returns before the response arrives, so the response listener is given the
        // coordinates, vendor id and place id to use when the details come back.
        StringRequest request5 = new StringRequest(Request.Method.GET, url,
                new PlacePhotoResponseListener2(adapter, placeLat, placeLong,vendorId, placeId),
                new UserOfferErrorListener3(adapter)
        );
        int socket = 30000;
        // A 30000 ms timeout with one default retry at multiplier 1, so the retry waits 60000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socket, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request5.setRetryPolicy(policy);
        MyApplication.mRequestQue.add(request5);
    }

    public static void sendCheckInRequest(UserOfferAndCheckInAdapter adapter, String placeName, String placeLat, String placeLong, String placePhotos, String placeId) {
        // Sends the place's name, coordinates, photo reference and id through
        // AddFavouritePlaceRequest, and success and failure are both reported through listeners
        // holding this adapter.
        Request<String> addFavVendor = new AddFavouritePlaceRequest(new AddFavouritePlaceResponseListener(adapter), new UserOfferErrorListener(adapter), placeName, placeLat, placeLong, placePhotos, placeId);
        int socket = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socket, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        addFavVendor.setRetryPolicy(policy);
        MyApplication.mRequestQue.add(addFavVendor);
    }
}
