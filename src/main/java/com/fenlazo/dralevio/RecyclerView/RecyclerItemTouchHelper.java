/*
 * Swipe and drag callback for a RecyclerView ItemTouchHelper that moves and draws only the
 * notification_layout of each row, so the rest of the row stays in place behind it. A finished
 * swipe is forwarded to RecyclerItemTouchHelperListener with the adapter position. Every view
 * holder passed in must be a NotificationAdapter.NotificationHolder, or the casts throw
 * ClassCastException.
 */
package com.fenlazo.dralevio.RecyclerView;

import android.graphics.Canvas;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.NotificationAdapter;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    public RecyclerItemTouchHelperListener listener;

    /**
     * dragDirs and swipeDirs are ItemTouchHelper direction flags such as ItemTouchHelper.LEFT; 0
     * disables that gesture.
     */
    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }



    /**
     * Accepts any drop target without changing adapter data. With dragDirs of 0, no drag starts
     * and this is never called.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a data change is pending,
        // and the listener receives it as is.
        listener.onSwiped(viewHolder,direction,viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null when the gesture ends and the state returns to idle, hence
        // the guard.
        if(viewHolder != null) {
            LinearLayout notification_layout = ((NotificationAdapter.NotificationHolder)viewHolder).notification_layout;
            getDefaultUIUtil().onSelected(notification_layout);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        LinearLayout notification_layout = ((NotificationAdapter.NotificationHolder)viewHolder).notification_layout;
        // Resets the foreground's translation once the gesture ends, so a recycled holder does not
        // keep the swipe offset.
        getDefaultUIUtil().clearView(notification_layout);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        LinearLayout notification_layout = ((NotificationAdapter.NotificationHolder)viewHolder).notification_layout;
        // Translates only the foreground by dX and dY, leaving the row's other views uncovered as
        // it slides.
        getDefaultUIUtil().onDraw(c,recyclerView,notification_layout,dX,dY,actionState,isCurrentlyActive);

    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        LinearLayout notification_layout = ((NotificationAdapter.NotificationHolder)viewHolder).notification_layout;
        getDefaultUIUtil().onDrawOver(c,recyclerView,notification_layout,dX,dY,actionState,isCurrentlyActive);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Delegates unchanged: START and END flags map to LEFT and RIGHT according to the layout
        // direction.
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    /**
     * Implemented by the screen that removes or acts on a swiped notification.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

}
