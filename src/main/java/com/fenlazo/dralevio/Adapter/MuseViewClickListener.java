/*
 * Opens MuseViewActivity for one muse from the memory grid by copying the GridMuse into a new
 * MuseModel and sending it as a one-item JSON list.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.gridData.GridMuse;

import java.util.ArrayList;

public final class MuseViewClickListener implements View.OnClickListener {
    public final AllMemoryAdapter.MuseViewHolder holder;
    public final GridMuse muse;

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = new ArrayList();
        MuseModel museModel = new MuseModel();
        // The id, user beans and new-user list come from the nested MuseModel; counts, photo,
        // time, title, trip count, user id and type come from the GridMuse itself.
        museModel.setId(this.muse.getMuseModel().getId());
        museModel.setComments_count(muse.getComments_count());
        museModel.setPhoto(muse.getPhoto());
        museModel.setTime(muse.getTime());
        museModel.setLikes_count(muse.getLikes_count());
        museModel.setTitle(muse.getTitle());
        museModel.setTrip_count(muse.getTrip_count());
        // country_id may arrive as null or as the literal text "null"; both become an empty
        // string, and any other value is copied as is.
        if (muse.getCountry_id() != null && !muse.getCountry_id().equals("null")) {
            museModel.setCountry_id(muse.getCountry_id());
        } else {
            museModel.setCountry_id("");
        }
        museModel.setUser_id(this.muse.getUser_id());
        museModel.setUserBeans(this.muse.getMuseModel().getUserBeans());
        museModel.setType(this.muse.getType());
        museModel.setUserBeanNewUserList(this.muse.getMuseModel().getUserBeanNewUserList());
        arrayList.add(museModel);
        // Gson turns the single-entry list into the images extra, and pos "0", sent as a string,
        // points at that only entry.
        holder.adapter.context.startActivity(new Intent(holder.adapter.context, MuseViewActivity.class).putExtra("images", new Gson().toJson(arrayList)).putExtra("pos", "0"));
    }

    public MuseViewClickListener(AllMemoryAdapter.MuseViewHolder museHolder, GridMuse gridMuse) {
        this.holder = museHolder;
        this.muse = gridMuse;
    }
}
