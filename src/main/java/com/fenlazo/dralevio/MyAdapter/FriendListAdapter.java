/*
 * Supplies friend rows, each a circular profile picture and a name, to an ArrayAdapter-backed
 * list, and getItem yields the trimmed name rather than the bean. The inner filter copies the full
 * friend list the first time it runs. It then matches names that contain the typed text, ignoring
 * case, and publishResults replaces the displayed list with the matches. The displayed list
 * therefore starts as the caller's list and, after filtering, points to a new list of matches.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Model.FriendBean;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends ArrayAdapter
{
    /**
     * The list currently shown, which filtering replaces with the match results.
     */
    public List<FriendBean> friends;
    /**
     * Copy of the full list taken on the first filtering pass, and null until then.
     */
    public List<FriendBean> allFriends;
    public int layoutResource;
    public Context context;

    public FriendListAdapter(Context context, int resource, List<FriendBean> interestBeans)
    {
        super(context, resource, interestBeans);
        new ListFilter();
        this.friends = interestBeans;
        this.context = context;
        this.layoutResource = resource;
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent)
    {
        View view = convertView;
        // Reuses a recycled row when one is given, and inflates only when there is none.
        if (view == null)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(layoutResource, parent, false);
        }

        CircularImageView imageView = (CircularImageView) view.findViewById(R.id.profile_image_view);

        TextView textView = (TextView) view.findViewById(R.id.friendprofilenameTextview);

        textView.setText(friends.get(position).getName());

        // Profile paths are relative to the server base URL.
        Glide.with(context).load("https://www.appserver.example/" + friends.get(position).getProfile_pic())
                .placeholder(R.drawable.default_placeholder)
                .into(imageView);

        return view;
    }

    @Override
    public String getItem(int position)
    {
        // Returns a String, not a FriendBean, with surrounding spaces removed, so a name of " x "
        // becomes "x".
        return friends.get(position).getName().trim();
    }

    @Override
    public int getCount()
    {
        return friends.size();
    }

    public class ListFilter extends Filter
    {
        public Object lock = new Object();

        @Override
        public FilterResults performFiltering(CharSequence prefix)
        {
            FilterResults results = new FilterResults();

            // Copying once keeps every later search running against the full set, even after
            // friends has been replaced by an earlier result.
            if (allFriends == null)
            {
                synchronized (lock)
                {
                    allFriends = new ArrayList<FriendBean>(friends);
                }
            }

            // Empty or null input restores the full copied list.
            if (prefix == null || prefix.length() == 0)
            {
                synchronized (lock)
                {
                    results.values = allFriends;
                    results.count = allFriends.size();
                }
            } else if (prefix.toString().startsWith("@"))
            {
                // The "@" is kept in the search text, so "@al" matches only names that contain
                // "@al".
                String prefixString = prefix.toString().toLowerCase();


                final ArrayList<FriendBean> values = new ArrayList<FriendBean>();
                for (FriendBean value : allFriends)
                {
                    final String valueText = value.getName().toString().toLowerCase();
                    if (valueText.contains(prefixString))
                    {
                        values.add(value);
                    }
                }

                results.values = values;
                results.count = values.size();
            } else
            {
                // collect the friends whose name contains the typed text
                final String prefixString = prefix.toString().toLowerCase();
                // For example, typing "AN" searches for "an" and matches "Dan".
                final ArrayList<FriendBean> values = new ArrayList<FriendBean>();
                for (FriendBean value : allFriends)
                {
                    final String valueText = value.getName().toString().toLowerCase();
                    if (valueText.contains(prefixString))
                    {
                        values.add(value);
                    }
                }

                results.values = values;
                results.count = values.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results)
        {
            if (results.values != null)
                friends = (ArrayList<FriendBean>) results.values;
            else
                friends = null;

            // No matches invalidates the list view, while any match refreshes it.
            if (results.count > 0)
            {
                notifyDataSetChanged();
            } else
            {
                notifyDataSetInvalidated();
            }
        }
    }
}
