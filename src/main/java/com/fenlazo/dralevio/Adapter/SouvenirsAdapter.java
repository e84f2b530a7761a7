/*
 * Shows souvenirs as a grid of cards, each with its name, the number of trips it requires and a
 * background image. It compares that number with the trip count given at construction to draw a
 * lock icon and a dark overlay. A tap opens the full image in a dialog, and a long press starts
 * SouvenirCommentActivity with the souvenir's id and name.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.SouvenirCommentActivity;
import com.fenlazo.dralevio.Bean.SouvenirsNewBean;
import com.fenlazo.dralevio.R;

import app.callbacks.DialogUtils;

import java.util.List;

public class SouvenirsAdapter extends RecyclerView.Adapter<SouvenirsAdapter.SouvenirViewHolder> {

    public Context context;
    public List<SouvenirsNewBean> beans;
    /**
     * The user's trip count, fixed at construction and compared with each souvenir's count_trip on
     * every bind.
     */
    public int userTripCount;

    public SouvenirsAdapter(Context context, List<SouvenirsNewBean> beans, int userTripCount) {
        this.context = context;
        this.beans=beans;
        this.userTripCount = userTripCount;
    }

    @NonNull
    @Override
    public SouvenirViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.souvenirs_lits_items, parent, false);
        return new SouvenirViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SouvenirsAdapter.SouvenirViewHolder holder, int position) {
        SouvenirsNewBean bean=beans.get(position);
        holder.nameText.setText(bean.getName());
        // For a count_trip of "5" the label reads "Trips 5".
        holder.placeYearText.setText("Trips "+bean.getCount_trip());

        Glide.with(context)
                .load("https://www.app-host.example/"+ bean.getImage())
                .placeholder(R.drawable.default_placeholder)
                .into(holder.backgroundImage);

        // souvenirs needing more trips than the user has are shown locked
        if(userTripCount<Integer.parseInt(bean.getCount_trip())){
            holder.lockImage.setVisibility(View.VISIBLE);
            // "#B0303030" is a translucent dark overlay in ARGB form; the unlocked branch sets
            // "#00FFFFFF", whose zero alpha is fully transparent, so recycled cards lose an
            // earlier overlay.
            holder.container.setBackgroundColor(Color.parseColor("#B0303030"));
        }else {
            holder.lockImage.setVisibility(View.GONE);
            holder.container.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public final class SouvenirViewHolder extends RecyclerView.ViewHolder{

        public ImageView backgroundImage,lockImage;
        public TextView nameText, placeYearText;
        public RelativeLayout container;
        public SouvenirViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.souvenirs_bg_image);
            nameText = itemView.findViewById(R.id.souvenirs_name_text_view);
            placeYearText = itemView.findViewById(R.id.place_year_text_view);
            TextView placeText = itemView.findViewById(R.id.place_text_view);
            lockImage = itemView.findViewById(R.id.lockImageView);
            container = itemView.findViewById(R.id.relativeLayout);

            // The position is read when the tap happens, so it follows later moves in the list.
            itemView.setOnClickListener(view -> showImageDialog(context,getAdapterPosition()));
            // A long press opens the souvenir's comments.
            itemView.setOnLongClickListener(view -> {
                SouvenirsNewBean bean = beans.get(getAdapterPosition());
                // Sends the bean's id field directly, with its name as the screen title.
                context.startActivity(new Intent(context, SouvenirCommentActivity.class).putExtra("souvenir_id", bean.id).putExtra("title", bean.getName()));
                return true;
            });

        }
    }

    public void showImageDialog(Context context, int pos){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        View modalView = DialogUtils.inflateDialogView(context, R.layout.image_layout,null,false,builder1,true);
        AlertDialog alert11 = builder1.create();
        // The window exists only after create(), and making its background transparent before
        // show() leaves just the image layout visible.
        alert11.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alert11.show();

        ImageView imageView = modalView.findViewById(R.id.imageView);
        // Uses the context passed in rather than the field, loading the same relative path as the
        // card with ic_no_image as the placeholder.
        Glide.with(context)
                .load("https://www.app-host.example/"+beans.get(pos).getImage())
                .placeholder(R.drawable.ic_no_image)
                .into(imageView);
    }
}
