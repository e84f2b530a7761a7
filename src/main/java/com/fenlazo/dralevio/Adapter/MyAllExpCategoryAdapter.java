/*
 * Binds trip categories to rows of a label and a status icon. The icon shows the selected drawable
 * only for rows whose model is marked selected and has both an experiences count and a name.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;

import java.util.List;

public class MyAllExpCategoryAdapter extends RecyclerView.Adapter<MyAllExpCategoryAdapter.CategoryHolder> {
    /**
     * Read by position on each bind. The selected flag lives on each bean, so changing selection
     * means updating the beans and rebinding.
     */
    public List<TripCategoryBean> categories;
    public Context context;


    public MyAllExpCategoryAdapter(Context context,List<TripCategoryBean> categoryList)
    {
        this.context=context;
        this.categories =categoryList;


    }
    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.all_exp_category_item_list,parent,false);

        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        TripCategoryBean room = categories.get(position);

        // Rows with a null experiences count or a null name show an empty label and the
        // unselected icon.
        holder.label.setText("");
        // Both views are reset before the checks because holders are reused. Otherwise a row that
        // fails a check would keep the label and icon from whatever item it showed before.
        holder.statusIcon.setImageResource(R.drawable.circle_tab_selector_bg);
        if (categories.get(position).getExperiences_count() != null) {
            String Category = categories.get(position).getName();

            if (categories.get(position).getName() != null) {
                holder.label.setText(room.getName());

                // For example, a bean named "Hiking" with a non-null count and isSelected true
                // gets circle_tab_bg_selected. The same bean with isSelected false gets
                // circle_tab_selector_bg.
                if (room.isSelected()) {
                    holder.statusIcon.setImageResource(R.drawable.circle_tab_bg_selected);
                } else {
                    holder.statusIcon.setImageResource(R.drawable.circle_tab_selector_bg);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public final class CategoryHolder extends RecyclerView.ViewHolder{
        public TextView label;

        public ImageView statusIcon;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.status_iv);
            label = itemView.findViewById(R.id.text);

        }
    }
}
