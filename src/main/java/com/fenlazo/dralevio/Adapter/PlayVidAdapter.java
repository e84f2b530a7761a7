/*
 * Supplies rows to the autoplay-videos library's AAH_VideosAdapter, one vidplay row for each
 * MuseModel in the list it is given. onCreateViewHolder builds each row as a MyViewHolder, and
 * getItemCount follows the current size of museModels, so adding to or removing from that list
 * changes the row count the library sees.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allattentionhere.autoplayvideos.AAH_CustomViewHolder;
import com.allattentionhere.autoplayvideos.AAH_VideosAdapter;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlayVidAdapter extends AAH_VideosAdapter {

    public List<MuseModel> museModels;

    public PlayVidAdapter(List<MuseModel> museModels, Picasso picasso) {
        this.museModels = museModels;
    }

    @Override
    public AAH_CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vidplay, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return museModels.size();
    }

    @Override
    public void onBindViewHolder(AAH_CustomViewHolder holder, int position) {
        // The row's views are looked up in MyViewHolder; nothing is bound into them per row.
    }

    /**
     * Extends AAH_CustomViewHolder because the library adapter's onCreateViewHolder must return
     * that type.
     */
    public class MyViewHolder extends AAH_CustomViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            TextView tv = itemView.findViewById(R.id.tv);
            ImageView img_vol = itemView.findViewById(R.id.img_vol);

        }
    }
}
