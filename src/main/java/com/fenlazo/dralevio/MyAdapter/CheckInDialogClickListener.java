/*
 * Opens a check-in detail dialog when a row is tapped, fills it from the check-in at the holder's
 * current adapter position, and wires its controls. The photo and name open the poster's friend
 * profile, the dismiss area closes the dialog, and two text views each queue a place search on the
 * shared Volley queue after showing a progress dialog. Every listener reads the item again by
 * position when it fires instead of capturing it, so it uses whatever row the holder is bound to
 * at that moment. The outcome of each search is handled by the response and error listener objects
 * passed to its request.
 */
package com.fenlazo.dralevio.MyAdapter;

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

import app.callbacks.DialogUtils;
import app.callbacks.PreferenceReader;
import com.android.volley.Request;
import helpers.IntentExtraHelper;
import app.network3.OfferCheckInErrorListener;
import app.network3.PlaceLookupErrorListener;
import app.network3.PlaceLookupResponseListener;
import app.network3.PlaceSearchSuccessListener;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CheckInDialogClickListener implements View.OnClickListener {
    /**
     * Row holder whose adapter supplies the context and the items list that every lookup below
     * indexes into.
     */
    public final UserOfferAndCheckInAdapter.AllMemoryHolderTwo holder;

    @Override
    public final void onClick(View view) {
        // The builder goes into the inflate helper before create(), and every widget below is
        // looked up in the view that helper returns.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.adapter.context);
        View dialogView = DialogUtils.inflateDialogView(this.holder.adapter.context, R.layout.viewcheckin, null, false, builder, true);
        AlertDialog dialog = builder.create();
        // Transparent, so the default window background does not show behind the
        // layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before its widgets are filled, so the Glide loads and text
        // assignments below update views that are already visible.
        dialog.show();
        LinearLayout dismissLayout = (LinearLayout) dialogView.findViewById(R.id.dismis);
        ImageView backgroundImage = (ImageView) dialogView.findViewById(R.id.imgbcak);
        ImageView profileImage = (ImageView) dialogView.findViewById(R.id.profile_image_view);
        TextView nameText = (TextView) dialogView.findViewById(R.id.nameTv);
        TextView titleText = (TextView) dialogView.findViewById(R.id.titletv);
        TextView locationText = (TextView) dialogView.findViewById(R.id.locationTv);
        TextView tagText = (TextView) dialogView.findViewById(R.id.tvtag);
        TextView hangoutText = (TextView) dialogView.findViewById(R.id.hangout);
        TextView favouritePlaceText = (TextView) dialogView.findViewById(R.id.fvplace);
        // Image fields hold paths relative to the site, so each is prefixed with the site's base
        // URL before Glide loads it into its view.
        Glide.with(this.holder.adapter.context).load("https://www.travelhub.example/" + this.holder.adapter.items.get(this.holder.getAdapterPosition()).getCheckIn().getImage()).into(backgroundImage);
        Glide.with(this.holder.adapter.context).load("https://www.travelhub.example/" + this.holder.adapter.items.get(this.holder.getAdapterPosition()).getCheckIn().getUserBean().getProfile_pic()).into(profileImage);
        // Each text is copied straight from the check-in or its user, and
        // holder.getAdapterPosition() is read again for every field.
        nameText.setText(this.holder.adapter.items.get(this.holder.getAdapterPosition()).getCheckIn().getUserBean().getName());
        titleText.setText(this.holder.adapter.items.get(this.holder.getAdapterPosition()).getCheckIn().getDescription());
        locationText.setText(this.holder.adapter.items.get(this.holder.getAdapterPosition()).getCheckIn().getLocation_name());
        tagText.setText(this.holder.adapter.items.get(this.holder.getAdapterPosition()).getCheckIn().getTags());
        // Opens the poster's profile only when the poster is someone else. Both ids are parsed to
        // int and compared, so tapping one's own photo does nothing and the dialog stays open.
        // Both values must be numeric, because Integer.parseInt throws otherwise.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                UserOfferAndCheckInAdapter.AllMemoryHolderTwo holder = CheckInDialogClickListener.this.holder;
                // The "" + turns the stored preference value into a String before parsing; a null
                // value would become the text "null".
                if (Integer.parseInt(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getId()) != Integer.parseInt("" + MyApplication.sharedPreferences.getKey("id"))) {
                    // The dialog is dismissed before the profile screen starts, so it is already
                    // closed when that screen is left.
                    dialog.dismiss();
                    Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
                    StringBuilder sb = new StringBuilder();
                    // The helpers are given the "id" preference key, a fresh builder and the
                    // "user_id" extra name. The poster's id is appended to the builder they
                    // return, and that string is sent as "friend_id".
                    StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", sb, ""));
                    intent.putExtra("friend_id", friendIdBuilder.append(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getId()).append("").toString());
                    intent.putExtra("name", holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getName());
                    intent.putExtra("profile_pic", holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getProfile_pic());
                    holder.adapter.context.startActivity(intent);
                }
            }
        });
        // The name text runs the same own-id check and profile navigation as the photo tap.
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                UserOfferAndCheckInAdapter.AllMemoryHolderTwo holder = CheckInDialogClickListener.this.holder;
                if (Integer.parseInt(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getId()) != Integer.parseInt("" + MyApplication.sharedPreferences.getKey("id"))) {
                    dialog.dismiss();
                    Intent intent = new Intent(holder.adapter.context, FriendProfileActivity.class);
                    StringBuilder sb = new StringBuilder();
                    StringBuilder friendIdBuilder = IntentExtraHelper.putExtra(intent, "user_id", PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", sb, ""));
                    intent.putExtra("friend_id", friendIdBuilder.append(holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getId()).append("").toString());
                    intent.putExtra("name", holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getName());
                    intent.putExtra("profile_pic", holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getUserBean().getProfile_pic());
                    holder.adapter.context.startActivity(intent);
                }
            }
        });
        // Closes the dialog without sending any request.
        dismissLayout.setOnClickListener(new DismissDialogClickListener(dialog));
        // Turns the check-in's coordinates into address text and searches for a place by that
        // text.
        hangoutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                UserOfferAndCheckInAdapter.AllMemoryHolderTwo holder = CheckInDialogClickListener.this.holder;
                String latitude = holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLatitude();
                String longitude = holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLongitude();
                // Latitude and longitude are stored as strings and parsed with Double.parseDouble,
                // so a non-numeric value throws here. A null address list skips the request and
                // shows the toast below.
                if (MyUtils.getCompleteAddressList(Double.parseDouble(latitude), Double.parseDouble(longitude), holder.adapter.context) != null) {
                    // Entries 1, 2 and 3 of the address list are joined with commas and entry 0 is
                    // left out. For example, "Main St", "Springfield" and "USA" at indices 1 to 3
                    // give "Main St,Springfield,USA". The list therefore needs at least four
                    // entries.
                    String address = MyUtils.getCompleteAddressList(Double.parseDouble(latitude), Double.parseDouble(longitude), holder.adapter.context).get(1) + "," + MyUtils.getCompleteAddressList(Double.parseDouble(latitude), Double.parseDouble(longitude), holder.adapter.context).get(2) + "," + MyUtils.getCompleteAddressList(Double.parseDouble(latitude), Double.parseDouble(longitude), holder.adapter.context).get(3);
                    dialog.dismiss();
                    // The dialog is already dismissed. The coordinates are read again here and,
                    // together with the address text, go to the response listener.
                    UserOfferAndCheckInAdapter adapter = holder.adapter;
                    String latitude2 = adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLatitude();
                    String longitude2 = holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLongitude();
                    // The connection check and the progress dialog come before the request is
                    // built, and both listeners receive the adapter.
                    MyUtils.checkConnection(adapter.context);
                    MyUtils.showProgressDialog(adapter.context, false);
                    // The address is URI-encoded so spaces and commas
                    // stay one query value. The response listener gets the original coordinates
                    // and the address text.
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(address) + "&inputtype=textquery&key=" + adapter.context.getString(R.string.key_new), new PlaceLookupResponseListener(adapter, latitude2, longitude2, address), new PlaceLookupErrorListener(adapter));
                    // Retry settings are applied before the request enters the shared queue. The
                    // return skips the failure toast.
                    android.support.v4.media.RetryPolicyHelper.setRetryPolicy(30000, 1, 1.0F, stringRequest);
                    MyApplication.mRequestQue.add(stringRequest);
                    return;
                }
                // Reached only when the address list is null.
                Toast.makeText(holder.adapter.context, "Unable to fetch place, try again.", Toast.LENGTH_SHORT).show();
            }
        });
        // Searches by the check-in's stored location name instead of a geocoded address, so no
        // address list is needed and a request is always queued. The dialog is not dismissed on
        // this path.
        favouritePlaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                UserOfferAndCheckInAdapter.AllMemoryHolderTwo holder = CheckInDialogClickListener.this.holder;
                UserOfferAndCheckInAdapter adapter = holder.adapter;
                String location_name = adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLocation_name();
                String latitude = holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLatitude();
                String longitude = holder.adapter.items.get(holder.getAdapterPosition()).getCheckIn().getLongitude();
                MyUtils.checkConnection(adapter.context);
                MyUtils.showProgressDialog(adapter.context, false);
                // The location name is URI-encoded before it becomes the query input. The success
                // listener gets the name and both coordinates, and failures go to
                // OfferCheckInErrorListener rather than the place lookup error listener.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(location_name) + "&inputtype=textquery&key=" + adapter.context.getString(R.string.key_new), new PlaceSearchSuccessListener(adapter, location_name, latitude, longitude), new OfferCheckInErrorListener(adapter));
                android.support.v4.media.RetryPolicyHelper.setRetryPolicy(30000, 1, 1.0F, stringRequest);
                MyApplication.mRequestQue.add(stringRequest);
            }
        });
    }

    /**
     * Only the holder is stored; positions and items are read from it at click time.
     */
    public CheckInDialogClickListener(UserOfferAndCheckInAdapter.AllMemoryHolderTwo allMemoryHolderTwo) {
        this.holder = allMemoryHolderTwo;
    }
}
