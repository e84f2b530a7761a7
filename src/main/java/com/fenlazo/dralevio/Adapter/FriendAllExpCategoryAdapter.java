/*
 * Lists trip categories as labelled tabs, each with an icon that reflects the category's selected
 * flag. Tapping a tab broadcasts the category id under the "folder_data" action. It then writes
 * the category's image, name and experience count into static views of MyFriendExpActivity, clears
 * every category's flag, marks the tapped one and redraws the list. After a tap exactly one
 * category is selected. MyFriendExpActivity's static views must already exist before any tap.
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
import com.fenlazo.dralevio.Activity.MyFriendExpActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class FriendAllExpCategoryAdapter extends RecyclerView.Adapter<FriendAllExpCategoryAdapter.FriendAllExpCategoryViewHolder> {
    public Context context;

    /**
     * The selected flags on these beans are the tab state; the click handler is the only code here
     * that changes them.
     */
    public List<TripCategoryBean> categories;

    public FriendAllExpCategoryAdapter(Context context2, List<TripCategoryBean> categories2) {
        this.context = context2;
        this.categories = categories2;
    }

    public void onBindViewHolder(@NonNull FriendAllExpCategoryViewHolder holder, int position) {
        TripCategoryBean category = this.categories.get(position);
        // Label and icon are set from the category when both the count and the name are present.
        // Otherwise the label is cleared and the icon follows the selection flag.
        if (this.categories.get(position).getExperiences_count() != null && this.categories.get(position).getName() != null) {
            holder.label.setText(category.getName());
            if (category.isSelected()) {
                holder.statusIcon.setImageResource(R.drawable.circle_tab_bg_selected);
            } else {
                holder.statusIcon.setImageResource(R.drawable.circle_tab_selector_bg);
            }
        } else {
            holder.label.setText("");
            // The icon uses the same choice as the branch above, so a selected category without a
            // name or count still shows as selected.
            holder.statusIcon.setImageResource(category.isSelected() ? R.drawable.circle_tab_bg_selected : R.drawable.circle_tab_selector_bg);
        }
    }

    @NonNull
    public FriendAllExpCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FriendAllExpCategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.all_exp_category_item_list, parent, false));
    }

    public int getItemCount() {
        return this.categories.size();
    }


    public final class FriendAllExpCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView statusIcon;
        public TextView label;

        public FriendAllExpCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.statusIcon = (ImageView) itemView.findViewById(R.id.status_iv);
            this.label = (TextView) itemView.findViewById(R.id.text);
            // The id is broadcast before any flag changes. All flags are cleared before the tapped
            // one is set, so tapping a category that is already selected leaves it selected.
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Broadcast the chosen category, update the header views and mark it as the only selected one
                    Intent intent = new Intent("folder_data");
                    intent.putExtra("experience_category_id", FriendAllExpCategoryAdapter.this.categories.get(getAdapterPosition()).getId());
                    FriendAllExpCategoryAdapter.this.context.sendBroadcast(intent);
                    if (FriendAllExpCategoryAdapter.this.categories != null) {
                        Glide.with(FriendAllExpCategoryAdapter.this.context).load("https://www.media-host.example/" + FriendAllExpCategoryAdapter.this.categories.get(getAdapterPosition()).getImage()).placeholder(R.drawable.default_placeholder).into(MyFriendExpActivity.categoryBackImage);
                        MyFriendExpActivity.titleTv.setText(FriendAllExpCategoryAdapter.this.categories.get(getAdapterPosition()).getName());
                        // The count comes first, then a line break, then the word; for example, a
                        // count of 12 shows "12" on one line and "Experiences" below it.
                        MyFriendExpActivity.expCountTv.setText(FriendAllExpCategoryAdapter.this.categories.get(getAdapterPosition()).getExperiences_count() + "\nExperiences");
                    }
                    // Clearing every flag first ensures that only the tapped category remains
                    // selected.
                    for (int i = 0; i < FriendAllExpCategoryAdapter.this.categories.size(); i++) {
                        FriendAllExpCategoryAdapter.this.categories.get(i).setSelected(false);
                    }
                    FriendAllExpCategoryAdapter.this.categories.get(getAdapterPosition()).setSelected(true);
                    FriendAllExpCategoryAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
