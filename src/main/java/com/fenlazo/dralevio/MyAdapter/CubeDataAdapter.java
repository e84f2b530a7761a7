/*
 * Shows a list of CubeData items as tiles with a name, a type label, a country line and an image,
 * and makes each whole tile clickable through CountryRequestClickListener. The type sets both
 * labels: Food and Culture get " of" appended to the type, while Things to do and Festivals get
 * "In " before the country name. Binding sits inside a catch that ignores every exception, so a
 * failure part way through leaves the rest of that tile unset.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.CubeData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ExoPlayerRecyclerView;

import java.util.List;

public class CubeDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public static ExoPlayerRecyclerView exoPlayerRecyclerView;
    public final List<CubeData> cubeDataList;

    /**
     * requestManager is accepted but not stored, and the FirebaseAnalytics instance is fetched and
     * discarded.
     */
    public CubeDataAdapter(Context context,List<CubeData> cubeDataList,RequestManager requestManager){
        this.context = context;
        this.cubeDataList = cubeDataList;
        FirebaseAnalytics.getInstance(context);


    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        if (cubeDataList != null){
            return cubeDataList.size();
        }else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type only; onCreateViewHolder ignores viewType and always builds
        // AllMemoryHolderTwo.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllMemoryHolderTwo(LayoutInflater.from(context).inflate(R.layout.cubeall_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is then marked non-recyclable, so its click listener and image stay with this
        // item.
        final CubeData mediaObjectTwo = cubeDataList.get(position);
        ((AllMemoryHolderTwo) holder).setIsRecyclable(false);


        // A null item leaves the tile as inflated, with no text, no image and no click listener.
        if (mediaObjectTwo != null) {
           try {
                ((AllMemoryHolderTwo) holder).nameText.setText(mediaObjectTwo.getName());


                // Matching ignores case but the label keeps the original text, so type "food"
                // shows "food of". A null type throws here, the catch swallows it, and the image
                // and click listener are never set.
                if (mediaObjectTwo.getType().toString().equalsIgnoreCase("Food")){

                    ((AllMemoryHolderTwo) holder).typeText.setText(mediaObjectTwo.getType()+" of");
                    String typeef = mediaObjectTwo.getType();
                }else if (mediaObjectTwo.getType().toString().equalsIgnoreCase("Culture")){
                    String typeef = mediaObjectTwo.getType();
                    ((AllMemoryHolderTwo) holder).typeText.setText(mediaObjectTwo.getType()+" of");
                }else {
                    String typeef = mediaObjectTwo.getType();
                    ((AllMemoryHolderTwo) holder).typeText.setText(mediaObjectTwo.getType());
                }

                // Only these two types get the prefix: Festivals with country_name Peru shows "In
                // Peru", while other types show the bare country name.
                if (mediaObjectTwo.getType().equalsIgnoreCase("Things to do")){
                    ((AllMemoryHolderTwo) holder).countryText.setText("In " + mediaObjectTwo.getCountry_name());

                }else if (mediaObjectTwo.getType().equalsIgnoreCase("Festivals")){
                    ((AllMemoryHolderTwo) holder).countryText.setText("In " + mediaObjectTwo.getCountry_name());

                }else {
                    ((AllMemoryHolderTwo) holder).countryText.setText(mediaObjectTwo.getCountry_name());
                }



                // The image value is appended to the media host base URL as given.
                Glide.with(context).
                        load("https://www.media-host.example/"+mediaObjectTwo.getImage()).
                        into(((AllMemoryHolderTwo) holder).thingImage);

                ((AllMemoryHolderTwo) holder).itemView.setOnClickListener(new CountryRequestClickListener((AllMemoryHolderTwo) holder, mediaObjectTwo));
            } catch (Exception e) {
            }
        }


    }

    /**
     * Looks up the image view and the three text views once per holder.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the holder a path back to the enclosing adapter instance.
         */
        public final CubeDataAdapter adapter = CubeDataAdapter.this;
        public ImageView thingImage;
        public TextView nameText , countryText , typeText;

        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);
            thingImage = itemView.findViewById(R.id.imgthingtodo);
            nameText = itemView.findViewById(R.id.ThingsTv);
            typeText = itemView.findViewById(R.id.titletv);
            countryText = itemView.findViewById(R.id.Thingscc);

        }




    }
}
