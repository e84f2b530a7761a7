/*
 * Opens the media viewer for one post when its cover image is tapped. It serialises the model into
 * a one-element JSON list under "images" and starts at position "0", which is passed as a string.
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

public final class MediaClickListener implements  View.OnClickListener{

    public final MuseModel model;
    public final Context context;

    public MediaClickListener(Context context,MuseModel model){
        this.model=model;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The viewer is given a list even for a single post, so index "0" always refers to this
        // model.
        List<MuseModel> museModels = new ArrayList<>();
        museModels.add(model);
        context.startActivity(new Intent(context, MuseViewActivity.class)
                .putExtra("images", new Gson().toJson(museModels))
                .putExtra("pos", "0"));
    }
}
