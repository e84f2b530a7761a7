package com.fenlazo.dralevio.FilterFragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.R;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter page of FilterImageActivity: a row of thumbnails, each the current picture through
 * one filter. A tap hands that filter to the listener; prepareThumbnail redraws the row from
 * another picture (the slider calls it when a picture is tapped).
 */
public class FiltersListFragment extends Fragment {

    public interface FiltersListFragmentListener {
        void onFilterSelected(Filter filter);
    }

    public final List<String> imagePaths;
    public final List<String> names = new ArrayList<>();
    public final List<Filter> filters = new ArrayList<>();
    public final List<Bitmap> thumbnails = new ArrayList<>();
    public FiltersListFragmentListener listener;
    public RecyclerView recyclerView;

    public FiltersListFragment() {
        this(null);
    }

    public FiltersListFragment(List<String> imagePaths) {
        this.imagePaths = imagePaths;
        add("Normal", new ColorMatrix());
        ColorMatrix mono = new ColorMatrix();
        mono.setSaturation(0);
        add("Mono", mono);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.89f, 0.71f, 1f);
        sepia.postConcat(tint);
        add("Sepia", sepia);
        ColorMatrix warm = new ColorMatrix();
        warm.setScale(1.1f, 1f, 0.85f, 1f);
        add("Warm", warm);
        ColorMatrix cool = new ColorMatrix();
        cool.setScale(0.85f, 1f, 1.1f, 1f);
        add("Cool", cool);
        add("Bright", new ColorMatrix(new float[]{
                1, 0, 0, 0, 30,
                0, 1, 0, 0, 30,
                0, 0, 1, 0, 30,
                0, 0, 0, 1, 0}));
    }

    void add(String name, ColorMatrix matrix) {
        names.add(name);
        filters.add(new Filter(matrix));
    }

    public void setListener(FiltersListFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters_list, container, false);
        recyclerView = view.findViewById(R.id.filtersRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ThumbnailAdapter());
        if (thumbnails.isEmpty() && imagePaths != null && !imagePaths.isEmpty()) {
            Bitmap first = BitmapFactory.decodeFile(imagePaths.get(0));
            if (first != null) prepareThumbnail(first);
        }
        return view;
    }

    /** Draws every filter's thumbnail from a small copy of the bitmap. */
    public void prepareThumbnail(Bitmap bitmap) {
        thumbnails.clear();
        if (bitmap != null) {
            Bitmap small = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
            for (Filter filter : filters) thumbnails.add(filter.processFilter(small.copy(Bitmap.Config.ARGB_8888, true)));
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_thumbnail_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.name.setText(names.get(position));
            holder.thumbnail.setImageBitmap(position < thumbnails.size() ? thumbnails.get(position) : null);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onFilterSelected(filters.get(holder.getAdapterPosition()));
            });
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final ImageView thumbnail;
            final TextView name;

            Holder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.filterThumbnail);
                name = itemView.findViewById(R.id.filterName);
            }
        }
    }
}
