/*
 * Opens a dialog with the details of the check-in in the clicked row: its image, the poster's
 * picture and name, the description, the location name and the tags. The dialog offers three
 * actions. Dismiss just closes it. Hangout reverse-geocodes the stored coordinates into a
 * "city,state,country" text and sends a place search that a PlanHangoutResponseListener handles.
 * Add-place sends the same search with the stored location name to a PlaceLookupListener. The item
 * is read again from adapter.items at the holder's current adapter position each time, so every
 * action uses whatever row the holder holds at the moment of the click.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.DialogUtils;
import app.network3.FriendOfferErrorListener;
import app.network3.FriendOfferErrorListener2;
import app.network3.PlaceLookupListener;
import app.network3.PlanHangoutResponseListener;

public final class CheckInImageClickListener implements View.OnClickListener {
    public final FriendOfferAndCheckInAdapter.AllMemoryHolderTwo holder;

    public CheckInImageClickListener(FriendOfferAndCheckInAdapter.AllMemoryHolderTwo holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context);
        View view = DialogUtils.inflateDialogView(holder.adapter.context, R.layout.viewcheckin, null, false, builder, true);

        AlertDialog dialog = builder.create();
        // A transparent window background means the default dialog frame is not drawn, and only
        // the viewcheckin layout's own shapes show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        LinearLayout dismiss = view.findViewById(R.id.dismis);

        ImageView back = view.findViewById(R.id.imgbcak);
        ImageView imgprofile = view.findViewById(R.id.profile_image_view);

        TextView name = view.findViewById(R.id.nameTv);

        TextView title = view.findViewById(R.id.titletv);
        TextView location = view.findViewById(R.id.locationTv);
        TextView tvtag = view.findViewById(R.id.tvtag);
        TextView hangout = view.findViewById(R.id.hangout);
        TextView addplace = view.findViewById(R.id.fvplace);

        // The image paths on the model are relative, so each one is appended to a fixed base
        // address. Glide then loads both images asynchronously into the header and avatar views.
        Glide.with(holder.adapter.context).load("https://www.journeyhub.example/" + holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getImage()).into(back);
        Glide.with(holder.adapter.context).load("https://www.journeyhub.example/" + holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getProfile_pic()).into(imgprofile);

        name.setText(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getName());

        title.setText(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getDescription());
        location.setText(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLocation_name());
        tvtag.setText(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getTags());

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        hangout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCompleteAddressList returns null when no address is found, which leads to the
                // toast below. Otherwise indices 1, 2 and 3 are read as city, state and country.
                // Each call parses the latitude and longitude strings with Double.parseDouble,
                // which throws NumberFormatException on non-numeric text.
                if (MyUtils.getCompleteAddressList(Double.parseDouble(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLatitude()), Double.parseDouble(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLongitude()), holder.adapter.context) != null) {

                    String city = MyUtils.getCompleteAddressList(Double.parseDouble(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLatitude()), Double.parseDouble(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLongitude()), holder.adapter.context).get(1);
                    String state = MyUtils.getCompleteAddressList(Double.parseDouble(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLatitude()), Double.parseDouble(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLongitude()), holder.adapter.context).get(2);
                    String country = MyUtils.getCompleteAddressList(Double.parseDouble(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLatitude()), Double.parseDouble(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLongitude()), holder.adapter.context).get(3);

                    // Example: the parts "Austin", "Texas" and "United States" give
                    // "Austin,Texas,United States". Uri.encode later turns the commas into %2C and
                    // the spaces into %20 in the query.
                    String fulladdress = city + "," + state + "," + country;
                    dialog.dismiss();

                    FriendOfferAndCheckInAdapter adapter = holder.adapter;
                    // The raw, unparsed coordinate strings and the joined address are handed to
                    // the response listener together with the adapter.
                    String latitude = adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLatitude();
                    String longitude = holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLongitude();
                    MyUtils.checkConnection(adapter.context);
                    // The progress dialog is shown before the request is queued. The response and
                    // error listeners receive the adapter, so they work with the same context.
                    MyUtils.showProgressDialog(adapter.context, false);
                    String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(fulladdress)
                            + "&inputtype=textquery&key=" + adapter.context.getString(R.string.key_new);
                    StringRequest request = new StringRequest(Request.Method.GET, url,
                            new PlanHangoutResponseListener(adapter, latitude, longitude, fulladdress), new FriendOfferErrorListener2(adapter));
                    // Volley's policy here allows a 30000 ms first timeout and one retry. With a
                    // backoff of 1.0, the retry's timeout grows to 30000 + 30000 = 60000 ms.
                    request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
                    // The request goes on the application-wide Volley queue, and Volley delivers
                    // its callbacks on the main thread.
                    MyApplication.mRequestQue.add(request);

                } else {

                    // This branch is reached only when reverse geocoding returned null. No request
                    // is sent and the dialog stays open.
                    Toast.makeText(holder.adapter.context, "Unable to fetch place, try again.", Toast.LENGTH_SHORT).show();
                }


            }
        });

        addplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendOfferAndCheckInAdapter adapter = holder.adapter;
                // Unlike the hangout path, this search uses the stored location name and not the
                // geocoded text. The coordinates are passed on without being parsed here, so this
                // path cannot throw on them.
                String locationName = adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLocation_name();
                String latitude = holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLatitude();
                String longitude = holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLongitude();
                MyUtils.checkConnection(adapter.context);
                MyUtils.showProgressDialog(adapter.context, false);
                String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(locationName)
                        + "&inputtype=textquery&key=" + adapter.context.getString(R.string.key_new);
                StringRequest request = new StringRequest(Request.Method.GET, url,
                        new PlaceLookupListener(adapter, locationName, latitude, longitude), new FriendOfferErrorListener(adapter));
                // Same timing as the hangout request: a 30 s first attempt and one retry at 60 s.
                request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
                MyApplication.mRequestQue.add(request);
            }
        });

    }
}
