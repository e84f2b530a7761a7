/*
 * Opens the same comment screen as CommentClickListener, with the same title and trip_id extras,
 * from the view-all button instead of the comment area.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.Model.MuseModel;

public final class ViewAllCommentClickListener implements  View.OnClickListener{

    public  final  Context context;
    public  final  MuseModel model;
    public ViewAllCommentClickListener(Context context, MuseModel model){

        this.context = context;
        this.model=model;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(context, MuseFeedCommentActivity.class);
        // A null title or id is sent as the text "null" because of the string concatenation.
        intent.putExtra("title", "" + model.getTitle());
        intent.putExtra("trip_id", "" + model.getId());
        context.startActivity(intent);
    }
}
