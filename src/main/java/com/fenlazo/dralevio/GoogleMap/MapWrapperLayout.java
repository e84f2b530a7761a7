package com.fenlazo.dralevio.GoogleMap;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Wraps the map so touches can be forwarded to a live info window view, letting views inside the
 * window react to them.
 */
public class MapWrapperLayout extends RelativeLayout {

    public GoogleMap map;
    public Marker infoWindowMarker;
    public View infoWindowView;
    public int verticalOffset;


    public MapWrapperLayout(Context context) {
        super(context);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    /**
     * Must be called before any touch is forwarded. verticalOffset is the gap in pixels between
     * the marker's screen point and the window's bottom edge.
     */
    public void init(GoogleMap map, int verticalOffset) {
        this.map = map;
        this.verticalOffset = verticalOffset;
    }


    /**
     * @param marker         that shows the info window (null to clear)
     * @param infoWindowView info window view (null to clear)
     */
    public void setMarkerWithInfoWindow(Marker marker, View infoWindowView) {
        // Both references are kept until replaced; passing null stops forwarding.
        infoWindowMarker = marker;
        this.infoWindowView = infoWindowView;
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stays false when nothing is forwarded, so the map handles the touch as usual.
        boolean ret = false;
        // Make sure that the infoWindow is shown and we have all the needed references
        if (infoWindowMarker != null && infoWindowMarker.isInfoWindowShown() && map != null && infoWindowView != null) {

            // Get the marker position on the screen
            Point markerPoint = map.getProjection().toScreenLocation(infoWindowMarker.getPosition());

            // Make a copy of the MotionEvent and adjust it's location
            // so it is relative to the infoWindow left top corner
            MotionEvent copyEv = MotionEvent.obtain(ev);
            // Shifts the touch into window coordinates. For example, with the marker at (500,
            // 800), a 200x100 window and an offset of 20, a touch at (450, 700) becomes (50, 20).
            copyEv.offsetLocation(
                    -markerPoint.x + (infoWindowView.getWidth() / 2),
                    -markerPoint.y + infoWindowView.getHeight() + verticalOffset
            );

            // Dispatch the adjusted MotionEvent to the infoWindow
            ret = infoWindowView.dispatchTouchEvent(copyEv);
            copyEv.recycle();
        }
        // If the infoWindow consumed the touch event, then just return true.
        // Otherwise pass this event to the super class and return it's result
        return ret || super.dispatchTouchEvent(ev);
    }
}
