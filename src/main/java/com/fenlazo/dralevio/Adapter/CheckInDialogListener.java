/*
 * Shows a check-in from the memory grid in a dialog with a transparent background, and sets up its
 * taps. Tapping the avatar or the name opens another user's profile. The hangout and fvplace links
 * each search for the place through the Google Places find-place-from-text endpoint. Every tap
 * reads the row from holder.adapter.gridMemories at holder.getAdapterPosition() when it fires, so
 * the data follow whatever item the holder is bound to at that moment. The dialog is created and
 * shown first, and the inner listeners capture it so each path can close it before moving on.
 * Requests go onto the shared MyApplication.mRequestQue after a progress dialog is raised, and the
 * adapter is handed to both the response and the error listeners.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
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
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.DialogUtils;
import app.network.AllMemoryErrorListener;
import app.network.AllMemoryErrorListener2;
import app.network.PlacePlanResponseListener;
import app.network.PlaceSearchResponseListener;

public final class CheckInDialogListener implements View.OnClickListener {
    /**
     * View holder of the tapped check-in row; its adapter supplies the context, the gridMemories
     * list and the row position for every lookup below.
     */
    public final AllMemoryAdapter.CheckInViewHolder holder;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context);
        // The builder goes to DialogUtils together with the layout before create() is called, and
        // every widget below is then looked up in the returned dialogView.
        View dialogView = DialogUtils.inflateDialogView(holder.adapter.context, R.layout.viewcheckin, null, false, builder, true);
        AlertDialog dialog = builder.create();
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame; getWindow() is read only after create().
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Tapping this container closes the dialog through the DismissDialogListener attached
        // further down.
        LinearLayout dismiss = dialogView.findViewById(R.id.dismis);

        ImageView imgbcak = dialogView.findViewById(R.id.imgbcak);
        ImageView profile_image_view = dialogView.findViewById(R.id.profile_image_view);


        TextView nameTv = dialogView.findViewById(R.id.nameTv);
        TextView titletv = dialogView.findViewById(R.id.titletv);
        TextView locationTv = dialogView.findViewById(R.id.locationTv);
        TextView tvtag = dialogView.findViewById(R.id.tvtag);
        TextView hangout = dialogView.findViewById(R.id.hangout);
        TextView fvplace = dialogView.findViewById(R.id.fvplace);



        // The check-in image and the profile picture are stored as paths, so each is appended to
        // the same server base before Glide loads it.
        Glide.with(holder.adapter.context).load("https://www.travelhub.example/" +holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getImage()).into(imgbcak);
        Glide.with(holder.adapter.context).load("https://www.travelhub.example/" + holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getProfile_pic()).into(profile_image_view);
        nameTv.setText(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getName());
        titletv.setText(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getDescription());

        locationTv.setText(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLocation_name());
        tvtag.setText(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getTags());
        // The avatar and the name both open FriendProfileActivity, but only when the check-in's
        // author id differs from the logged-in id kept in shared preferences; tapping your own
        // check-in does nothing.
        profile_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are compared as ints, so "07" and "7" count as the same user; a
                // non-numeric id makes Integer.parseInt throw NumberFormatException.
                if (Integer.parseInt(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getId()) !=
                        Integer.parseInt(MyApplication.sharedPreferences.getKey("id") + "")) {

                    // The dialog is closed before the profile starts so it does not stay open
                    // behind it.
                    dialog.dismiss();
                    Intent i=new Intent(holder.adapter.context, FriendProfileActivity.class);
                    // user_id is the viewer and friend_id is the check-in's author; name and
                    // profile_pic are sent as stored, without the server base that Glide gets
                    // above.
                    i.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    i.putExtra("friend_id", holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getId() + "");
                    i.putExtra("name",holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getName());
                    i.putExtra("profile_pic",holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getProfile_pic());

                    holder.adapter.context.startActivity(i);
                }
            }
        });
        // This tap uses the same guard and extras as the avatar tap, so both open the same profile
        // screen.
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getId()) !=
                        Integer.parseInt(MyApplication.sharedPreferences.getKey("id") + "")) {

                    dialog.dismiss();
                    Intent i=new Intent(holder.adapter.context, FriendProfileActivity.class);
                    i.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    i.putExtra("friend_id", holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getId() + "");
                    i.putExtra("name",holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getName());
                    i.putExtra("profile_pic",holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getProfile_pic());

                    holder.adapter.context.startActivity(i);
                }
            }
        });
        dismiss.setOnClickListener(new DismissDialogListener(dialog));

        // The hangout link rebuilds a place name from the check-in's coordinates instead of using
        // its stored location name, then searches Places with that name.
        hangout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Latitude and longitude are stored as strings and parsed with Double.parseDouble;
                // the address list must be non-null before entries 1 to 3 are read, and otherwise
                // a toast is shown and no request is sent.
                if (MyUtils.getCompleteAddressList(Double.parseDouble(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLatitude()), Double.parseDouble(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLongitude()), holder.adapter.context) != null) {
                    String subLocality = MyUtils.getCompleteAddressList(Double.parseDouble(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLatitude()), Double.parseDouble(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLongitude()), holder.adapter.context).get(1);
                    String locality = MyUtils.getCompleteAddressList(Double.parseDouble(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLatitude()), Double.parseDouble(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLongitude()), holder.adapter.context).get(2);
                    String city = MyUtils.getCompleteAddressList(Double.parseDouble(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLatitude()), Double.parseDouble(holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLongitude()), holder.adapter.context).get(3);
                    // Worked example: entries "Old Town", "Riverside" and "Springfield" at indexes
                    // 1, 2 and 3 give "Old Town,Riverside,Springfield"; index 0 is not used.
                    String chckPIc = subLocality + "," + locality + "," + city;
                    // The check-in dialog is closed before the progress dialog is raised below.
                    dialog.dismiss();
                    String wayLatitude = holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLatitude();
                    String wayLocation = holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLongitude();
                    String location_name = chckPIc;

                    MyUtils.checkConnection(holder.adapter.context);
                    MyUtils.showProgressDialog(holder.adapter.context, false);
                    // Uri.encode escapes the commas and spaces so the whole name travels as one
                    // input value; the API key comes from the key_new string resource.
                    String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(location_name) + "&inputtype=textquery&key=" + holder.adapter.context.getString(R.string.key_new);
                    // PlacePlanResponseListener gets the original coordinate strings as well as
                    // the built name, and AllMemoryErrorListener2 takes failures; both listeners
                    // get the adapter.
                    StringRequest splashRequest = new StringRequest(Request.Method.GET, url, new PlacePlanResponseListener(holder.adapter, wayLatitude, wayLocation, location_name), new AllMemoryErrorListener2(holder.adapter));
                    // The first attempt times out after 30 s and there is one retry; Volley adds
                    // timeout × multiplier (1.0) on retry, so the second attempt waits up to 60 s.
                    splashRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

                    // Adding request to request queue
                    MyApplication.mRequestQue.add(splashRequest);
                } else {
                    Toast.makeText(holder.adapter.context, "Unable to fetch place, try again.", Toast.LENGTH_SHORT).show();
                }

            }

        });

        // The favourite-place link searches with the check-in's stored location name directly,
        // with no reverse geocoding, and passes the name ahead of the coordinates.
        fvplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String location_name = holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLocation_name();
                String lat = holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLatitude();
                String loc = holder.adapter.gridMemories.get(holder.getAdapterPosition()).getCheckIn().getLongitude();

                MyUtils.checkConnection(holder.adapter.context);
                MyUtils.showProgressDialog(holder.adapter.context, false);
                String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(location_name) + "&inputtype=textquery&key=" + holder.adapter.context.getString(R.string.key_new);
                // This path uses a different listener pair from the hangout path,
                // PlaceSearchResponseListener with AllMemoryErrorListener, but the same 30 s,
                // one-retry policy.
                StringRequest splashRequest = new StringRequest(Request.Method.GET, url, new PlaceSearchResponseListener(holder.adapter,location_name, lat, loc), new AllMemoryErrorListener(holder.adapter));
                splashRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

                // Adding request to request queue
                MyApplication.mRequestQue.add(splashRequest);

            }
        });
    }

    /**
     * Keeps only the holder; nothing is read from it until a click.
     */
    public CheckInDialogListener(AllMemoryAdapter.CheckInViewHolder checkInHolder) {
        this.holder = checkInHolder;
    }
}
