/*
 * Opens the media viewer for one post when the play button is tapped; PlayerViewHolder shows that
 * button only for video posts on feeds where it is enabled.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Model.MuseModel;

import java.util.ArrayList;
import java.util.List;

public final class PlayClickListener implements View.OnClickListener{

    public  final  MuseModel model;
    public  final Context context;
    public PlayClickListener( Context context,MuseModel model){
        this.model = model;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The model goes in as a one-element JSON list, so the string position "0" points at it.
        List<MuseModel> museModels = new ArrayList<>();
        museModels.add(model);
        context.startActivity(new Intent(context, MuseViewActivity.class)
                .putExtra("images", new Gson().toJson(museModels))
                .putExtra("pos", "0"));

    }
}
