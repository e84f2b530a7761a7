package com.fenlazo.dralevio.GoogleMap;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Bean.HappeningPlacesBean;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Info window for happening markers. Each marker's tag must hold a HappeningPlacesBean, which the
 * cluster renderer sets in onClusterItemRendered.
 */
public class HappeningMarkerAdapter implements GoogleMap.InfoWindowAdapter {

    public LayoutInflater inflater=null;
    public Context context;
    public View infoWindowView;
    private Marker refreshingMarker = null;

    public HappeningMarkerAdapter(Context context) {
        inflater=LayoutInflater.from(context);
        // Inflated once and reused, so every marker's window repaints this same view.
        infoWindowView = inflater.inflate(R.layout.user_marker_info_window,null);
        this.context = context;

    }

    @Override
    public View getInfoWindow(Marker marker) {

        HappeningPlacesBean place = (HappeningPlacesBean)marker.getTag();
        boolean refresh = marker.equals(refreshingMarker);
        refreshingMarker = null;
        TextView nameTv = (TextView)infoWindowView.findViewById(R.id.nameTv);
        CircularImageView imageView = (CircularImageView)infoWindowView.findViewById(R.id.user_profile_pic);
        nameTv.setText(place.getPlace());
        Glide.with(context).load(place.getPhoto()).placeholder(R.drawable.ic_no_profile).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The map draws a snapshot of the window, so redraw it once the picture arrives.
                // Posted, as Glide sets the picture only after its listeners and starts no load
                // inside them.
                if (dataSource != DataSource.MEMORY_CACHE) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (marker.isInfoWindowShown()) {
                            refreshingMarker = marker;
                            marker.showInfoWindow();
                        }
                    });
                }
                return false;
            }
        }).into(imageView);

        if (refresh) {
            return infoWindowView;
        }

        // Each time the map asks for this window, except to redraw it once its picture arrives,
        // HappeningDetailActivity is started with the place's fields as extras.
        Intent intent = new Intent(context, HappeningDetailActivity.class);
        intent.putExtra("place_id",place.getPlace_id());
        intent.putExtra("place", place.getPlace());
        intent.putExtra("place_title",place.getPlace_title());
        intent.putExtra("lattitude",place.getLattitude());
        intent.putExtra("longitude",place.getLongitude());
        context.startActivity(intent);
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map falls back to this only when getInfoWindow returns null, which it never does
        // here.
        View v=inflater.inflate(R.layout.user_marker_info_window, null);
        return v;
    }



}
