package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenlazo.dralevio.Model.ExperienceModel;
import com.fenlazo.dralevio.R;

import java.util.List;

public class ExperienceModelAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ExperienceModel> experiences;
    public final Context context;

    public ExperienceModelAdpter(Context context, List<ExperienceModel> experiences, RequestManager requestManager) {
        this.context = context;
        this.experiences = experiences;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row uses the exp_bnner_view layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        if(experiences!=null){
            return experiences.size();
        }
        return 0;
    }

   @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view=LayoutInflater.from(context).inflate(R.layout.exp_bnner_view,parent,false);
        return  new AllMemoryHolderTwo(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        final ExperienceModel experienceModel=experiences.get(position);
        // A holder marked not recyclable is not put back in the pool for other positions, so text
        // skipped below for null values cannot carry over from another item.
        holder.setIsRecyclable(false);
        // This cast holds because onCreateViewHolder only creates AllMemoryHolderTwo.
        AllMemoryHolderTwo allMemoryHolder = (AllMemoryHolderTwo) holder;
        // Any exception while binding is caught and ignored, leaving the row bound only up to the
        // failing step.
        try {
            if(experienceModel!=null){
                if(experienceModel.getName()!=null){
                    allMemoryHolder.nameText.setText(experienceModel.getName());
                }
                if(experienceModel.getCity_name()!=null){
                    allMemoryHolder.titleText.setText(experienceModel.getCity_name());
                }
                // DiskCacheStrategy.ALL caches both the downloaded and the resized image;
                // upper_shadow shows until the load finishes.
                Glide.with(context).load("https://www.journeyhub.example/"+experienceModel.getPicture()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.upper_shadow).into(allMemoryHolder.backgroundImage);
            }
            // Listeners are attached even when the model is null; the view-text listener below
            // checks for null before opening a page.
            allMemoryHolder.itemView.setOnClickListener(new ExperienceViewClickListener(allMemoryHolder, experienceModel));
            allMemoryHolder.viewText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(experienceModel!=null && experienceModel.getUrl()!=null){
                        openWebPage(experienceModel.getUrl());
                    }

                }
            });
        }catch (Exception e){

        }



    }


     public void openWebPage(String path) {
        Uri uri=Uri.parse(path);
         if (!path.startsWith("http://") && !path.startsWith("https://"))
             uri =   Uri.parse("https://" + path);
        // Converting the Uri to a string and parsing it again yields the same Uri.
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(String.valueOf(uri)));
        context.startActivity(intent);
    }

    /**
     * Caches the row views, plus a reference back to the adapter that created the holder.
     */
    public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {
        public AllMemoryHolderTwo(@NonNull View itemView) {
            super(itemView);
            adapter = ExperienceModelAdpter.this;
            viewText=itemView.findViewById(R.id.viewTv);
            nameText=itemView.findViewById(R.id.nameTv);
            titleText=itemView.findViewById(R.id.titletv);
            backgroundImage=itemView.findViewById(R.id.imgbcak);

           }
        public TextView viewText;
        public TextView nameText;
        public TextView titleText;
        public ImageView backgroundImage;
        public ExperienceModelAdpter adapter;
           }
}
