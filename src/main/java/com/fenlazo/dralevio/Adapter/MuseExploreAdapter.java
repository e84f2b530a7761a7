/*
 * Shows muses as horizontal cards. Tapping a card opens a full viewer with the whole list. Tapping
 * the author's name opens that author's profile. In MY_MUSE mode, a long press offers deletion.
 * Each delete sends an authenticated DELETE request to the server and removes the item from the
 * shared list that this adapter reads in getItemCount and on bind. A static helper grabs one frame
 * from a video path and can be used without an adapter instance.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.network.AuthDeleteRequest;
import app.network.MuseExploreErrorListener;
import app.network.MuseExploreResponseListener;

import java.util.HashMap;
import java.util.List;

public class MuseExploreAdapter extends RecyclerView.Adapter<MuseExploreAdapter.MuseHolder> {

    /**
     * Backing list for every position lookup. It is passed in by the caller and is changed in
     * place when a muse is deleted.
     */
    public List<MuseModel> muses;
    public Context context;
    /**
     * Compared with "MY_MUSE" inside every holder constructor, so it must not be null.
     */
    public String mode;

    /**
     * @param mode if MY_MUSE, items can be deleted with a long press
     */
    public MuseExploreAdapter(Context activity, List<MuseModel> museList, String mode) {
        this.context = activity;
        this.muses = museList;
        this.mode=mode;

    }

    @NonNull
    @Override
    public MuseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.muse_horizontal, parent, false);

        return new MuseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MuseHolder holder, final int position) {


        // Paths stored on the model are relative, so the server base URL is prepended for both the
        // card photo and the profile picture.
        Glide.with(context).load("https://www.appserver.example/" + muses.get(position).getPhoto()).into(holder.backgroundImage);


        // Author fields are filled only when the muse carries user info. Title and trip count are
        // set for every row.
        if(muses.get(position).getUserBeans()!=null) {
            holder.nameText.setText(muses.get(position).getUserBeans().getName());
            Glide.with(context).load("https://www.appserver.example/" + muses.get(position).getUserBeans().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
            holder.countryText.setText(muses.get(position).getUserBeans().getCounter());
        }
            holder.detailsText.setText(muses.get(position).getTitle());
            holder.tripsText.setText(muses.get(position).getTrip_count());


    }


    @Override
    public int getItemCount() {
        return muses.size();
    }

    public class MuseHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;
        public ImageView backgroundImage;
        public TextView tripsText, nameText, detailsText, countryText;


        public MuseHolder(@NonNull View itemView) {
            super(itemView);
            tripsText = itemView.findViewById(R.id.trips);
            nameText = itemView.findViewById(R.id.nameTv);
            detailsText = itemView.findViewById(R.id.detailsTv);
            countryText = itemView.findViewById(R.id.country);


            profileImage = itemView.findViewById(R.id.profileIv);
            backgroundImage = itemView.findViewById(R.id.backgroundImage);

            MaterialCardView until = itemView.findViewById(R.id.materialCardView);


            // Position is read with getAdapterPosition at click time rather than captured at bind
            // time, so the tap resolves to the item the holder shows now.
            nameText.setOnClickListener(v->
            {
                // Muses without user info have no profile to open, so the tap does nothing.
                if (muses.get(getAdapterPosition()).getUserBeans() == null) return;
                Intent intent = new Intent(context, FriendProfileActivity.class);
                // The viewer's own id comes from shared preferences and falls back to an empty
                // string when none is stored.
                intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
                intent.putExtra("friend_id", muses.get(getAdapterPosition()).getUserBeans().getId() + "");
                intent.putExtra("name", muses.get(getAdapterPosition()).getUserBeans().getName());
                intent.putExtra("profile_pic", muses.get(getAdapterPosition()).getUserBeans().getProfile_pic());
                context.startActivity(intent);
            });

            // The full list is serialised to JSON with Gson and passed along with the tapped index
            // as a string. For example, tapping the third card sends "pos" = "2", so the viewer
            // can start there and page through the rest.
            itemView.setOnClickListener(v -> {


                Intent intent = new Intent(context, MuseViewActivity.class);
                intent.putExtra("images", new Gson().toJson(muses));
                intent.putExtra("pos", getAdapterPosition() + "");
                context.startActivity(intent);

            });
            // The long-press listener is attached only in MY_MUSE mode. In any other mode, a long
            // press falls through to default handling.
            if (mode.equals("MY_MUSE"))
            {
                // Returning true consumes the long press, so the ordinary click listener does not
                // also open the viewer.
                itemView.setOnLongClickListener(view -> {

                    Dialog dialog=new Dialog(context);
                    dialog.setContentView(R.layout.deletemusedialog);

                    ImageView yes=dialog.findViewById(R.id.yes);
                    ImageView no=dialog.findViewById(R.id.no);
                    yes.setOnClickListener(v->
                    {
                        // The server delete is queued first, using the muse's id. The local list
                        // then drops the same object at the current adapter position.
                        deleteMuse(muses.get(getAdapterPosition()).getId());
                        muses.remove(muses.get(getAdapterPosition()));
                        dialog.dismiss();
                    });

                    no.setOnClickListener(v->
                            dialog.cancel());


                    // The window is sized to MATCH_PARENT in both directions after show, so the
                    // confirmation dialog fills the screen over the translucent background.
                    dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                    dialog.show();
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    return true;
                });

            }
                }

    }

    /**
     * Builds the delete URL from the muse id, checks connectivity, and queues the request on the
     * app-wide Volley queue. Success and failure are reported to listeners that hold this adapter.
     */
    private void deleteMuse(String id)
    {
        // The parameter is reused to hold the full endpoint URL.
        id= "https://www.appserver.example/api/muse/delete/" + id;

        MyUtils.checkConnection(context);
        Request<String> request=new AuthDeleteRequest(id,new MuseExploreResponseListener(this),new MuseExploreErrorListener(this));
        // Sets a 30-second socket timeout. Retry count and backoff use Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);

    }

    /**
     * Returns the frame nearest to 1 microsecond into the video, which in practice is the opening
     * frame. Any failure is rethrown as a Throwable whose message includes the cause.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath)
            throws Throwable {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // The map overload is used for remote sources, and an empty header map is supplied.
            mediaMetadataRetriever.setDataSource(videoPath, new HashMap());
            bitmap = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable(
                    "Exception in retriveVideoFrameFromVideo(String videoPath)"
                            + e.getMessage());
        } finally {
            // The retriever is released in finally, so it is freed whether frame extraction
            // succeeds or throws.
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }


}
