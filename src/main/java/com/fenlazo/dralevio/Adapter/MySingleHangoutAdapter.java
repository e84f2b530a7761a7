/*
 * Shows a list of hangouts where each row is only a cover image, which Glide loads from the bean's
 * cover path joined to the site base URL.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class MySingleHangoutAdapter extends RecyclerView.Adapter<MySingleHangoutAdapter.HangoutViewHolder> {

    /**
     * Held by reference, so the item count and binding read whatever the caller's list holds at
     * that moment.
     */
    public List<HangoutBean> hangouts;
    public Context context;

    public MySingleHangoutAdapter(Context context, List<HangoutBean> hangouts) {
        this.hangouts = hangouts;
        this.context = context;
    }

    @NonNull
    @Override
    public HangoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, leaving the attach to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.my_single_hangout, parent, false);
        return new HangoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HangoutViewHolder holder, int position) {
        // Positions index hangouts directly, since there is no filtering here.
        HangoutBean hangoutBean = hangouts.get(position);
        // With a null cover no load starts, so a recycled holder's previous image is cleared.
        if(hangoutBean.getCover_image()!=null){
            // The path is appended with no separator added, so a path like covers/1.jpg lands
            // right after the base URL's trailing slash.
            Glide.with(context).load("https://www.travelhub.example/"+hangoutBean.getCover_image()).into(holder.backgroundImage);
        } else {
            // Clearing also cancels a load still running from this holder's earlier binding, so
            // that load cannot fill the view after it is emptied.
            Glide.with(context).clear(holder.backgroundImage);
            holder.backgroundImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // One row per hangout; an empty list shows no rows.
        return hangouts.size();
    }

    public final class HangoutViewHolder extends RecyclerView.ViewHolder{
        public ImageView backgroundImage;
        public HangoutViewHolder(@NonNull View view){
            super(view);
            // The only view in the row, reused across bindings, which is why a null cover must
            // empty it.
            backgroundImage = view.findViewById(R.id.backgroundImage);
        }
    }
}
