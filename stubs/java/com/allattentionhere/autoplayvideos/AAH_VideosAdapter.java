// Stands in for com.allattentionhere.autoplayvideos.AAH_VideosAdapter (autoplayvideos, not served
// by a registry): a list adapter whose rows are video rows; subclasses bind and count them.
package com.allattentionhere.autoplayvideos;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AAH_VideosAdapter extends RecyclerView.Adapter<AAH_CustomViewHolder> {
}
