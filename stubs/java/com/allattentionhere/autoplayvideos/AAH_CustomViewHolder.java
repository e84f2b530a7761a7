// Stands in for com.allattentionhere.autoplayvideos.AAH_CustomViewHolder (autoplayvideos, not
// served by a registry): a row of a video list.
package com.allattentionhere.autoplayvideos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AAH_CustomViewHolder extends RecyclerView.ViewHolder {
    public AAH_CustomViewHolder(View itemView) {
        super(itemView);
    }
}
