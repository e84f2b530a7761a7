/*
 * Renders MuseModel entries into muse_grid_tab cells: Glide loads the cover and avatar, and the
 * cell also shows the title, trip count and the poster's name and country. Each holder sets its
 * listeners at creation. The name opens FriendProfileActivity. The cell opens MuseViewActivity
 * with the whole list as JSON and the tapped position. In MY_MUSE mode, a long press asks for
 * confirmation, queues a delete request on the shared Volley queue and drops the item from the
 * list at once. A static helper pulls one frame from a video path with MediaMetadataRetriever.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import util.UrlBuilder;
import app.network.DeleteStringRequest;
import app.network.MuseAdapterGridResponseListener;
import app.network.MuseAdapterGridErrorListener;

import java.util.HashMap;
import java.util.List;

public class MuseAdapterGrid extends RecyclerView.Adapter<MuseAdapterGrid.MuseHolder> {
    public Context context;
    public List<MuseModel> muses;
    /**
     * Only the value "MY_MUSE" enables the long-press delete, and it is checked once per holder
     * when that holder is created.
     */
    public String mode;

    public MuseAdapterGrid(Context context, List<MuseModel> muses, String mode) {
        this.context = context;
        this.muses = muses;
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull MuseHolder holder, final int position) {

        // Photo paths are relative, so the site root is prefixed before Glide loads them.
        Glide.with(context).load("https://www.travelapp.example/" + muses.get(position).getPhoto()).into(holder.backgroundView);

        if (muses.get(position).getUserBeans() != null) {
            holder.nameView.setText(muses.get(position).getUserBeans().getName());
            ((RequestBuilder) Glide.with(context).load("https://www.travelapp.example/" + muses.get(position).getUserBeans().getProfile_pic()).placeholder(R.drawable.ic_no_profile)).into(holder.profileView);
            holder.countryView.setText(muses.get(position).getUserBeans().getCounter());
        } else {
            holder.nameView.setText("");
            holder.countryView.setText("");
            // Clearing first cancels any Glide load still pending for this recycled view, which
            // could otherwise finish later and overwrite the placeholder.
            Glide.with(context).clear(holder.profileView);
            holder.profileView.setImageResource(R.drawable.ic_no_profile);
        }
        // The title and trip count are shown as stored, with no fallback text.
        holder.detailsView.setText(muses.get(position).getTitle());
        holder.tripsView.setText(muses.get(position).getTrip_count());
    }

    @NonNull
    @Override
    public MuseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated cell itself.
        View itemMose = LayoutInflater.from(context).inflate(R.layout.muse_grid_tab, parent, false);
        return new MuseHolder(itemMose);
    }

    @Override
    public int getItemCount() {
        return muses.size();
    }

    public class MuseHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundView;
        public CircularImageView profileView;
        public TextView tripsView;
        public TextView nameView;
        public TextView detailsView;
        public TextView countryView;

        public MuseHolder(@NonNull View itemView) {
            super(itemView);

            backgroundView = itemView.findViewById(R.id.backgroundImage);
            profileView = itemView.findViewById(R.id.profileIv);
            tripsView = itemView.findViewById(R.id.trips);
            nameView = itemView.findViewById(R.id.nameTv);
            detailsView = itemView.findViewById(R.id.detailsTv);
            countryView = itemView.findViewById(R.id.country);

            MaterialCardView materialCardView = itemView.findViewById(R.id.materialCardView);

            // Name taps do nothing on rows without user beans; otherwise the profile screen gets
            // the signed-in id from shared preferences (empty if unset) and the poster's id, name
            // and avatar path.
            nameView.setOnClickListener(v -> {
                if (muses.get(getAdapterPosition()).getUserBeans() == null) return;
                Intent intent = new Intent(context, FriendProfileActivity.class);
                intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
                intent.putExtra("friend_id", muses.get(getAdapterPosition()).getUserBeans().getId() + "");
                intent.putExtra("name", muses.get(getAdapterPosition()).getUserBeans().getName());
                intent.putExtra("profile_pic", muses.get(getAdapterPosition()).getUserBeans().getProfile_pic());
                context.startActivity(intent);
            });
            // Only the list JSON and the position string are sent, for example "0" for the first
            // cell.
            itemView.setOnClickListener(v -> context.startActivity(new Intent(context, MuseViewActivity.class).putExtra("images", new Gson().toJson(muses)).putExtra("pos", getAdapterPosition() + "")));

            if (mode.equals("MY_MUSE")) {
                itemView.setOnLongClickListener(v -> {
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.deletemusedialog);
                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                    yes.setOnClickListener(v1 -> {
                        // The id is taken when Yes is tapped, from the holder's current position.
                        String museId = muses.get(getAdapterPosition()).getId();
                        MyUtils.checkConnection(context);
                        // Both listeners receive this adapter; the response listener is given no
                        // position.
                        Request<String> removeReq = new DeleteStringRequest(UrlBuilder.buildUrl("https://www.travelapp.example/api/muse/delete/", museId), new MuseAdapterGridResponseListener(MuseAdapterGrid.this), new MuseAdapterGridErrorListener(MuseAdapterGrid.this));
                        // Volley retry policy: a 30000 ms initial timeout with the library's
                        // default retry count and backoff multiplier.
                        removeReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(removeReq);
                        // The entry leaves the list right after the request is queued, without
                        // waiting for the response; remove(Object) drops the first entry equal to
                        // it.
                        muses.remove(muses.get(getAdapterPosition()));
                        dialog.dismiss();
                    });
                    no.setOnClickListener(new MuseGridCancelListener(dialog));
                    dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                    dialog.show();
                    // The full-screen size is applied after show(), on the window of the dialog
                    // now showing.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    return true;
                });
            }
        }
    }

    /**
     * Returns the frame nearest to 1 microsecond into the video, in effect the clip's opening
     * frame, or whatever getFrameAtTime gives back, which can be null.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath) throws Throwable {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // This overload of setDataSource takes a URL with request headers; the empty map sends
            // no extra headers.
            mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            bitmap = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure is printed, then rethrown as a Throwable whose message ends with the
            // original exception's message.
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());

        } finally {

            // The retriever is released on success and on failure alike; the null check covers a
            // failing constructor.
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }
}
