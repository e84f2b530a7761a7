/*
 * Draws each UserBean as a round profile-photo marker and routes the map's camera, marker and
 * info-window events through the cluster manager. The constructor replaces the map's info window
 * adapter and its click, camera-idle and marker-click listeners, so it must receive the same map
 * and manager that use this renderer. For each item, onBeforeClusterItemRendered starts a Picasso
 * load whose bitmap passes through scaleDown, getCircularBitmap, addBorderToCircularBitmap and
 * addShadowToCircularBitmap before becoming the icon. The last three of these recycle their input.
 * onClusterItemRendered then stores the bean in the marker's tag.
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
public class UserMarkerClusterRenderer extends DefaultClusterRenderer<UserBean> implements GoogleMap.OnInfoWindowClickListener {
    public Context context;
    /** Picasso holds its targets weakly, so each target still waiting for its photo is kept here. */
    public List<Target> pendingTargets = new ArrayList<>();

    public UserMarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<UserBean> clusterManager) {
        super(context, map, clusterManager);

        final LayoutInflater inflater = LayoutInflater.from(context);
        this.context = context;

        // Info windows flow from the map to the marker manager and then to the marker collection's
        // UserMarkerAdapter set below.
        map.setInfoWindowAdapter(clusterManager.getMarkerManager());
        map.setOnInfoWindowClickListener(this);

        View mClusterIconGenerator = inflater.inflate(R.layout.single_cluster_marker_view, null);

        IconGenerator iconGenerator = new IconGenerator(context);
        iconGenerator.setBackground(ContextCompat.getDrawable(context, android.R.color.transparent));
        iconGenerator.setContentView(mClusterIconGenerator);

        clusterManager.setAnimation(true);
        clusterManager.getMarkerCollection().setOnInfoWindowAdapter(new UserMarkerAdapter(context));
        // Camera-idle and marker taps go to the cluster manager, which needs camera-idle events to
        // recluster after the view changes.
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
    }


    /**
     * Keeps the aspect ratio and fits the longer side to maxImageSize. For example, 400×200 with
     * 100 gives a ratio of min(0.25, 0.5) = 0.25 and a result of 100×50. Smaller images are scaled
     * up the same way, and filter=false means no smoothing.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize) {
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height, false);
        return newBitmap;
    }

    /**
     * Expects a square input, since only the width is read. A 100 px circle with border 5 gives a
     * 110 px canvas with the photo at offset 5. The stroke is centred on radius 55 − 5/2 = 53
     * (integer division), so the ring covers radii 50.5 to 55.5 and hugs the photo's edge at 50.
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

        // The input is recycled, so callers must not use it after this call.
        bitmap.recycle();

        return bitmapWithBorder;
    }

    /**
     * Uses the border step's layout with a thinner ring. A 110 px input with width 2 gives 114 px,
     * centre 57 and radius 56, so the grey ring covers radii 55 to 57, just over the white ring's
     * outer edge.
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
     * Crops to the centred square of side min(width, height) and masks it to a circle. The opaque
     * oval is drawn first, then SRC_IN keeps photo pixels only inside it. For 100×50, size is 50
     * and the photo is drawn at (−25, 0), so the middle 50×50 remains.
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


        // Installs a process-wide VM policy with no checks enabled, once per item render.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        markerOptions.title(userBean.getName());

        // On a Picasso memory-cache hit the bitmap arrives before this method returns, so the icon
        // is set before the marker is built from these options. On a miss it arrives later and is
        // set on the marker built meanwhile.
        Picasso.with(context).load("https://www.mapsocial.example/" + userBean.getProfile_pic()).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Size trace for a 400×200 photo: 100×50, then a 50 px circle, then 60 px with the
                // border and 64 px with the shadow.
                Bitmap scaledDownImage = scaleDown(bitmap, 100);
                Bitmap getCircularBitmap = getCircularBitmap(scaledDownImage);
                Bitmap addBorderToCircularBitmap = addBorderToCircularBitmap(getCircularBitmap, 5, Color.WHITE);
                Bitmap addShadowToCircularBitmap = addShadowToCircularBitmap(addBorderToCircularBitmap, 2, Color.LTGRAY);
                final BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(addShadowToCircularBitmap);
                markerOptions.icon(icon);
                // getMarker is null while this bean's marker is not yet built, in which case only
                // the options carry the icon.
                Marker marker = getMarker(userBean);
                if (marker != null) marker.setIcon(icon);
                pendingTargets.remove(this);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // No icon is set on failure, so the marker keeps whatever icon it was built with.
                pendingTargets.remove(this);
            }

            // Called only on a memory-cache miss, before the load starts.
            @SuppressLint("LongLogTag")
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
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
