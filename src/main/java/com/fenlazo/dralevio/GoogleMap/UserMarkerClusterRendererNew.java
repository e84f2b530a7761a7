/*
 * Draws each UserBean as a round profile-photo marker placed at the bean's own coordinates, and
 * routes the map's camera, marker and info-window events through the cluster manager. The
 * constructor replaces the map's info window adapter and its click, camera-idle and marker-click
 * listeners, using UserMarkerAdapterNew for info windows. For each item,
 * onBeforeClusterItemRendered starts a Picasso load whose bitmap is scaled to 120 px, cropped to a
 * circle, given a white border and a grey shadow, and set as the icon. While the load misses the
 * cache or fails, the launcher icon is used instead. onClusterItemRendered stores the bean in the
 * marker's tag.
 */
package com.fenlazo.dralevio.GoogleMap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class UserMarkerClusterRendererNew extends DefaultClusterRenderer<UserBean> implements GoogleMap.OnInfoWindowClickListener {
    public Context context;
    /** Picasso holds its targets weakly, so each target still waiting for its photo is kept here. */
    public List<Target> pendingTargets = new ArrayList<>();

    public UserMarkerClusterRendererNew(Context context, GoogleMap map, ClusterManager<UserBean> clusterManager) {
        super(context, map, clusterManager);

        final LayoutInflater inflater = LayoutInflater.from(context);
        this.context = context;

        // Info windows flow from the map to the marker manager and then to the marker collection's
        // UserMarkerAdapterNew set below.
        map.setInfoWindowAdapter(clusterManager.getMarkerManager());
        map.setOnInfoWindowClickListener(this);

        View mClusterIconGenerator = inflater.inflate(R.layout.single_cluster_marker_view, null);

        IconGenerator iconGenerator = new IconGenerator(context);
        iconGenerator.setBackground(ContextCompat.getDrawable(context, android.R.color.transparent));
        iconGenerator.setContentView(mClusterIconGenerator);

        clusterManager.setAnimation(true);
        clusterManager.getMarkerCollection().setOnInfoWindowAdapter(new UserMarkerAdapterNew(context));
        // Camera-idle and marker taps go to the cluster manager, which needs camera-idle events to
        // recluster after the view changes.
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
    }


    /**
     * Keeps the aspect ratio and fits the longer side to maxImageSize. For example, 300×600 with
     * 120 gives a ratio of min(0.4, 0.2) = 0.2 and a result of 60×120. Smaller images are scaled
     * up, without smoothing.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize) {
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height, false);
        return newBitmap;
    }

    /**
     * Reads only the width, so the input must be square. A 120 px circle with border 5 gives 130
     * px, centre 65 and radius 63, so the ring covers radii 60.5 to 65.5 around the photo's edge
     * at 60.
     */
    public Bitmap addBorderToCircularBitmap(Bitmap bitmap, int borderWidth, int borderColor) {
        // Calculate the total size of the bitmap with border
        int newSize = bitmap.getWidth() + borderWidth * 2;

        // Create a new bitmap with the border size
        Bitmap bitmapWithBorder = Bitmap.createBitmap(newSize, newSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithBorder);

        // Draw the original bitmap in the center of the new bitmap
        canvas.drawBitmap(bitmap, borderWidth, borderWidth, null);

        // Draw the border
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, canvas.getWidth() / 2 - borderWidth / 2, paint);

        // Recycles the input, so callers must not use it after this call.
        bitmap.recycle();

        return bitmapWithBorder;
    }

    /**
     * A 130 px input with width 2 gives 134 px, centre 67 and radius 66, so the grey ring covers
     * radii 65 to 67, just past the white ring.
     */
    public Bitmap addShadowToCircularBitmap(Bitmap bitmap, int shadowWidth, int shadowColor) {
        // Calculate the total size of the bitmap with shadow
        int newSize = bitmap.getWidth() + shadowWidth * 2;

        // Create a new bitmap with the shadow size
        Bitmap bitmapWithShadow = Bitmap.createBitmap(newSize, newSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithShadow);

        // Draw the original bitmap in the center of the new bitmap
        canvas.drawBitmap(bitmap, shadowWidth, shadowWidth, null);

        // Draw the shadow
        Paint paint = new Paint();
        paint.setColor(shadowColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(shadowWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(newSize / 2, newSize / 2, newSize / 2 - shadowWidth / 2, paint);

        bitmap.recycle();

        return bitmapWithShadow;
    }


    /**
     * Crops the centred square of side min(width, height) and keeps only the pixels inside the
     * circle, using SRC_IN over the oval drawn first. For 60×120, size is 60 and the photo is
     * drawn at (0, −30). The input is recycled.
     */
    public Bitmap getCircularBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        Rect rect = new Rect(0, 0, size, size);
        RectF rectF = new RectF(rect);

        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2, (size - bitmap.getHeight()) / 2, paint);

        bitmap.recycle();

        return output;
    }


    /**
     * Returns the same colour for every cluster size.
     */
    @Override
    public int getColor(int clusterSize) {
        return (context.getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onBeforeClusterItemRendered(final UserBean userBean, final MarkerOptions markerOptions) {

        // Parsed once and captured by the target callbacks. A lat or lng that is not a number
        // throws NumberFormatException here, before any load starts.
        LatLng postion = new LatLng(Double.parseDouble(userBean.getLat()), Double.parseDouble(userBean.getLng()));

        // Installs a process-wide VM policy with no checks enabled, once per item render.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        markerOptions.title(userBean.getName());

        Picasso.with(context).load("https://www.mapsocial.example/" + userBean.getProfile_pic()).into(new Target() {
            @SuppressLint("LongLogTag")
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                // Size trace for a 400×200 photo: 120×60, then a 60 px circle, then 70 px with the
                // 5 px border and 74 px with the 2 px shadow.
                Bitmap scaledDownImage = scaleDown(bitmap, 120);
                Bitmap getCircularBitmap = getCircularBitmap(scaledDownImage);
                Bitmap addBorderToCircularBitmap = addBorderToCircularBitmap(getCircularBitmap, 5, Color.WHITE);
                Bitmap addShadowToCircularBitmap = addShadowToCircularBitmap(addBorderToCircularBitmap, 2, Color.LTGRAY);
                final BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(addShadowToCircularBitmap);


                // Sets the position from the bean together with the icon.
                markerOptions.icon(icon).position(postion);
                // getMarker is null until this bean's marker is built, in which case only the
                // options carry the icon.
                Marker marker = getMarker(userBean);
                if (marker != null) marker.setIcon(icon);
                pendingTargets.remove(this);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

                // Changes only the options. An existing marker keeps the icon it was built with,
                // which after a cache miss is the launcher icon set in onPrepareLoad.
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher_round)).position(postion);
                pendingTargets.remove(this);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // Called before a load that misses the memory cache. The launcher icon and
                // position are set at once, and a loaded bitmap replaces the icon on the marker
                // later.
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher_round)).position(postion);
                pendingTargets.add(this);
            }
        });


    }


    @Override
    public void onClusterItemRendered(final UserBean clusterItem, final Marker marker) {
        // Attaches the bean to the marker so info window code can read it back with getTag().
        marker.setTag(clusterItem);
    }





    /**
     * Registered as the map's info-window click listener in the constructor, and does nothing with
     * the tap.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

    }

}
