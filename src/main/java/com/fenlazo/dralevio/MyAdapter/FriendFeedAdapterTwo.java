/*
 * Holds a list of FriendFragmentBean for a RecyclerView but reports zero items, so RecyclerView
 * never asks it to create or bind a row; the context argument is not kept.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Bean.FriendFragmentBean;

import java.util.List;

public class FriendFeedAdapterTwo extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public List<FriendFragmentBean> beans;


    public FriendFeedAdapterTwo(Context context, List<FriendFragmentBean> beans)
    {
        this.beans = beans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i)
    {

    }

    @Override
    public int getItemCount()
    {
        return 0;
    }

    /**
     * Holder with no views of its own; no code in this adapter constructs it.
     */
    public class FriendFeedViewHolder extends RecyclerView.ViewHolder
    {

        public FriendFeedViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }

    }
}
