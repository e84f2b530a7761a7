/*
 * RecyclerView adapter that shows a mixed explore list, choosing a card per item from its object
 * type: a check-in card, a coupon card, or an empty placeholder view for anything else.
 * getItemViewType and onCreateViewHolder share the codes 1 and 2, and onBindViewHolder then
 * dispatches on the holder class and fills text and Glide images from the item's CheckIn or
 * OfferList. Tapping a check-in card's AR image starts ARZone, and each coupon card's container
 * gets an OfferClickListener holding that row's offer. showAlertDialog builds a coupon detail
 * dialog: its dismiss view closes it, and its coupon view sends an ApplyCouponRequest through the
 * app's shared Volley queue, with replies going to OfferResponseListener.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.ARZone;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.CheckIn;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.OfferList;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import app.callbacks.DialogUtils;
import app.network3.ApplyCouponRequest;
import app.network3.OfferResponseListener;
import app.network3.SilentErrorListener;

public class OfferAndCheckInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount treats a null list as zero rows; the list is kept as passed in, not copied.
     */
    public final List<ExploreAllData> items;
    public final Context context;
    public static ExoPlayerRecyclerView exoPlayerRecyclerView;

    public OfferAndCheckInAdapter(Context context, List<ExploreAllData> items, RequestManager requestManager) {
        this.context = context;
        this.items = items;
        FirebaseAnalytics.getInstance(context);

    }

    @Override
    public int getItemCount() {
        return (items != null ? items.size() : 0);
    }

    // 2 = coupon, 1 = check-in, 0 = anything else
    @Override
    public int getItemViewType(int position) {
        // A null type gives 0, "coupon" gives 2 and "checkIn" gives 1; the match is
        // case-sensitive, so "CheckIn" falls to 0 and gets the empty placeholder view.
        return items.get(position).getObject_type() != null ? items.get(position).getObject_type().equals("coupon") ? 2 : items.get(position).getObject_type().equals("checkIn") ? 1 : 0 : 0 ;


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExploreAllData exploreObject = items.get(position);
        // Dispatch is on the holder class, so a type-0 placeholder holder matches neither branch
        // and its row stays blank.
        if (holder instanceof AllMemoryHolderTwo) {
            if (exploreObject.getCheckIn() != null) {

                // Marks the holder non-recyclable, so RecyclerView does not hand these bound views
                // to another position.
                holder.setIsRecyclable(false);
                // Any exception while binding, such as a failed cast or getter, is caught and
                // ignored, leaving the row only partly filled.
                try {
                    AllMemoryHolderTwo checkInHolder = (AllMemoryHolderTwo) holder;
                    CheckIn checkIn = exploreObject.getCheckIn();
                    if (checkIn != null) {

                        // A null description or null tags leave the text the layout defines.
                        if (checkIn.getDescription() != null)
                            checkInHolder.titleView.setText(checkIn.getDescription());
                        if (checkIn.getTags() != null)
                            checkInHolder.tagView.setText(checkIn.getTags());

                        // Name and avatar are set only when the check-in carries a user; the
                        // avatar URL is the site root followed by the stored relative path.
                        if (checkIn.getUserBean() != null) {
                            checkInHolder.nameView.setText(checkIn.getUserBean().getName());
                            Glide.with(context)
                                    .load("https://www.travelapp.example/" + checkIn.getUserBean().getProfile_pic())
                                    .placeholder(R.drawable.ic_no_profile)
                                    .into(checkInHolder.profileImage);
                        }
                        // Set without a null check; TextView shows an empty string for a null
                        // value.
                        checkInHolder.locationView.setText(checkIn.getLocation_name());

                        // The placeholder drawable shows while the background image loads.
                        Glide.with(context)
                                .load("https://www.travelapp.example/" + checkIn.getImage())
                                .placeholder(R.drawable.upper_shadow)
                                .into(checkInHolder.imageView);

                        checkIn.getVendor();


                    }
            } catch (Exception e) {

                }
            }
        } else if (holder instanceof OfferHolder) {
            // Coupon rows bind only when the item has an OfferList; otherwise the card keeps its
            // layout defaults.
            if (exploreObject.getOfferList() != null) {

                holder.setIsRecyclable(false);
                try {
                    OfferHolder offerHolder = (OfferHolder) holder;
                    OfferList offerList = exploreObject.getOfferList();
                    if (offerList != null) {
                        if (offerList.getPromocode_name() != null)
                            offerHolder.titleView.setText(offerList.getPromocode_name());

                        if (offerList.getVendor() != null) {
                            String vendor_address = offerList.getVendor().getAddress2();
                            String banner_address = offerList.getVendor().getBanner_image();
                            // Joins vendor name and address2 with a comma, e.g. "Cafe" and "Main
                            // St" give "Cafe, Main St".
                            offerHolder.locationView.setText(offerList.getVendor().getVendor_name() + ", " + offerList.getVendor().getAddress2());
                            // DiskCacheStrategy.ALL keeps both the original and the resized image
                            // on disk, so a banner shown again loads from disk.
                            Glide
                                    .with(context)
                                    .load("https://www.travelapp.example/" + offerList.getVendor().getBanner_image())
                                    .placeholder(R.drawable.upper_shadow)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(offerHolder.imageView);
                        }


                        // A fresh listener is attached on each bind, carrying this holder and this
                        // row's offer.
                        offerHolder.container.setOnClickListener(new OfferClickListener(offerHolder, offerList));

                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {

            viewHolder = new AllMemoryHolderTwo(LayoutInflater.from(context).inflate(R.layout.user_check_in_new, viewGroup, false));
        } else if (viewType == 2) {
            viewHolder = new OfferHolder(LayoutInflater.from(context).inflate(R.layout.user_offerlay, viewGroup, false));
        } else {
            // Unknown types get a bare View in an anonymous holder, which onBindViewHolder leaves
            // untouched.
            viewHolder = new RecyclerView.ViewHolder(new View(context)) {
            };
        }
        return viewHolder;
    }


    /**
     * Inner (non-static) class, so the click handler below can use the adapter's context.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public TextView nameView, titleView, locationView,tagView;
        public ImageView imageView;

        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profileIv);
            nameView = itemView.findViewById(R.id.nameTv);
            titleView = itemView.findViewById(R.id.titletv);
            tagView = itemView.findViewById(R.id.tvtag);
            locationView = itemView.findViewById(R.id.locationTv);
            imageView = itemView.findViewById(R.id.imgbcak);

            // Every check-in card's AR image opens the ARZone activity; the click does not depend
            // on which item is bound.
            ImageView imageView1=itemView.findViewById(R.id.arzone_image);
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                context.startActivity(new Intent(context, ARZone.class));
                }
            });

        }


    }


    public final class OfferHolder extends RecyclerView.ViewHolder {
        public TextView titleView, locationView;
        public LinearLayout container;
        public ImageView imageView;
        /**
         * Gives code holding this holder a way back to the adapter that created it.
         */
        public OfferAndCheckInAdapter adapter = OfferAndCheckInAdapter.this;

        public OfferHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titletv);
            locationView = itemView.findViewById(R.id.locationTv);
            TextView tagView = itemView.findViewById(R.id.tvtag);
            imageView = itemView.findViewById(R.id.imgbcak);
            container = itemView.findViewById(R.id.viewcuppon);

        }
    }



    /**
     * Shows the dialog first and then fills its views, all found in the view returned by
     * DialogUtils.inflateDialogView.
     */
    public void showAlertDialog(String coupon_id, String vendor_image, String vendor_name, String vendor_address,
                                String min_order, String coupon_code, String start_date, String end_date) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            final View dialogView = DialogUtils.inflateDialogView(context, R.layout.viewcupoon, null,
                    false, builder, true);
            final AlertDialog alertDialog = builder.create();
            // Clears the default window background so only the layout's own drawing is visible
            // around the content.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();

            LinearLayout dismis = dialogView.findViewById(R.id.dismis);
            LinearLayout viewcuppon = dialogView.findViewById(R.id.viewcuppon);
            ImageView imgbcak = dialogView.findViewById(R.id.imgbcak);
            TextView vendername = dialogView.findViewById(R.id.vendername);
            TextView vendeloction = dialogView.findViewById(R.id.vendeloction);
            TextView tvmin = dialogView.findViewById(R.id.tvmin);
            TextView tvcode = dialogView.findViewById(R.id.tvcode);
            TextView tvvelidyt = dialogView.findViewById(R.id.tvvelidyt);
            TextView tvstatus = dialogView.findViewById(R.id.tvstatus);
            TextView tvcodeon = dialogView.findViewById(R.id.tvcodeon);



            Glide
                    .with(context)
                    .load("https://www.travelapp.example/" + vendor_image)
                    .placeholder(R.drawable.upper_shadow)
                    .into(imgbcak);

            vendername.setText(vendor_name);
            vendeloction.setText(vendor_address);
            // Values are shown as passed, e.g. min_order "200" gives "* Minimum order 200" and
            // coupon_code "SAVE" gives "* Coupon Code: SAVE".
            tvmin.setText("* Minimum order "+min_order);
            tvcode.setText("* Coupon Code: "+coupon_code);
            tvvelidyt.setText("* Validity: "+start_date+" to "+end_date);
            // Status text is fixed; start_date and end_date are only displayed, not compared.
            tvstatus.setText("* Status: Active");
            // Repeats the coupon code with a leading "#", e.g. "#SAVE".
            tvcodeon.setText("#"+coupon_code);


        dismis.setOnClickListener(new DismissDialogListener(alertDialog));
        viewcuppon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    MyUtils.checkConnection(context);
                    MyUtils.showProgressDialog(context,false);
                    final String getToken = MyApplication.sharedPreferences.getKey("apiToken");
                    // The request carries only coupon_id; the success listener gets this adapter,
                    // and errors go to SilentErrorListener.
                    ApplyCouponRequest request = new ApplyCouponRequest(new OfferResponseListener(OfferAndCheckInAdapter.this), new SilentErrorListener(), coupon_id);
                    // 30 s initial timeout, one retry, backoff multiplier 1.0: Volley adds timeout
                    // × multiplier on retry, so the retry waits 30000 + 30000 = 60 s.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                    // Queued on the shared application queue, which runs the request
                    // asynchronously; this click handler returns at once.
                    MyApplication.mRequestQue.add(request);
            }
        });
    }


}
