/*
 * Binds a list of MuseModel entries to cells inflated from muse_grid_layout, loading each cover
 * photo and poster avatar with Glide from the site root plus the model's relative path. Each
 * holder wires its listeners once, when it is created. The name opens FriendProfileActivity for
 * the poster. The whole cell opens MuseViewActivity with the full list as JSON and the tapped
 * position. In MY_MUSE mode, a long press shows a confirm dialog that queues a delete request on
 * the shared Volley queue. The listeners read the muses list live through getAdapterPosition, so
 * the list must match what the RecyclerView shows.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import app.network.MuseRequest;
import app.network.MuseRemoveListener;
import app.network.MuseErrorListener2;

import java.util.List;

public class MuseAdapter extends RecyclerView.Adapter<MuseAdapter.MuseHolder> {
    public final Context context;
    public List<MuseModel> muses;
    public String mode;
    /**
     * requestCount, friend_id and typeOf play no part in binding; they are only forwarded to
     * MuseViewActivity as the extras requestCount, id and typesOf.
     */
    public int requestCount;
    public String friend_id;
    public String typeOf;

    public MuseAdapter(Context context, List<MuseModel> muses, String mode, int requestCount, String friend_id, String typeOf) {
        this.context = context;
        this.muses = muses;
        this.mode = mode;
        this.requestCount = requestCount;
        this.friend_id = friend_id;
        this.typeOf = typeOf;
    }

    @Override
    public void onBindViewHolder(@NonNull MuseHolder holder, final int position) {
        Glide.with(context).load("https://www.travelapp.example/" + muses.get(position).getPhoto()).into(holder.backgroundView);
        if (muses.get(position).getUserBeans() != null) {
            holder.nameView.setText(muses.get(position).getUserBeans().getName());
            Glide.with(context).load("https://www.travelapp.example/" + muses.get(position).getUserBeans().getProfile_pic())
                    .placeholder(R.drawable.ic_no_profile)
                    .into(holder.profileView);
            holder.countryView.setText(muses.get(position).getUserBeans().getCounter());
        } else {
            holder.nameView.setText("");
            holder.countryView.setText("");
            holder.profileView.setImageResource(R.drawable.ic_no_profile);
        }

        // The title is tested against both Java null and the literal text "null"; either gives an
        // empty label.
        if (muses.get(position).getTitle() != null && !muses.get(position).getTitle().equals("null")) {
            holder.detailsView.setText(muses.get(position).getTitle());
        } else holder.detailsView.setText("");

        // The trip count falls back to "0" in the same two null cases, and the "" + prefix turns
        // the value into a String for setText.
        if (muses.get(position).getTrip_count() != null && !muses.get(position).getTrip_count().equals("null")) {
            holder.tripsView.setText("" + muses.get(position).getTrip_count());
        } else holder.tripsView.setText("0");

    }

    @NonNull
    @Override
    public MuseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated view to the parent itself.
        View itemMose = LayoutInflater.from(context).inflate(R.layout.muse_grid_layout, parent, false);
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

            // A row without user beans opens no profile.
            nameView.setOnClickListener(v -> {
                if (muses.get(getAdapterPosition()).getUserBeans() == null) return;
                Intent intent = new Intent(context, FriendProfileActivity.class);
                // user_id is the signed-in id stored under "id" in shared preferences, or empty if
                // unset; friend_id, name and profile_pic come from the tapped row's user beans.
                intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
                intent.putExtra("friend_id", muses.get(getAdapterPosition()).getUserBeans().getId() + "");
                intent.putExtra("name", muses.get(getAdapterPosition()).getUserBeans().getName());
                intent.putExtra("profile_pic", muses.get(getAdapterPosition()).getUserBeans().getProfile_pic());
                context.startActivity(intent);
            });
            // The whole list goes as Gson JSON under "images", and the position goes as a string,
            // so tapping the third cell sends "2".
            itemView.setOnClickListener(v -> context.startActivity(new Intent(context, MuseViewActivity.class).putExtra("images", new Gson().toJson(muses)).putExtra("pos", getAdapterPosition() + "").putExtra("requestCount", requestCount).putExtra("id", friend_id).putExtra("typesOf", typeOf)));

            // Mode is read once per holder, so only holders created while mode is MY_MUSE get the
            // long-press delete.
            if (mode.equals("MY_MUSE")) {

                itemView.setOnLongClickListener(v -> {
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.deletemusedialog);
                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                    yes.setOnClickListener(v1 -> {
                        // The id and position are read when Yes is tapped, before the request is
                        // queued, and that position is handed to the remove listener together with
                        // this adapter.
                        String museId = muses.get(getAdapterPosition()).getId();
                        int adapterPosition = getAdapterPosition();
                        MyUtils.checkConnection(context);
                        Request<String> removeReq = new MuseRequest(UrlBuilder.buildUrl("https://www.travelapp.example/api/muse/delete/", museId), new MuseRemoveListener(MuseAdapter.this, adapterPosition), new MuseErrorListener2(MuseAdapter.this));
                        // Volley retry policy: a 30000 ms initial timeout with Volley's default
                        // retry count and backoff multiplier.
                        removeReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(removeReq);
                        dialog.dismiss();
                    });
                    // No closes the dialog through MuseCancelListener, which calls cancel on it.
                    no.setOnClickListener(new MuseCancelListener(dialog));
                    dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    // The full-screen size is set after show(), on the window of the dialog now
                    // showing.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                });
            }
        }
    }

}
