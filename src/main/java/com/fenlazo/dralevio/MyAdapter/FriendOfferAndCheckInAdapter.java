/*
 * Shows a mixed list of ExploreAllData items as check-in cards or offer cards. The view type comes
 * from object_type: "checkIn" gives 1, "coupon" gives 2, and any other value or null gives 0,
 * which gets an empty placeholder view. Binding fills text and Glide images from the item's nested
 * CheckIn or OfferList and ignores any exception thrown while doing so. Two static helpers queue
 * Volley requests on the app-wide queue. One posts a place with its coordinates and photo, and the
 * other fetches Places API details for a place id. Both hand results and errors to listener
 * classes that receive the adapter.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.CheckIn;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.OfferList;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.network3.AddFavouritePlaceRequest2;
import app.network3.FriendCheckInErrorListener;
import app.network3.FriendOfferErrorListener3;
import app.network3.FriendOfferResponseListener;
import app.network3.PlacePhotoResponseListener;

import java.util.List;

public class FriendOfferAndCheckInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * May be null, in which case the adapter reports zero rows.
     */
    public final List<ExploreAllData> items;
    public final Context context;

    public static ExoPlayerRecyclerView exoPlayerRecyclerView;

    public FriendOfferAndCheckInAdapter(Context context, List<ExploreAllData> items, RequestManager requestManager)
    {
        this.items = items;
        this.context = context;
        FirebaseAnalytics.getInstance(context);
    }


    @Override
    public int getItemCount()
    {
        if (items != null)
            return items.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        items.get(position).getObject_type();
        // Stays 0 for any unrecognised object_type, so such items get the blank holder.
        int type = 0;
        if (items.get(position).getObject_type() != null)
        {
            switch (items.get(position).getObject_type())
            {

                case "checkIn":
                {
                    type = 1;
                    break;
                }

                case "coupon":
                {
                    type = 2;
                    break;
                }
            }
            return type;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        RecyclerView.ViewHolder viewHolder = null;

        if (i == 1)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.my_check_in_new, viewGroup, false);
            viewHolder = new AllMemoryHolderTwo(view);
        }

        if (i == 2)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.user_offerlay, viewGroup, false);
            viewHolder = new OfferViewHolder(view);
        }

        // Type 0, or any type not handled above, still gets a non-null holder backed by an empty
        // View, as @NonNull requires.
        if (viewHolder == null)
        {
            viewHolder = new RecyclerView.ViewHolder(new View(context)) {};
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i)
    {
        final ExploreAllData item = items.get(i);

        if (viewHolder instanceof AllMemoryHolderTwo)
        {
            if (item.getCheckIn() != null)
            {
                // Marking the holder non-recyclable stops RecyclerView from reusing it for other
                // positions, so no other row's text or images appear here. Each check-in row then
                // keeps its own views.
                viewHolder.setIsRecyclable(false);

                AllMemoryHolderTwo itemViewHolder = (AllMemoryHolderTwo) viewHolder;

                final CheckIn checkIn = item.getCheckIn();
                if (checkIn != null)
                {
                    // Any exception ends the bind silently and leaves later fields as they were.
                    // For example, a null user bean skips the name and profile image, while the
                    // location, background and click listener are still set.
                    try
                    {
                        if (checkIn.getUserBean() != null)
                        {
                            itemViewHolder.nameText.setText(checkIn.getUserBean().getName());

                            Glide.with(context).load("https://www.appserver.example/" + checkIn.getUserBean().getProfile_pic())
                                    .placeholder(R.drawable.ic_no_profile)
                                    .into(itemViewHolder.profileImage);
                        }
                        if (checkIn.getDescription() != null)
                        {
                            itemViewHolder.titleText.setText(checkIn.getDescription());

                        }
                        if (checkIn.getTags() != null)
                        {
                            itemViewHolder.tagsText.setText(checkIn.getTags());
                        }
                        // The location is set without a null check, unlike the description and
                        // tags.
                        itemViewHolder.locationText.setText(checkIn.getLocation_name());

                        // Image paths are relative to the server base URL.
                        Glide.with(context).load("https://www.appserver.example/" + checkIn.getImage())
                                .placeholder(R.drawable.upper_shadow).into(itemViewHolder.backgroundImage);

                        checkIn.getVendor();

                        // A new listener is attached on each bind, bound to this holder.
                        itemViewHolder.backgroundImage.setOnClickListener(new CheckInImageClickListener(itemViewHolder));
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }
        else if (viewHolder instanceof OfferViewHolder)
        {
            if (item.getOfferList() != null)
            {
                // Offer rows are likewise kept out of recycling, so fields skipped here because of
                // nulls never show another row's values.
                viewHolder.setIsRecyclable(false);

                OfferViewHolder offerViewHolder = (OfferViewHolder) viewHolder;

                OfferList offerList = item.getOfferList();
                if (offerList != null)
                {
                    try
                    {
                        if (offerList.getPromocode_name() != null)
                            offerViewHolder.titleText.setText(offerList.getPromocode_name());

                        if (offerList.getVendor() != null)
                        {
                            offerList.getVendor().getAddress2();

                            offerList.getVendor().getBanner_image();
                            // Combines vendor name and second address line, so "A" and "B" become
                            // "A, B".
                            offerViewHolder.locationText.setText(offerList.getVendor().getVendor_name() + ", " + offerList.getVendor().getAddress2());

                            Glide.with(context).load("https://www.appserver.example/" + offerList.getVendor().getBanner_image())
                                    .placeholder(R.drawable.upper_shadow)
                                    .into(offerViewHolder.bannerImage);

                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }
    }

    /**
     * Queues the request with a 30 s first timeout and one retry. With a multiplier of 1.0 the
     * retry timeout becomes 60 s.
     */
    public static void sendCheckInRequest(final FriendOfferAndCheckInAdapter adapter,
                                          String placeName, String latitude, String longitude, String placeId, String photoUrl)
    {
        Request request = new AddFavouritePlaceRequest2(
                new FriendOfferResponseListener(adapter),
                new FriendOfferErrorListener3(adapter),
                placeName, latitude, longitude, placeId, photoUrl);

        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        MyApplication.mRequestQue.add(request);
    }

    public static void openPlace(FriendOfferAndCheckInAdapter adapter, String placeName, final String latitude,
                                         final String longitude, final String placeId)
    {

        // Builds a Places API details URL from the place id and the key stored in the key_new
        // string resource.
        String url = "https://maps.googleapis.com/maps/api/place/details/json?place_id=" + placeId + "&key=" + adapter.context.getString(R.string.key_new);

        // The place name, coordinates and id are handed to the response listener together with the
        // adapter, and the details request itself carries only the id.
        StringRequest request = new StringRequest(Request.Method.GET, url, new PlacePhotoResponseListener(adapter, placeName, latitude, longitude, placeId), new FriendCheckInErrorListener(adapter));

        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        MyApplication.mRequestQue.add(request);
    }

    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder
    {
        /**
         * Gives code that holds only the holder a reference to the enclosing adapter.
         */
        public final FriendOfferAndCheckInAdapter adapter = FriendOfferAndCheckInAdapter.this;
        public CircularImageView profileImage;
        public TextView titleText, nameText, locationText,tagsText;
        public ImageView backgroundImage;

        public AllMemoryHolderTwo(@NonNull View itemView)
        {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            titleText = itemView.findViewById(R.id.titletv);
            tagsText = itemView.findViewById(R.id.tvtag);
            locationText = itemView.findViewById(R.id.locationTv);
            backgroundImage = itemView.findViewById(R.id.imgbcak);
            ImageView background = itemView.findViewById(R.id.arzone_image);
            // Attaching a listener makes this image clickable, so taps on it are consumed there
            // and do nothing.
            background.setOnClickListener(new NoOpClickListener());
        }
    }

    public final class OfferViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleText, locationText;
        public ImageView bannerImage;

        public OfferViewHolder(@NonNull View itemView)
        {
            super(itemView);

            titleText = itemView.findViewById(R.id.titletv);
            locationText = itemView.findViewById(R.id.locationTv);
            TextView tagsText = itemView.findViewById(R.id.tvtag);
            bannerImage = itemView.findViewById(R.id.imgbcak);
        }
    }

}
