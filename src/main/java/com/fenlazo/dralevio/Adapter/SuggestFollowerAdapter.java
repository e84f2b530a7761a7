/*
 * Builds a list whose item 0 is a globe card and whose later items show the first suggestions,
 * each with its own background picture. getItemViewType maps position 0 to type 1 and every other
 * position to type 2. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * casts the holder back by the same type. Clicks go to listener classes constructed from a holder.
 * Each holder carries a reference to this adapter, so those listeners can reach its context and
 * list.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Model.SuggetionModel;
import com.fenlazo.dralevio.R;

import java.util.List;

/**
 * Shows a globe card at position 0 and a suggestion card for each of the first four
 * suggestions at positions 1–4.
 */
public class SuggestFollowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<SuggetionModel> suggestions;

    public SuggestFollowerAdapter(Context context, List<SuggetionModel> suggstions){
        this.context = context;
        this.suggestions = suggstions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // i is the type from getItemViewType: 1 for position 0 and 2 for every other position.
        if (i == 1){
            final View view = LayoutInflater.from(context).inflate(R.layout.globe_new_layout, viewGroup, false);
            return new GlobeViewHolder(view);
        } else if (i == 2){
            final View view = LayoutInflater.from(context).inflate(R.layout.suggetion_new_layout, viewGroup, false);
            return new SuggestionViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        // The type is recomputed from the position, so the cast below matches the holder inflated
        // for that type.
        if (getItemViewType(position) == 1){

            GlobeViewHolder globeViewHolder = (GlobeViewHolder) viewHolder;

            // The view-all button and the world image each get their own listener class, both
            // built from the holder.
            globeViewHolder.viewAllButton.setOnClickListener(new SuggestAllCountryClickListener(globeViewHolder));
            globeViewHolder.worldImage.setOnClickListener(new SuggestAllCountryClickHandler(globeViewHolder));

        } else if (getItemViewType(position) == 2){

            if (suggestions!=null){
                // Taken out of recycling, so this holder is not rebound to another position.
                viewHolder.setIsRecyclable(false);
                final SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) viewHolder;
                try {

                    // Position 0 is the globe card, so position 1 reads suggestions.get(0).
                    suggestionViewHolder.name.setText(suggestions.get(suggestionViewHolder.getAdapterPosition() - 1).getName());
                    suggestionViewHolder.trips.setText(suggestions.get(suggestionViewHolder.getAdapterPosition() - 1).getTrips() + " Trips");
                    suggestionViewHolder.location.setText(suggestions.get(suggestionViewHolder.getAdapterPosition() - 1).getCountry());
                    Glide.with(context).load("https://www.app-host.example/" + suggestions.get(suggestionViewHolder.getAdapterPosition() - 1).getProfileImage()).into(suggestionViewHolder.profileImage);

                    // Positions 1 to 4 each get a fixed background; no higher position is bound
                    // because getItemCount stops at 5.
                    if (suggestionViewHolder.getAdapterPosition() == 1){
                        Glide.with(context).load(R.drawable.slider_friends_f).into(suggestionViewHolder.backgroundImage);
                    } else if (suggestionViewHolder.getAdapterPosition() == 2){
                        Glide.with(context).load(R.drawable.slider_friends_s).into(suggestionViewHolder.backgroundImage);
                    } else if (suggestionViewHolder.getAdapterPosition() == 3){
                        Glide.with(context).load(R.drawable.slider_friends_t).into(suggestionViewHolder.backgroundImage);
                    } else if (suggestionViewHolder.getAdapterPosition() == 4){
                        Glide.with(context).load(R.drawable.slider_friends_fi).into(suggestionViewHolder.backgroundImage);
                    }

                    // Each listener receives the holder, through which it reaches the adapter
                    // field and the holder's position.
                    suggestionViewHolder.followButton.setOnClickListener(new SuggestFollowToggleListener(suggestionViewHolder));
                    suggestionViewHolder.viewAllButton.setOnClickListener(new SuggestAllFollowClickListener(suggestionViewHolder));
                    suggestionViewHolder.name.setOnClickListener(new FriendProfileClickListener4(suggestionViewHolder));

                }catch (Exception e){
                    //nothing
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is special; e.g. position 3 returns 2.
        switch (position){

            case 0:
                return 1;

            default:
                return 2;
        }
    }

    /**
     * With 7 suggestions, min(5, 8) = 5 items; with 2, there are 3 items; an empty list gives 1
     * item, the globe card alone.
     */
    @Override
    public int getItemCount() {
        // One globe card plus a card for each suggestion, at most four.
        return Math.min(5, suggestions.size() + 1);
    }

    public final class GlobeViewHolder extends RecyclerView.ViewHolder {

        /**
         * Exposes the enclosing adapter to listener classes that receive only this holder.
         */
        public final SuggestFollowerAdapter adapter = SuggestFollowerAdapter.this;

        public ImageView viewAllButton;
        public RelativeLayout worldImage;

        public GlobeViewHolder(@NonNull View itemView) {
            super(itemView);
            viewAllButton = itemView.findViewById(R.id.view_all);
            worldImage = itemView.findViewById(R.id.world_image);
        }
    }

    public final class SuggestionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Exposes the enclosing adapter, and through it the suggestions and context, to listener
         * classes that receive only this holder.
         */
        public final SuggestFollowerAdapter adapter = SuggestFollowerAdapter.this;

        public TextView name, trips, location, followButton, viewAllButton;
        public ImageView profileImage, backgroundImage;

        public SuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.followername);
            trips = (TextView) itemView.findViewById(R.id.trips);
            profileImage = itemView.findViewById(R.id.profile_image_view);
            location = itemView.findViewById(R.id.location);
            followButton = itemView.findViewById(R.id.follow);
            viewAllButton = itemView.findViewById(R.id.view_all);
            backgroundImage = itemView.findViewById(R.id.backgroundImage);
        }
    }
}
