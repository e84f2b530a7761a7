/*
 * Lists contacts to invite with name and mobile, plus a search filter and an invite button on each
 * row. allInvites holds everything and filteredInvites what is shown; both start as the same
 * object. The Filter replaces filteredInvites, and binding and counting read only it. The invite
 * button shares a fixed text containing the app's store link, the same for every row.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Bean.InviteFriendBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InviteFriendAdapter extends RecyclerView.Adapter<InviteFriendAdapter.InviteViewHolder> implements Filterable {

    public List<InviteFriendBean> allInvites;
    public List<InviteFriendBean> filteredInvites;
    public Context context;
    public static final int DEFAULT_VALUE;


    static {
        DEFAULT_VALUE = 0;
    }

    public InviteFriendAdapter(List<InviteFriendBean> allInvites, Context context) {
        this.allInvites = allInvites;
        this.context = context;
        // Same object as allInvites until publishResults assigns a filter result.
        this.filteredInvites = allInvites;
    }

    @NotNull
    @Override
    public InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_friends_list_item, parent, false);
        return new InviteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull InviteViewHolder holder, int position) {
        InviteFriendBean bean = filteredInvites.get(position);
        holder.nameText.setText(bean.getName());
        holder.mobileText.setText(bean.getMobile());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A contact matches when its name contains the query in any case, or its mobile
                // contains the raw query case-sensitively. For example, "98" keeps any number
                // containing "98". An empty query returns the original allInvites object.
                String charString = charSequence.toString();
                List<InviteFriendBean> results;
                if (charString.isEmpty()) {
                    results = allInvites;
                } else {
                    ArrayList<InviteFriendBean> filteredList1 = new ArrayList<>();
                    for (InviteFriendBean invite : allInvites) {

                        if (invite.getName().toLowerCase().contains(charString.toLowerCase()) || invite.getMobile().contains(charSequence)) {
                            int defaultValue = DEFAULT_VALUE;
                            invite.getName();
                            invite.getMobile();
                            filteredList1.add(invite);
                        }
                    }
                    results = filteredList1;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after background filtering; the whole list is redrawn.
                filteredInvites = (ArrayList<InviteFriendBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredInvites.size();
    }

    public final class InviteViewHolder extends RecyclerView.ViewHolder {
        
        public TextView nameText, mobileText;

        public InviteViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            mobileText = itemView.findViewById(R.id.mobile);
            LinearLayout rootLayout = itemView.findViewById(R.id.root_layout);
            MaterialButton button = itemView.findViewById(R.id.invite_button);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Play Store link is built from this app's package name at click time.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                    // setType clears the data URI passed to the constructor, so the sent intent
                    // carries only the type and EXTRA_TEXT.
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Dralevio\n" +
                            "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    // Started directly with no chooser wrapper; the system resolves which app
                    // handles the text/plain send.
                    context.startActivity(sendIntent);
                }
            });
        }
    }
}
