/*
 * Shows experience folders as carousel cards in a RecyclerView, each with its cover, title,
 * location and, when one is present, its owner's avatar. Images are fetched with Glide from the
 * server root joined to relative paths. Each view holder wires two buttons once, when it is
 * created. The first checks storage read permission through Dexter and, if the network is up,
 * opens the add-memory screen. The second opens the memory screen for the folder at the holder's
 * current position.
 */
package com.fenlazo.dralevio.Adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.AddMemoryExpActivity;
import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class MyCarousalAdapter extends RecyclerView.Adapter<MyCarousalAdapter.CarouselViewHolder> {
    /**
     * Relative image paths from the models are appended to this root by plain concatenation, e.g.
     * a cover path "a.jpg" becomes the root followed by "a.jpg", with no separator handling.
     */
    private static final String BASE_URL = "https://www.travel-app.example/";

    /**
     * Shared by reference with the caller: the adapter only reads positions from it, so the owner
     * must notify the adapter after changing it.
     */
    public List<ExperienceFolderBean> folders;
    /**
     * Must be an Activity. The add-memory listener casts it to Activity for Dexter, and it is also
     * used to start screens and as the Glide scope.
     */
    public Context context;

    public MyCarousalAdapter(Context context, List<ExperienceFolderBean> folders){
        this.context = context;
        this.folders = folders;
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarouselViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.carousal_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        ExperienceFolderBean folder = folders.get(position);
        // Every folder gets its cover, title and location bound; the avatar is loaded only for
        // folders that carry a user bean and reset to the default otherwise.
        Glide.with(context)
                .load(BASE_URL + folder.getCoverImage())
                .placeholder(R.drawable.default_placeholder)
                .into(holder.placesImage);

        if(folder.getUserBean() != null) {
            Glide.with(context)
                    .load(BASE_URL + folder.getUserBean().getProfile_pic())
                    .placeholder(R.drawable.ic_no_profile)
                    .into(holder.profileImage);
        } else {
            // Clearing first cancels any load still pending from the recycled holder's previous
            // folder, which could otherwise finish later and overwrite the default avatar set
            // next.
            Glide.with(context).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.ic_no_profile);
        }

        holder.titleView.setText(folder.getTitle());
        holder.locationView.setText(folder.getLocation());

    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public final class CarouselViewHolder extends RecyclerView.ViewHolder{
        public ImageView placesImage;
        public CircularImageView profileImage;
        public TextView titleView;
        public TextView locationView;
        public MaterialButton addMemoryButton;
        public MaterialButton allExpButton;

        public CarouselViewHolder(@NonNull View itemView) {
            super(itemView);
            placesImage = itemView.findViewById(R.id.places_trips_images);
            titleView = itemView.findViewById(R.id.title);
            locationView = itemView.findViewById(R.id.location);
            profileImage = itemView.findViewById(R.id.profile_pic);
            addMemoryButton = itemView.findViewById(R.id.add_memory_button);
            allExpButton = itemView.findViewById(R.id.all_exp_button);


            // Listeners are set once per holder rather than per bind, so neither one captures a
            // folder. This one does not use the position at all.
            addMemoryButton.setOnClickListener(v -> {
                // Dexter needs an Activity here; a context of any other kind makes this cast throw
                // ClassCastException on click.
                Dexter.withActivity((Activity) MyCarousalAdapter.this.context)
                        .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // Permission alone does not open the screen. Without a network, a
                                // toast is shown instead.
                                if(MyUtils.isNetworkAvailable()){
                                    MyCarousalAdapter.this.context
                                            .startActivity(new Intent(MyCarousalAdapter.this.context, AddMemoryExpActivity.class));

                                }else {
                                    Toast.makeText(MyCarousalAdapter.this.context, "Please on your internet or wifi", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // Denial, permanent or not, ends the flow here: nothing is opened
                                // or shown.
                                response.isPermanentlyDenied();
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continuing lets the system permission dialog appear without a
                                // custom rationale first.
                                token.continuePermissionRequest();
                            }
                        })
                        .check();
            });

            allExpButton.setOnClickListener(v -> {
                // A holder whose item was removed, or is not yet laid out, reports NO_POSITION
                // (-1). Indexing the list with it would throw, so the click is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(MyCarousalAdapter.this.context, MemoryActivity.class);
                // The id is turned into text by concatenating it with an empty string, e.g. 42
                // becomes "42", so the memory screen gets a String extra.
                intent.putExtra("folder_id", ""+MyCarousalAdapter.this.folders.get(getAdapterPosition()).getId());
                context.startActivity(intent);
            });
        }
    }

}
