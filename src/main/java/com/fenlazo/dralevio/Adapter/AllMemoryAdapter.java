/*
 * Shows a mixed grid of memory items and picks a layout and binding routine from each item's
 * object_type string. getItemViewType turns that string into an integer, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder casts the holder back and fills it. It loads
 * the item's image through Glide from a fixed base URL, or for a message sets its text and tags.
 * Tapping most cells opens HomeExpandActivity with the whole list serialized, while muse and
 * check-in cells put their click listeners on the image instead. Two static helpers queue Volley
 * requests on the app-wide queue and pass the adapter to their response listeners.
 */
package com.fenlazo.dralevio.Adapter;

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
import androidx.recyclerview.widget.RecyclerView;

import app.network.AddFavouritePlaceRequest;
import app.network.AllMemoryError;
import app.network.AllMemoryErrorListener3;
import app.network.AllMemoryResponseListener;
import app.network.PlacePhotoResponseListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.HomeExpandActivity;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
import com.fenlazo.dralevio.Model.gridData.GridMessage;
import com.fenlazo.dralevio.Model.gridData.GridMuse;
import com.fenlazo.dralevio.Model.gridData.Gridmemory;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.PostDesTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class AllMemoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held, not copied, so the caller's later edits show up only after a notify call
     * on this adapter.
     */
    public List<Gridmemory> gridMemories;
    /**
     * Used for inflation, Glide loads and starting activities, and by fetchPlaceDetails to read
     * the key string resource.
     */
    public Context context;

    public AllMemoryAdapter(Context context, List<Gridmemory> gridMemories, String tripId) {
        this.context = context;
        this.gridMemories = gridMemories;
    }

    /**
     * Exact, case-sensitive mapping: muse 1, message 2, memories 3, hangout_memories 4, trips or
     * trip 5, hangout 6, checkIn 7, and any other value 0.
     */
    @Override
    public int getItemViewType(int position) {
        // object_type must not be null, because equals is called on it. For example, "Muse" yields
        // 0, not 1.
        if ((gridMemories.get(position).getObject_type()).equals("muse")) {
            return 1;
        } else if ((gridMemories.get(position).getObject_type()).equals("message")) {
            return 2;
        } else if ((gridMemories.get(position).getObject_type()).equals("hangout_memories")) {
            return 4;
        } else if ((gridMemories.get(position).getObject_type()).equals("hangout")) {
            return 6;
        } else if ((gridMemories.get(position).getObject_type()).equals("memories")) {
            return 3;
        }
        else if ((gridMemories.get(position).getObject_type()).equals("trips")
                || (gridMemories.get(position).getObject_type()).equals("trip")) {
            return 5;
        } else if ((gridMemories.get(position).getObject_type()).equals("checkIn")) {
            return 7;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Types 1, 2, 4, 5, 6 and 7 get their own holders. Type 4 shares memory_grid_layout with
        // the fallback below.
        if (viewType == 1) {
            return new MuseViewHolder(LayoutInflater.from(context).inflate(R.layout.muse_gridall, viewGroup, false));
        } else if (viewType == 2) {
            return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.hello_worldall, viewGroup, false));
        }else if (viewType == 4) {
            return new HangoutMemoryViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_grid_layout, viewGroup, false));
        }
        else if (viewType == 6) {
            return new HangoutViewHolder(LayoutInflater.from(context).inflate(R.layout.hangout_grid_layout, viewGroup, false));
        }
        else if (viewType == 5) {
            return new TripViewHolder(LayoutInflater.from(context).inflate(R.layout.trip_grid_layout, viewGroup, false));
        }else if (viewType == 7) {
            return new CheckInViewHolder(LayoutInflater.from(context).inflate(R.layout.checkin_grid_layout, viewGroup, false));
        }
        // Types 3 and 0 both end here. onBindViewHolder has no branch for 0, so an unknown
        // object_type shows a memory cell with no image loaded.
        return new MemoryViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_grid_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only the muse branch uses this captured item. The other branches re-read the item at
        // getAdapterPosition(), and if that is -1 (detached), get throws and the branch's catch
        // leaves the cell as inflated.
        final Gridmemory pictureFacer = gridMemories.get(position);
        if (getItemViewType(position)==1) {
            if(pictureFacer.getGridMuse() != null) {
                // Every bound type turns recycling off, so RecyclerView won't hand this holder to
                // another position, and no stale image or listener carries over.
                viewHolder.setIsRecyclable(false);
                final MuseViewHolder museViewHolder = (MuseViewHolder) viewHolder;
                final GridMuse museProfileBean = pictureFacer.getGridMuse();
                // Any exception inside is swallowed, and the cell keeps its inflated look.
                try {
                    if ((gridMemories.get(museViewHolder.getAdapterPosition()).getObject_type()).equalsIgnoreCase("muse")) {
                        if (gridMemories.get(museViewHolder.getAdapterPosition()).getGridMuse().getType() != null) {
                            // Type "v" in any case shows the video badge, and any other non-null
                            // type hides it. A null type skips both the image and the listener.
                            if (gridMemories.get(museViewHolder.getAdapterPosition()).getGridMuse().getType().equalsIgnoreCase("v")) {
                                museViewHolder.videoIcon.setVisibility(View.VISIBLE);
                            } else {
                                museViewHolder.videoIcon.setVisibility(View.GONE);
                            }

                            // The photo value is appended to a fixed base URL, so it must be a
                            // path relative to that URL.
                            Glide.with(context).load("https://www.media-server.example/" + gridMemories.get(museViewHolder
                                    .getAdapterPosition()).getGridMuse().getPhoto()).into(museViewHolder.backgroundImage);
                            // Only the image gets this listener, because the item-wide listener
                            // below skips type 1.
                            museViewHolder.backgroundImage.setOnClickListener(new MuseViewClickListener(museViewHolder, museProfileBean));
                        }
                    }
                } catch (Exception e) {
                }
            }
        } else if(getItemViewType(position) == 2) {
            viewHolder.setIsRecyclable(false);
            final MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
            try {
                if ((gridMemories.get(messageViewHolder.getAdapterPosition()).getObject_type()).equalsIgnoreCase("message")) {
                    // getGridMessage() must be non-null here. Otherwise the outer catch leaves the
                    // cell untouched.
                    messageViewHolder.messageText.setText(gridMemories.get(messageViewHolder.getAdapterPosition()).getGridMessage().getMessage());
                    try {
                        // A null or empty tag list, or any failure while reading it, falls back to
                        // an empty list, so the description still renders, only without clickable
                        // tags.
                        if (gridMemories.get(messageViewHolder.getAdapterPosition()).getGridMessage().getTagsList() != null &&
                                gridMemories.get(messageViewHolder.getAdapterPosition()).getGridMessage().getTagsList().size() > 0) {
                            // The cast needs the model to hold an ArrayList. Any other List type
                            // throws ClassCastException, which reaches the fallback below.
                            setPostDescription(messageViewHolder.postDescription, messageViewHolder.getAdapterPosition(),
                                    gridMemories.get(messageViewHolder.getAdapterPosition()).getGridMessage(), (ArrayList<HangoutTags>) gridMemories
                                            .get(messageViewHolder.getAdapterPosition()).getGridMessage().getTagsList(), context);
                        } else {
                            ArrayList<HangoutTags> feedTagList = new ArrayList<>();
                            setPostDescription(messageViewHolder.postDescription, messageViewHolder.getAdapterPosition(),
                                    gridMemories.get(messageViewHolder.getAdapterPosition()).getGridMessage(), feedTagList, context);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ArrayList<HangoutTags> feedTagList = new ArrayList<>();
                        setPostDescription(messageViewHolder.postDescription, messageViewHolder.getAdapterPosition(),
                                gridMemories.get(messageViewHolder.getAdapterPosition()).getGridMessage(), feedTagList, context);
                    }


                }
            } catch (Exception e) {
            }

        } else if(getItemViewType(position)==4){
            viewHolder.setIsRecyclable(false);
            final HangoutMemoryViewHolder memoryViewHolder = (HangoutMemoryViewHolder) viewHolder;
            try {
                if ((gridMemories.get(memoryViewHolder.getAdapterPosition()).getObject_type()).equalsIgnoreCase("hangout_memories")) {
                    // Only the first document's file is shown. A null or empty document list, or a
                    // null hangout memory, leaves the image unloaded.
                    if(gridMemories.get(memoryViewHolder.getAdapterPosition()).getHangoutMemory().getHangoutMemoryDocsList() != null &&
                            gridMemories.get(memoryViewHolder.getAdapterPosition()).getHangoutMemory().getHangoutMemoryDocsList().size() > 0) {
                        Glide.with(context).load("https://www.media-server.example/" + gridMemories.get(memoryViewHolder
                                .getAdapterPosition()).getHangoutMemory().getHangoutMemoryDocsList().get(0).getFile()).into(memoryViewHolder.backgroundImage);
                    }
                }
            } catch (Exception e) {

            }
        } else if(getItemViewType(position)==6){
            viewHolder.setIsRecyclable(false);
            final HangoutViewHolder hangoutViewHolder = (HangoutViewHolder) viewHolder;
            try {
                if ((gridMemories.get(hangoutViewHolder.getAdapterPosition()).getObject_type()).equalsIgnoreCase("hangout")) {
                   // TextUtils.isEmpty treats null and "" alike, so the image is made visible only
                   // when a cover path exists, and otherwise keeps the layout's visibility.
                   if(!TextUtils.isEmpty(gridMemories.get(hangoutViewHolder.getAdapterPosition()).getGridHangout().getCover_image())) {
                       hangoutViewHolder.backgroundImage.setVisibility(View.VISIBLE);
                       Glide.with(context).load("https://www.media-server.example/" + gridMemories.get(hangoutViewHolder
                               .getAdapterPosition()).getGridHangout().getCover_image()).into(hangoutViewHolder.backgroundImage);
                   }
                }
            } catch (Exception e) {

            }

        } else if(getItemViewType(position)==3){
            viewHolder.setIsRecyclable(false);
            final MemoryViewHolder memoryViewHolder = (MemoryViewHolder) viewHolder;
            try {
                if ((gridMemories.get(memoryViewHolder.getAdapterPosition()).getObject_type()).equalsIgnoreCase("memories")) {
                    // Here the file sits on the item itself, not on a nested model.
                    if(gridMemories.get(memoryViewHolder.getAdapterPosition()).getFile() != null) {
                        Glide.with(context).load("https://www.media-server.example/" + gridMemories.get(memoryViewHolder
                                .getAdapterPosition()).getFile()).into(memoryViewHolder.backgroundImage);
                    }
                }
            } catch (Exception e) {

            }
        }else if(getItemViewType(position)==5){
            viewHolder.setIsRecyclable(false);
            final TripViewHolder tripViewHolder = (TripViewHolder) viewHolder;
            try {
                // Both "trips" and "trip" pass this check, in any case, matching view type 5.
                if ((gridMemories.get(tripViewHolder.getAdapterPosition()).getObject_type()).equalsIgnoreCase("trips")
                        || (gridMemories.get(tripViewHolder.getAdapterPosition()).getObject_type()).equalsIgnoreCase("trip")) {
                    // getGridTrip() must be non-null. Its cover_img is loaded without an empty
                    // check.
                    Glide.with(context).load("https://www.media-server.example/" + gridMemories.get(tripViewHolder
                            .getAdapterPosition()).getGridTrip().getCover_img()).into(tripViewHolder.backgroundImage);
                }
            } catch (Exception e) {

            }
        }else if(getItemViewType(position)==7){
            viewHolder.setIsRecyclable(false);
            final CheckInViewHolder checkInViewHolder = (CheckInViewHolder) viewHolder;
            try {
                if ((gridMemories.get(checkInViewHolder.getAdapterPosition()).getObject_type()).equalsIgnoreCase("checkIn")) {
                    // The check-in image gets its own listener, because the item-wide click below
                    // ignores type 7.
                    Glide.with(context).load("https://www.media-server.example/" + gridMemories.get(checkInViewHolder
                            .getAdapterPosition()).getCheckIn().getImage()).into(checkInViewHolder.backgroundImage);
                    checkInViewHolder.backgroundImage.setOnClickListener(new CheckInDialogListener(checkInViewHolder));
                }
            } catch (Exception e) {

            }
        }
        // Set for every type, including 0, and replaced on each bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so later inserts or removals are reflected.
                // Example: tapping a message cell at position 3 sends the whole list as JSON under
                // "images" and the string "3" under "pos".
                if ((getItemViewType(viewHolder.getAdapterPosition()) != 1) && (getItemViewType(viewHolder.getAdapterPosition()) != 7)) {
                    // context should be an Activity, because starting an activity from a
                    // non-activity context without FLAG_ACTIVITY_NEW_TASK throws.
                    context.startActivity(new Intent(context, HomeExpandActivity.class)
                            .putExtra("images", new Gson().toJson(gridMemories))
                            .putExtra("pos", "" + viewHolder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return gridMemories.size();
    }

    /**
     * Static, so the caller supplies the adapter, which both reply listeners receive. Only placeId
     * and the key go into the Places details request; latitude, longitude and placeName just
     * travel to the response listener.
     */
    public static void fetchPlaceDetails(AllMemoryAdapter adapter, String latitude, String longitude, String placeName, String placeId) {
        // placeId is concatenated without URL encoding, so it must already be URL-safe.
        String detailsUrl = "https://maps.googleapis.com/maps/api/place/details/json?place_id=" + placeId +
                "&key=" + adapter.context.getString(R.string.key_new);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, detailsUrl,
                new PlacePhotoResponseListener(adapter, latitude, longitude, placeName, placeId), new AllMemoryErrorListener3(adapter));
        // First timeout is 30 s, with one retry and Volley's default backoff multiplier of 1. The
        // retry's timeout is 30000 + 30000 × 1 = 60000 ms, so the error listener can wait about 90
        // s in all.
        stringRequest.setRetryPolicy(new

                DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley runs the request off the main thread and delivers the listeners' callbacks back
        // on it.
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * Only the message length decides; position and context are passed through. A null message
     * throws, and onBindViewHolder catches it. An empty message leaves the view's earlier text and
     * listener in place.
     */
    public void setPostDescription(PostDesTextView postDescription, int position, final GridMessage singleNewsFeedbean, final ArrayList<HangoutTags> tagList, Context context) {
        if (singleNewsFeedbean.getMessage().length() >= 1) {
            postDescription.displayFulltext(singleNewsFeedbean.getMessage(), tagList);
            // Stores the adapter position as the view's tag, so code reading the tag gets an
            // Integer.
            postDescription.setTag(position);
            postDescription.setCustomEventListener(new FriendTagClickListener(tagList,context));
        }
    }

    /**
     * Static like fetchPlaceDetails. It builds an AddFavouritePlaceRequest from the trip and place
     * fields and queues it with the same 30 s, one-retry policy.
     */
    public static void enqueueRequest(AllMemoryAdapter adapter, String tripId, String placeName, String latitude, String longitude, String placeId) {
        Request<String> stringRequest = new AddFavouritePlaceRequest(new AllMemoryResponseListener(adapter), new AllMemoryError(adapter),
                tripId, placeName, latitude, longitude, placeId);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * Inner, non-static holder, so it keeps a reference to this adapter instance.
     */
    public final class TripViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every image holder looks up R.id.backgroundImage, so each of their layouts must
            // contain that id.
            this.backgroundImage = (ImageView) itemView.findViewById(R.id.backgroundImage);
        }
    }

    public final class CheckInViewHolder extends RecyclerView.ViewHolder {

        /**
         * Gives code that has only the holder a handle on the enclosing adapter.
         */
        public final AllMemoryAdapter adapter = AllMemoryAdapter.this;
        public ImageView backgroundImage;

        public CheckInViewHolder(@NonNull View itemView) {
            super(itemView);
            this.backgroundImage = (ImageView) itemView.findViewById(R.id.backgroundImage);
        }
    }

    public final class HangoutViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;

        public HangoutViewHolder(@NonNull View itemView) {
            super(itemView);
            this.backgroundImage = (ImageView) itemView.findViewById(R.id.backgroundImage);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        }
    }

    /**
     * Serves type 3 and the fallback type 0.
     */
    public final class MemoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;

        public MemoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.backgroundImage = (ImageView) itemView.findViewById(R.id.backgroundImage);
        }
    }

    /**
     * Inflated from memory_grid_layout like MemoryViewHolder, but filled by the hangout_memories
     * branch.
     */
    public final class HangoutMemoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;

        public HangoutMemoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.backgroundImage = (ImageView) itemView.findViewById(R.id.backgroundImage);
        }
    }

    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public PostDesTextView postDescription;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // messageTv gets the plain message, and postdescriptionTextview gets the same message
            // rendered with tags.
            this.messageText = (TextView) itemView.findViewById(R.id.messageTv);
            this.postDescription = (PostDesTextView) itemView.findViewById(R.id.postdescriptionTextview);
        }
    }

    public final class MuseViewHolder extends RecyclerView.ViewHolder {
        public final AllMemoryAdapter adapter = AllMemoryAdapter.this;
        public ImageView backgroundImage;
        public ImageView videoIcon;

        public MuseViewHolder(@NonNull View itemView) {
            super(itemView);
            this.backgroundImage = (ImageView) itemView.findViewById(R.id.backgroundImage);
            CircularImageView profileImage = (CircularImageView) itemView.findViewById(R.id.profileIv);
            TextView trips = (TextView) itemView.findViewById(R.id.trips);
            TextView name = (TextView) itemView.findViewById(R.id.nameTv);
            TextView details = (TextView) itemView.findViewById(R.id.detailsTv);
            TextView country = (TextView) itemView.findViewById(R.id.country);
            MaterialCardView materialCardView = (MaterialCardView) itemView.findViewById(R.id.materialCardView);
            // The badge that the muse type toggles in onBindViewHolder.
            this.videoIcon = (ImageView) itemView.findViewById(R.id.muse_vi);
        }
    }
}
