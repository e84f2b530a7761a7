/*
 * Shows a list of strings, one per row, in a single TextView. Each row shows the string at its
 * position exactly as stored, with no parsing or formatting.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.R;

import java.util.List;

public class GooglePlaceTimingAdapter extends RecyclerView.Adapter<GooglePlaceTimingAdapter.TimingViewHolder> {

    public Context context;
    public List<String> timings;

    public GooglePlaceTimingAdapter(Context context, List<String> timings) {
        this.context = context;
        this.timings = timings;
    }

    @NonNull
    @Override
    public TimingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, attaching to the
        // parent only for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.google_place_timing_item_layout,parent,false);
        return new TimingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimingViewHolder holder, int position) {

        String timing = timings.get(position);
        // setText replaces the whole text, so a recycled row never shows a stale timing.
        holder.timingTextView.setText(timing);
    }

    @Override
    public int getItemCount() {
        timings.size();
        // The count tracks the list's current size, so added strings appear after the caller
        // notifies the adapter.
        return timings.size();
    }

    public final class TimingViewHolder extends RecyclerView.ViewHolder{

        public TextView timingTextView;
        public TimingViewHolder(@NonNull View itemView) {
            super(itemView);
            timingTextView = itemView.findViewById(R.id.timingTv);
        }
    }
}
