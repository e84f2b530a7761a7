/*
 * Shows a list of ClassispostData items as cards. Each card has a static map of its coordinates,
 * weather values, name, city, description, tags, a background image, a horizontal list of
 * travelling users and a plan button. Binding reads the item at the given position, starts a
 * weather request for items with a latitude, and gives the plan button an AddressClickListener
 * built from the holder and the item. getAddress reverse-geocodes a point and, on an OK reply,
 * opens PlanHangoutActivity with the coordinates, the name and the first place_id. Every network
 * call goes through the shared MyApplication.mRequestQue.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.fenlazo.dralevio.Adapter.New_NewBlocksUserListAdapter;
import com.fenlazo.dralevio.Model.ClassispostData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;
import com.fenlazo.dralevio.Utils.GlideApp;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network3.EmptyErrorListener;
import app.network3.TokenStringGetRequest;
import app.network3.WeatherResponseListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * There is a single view type and a single holder class, so every holder is cast to
 * ClasispostViewHolder.
 */
public class ClasispostdataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, and getItemCount and onBindViewHolder
     * read it live, so the caller must call a notify method after changing it.
     */
    public final List<ClassispostData> items;
    public final Context context;
    public static ExoPlayerRecyclerView exoPlayerRecyclerView;

    /**
     * requestManager is accepted but not stored, and FirebaseAnalytics.getInstance is called with
     * its result dropped.
     */
    public ClasispostdataAdapter(Context context, List<ClassispostData> items, RequestManager requestManager) {
        this.context = context;
        this.items = items;
        FirebaseAnalytics.getInstance(context);
    }


    /**
     * Shows a progress dialog, then looks up the address for lat and longi; both the success path
     * and the error path dismiss the dialog before doing anything else.
     */
    public void getAddress(final String lat, final String longi, final String laname) {
        MyUtils.showProgressDialog(context,false);
        // lat and longi are joined into the query as given, so 12.5 and 41.9 give
        // latlng=12.5,41.9; the key comes from the key_new string resource.
        String url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + longi + "&sensor=true&key=" + context.getString(R.string.key_new) + "";

        StringRequest getRequest = new StringRequest(Request.Method.GET, url, response -> {
            MyUtils.dismisProgressDialog();
            try {
                JSONObject object = new JSONObject(response);
                String status = object.getString("status");
                // Any status other than OK, such as ZERO_RESULTS, ends quietly with no activity
                // started and no message.
                if (status.equalsIgnoreCase("OK")){
                    JSONArray jsonArray1 = object.getJSONArray("results");
                    // Only the first result is used; an empty results array makes getJSONObject(0)
                    // throw, and the catch below absorbs it.
                    JSONObject jsonObject = jsonArray1.getJSONObject(0);
                    String placeId = jsonObject.getString("place_id");
                    // The activity receives the raw strings under the keys lat, long, name and
                    // place_id.
                    context.startActivity(new Intent(context, PlanHangoutActivity.class).
                            putExtra("lat",lat)
                            .putExtra("long",longi)
                            .putExtra("name",laname)
                            .putExtra("place_id",placeId)
                    );


                }
            } catch (Exception e) {
                // Parse failures are only printed; the dialog is already gone, so the user sees
                // nothing happen.
                e.printStackTrace();
            }
        }, error -> {
            MyUtils.dismisProgressDialog();
            // Errors go to MyUtils.showVolleyError with the fixed tag TAG.
            MyUtils.showVolleyError(error,("TAG"),context);
        });
        // The timeout is 30000 ms with one retry; with a backoff multiplier of 1.0, Volley doubles
        // the timeout for the retry, so it can wait up to 60000 ms.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));

        MyApplication.mRequestQue.add(getRequest);

    }


    @Override
    public int getItemViewType(int position) {
        // This is always 0, matching onCreateViewHolder, which ignores viewType.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        if (items != null){
            return items.size();
        }else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, as RecyclerView requires.
        return new ClasispostViewHolder(LayoutInflater.from(context).inflate(R.layout.clasispost_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes items directly. The holder is then marked non-recyclable, so it is not
        // reused for another position, and the listeners, nested adapter and images set below stay
        // tied to this item.
        final ClassispostData mediaObject = items.get(position);
        ((ClasispostViewHolder) holder).setIsRecyclable(false);

        // The static map is requested before the latitude check below, so it loads even for items
        // whose map area is then hidden; the marker sits on the center point, at zoom 12 and size
        // 1000x400.
        GlideApp.with(context)
                .load("https://maps.google.com/maps/api/staticmap?center="  + mediaObject.getLatitude() + "," +  mediaObject.getLongitude() + "&zoom=12&size=1000x400&sensor=false&markers=color:red%7Clabel:C%7C" + mediaObject.getLatitude() + "," + mediaObject.getLongitude() + "&key="+ context.getString(R.string.key_new))
                .into(((ClasispostViewHolder) holder).mapsImage);

        // Empty text, null or the literal text "null" all count as no location. Only latitude is
        // tested, and a missing location also skips the weather request.
        if (TextUtils.isEmpty(mediaObject.getLatitude()) || mediaObject.getLatitude().equals("null")) {
            ((ClasispostViewHolder) holder).mapsView.setVisibility(View.GONE);
        } else {
            ((ClasispostViewHolder) holder).mapsView.setVisibility(View.VISIBLE);
            // The weather request runs on every bind of a located item and passes this adapter and
            // position to WeatherResponseListener. The lines below show whatever degree text and
            // image the item holds at bind time.
            getWehterOnOne(mediaObject.getLatitude(),mediaObject.getLongitude(),(((ClasispostViewHolder) holder).getAdapterPosition()));
            ((ClasispostViewHolder) holder).degreeText.setText(mediaObject.getDgreee());

            Glide.with(context).load(mediaObject.getDgreeimage()).placeholder(R.drawable.upper_shadow).centerCrop().into(((ClasispostViewHolder) holder).weatherImage);
        }


        // Empty text, null or "null" show as blank rather than the word "null"; city, name and
        // description below follow the same rule.
        if (TextUtils.isEmpty(mediaObject.getTags()) || mediaObject.getTags().equals("null")) {
            ((ClasispostViewHolder) holder).tagsText.setText("");
        }else {
            ((ClasispostViewHolder) holder).tagsText.setText(mediaObject.getTags());
        }

        if (TextUtils.isEmpty(mediaObject.getCity_name()) || mediaObject.getCity_name().equals("null")) {
            ((ClasispostViewHolder) holder).cityNameText.setText("");
        }else {
            ((ClasispostViewHolder) holder).cityNameText.setText(mediaObject.getCity_name());
        }


        if (TextUtils.isEmpty(mediaObject.getName()) || mediaObject.getName().equals("null")) {
            ((ClasispostViewHolder) holder).nameText.setText("");
        }else {
            ((ClasispostViewHolder) holder).nameText.setText(mediaObject.getName());
        }

        if (TextUtils.isEmpty(mediaObject.getDescription()) || mediaObject.getDescription().equals("null")) {
            ((ClasispostViewHolder) holder).descriptionText.setText("");
        }else {
            ((ClasispostViewHolder) holder).descriptionText.setText(mediaObject.getDescription());
        }


        // With no image, the background keeps whatever the layout sets; the value is a path
        // appended to the media host URL.
        if (!TextUtils.isEmpty(mediaObject.getImage()) && !mediaObject.getImage().equals("null")) {
            Glide.with(context).load("https://www.media-host.example/" + mediaObject.getImage()).placeholder(R.drawable.upper_shadow).centerCrop().into(((ClasispostViewHolder) holder).backgroundImage);
        }

        try {
            // A null list, an empty list and any exception all hide the user list.
            if (mediaObject.getUserBean() != null) {
                // A list of 3 users, for example, sets the text to "3 people are traveling";
                // noUserText is set only on this branch.
                if (mediaObject.getUserBean().size() > 0) {

                    ((ClasispostViewHolder) holder).noUserText.setText(mediaObject.getUserBean().size() + " people are traveling");
                    String hitt = "" + mediaObject.getUserBean();
                    ((ClasispostViewHolder) holder).userRecycler.setVisibility(View.VISIBLE);

                    // Every bind creates a new adapter and a new horizontal layout manager, fed
                    // with the item's own user list.
                    New_NewBlocksUserListAdapter adapter = new New_NewBlocksUserListAdapter(context, mediaObject.getUserBean());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    ((ClasispostViewHolder) holder).userRecycler.setLayoutManager(linearLayoutManager);
                    ((ClasispostViewHolder) holder).userRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    ((ClasispostViewHolder) holder).userRecycler.setVisibility(View.GONE);
                }
            } else {
                ((ClasispostViewHolder) holder).userRecycler.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ((ClasispostViewHolder) holder).userRecycler.setVisibility(View.GONE);
        }

        ((ClasispostViewHolder) holder).planButton.setOnClickListener(new AddressClickListener((ClasispostViewHolder) holder,mediaObject));

    }

    /**
     * Looks up every view once in the constructor, so onBindViewHolder can set them without
     * further searches.
     */
    public class ClasispostViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the holder a path back to the enclosing adapter instance.
         */
        public final ClasispostdataAdapter adapter = ClasispostdataAdapter.this;

        public LinearLayout mapsView;
        public ImageView backgroundImage,weatherImage,mapsImage;
        public TextView cityNameText,nameText,descriptionText,degreeText,tagsText,noUserText;
        public MaterialButton planButton;
        public RecyclerView userRecycler;

        public ClasispostViewHolder(@NonNull View itemView) {
            super(itemView);

            noUserText = itemView.findViewById(R.id.nouser);

            LinearLayout setUser = itemView.findViewById(R.id.viewuser);

            mapsView = itemView.findViewById(R.id.mapsview);
            backgroundImage = itemView.findViewById(R.id.backgroundImage);
            cityNameText = itemView.findViewById(R.id.country_nameTv);
            nameText = itemView.findViewById(R.id.nameTv);
            descriptionText = itemView.findViewById(R.id.dis);
            tagsText = itemView.findViewById(R.id.distag);
            degreeText = itemView.findViewById(R.id.dgreee);
            noUserText = itemView.findViewById(R.id.nouser);
            weatherImage = itemView.findViewById(R.id.Wehterimg);
            mapsImage = itemView.findViewById(R.id.mapsimg);
            userRecycler = itemView.findViewById(R.id.userRecyclerView);
            planButton = itemView.findViewById(R.id.plancetohangout);

        }
    }


    // Requests the current weather for the given coordinates; the result is handled for the item at adapterPosition.
    private void getWehterOnOne(String latitude , String longi, int adapterPosition) {
        // The coordinates are joined into the query, and units=metric asks for Celsius. The
        // success listener carries the position captured at bind time, which may no longer match
        // the item if the list changes before the reply arrives.
        Request<String> getRequest = new TokenStringGetRequest("https://openweathermap.org/data/2.5/weather?lat=" + latitude + "&lon=" + longi + "&units=metric&appid=YOUR_OPENWEATHERMAP_APP_ID", new WeatherResponseListener(this, adapterPosition), new EmptyErrorListener());
        // The timeout is 30000 ms, with Volley's default retry count and backoff multiplier.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(getRequest);

    }
}
