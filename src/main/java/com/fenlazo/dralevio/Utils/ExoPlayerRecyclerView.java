/*
 * Plays video in a vertical feed using one shared StyledPlayerView and ExoPlayerViewManager, for
 * the row chosen after scrolling stops. init measures the screen, builds the player view and
 * installs two listeners: a scroll listener that calls playVideo when the list goes idle, and a
 * detach listener that removes the player when its host row leaves the window. playVideo picks the
 * target row, takes the player view off its previous parent, binds that row's PlayerViewHolder
 * widgets and starts the URL built from mediaObjects. setMediaObjects must supply the list before
 * a scroll settles.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.FeedPlayerStateListener;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Video.ExoPlayerViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExoPlayerRecyclerView extends RecyclerView {
    //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------//
    //----------------------------------------------------------------------------------------WIDGET------------------------------------------------------------------------------//
    public ImageView mediaCoverImage;

    /**
     * Indexed by adapter position in playVideo, so it must match the adapter's data order and
     * size.
     */
    public List<MuseModel> mediaObjects = new ArrayList<>();

    public ProgressBar progressBar;

    //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------//
    //----------------------------------------------------------------------------------------VARIABLES---------------------------------------------------------------------------//
    public View viewHolderParent;
    // media player
    public StyledPlayerView playerView;

    public ExoPlayerViewManager playerViewManager;

    public Context appContext;

    /**
     * Set false whenever playerView is removed from a row; the detach listener removes the view
     * only while this is true.
     */
    public boolean playerAttached;

    /**
     * Screen size comes from init and is used by getPositionOffset; playPosition is the adapter
     * position now playing, with -1 meaning none.
     */
    public int screenWidth = 0, screenHeight = 0, playPosition = -1;
    public static final int DEFAULT_POSITION = 0;

    /**
     * One shared instance, so the same listener is installed on each newly bound row and cleared
     * from the old one.
     */
    public final ToggleVolumeListener toggleVolumeListener = new ToggleVolumeListener();

    public FrameLayout mediaContainer;

    //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------//
    //----------------------------------------------------------------------------------------INITIALIZATION----------------------------------------------------------------------//
    public ExoPlayerRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ExoPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        this.appContext = context.getApplicationContext();
        // getSize on the default display gives the window's usable size in pixels, not counting
        // decorations such as the navigation bar.
        Display display = Objects.requireNonNull((WindowManager) getContext().getSystemService(android.content.Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;

        // Initialize the player view
        playerView = new StyledPlayerView(appContext);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        // Initialize the player manager
        playerViewManager =  new ExoPlayerViewManager(context, new FeedPlayerStateListener(this));
        playerView.setUseController(false);
        playerView.setPlayer(playerViewManager.getVideoPlayer());
        // Sound starts on; tapping the playing row flips it through toggleVolumeListener.
        playerViewManager.setVolumeControl(ExoPlayerViewManager.VolumeState.ON);

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acting only on IDLE keeps a fling from starting every item it passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Stays null until the first playVideo binds a row, hence the check.
                    if (mediaCoverImage != null) {
                        // Show the thumbnail of current scrolling video
                        mediaCoverImage.setVisibility(VISIBLE);
                    }

                    // canScrollVertically(1) is false once the list is at the bottom, which forces
                    // the last item to play.
                    playVideo(!recyclerView.canScrollVertically(1));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // DO NOTHING
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Detach video player if it's visible and this view is scrolled up of the screen
                if (viewHolderParent != null && viewHolderParent.equals(view)) {
                    if (playerAttached) {
                        ViewGroup mediaParent = ((ViewGroup) playerView.getParent());
                        if (mediaParent != null) {
                            int index = mediaParent.indexOfChild(playerView);
                            if (index >= 0) {
                                mediaParent.removeViewAt(index);
                                playerAttached = false;
                                viewHolderParent.setOnClickListener(null);
                            }
                        }
                        // Clearing playPosition lets playVideo restart this same row when it
                        // scrolls back into view.
                        playPosition = -1;
                        playerView.setVisibility(INVISIBLE);
                        mediaCoverImage.setVisibility(VISIBLE);
                    }
                }
            }
        });
    }

    /*--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------*/
    /*----------------------------------------------------------------------------------------PLAY VIDEO--------------------------------------------------------------------------------*/
    public void playVideo(boolean isEndOfList) {
        int targetPosition;
        if (!isEndOfList) {
            // Casts to LinearLayoutManager, so any other layout manager throws ClassCastException
            // here.
            int startPosition = ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();
            int endPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();

            // If there is more than 1 list-item visible
            if (endPosition - startPosition > 1) {
                // Only the first visible row and the one after it compete; for example, visible
                // rows 3 to 6 become 3 and 4.
                endPosition = startPosition + 1;
            }

            // Something is wrong. Return
            if (startPosition < 0 || endPosition < 0) {
                return;
            }

            // if there is more than 1 list-item visible then compare the screen height to
            // find out which item appear mostly on the screen. Then play the video of that item
            if (startPosition != endPosition) {
                // Get the currently on-screen video item
                int startPositionVideoHeight = getPositionOffset(startPosition);
                int endPositionVideoHeight = getPositionOffset(endPosition);

                // The row showing more of itself wins, and ties go to the lower row; for example,
                // offsets 400 and 900 choose endPosition.
                targetPosition = (startPositionVideoHeight <= endPositionVideoHeight) ? endPosition : startPosition;
            } else {
                targetPosition = startPosition;
            }
        } else {
            targetPosition = mediaObjects.size() - 1;
        }

        // Video is already playing so return
        if (targetPosition == playPosition) {
            return;
        }

        // Set the position of the list-item that is about to being visible
        playPosition = targetPosition;
        if (playerView == null) {
            return;
        }

        // Remove any old surface views from previously playing videos if any
        playerView.setVisibility(INVISIBLE);
        ViewGroup mediaParent = ((ViewGroup) playerView.getParent());
        if (mediaParent != null) {
            int index = mediaParent.indexOfChild(playerView);
            if (index >= 0) {
                mediaParent.removeViewAt(index);
                playerAttached = false;
                viewHolderParent.setOnClickListener(null);
            }
        }

        // getChildAt takes an index among attached children, not an adapter position; for example,
        // target 5 with first visible 3 gives child 2.
        View currentPosition = getChildAt(targetPosition - ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition());
        if (currentPosition == null) {
            return;
        }

        // Each row's view must carry its PlayerViewHolder as its tag; any other tag type throws
        // ClassCastException.
        final PlayerViewHolder playerViewHolder = (PlayerViewHolder) currentPosition.getTag();
        // Bind new video player with the current video player holder
        if(playerViewHolder == null) {
            playPosition = -1;
            return;
        }

        mediaCoverImage = playerViewHolder.mediaCoverImage;
        progressBar = playerViewHolder.progressBar;
        viewHolderParent = playerViewHolder.itemView;
        mediaContainer = playerViewHolder.mediaContainer;
        playerView.setPlayer(playerViewManager.getVideoPlayer());
        // Tapping the row now playing toggles the volume; the old row's listener was cleared
        // during removal above.
        viewHolderParent.setOnClickListener(toggleVolumeListener);
        // The media address is a fixed prefix followed by the item's getPhoto value, so that field
        // must hold a relative path.
        String mediaUrl = "https://www.media-host.example/" + mediaObjects.get(targetPosition).getPhoto();
        if (mediaUrl != null) {
            playerViewManager.playVideo(mediaUrl);
        }
    }

    public void onPausePlayer(){
        playerViewManager.pausePlayer();
    }

    public void releasePlayer() {
        playerViewManager.releasePlayer();
        // Clearing this keeps the detach listener from matching a row after the player is gone.
        viewHolderParent = null;
    }

    /**
     * Gives a rough count of how many pixels of the row at this adapter position are on screen; it
     * returns 0 when that row has no attached view.
     */
    public final int getPositionOffset(int position) {
        View childAt = getChildAt(position - ((LinearLayoutManager)Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition());
        if (childAt == null) {
            return 0;
        }

        int[] windowTop = new int[2];
        childAt.getLocationInWindow(windowTop);

        if (windowTop[1] < 0) {
            return windowTop[1] + screenWidth;
        } else {
            // Distance from the row's top to the bottom of the screen; for example, screenHeight
            // 2000 and top 1500 give 500.
            return screenHeight - windowTop[1];
        }
    }

    public void setMediaObjects(List<MuseModel> mediaObjects){
        // Stores the caller's list reference as given, so later changes to that list are seen by
        // playVideo.
        this.mediaObjects = mediaObjects;
    }

    private class ToggleVolumeListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Delegates to the manager, which holds the volume state set to ON in init.
            playerViewManager.toggleVolume();
        }
    }

}
