/*
 * Shows trip categories as tabs, where the selected tab gets a different circle drawable. The
 * selection is stored in each TripCategoryBean's selected flag, so binding only reflects that
 * flag. Tapping a tab broadcasts the category id under the action "folder_data" and fills static
 * header views on AllExperiencesActivity with the category's image, name and experience count. It
 * then moves the selected flag to the tapped category and redraws every row.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.AllExperiencesActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class AllExpCategoryAdapter extends RecyclerView.Adapter<AllExpCategoryAdapter.CategoryViewHolder> {

    public Context context;
    public List<TripCategoryBean> categories;


    public AllExpCategoryAdapter(Context context, List<TripCategoryBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        TripCategoryBean categoryBean = categories.get(position);

        String label = categoryBean.getName();
        boolean isSelected = categoryBean.isSelected();

        holder.label.setText(label);

        // Both branches set an image, so a recycled view never keeps the selected look from the
        // row it showed before.
        if (isSelected)
            holder.statusImage.setImageResource(R.drawable.circle_tab_bg_selected);
        else
            holder.statusImage.setImageResource(R.drawable.circle_tab_selector_bg);

    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.all_exp_category_item_list, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }



    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView statusImage;
        public TextView label;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            statusImage = itemView.findViewById(R.id.status_iv);
            label = itemView.findViewById(R.id.text);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // An implicit broadcast keyed only by the action "folder_data"; any receiver
                    // registered for that action gets the category id.
                    Intent intent = new Intent("folder_data");
                    intent.putExtra("experience_category_id", categories.get(getAdapterPosition()).getId());
                    context.sendBroadcast(intent);

                    // Writes straight into AllExperiencesActivity's static image, title and count
                    // views, so those fields must already be assigned before any tab is tapped.
                    Glide.with(context).load("https://www.journeys.example/" + categories.get(getAdapterPosition()).getImage())
                            .placeholder(R.drawable.default_placeholder)
                            .into(AllExperiencesActivity.categoryImageView);

                    AllExperiencesActivity.titleTv.setText(categories.get(getAdapterPosition()).getName());
                    // For example, a count of 12 appears as "12" on one line and "Experiences" on
                    // the next.
                    AllExperiencesActivity.expCountTv.setText(categories.get(getAdapterPosition()).getExperiences_count() + "\nExperiences");

                    // Clearing every flag before setting the tapped one means exactly one category
                    // is selected after a tap, even if several were flagged before.
                    for (int i = 0; i < categories.size(); i++)
                        categories.get(i).setSelected(false);

                    categories.get(getAdapterPosition()).setSelected(true);

                    // A full refresh is used because at least two rows change: the one that lost
                    // the selection and the one that gained it.
                    notifyDataSetChanged();

                }
            });

        }

    }
}
