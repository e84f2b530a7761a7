package com.fenlazo.dralevio.MyAdapter;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MuseAllData;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.Map;

import helpers.HeaderMapFactory;

/**
 * Options of an explore muse: its owner may delete it (the muse grids' delete dialog); the row goes
 * once the server has deleted it. Other users' muses offer nothing.
 */
public final class MuseOptionsClickListener implements View.OnClickListener {
    public final MyExploreFiveAdapter.MuseViewHolder holder;

    public MuseOptionsClickListener(MyExploreFiveAdapter.MuseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MyExploreFiveAdapter adapter = holder.adapter;
        // With the trending header row, adapter position 1 shows items.get(0).
        int position = holder.getAdapterPosition() - (adapter.hasHeader ? 1 : 0);
        ExploreAllData item = adapter.items.get(position);
        MuseAllData muse = item.getMuseAllData();
        if (!String.valueOf(muse.getUser_id()).equals(MyApplication.sharedPreferences.getKey("id"))) {
            return;
        }
        Dialog dialog = new Dialog(adapter.context);
        dialog.setContentView(R.layout.deletemusedialog);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(v -> {
            MyUtils.checkConnection(adapter.context);
            StringRequest request = new StringRequest(Request.Method.DELETE, "https://www.travelapp.example/api/muse/delete/" + muse.getId(),
                    response -> {
                        int current = adapter.items.indexOf(item);
                        if (current != -1) {
                            adapter.items.remove(current);
                            adapter.notifyItemRemoved(current + (adapter.hasHeader ? 1 : 0));
                        }
                    },
                    error -> Toast.makeText(adapter.context, "Something went wrong.", Toast.LENGTH_SHORT).show()) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
                    headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                    return headers;
                }
            };
            MyApplication.mRequestQue.add(request);
            dialog.dismiss();
        });
        no.setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
