/*
 * Supplies a RecyclerView with one row per GoogleReviewBean, inflating a row layout for each
 * position; the item count follows the size of the review list.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Bean.GoogleReviewBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class UserReviewAdapter extends RecyclerView.Adapter<UserReviewAdapter.ReviewViewHolder> {

    public Context context;
    /**
     * Caller's list, kept by reference; its size decides how many rows exist.
     */
    public List<GoogleReviewBean> reviews;

    public UserReviewAdapter(Context context, List<GoogleReviewBean> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {
        GoogleReviewBean review = reviews.get(position);
    }

    @NonNull
    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's, attaching
        // to the parent only for layout parameters.
        View v = LayoutInflater.from(context).inflate(R.layout.google_place_timing_item_layout, parent, false);
        return new ReviewViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public static final class ReviewViewHolder extends RecyclerView.ViewHolder {

        public ReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView timingTv = itemView.findViewById(R.id.timingTv);
        }
    }
}
